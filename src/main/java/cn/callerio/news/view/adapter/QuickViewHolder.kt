package cn.callerio.news.view.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The list holder of the app's quick adapters, with image loading and click helpers.
 */
open class QuickViewHolder(view: View) : BaseViewHolder(view) {

    /** Loads url into the ImageView with the id (kept as is when url is empty). */
    fun loadImage(viewId: Int, url: String?): QuickViewHolder {
        val imageView = getViewOrNull<ImageView>(viewId) ?: return this
        if (!url.isNullOrEmpty()) {
            Glide.with(imageView).load(url).into(imageView)
        }
        return this
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener?): QuickViewHolder {
        getViewOrNull<View>(viewId)?.setOnClickListener(listener)
        return this
    }
}
