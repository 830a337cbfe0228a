package cn.callerio.news.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import cn.callerio.news.R
import cn.callerio.news.model.Article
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

    /**
     * Offers "not interested" under the anchor; choosing it tells the listener to delete the
     * item at [position] (type 1 for a video item, 0 otherwise).
     */
    fun showDeletePopupWindow(
        context: Context,
        itemView: View,
        anchor: View?,
        position: Int,
        article: Article?,
        isVideo: Boolean,
        listener: OnArticleClickListener?
    ) = showArticleDeletePopup(context, itemView, anchor, position, article, isVideo, listener)
}

/** The "not interested" popup of an article item, shared by the feed's holders. */
fun showArticleDeletePopup(
    context: Context,
    itemView: View,
    anchor: View?,
    position: Int,
    article: Article?,
    isVideo: Boolean,
    listener: OnArticleClickListener?
) {
    article ?: return
    val content = LayoutInflater.from(context).inflate(R.layout.article_delete_layout, null, false)
    val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.isOutsideTouchable = true
    content.findViewById<View>(R.id.tv_not_interested)?.setOnClickListener {
        popup.dismiss()
        listener?.delete(itemView, position, article, if (isVideo) 1 else 0, 0, "不感兴趣", "")
    }
    popup.showAsDropDown(anchor ?: itemView)
}
