/*
 * A Glide target that scales the loaded label image to 32x18 dp and writes it into the TextView
 * through SpanUtils, followed by a space and the article title.
 */
package cn.callerio.news.third.glide

import android.graphics.drawable.Drawable
import android.widget.TextView

import cn.callerio.news.extensions.dp2px
import cn.callerio.news.model.Article

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ImageUtils

import com.bumptech.glide.request.target.SimpleTarget as ResourceTarget

import com.bumptech.glide.request.transition.Transition as ResourceTransition

class ArticleHotLabelTarget(val article: Article, val targetView: TextView?): ResourceTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: ResourceTransition<in Drawable>?) {
        val bitmap = ImageUtils.scale(ImageUtils.drawable2Bitmap(resource), 32.dp2px(), 18.dp2px())
        // With a null view the bitmap is still scaled, but nothing is displayed.
        targetView?.let {
            val span = SpanUtils.with(targetView)
            span.appendImage(bitmap, 2)
            span.append(" ${article.title}")
            // create() sets the built text on the view passed to with().
            span.create()
        }
    }
}
