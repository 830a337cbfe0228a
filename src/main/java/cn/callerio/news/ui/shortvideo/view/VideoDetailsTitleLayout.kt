/*
 * Shows the header of a short-video detail screen: the publisher's avatar, name, fan count and
 * follow state, the play count and publish date, and a title that can expand past two lines.
 * convertData stores the ArticleDetailConfigInfo and fills the views. It then resets the title to
 * collapsed and measures it to decide whether the expand arrow and title taps are needed.
 * notifyTextSize repeats that measurement after a font change. The stored detailBean is shared
 * with the profile click handlers, which do nothing until convertData or setFollowStatus has set
 * it.
 */
package cn.callerio.news.ui.shortvideo.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.extensions.getLines
import cn.callerio.news.extensions.getLinesSync
import cn.callerio.news.helper.FontHelper
import cn.callerio.news.model.Article
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo
import cn.callerio.news.ui.usercenter.activity.UserHomeActivity
import com.blankj.utilcode.util.TimeUtils

class VideoDetailsTitleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * isShow is true while the title is expanded. The toggle flips it, and resetTitleExpandStatus
     * clears it.
     */
    private var isShow = false
    private val iv_account_cover by lazy { findViewById<ImageView>(R.id.iv_account_cover) }
    private val iv_down by lazy { findViewById<ImageView>(R.id.iv_down) }
    private val tv_account_name by lazy { findViewById<TextView>(R.id.tv_account_name) }
    private val tv_fans_num by lazy { findViewById<TextView>(R.id.tv_fans_num) }
    private val tv_follow_user by lazy { findViewById<TextView>(R.id.tv_follow_user) }
    private val tv_sub_title by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tv_title by lazy { findViewById<TextView>(R.id.tv_title) }
    var mArticle:Article? = null
    val titleLines = 2
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_video_details_title, this)
        tv_title.setMaxLines(titleLines)
        // Toggles the title between collapsed and fully expanded
        val expandListener = View.OnClickListener {
            // The arrow and max lines are chosen from isShow before it flips, so a collapsed title
            // gets the up arrow and Int.MAX_VALUE lines. The ellipsis is set after the flip, so an
            // expanded title has none.
            iv_down.setImageResource(if (isShow) R.drawable.icon_video_title_down else R.drawable.icon_video_title_up)
            tv_title.setMaxLines(if (isShow) titleLines else Int.MAX_VALUE)
            isShow = !isShow
            tv_title.setEllipsize(if (isShow) null else TextUtils.TruncateAt.END)
        }
        iv_down.setOnClickListener(expandListener)
        tv_title.setOnClickListener(expandListener)
        // Taps on the avatar, name and fan count each open the user page with the stored media_id
        // and source_type. If mArticle is unset, scene_id is passed as null.
        iv_account_cover.setOnClickListener {
            detailBean?.run {
                UserHomeActivity.start(context, media_id, source_type, mArticle?.scene_id)
            }
        }

        tv_account_name.setOnClickListener {
            detailBean?.run {
                UserHomeActivity.start(context, media_id, source_type, mArticle?.scene_id)
            }
        }
        tv_fans_num.setOnClickListener {
            detailBean?.run {
                UserHomeActivity.start(context, media_id, source_type, mArticle?.scene_id)
            }
        }
    }

    fun notifyTextSize() {
        val fontSize = FontHelper.getInstance().fontSize
        setTextCommonSize(tv_title, fontSize.toInt())
        setTitleExpandVisible()
    }

    private fun setTextCommonSize(tv: TextView?, fontSize: Int) {
        if (tv != null) {
            tv.setTextSize(fontSize.toFloat())
            // Size 24 gets tighter 0.9 line spacing, and every other size gets 1.1.
            if (fontSize == 24) {
                tv.setLineSpacing(0f, 0.9f)
            } else {
                tv.setLineSpacing(0f, 1.1f)
            }
        }
    }

    private var detailBean: ArticleDetailConfigInfo? = null

    fun convertData(detailBean: ArticleDetailConfigInfo) {
        this.detailBean = detailBean
        ImageLoaderHelper.get().load(iv_account_cover, detailBean.account_avatar, R.drawable.icon_feed_user_normal)
        tv_account_name.text = detailBean.account_name
        // input_time is multiplied by 1000 before formatting, so 1700000000 becomes 1700000000000
        // milliseconds.
        tv_sub_title.text = detailBean.read_sum.toString() + "播放 · " + TimeUtils.millis2String(detailBean.input_time * 1000, "yyyy-MM-dd 发布")
        setFollowStatus(detailBean)
        // The reset runs before measuring, so each new article starts collapsed until the
        // measurement decides whether to hide the arrow.
        resetTitleExpandStatus()
        setTitleExpandVisible()
    }

    private fun resetTitleExpandStatus() {
        isShow = false
        tv_title.setMaxLines(titleLines)
        iv_down.visibility = View.VISIBLE
        tv_title.setEllipsize(null)
        iv_down.setImageResource(R.drawable.icon_video_title_down)
    }

    private fun setTitleExpandVisible() {
        detailBean?.run {
            tv_title.setText(title)
            // A zero measured width means the view has not been laid out yet, so the callback form
            // getLines is used instead of counting at once with getLinesSync.
            if (tv_title.measuredWidth == 0) {
                tv_title.getLines {
                    // Only titles longer than titleLines get an ellipsis, a visible arrow and
                    // clickable views. A three-line title shows the arrow, while a two-line title
                    // hides it.
                    tv_title.setEllipsize(if (it > titleLines) TextUtils.TruncateAt.END else null)
                    iv_down.visibility = if (it > titleLines) View.VISIBLE else View.GONE
                    tv_title.setClickable(it > titleLines)
                    iv_down.setClickable(it > titleLines)
                }
            } else {
                val lines = tv_title.getLinesSync()
                tv_title.setEllipsize(if (lines > titleLines) TextUtils.TruncateAt.END else null)
                iv_down.visibility = if (lines > titleLines) View.VISIBLE else View.GONE
                tv_title.setClickable(lines > titleLines)
                iv_down.setClickable(lines > titleLines)
            }
        }
    }

    fun setFollowStatus(detailBean: ArticleDetailConfigInfo) {
        this.detailBean = detailBean
        tv_follow_user.text = if (detailBean.isFollow()) "已关注" else "关注"
        tv_follow_user.setSelected(detailBean.isFollow())
        // Counts of 10000 or more are shown in units of 10000 with one decimal, so 12345 becomes
        // 1.2万粉丝 while 9999 stays 9999粉丝.
        val fansNum = if (detailBean.fans_num >= 10000) {
            String.format("%.1f万粉丝", detailBean.fans_num / 10000f)
        } else {
            detailBean.fans_num.toString() + "粉丝"
        }
        tv_fans_num.text = fansNum
    }

    fun setOnFollowClickListener(listener: OnClickListener) {
        // Follow taps go to the caller's listener. This view only shows the resulting state
        // through setFollowStatus.
        tv_follow_user.setOnClickListener(listener)
    }


}
