/*
 * The layout id passed up is 0; onCreateDefViewHolder builds each row in code as a vertical stack
 * of three TextViews for nickname, content and like count. convert finds them again through the
 * fixed ids in the companion and fills them from an ArticleComment, using empty text for null
 * fields.
 */
package cn.callerio.news.ui.littlevideo.dialog

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.model.ArticleComment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The hot comments of a video's product: author, text, likes.
 */
class LittleProductAdapter : BaseQuickAdapter<ArticleComment, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad / 2, pad, pad / 2)
            // RecyclerView layout params make the row span the list width and wrap its height.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        root.addView(TextView(context).apply { id = ID_NAME; setTextColor(Color.parseColor("#999999")); textSize = 12f })
        root.addView(TextView(context).apply { id = ID_CONTENT; setTextColor(Color.parseColor("#222222")) })
        root.addView(TextView(context).apply { id = ID_SUPPORT; setTextColor(Color.parseColor("#999999")); textSize = 11f })
        return BaseViewHolder(root)
    }

    override fun convert(holder: BaseViewHolder, item: ArticleComment) {
        holder.setText(ID_NAME, item.nickname ?: "")
        holder.setText(ID_CONTENT, item.content ?: "")
        // The like line stays empty at 0 or fewer likes; 12 likes shows "12赞".
        holder.setText(ID_SUPPORT, if (item.support > 0) "${item.support}赞" else "")
    }

    companion object {
        /**
         * Ids set by hand on the row's views so setText can find them; the three must differ
         * within a row.
         */
        private const val ID_NAME = 0x0fa20001
        private const val ID_CONTENT = 0x0fa20002
        private const val ID_SUPPORT = 0x0fa20003
    }
}
