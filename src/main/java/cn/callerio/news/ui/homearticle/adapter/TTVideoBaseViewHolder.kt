/*
 * Base holder for video rows. It records the bound article and position, and finds a close view by
 * walking the row's view tree depth-first. getCloseView leaves the last leaf in lastView and
 * returns it only if it is an ImageView.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.Article
import cn.callerio.news.view.adapter.OnArticleClickListener

import com.jd.ad.sdk.fdt.utils.UUIDUtils

open class TTVideoBaseViewHolder(itemView: View, context: Context, listener: OnArticleClickListener?) : ArticleBaseViewHolder(itemView, context, listener) {
    var currentPosition = 0
    var lastView: View? = null
    override fun bind(article: Article, position: Int, fontSize: Int, listType: Int) {
        // Gives an article with no id a generated UUID, changing the Article itself. The base bind
        // is not called.
        if (TextUtils.isEmpty(article.id)) {
            article.id = UUIDUtils.uuid()
        }
        mArticle = article
        currentPosition = position
        YouthLogger.d(TAG, "bind:$position")
    }

    open fun getAllViews(view: View) {
        if (view is ViewGroup) {
            //如果child是一个ViewGroup
            YouthLogger.d(TAG, "viewGroup name is:" + view.javaClass.simpleName + " id：" + view.id)
            var i = 0
            val count = view.childCount
            while (i < count) {
                //递归调用这个函数
                getAllViews(view.getChildAt(i))
                ++i
            }
        } else {
            // Each leaf overwrites lastView, so after the walk it holds the last leaf in
            // depth-first order; an empty ViewGroup never counts as a leaf.
            lastView = view
            YouthLogger.d(TAG, "view id is:" + view.javaClass.simpleName + " id：" + view.id)
        }
    }

    fun getCloseView(): View? {
        getAllViews(this.itemView)
        // Falls back to the whole row when the last leaf is not an ImageView.
        return if (lastView is ImageView) {
            lastView
        } else this.itemView
    }

    companion object {
        private const val TAG = "TTVideoBaseViewHolder"
    }
}
