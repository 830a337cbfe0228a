/*
 * Binds an article row with a small rounded thumbnail and picks one of two bottom info bars from
 * how many lines the title takes. bind fills the base fields, loads the thumb and passes the
 * second bar's views to bindBottom. It then either stops for list type 3 or sizes the title.
 * setupTitleByLines counts lines against a title width cached in the companion object, which every
 * instance shares. setButtonVisibility then shows exactly one of the two bars.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.extensions.getLinesSync
import cn.callerio.news.model.Article
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.ArticleThumbUtils
import cn.callerio.news.utils.UiUtil
import cn.callerio.news.view.adapter.OnArticleClickListener

import com.bumptech.glide.util.LogTime

class SmallImageViewHolder(adapter: RecyclerView.Adapter<*>, itemView: View, context: Context, mListener: OnArticleClickListener?) : ArticleBaseViewHolder(itemView, context, mListener) {


    /**
     * Views are looked up lazily on first use; thumb is first read in init.
     */
    val videoFlag: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iv_video_flag) }
    val tvVideoTime: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_video_time) }
    val accountName2: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_account_name2) }
    val catName2: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_cat_name2) }
    val inviteTime2: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_invite_time2) }
    val readCount2: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_read_count2) }
    val delete2: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iv_delete2) }
    val tvDelete: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_delete) }
    val bottom2: ViewGroup by lazy { itemView.findViewById(R.id.rl_bottom2) }
    val bottom: ViewGroup by lazy { itemView.findViewById(R.id.rl_bottom) }
    val tvHotComment2: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_hot_comment2) }
    val thumb: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iv_thumb) }

    init {
        // The thumb is resized through ArticleThumbUtils only when the home style config reports
        // 0.
        if (AppConfigHelper.getHomeStyleConfig().android_thumb_adapter == 0) {
            ArticleThumbUtils.setImageItemSize(thumb,226f, 154f, 1f)
        }
    }

    override fun bind(article: Article, position: Int, fontSize: Int, listType: Int) {
        super.bind(article, position, fontSize, listType)
        ImageLoaderHelper.get().loadRoundCorner(
                thumb,
                article.thumbUrl,
                IMAGE_RADIUS,
                false
        )
        // 绑定底部信息区域
        super.bindBottom(
                article, view, accountName2,
                inviteTime2, readCount2, catName2, delete2,  tvDelete, tvHotComment2,
                true, position, listType,
                mListener)
        // List type 3 keeps the first bottom bar and skips title sizing and the video time.
        if (listType == 3) {
            setButtonVisibility(false)
            return
        }

        // 设置文章标题
        setupTitleByLines(article)
        // The video flag is always hidden here; only the duration text can show.
        videoFlag.visibility = View.GONE

        // 视频时长显示
        if (4 != article.change_type && 5 != article.change_type) {
            if (!TextUtils.isEmpty(article.video_time)) {
                tvVideoTime.text = article.video_time
                // A non-empty time is still hidden when the article is not a video.
                tvVideoTime.visibility = if (article.isVideo()) View.VISIBLE else View.GONE
            } else {
                tvVideoTime.visibility = View.GONE
            }
        }
    }

    /**
     * 根据行数设置标题高度
     */
    private fun setupTitleByLines(articleItem: Article) {
        // Leaves the layout untouched when the base holder has no title view.
        title ?: return
        val startTime = LogTime.getLogTime()
        val width = title.measuredWidth
        // Measures the whole row once, at full window width with unbounded height, and caches the
        // title width for every later bind in the process.
        if (width == 0 && TITLE_VIEW_WIDTH == 0) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(UiUtil.getWindowWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            TITLE_VIEW_WIDTH = title.measuredWidth
        }
        // The line count always uses the cached width, not this title's own measured width.
        val lines = title.getLinesSync(TITLE_VIEW_WIDTH)
        val realLines = Math.min(title.maxLines, lines)
        // A title wrapping to 2 lines keeps 2 lines and shows the second bar. One wrapping to 5
        // lines with maxLines 3 gives realLines 3, so it gets 3 lines and the first bar.
        val limit = realLines < 3
        setButtonVisibility(limit)
        title.setLines(
                if (limit) 2
                else 3
        )
        // Logs the widths, line count and elapsed time from Glide's LogTime.
        YouthLogger.i(TAG, "measuredWidth: $width" +
                "; titleWidth: $TITLE_VIEW_WIDTH" +
                "; line: $realLines" +
                "; length: ${articleItem.title.length}" +
                "; title: ${articleItem.title}" +
                "; time: ${LogTime.getElapsedMillis(startTime)}")
    }


    /**
     * Exactly one bar is visible: true shows bottom2, false shows bottom.
     */
    private fun setButtonVisibility(visible: Boolean) {
        bottom.visibility = if (visible) View.GONE else View.VISIBLE
        bottom2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAG = "SmallImageViewHolder"
        /**
         * Shared by every instance; it stays 0 until the first measuring pass sets it.
         */
        private var TITLE_VIEW_WIDTH = 0
    }
}
