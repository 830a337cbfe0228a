/*
 * Plain functions that pass their first argument as the receiver of the same-named ad extension
 * and the remaining arguments unchanged. Nullable arguments are handed on unchecked, so null
 * handling is left to the extension. Being top-level, they are static methods of
 * ModuleMediaExtensionFunctionsKt for Java callers.
 */
package cn.callerio.news.mob.extension

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.callerio.news.mob.common.bean.SpecialMediaExtra
import com.youth.mob.media.type.listFlow.MobListFlowMedia
import com.youth.mob.media.type.mixed.MobMixedMedia
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia
import com.youth.mob.media.type.view.splash.MobSplashMedia

// The helpers of ModuleMediaExtension.kt in plain-call form (the ad or text passed first), as the
// holders and dialogs call them; each hands on to the extension.

fun checkShortString(title: String?, message: String?): String = title.checkShortString(message)

/**
 * The receiver form resolves to the String? extension rather than to this two-argument function,
 * so the call does not recurse.
 */
fun checkLongString(title: String?, message: String?): String = title.checkLongString(message)

fun checkMarketingWidgetUrl(media: MobListFlowMedia?): String? = media.checkMarketingWidgetUrl()

fun bindSigmobImageView(media: MobListFlowMedia?, imageView: ImageView) = media.bindSigmobImageView(imageView)

fun checkShowPreferentialView(media: MobListFlowMedia?, textView: TextView) = media.checkShowPreferentialView(textView)

fun checkShowShoppingAwardView(media: MobListFlowMedia?, viewGroup: ViewGroup, textView: TextView) =
    media.checkShowShoppingAwardView(viewGroup, textView)

fun handleMediaCancelDownload(media: MobListFlowMedia?) = media.handleMediaCancelDownload()

fun reportMediaShow(media: MobListFlowMedia, sceneId: String? = "") = media.reportMediaShow(sceneId)

fun reportMediaClick(media: MobListFlowMedia, sceneId: String? = "") = media.reportMediaClick(sceneId)

fun reportMediaShow(media: MobMixedMedia, sceneId: String? = "") = media.reportMediaShow(sceneId)

fun reportMediaClick(media: MobMixedMedia, sceneId: String? = "") = media.reportMediaClick(sceneId)

fun reportMediaShow(media: MobDrawFeedMedia, sceneId: String? = "") = media.reportMediaShow(sceneId)

fun reportMediaClick(media: MobDrawFeedMedia, sceneId: String? = "") = media.reportMediaClick(sceneId)

fun reportMediaShow(media: MobSplashMedia, sceneId: String? = "") = media.reportMediaShow(sceneId)

fun reportMediaClick(media: MobSplashMedia, sceneId: String? = "") = media.reportMediaClick(sceneId)

/**
 * SpecialMediaExtra has its own show overload, which hands on to its own extension.
 */
fun reportMediaShow(media: SpecialMediaExtra, sceneId: String? = "") = media.reportMediaShow(sceneId)
