/*
 * Binds an article row that has three thumbnails and a video marker. At construction it may give
 * the three image views a fixed size, chosen by the home-style config. On bind it loads the first
 * three entries of article.extra into the views, rounding only the outer corners, and shows the
 * marker for video articles.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.model.Article
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.ArticleThumbUtils
import cn.callerio.news.view.adapter.OnArticleClickListener

class ThreeImageViewHolder(itemView: View, mContext: Context, mListener: OnArticleClickListener?) : ArticleBaseViewHolder(itemView, mContext, mListener) {
    val imageView1: ImageView by butterknife(R.id.article_list_image_1)
    val imageView2: ImageView by butterknife(R.id.article_list_image_2)
    val imageView3: ImageView by butterknife(R.id.article_list_image_3)
    val videoFlag: ImageView by butterknife(R.id.tv_video_flag)

    init {
        // The views are resized only when android_thumb_adapter is 0. With any other value, the
        // layout's own sizes are kept.
        if (AppConfigHelper.getHomeStyleConfig().android_thumb_adapter == 0) {
            ArticleThumbUtils.setImageItemSize(imageView1, 226f, 154f, false)
            ArticleThumbUtils.setImageItemSize(imageView2, 226f, 154f, false)
            ArticleThumbUtils.setImageItemSize(imageView3, 226f, 154f, false)
        }
    }

    override fun bind(article: Article, position: Int, fontSize: Int, listType: Int) {
        super.bind(article, position, fontSize, listType)
        // If extra is null or has fewer than three entries, no image is loaded, and the views keep
        // whatever they showed before.
        if (article.extra != null && article.extra.size >= 3) {
            // Only the left image's left corners and the right image's right corners are rounded,
            // by IMAGE_RADIUS. The middle image loads without rounding.
            ImageLoaderHelper.get().loadLeftRoundCorner(imageView1, article.extra[0], IMAGE_RADIUS, true)
            ImageLoaderHelper.get().load(imageView2, article.extra[1], true)
            ImageLoaderHelper.get().loadRightRoundCorner(imageView3, article.extra[2], IMAGE_RADIUS, true)
        }
        // Visibility is set in both cases, so a reused view does not keep the marker from an
        // earlier article.
        videoFlag.visibility = if (article.isVideo) View.VISIBLE else View.GONE
    }
}
