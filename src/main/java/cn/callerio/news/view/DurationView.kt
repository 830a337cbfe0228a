package cn.callerio.news.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cn.callerio.news.model.HomeTask
import cn.callerio.news.service.nav.NavHelper
import com.bumptech.glide.Glide

/**
 * The task entry floating over the article page: the task's image; a tap opens the task.
 * Hidden while there is no task or it has no image.
 */
class DurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val imageView = ImageView(context).apply { adjustViewBounds = true }
    private var homeTask: HomeTask? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            val task = homeTask ?: return@setOnClickListener
            (context as? Activity)?.let { NavHelper.nav(it, task) }
        }
    }

    fun setHomeTask(task: HomeTask?) {
        homeTask = task
        val img = task?.img
        if (img.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        Glide.with(imageView).load(img).into(imageView)
    }
}
