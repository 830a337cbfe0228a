package cn.callerio.news.extensions

import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.model.ActiveInfo
import com.airbnb.lottie.LottieAnimationView

/** A ".json" or ".zip" address plays as a Lottie animation; anything else loads as an image. */
fun LottieAnimationView.loadImageUrl(url: String?) {
    if (url.isNullOrEmpty()) return
    if (url.endsWith(".json") || url.endsWith(".zip")) {
        setAnimationFromUrl(url)
        playAnimation()
    } else {
        cancelAnimation()
        ImageLoaderHelper.get().load(this, url)
    }
}

/** Loads the entry's image; a Lottie animation repeats as often as the entry says. */
fun LottieAnimationView.loadImageUrl(info: ActiveInfo?) {
    val url = info?.image
    if (url.isNullOrEmpty()) return
    if (url.endsWith(".json") || url.endsWith(".zip")) {
        repeatCount = info.repeat_count
    }
    loadImageUrl(url)
}
