/*
 * Shows the newcomer reading-task popup and keeps a weak reference to the one on screen so it can
 * be refreshed later. The constructor adds a title, description, progress line and one button
 * through the HomeCodeDialog helpers, builds, then binds the task. show stores the instance in the
 * companion's showing reference, and dismiss clears it. refreshDialog fetches fresh data on the io
 * scheduler and rebinds it on the main thread while the dialog still shows.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.widget.TextView
import cn.callerio.news.model.taskcenter.NewUserReadTask
import cn.callerio.news.network.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * The newcomer's reading task, opened from the reading-reward circle: articles read so far and
 * what the next one earns. [refreshDialog] updates a showing one after more reading.
 */
class ArticleTimerBottomNewUserDialog(
    activity: Activity,
    task: NewUserReadTask,
    private val isGuide: Boolean = false
) : HomeCodeDialog(activity) {

    private val title: TextView
    private val desc: TextView
    private val progress: TextView

    init {
        title = addText("", "#222222")
        title.textSize = 18f
        desc = addText("")
        progress = addText("", "#F5402B")
        // Only the label depends on isGuide; both variants just dismiss.
        addButton(if (isGuide) "我知道了" else "继续阅读") { dismiss() }
        build()
        bind(task)
    }

    private fun bind(task: NewUserReadTask) {
        title.text = task.title ?: "新人阅读任务"
        desc.text = task.desc ?: ""
        // With read_article_num 2 and read_article_new_score 50 this reads 已读2篇，下一篇可得50青豆.
        progress.text = "已读${task.read_article_num}篇，下一篇可得${task.read_article_new_score}青豆"
    }

    override fun show() {
        super.show()
        showing = WeakReference(this)
    }

    override fun dismiss() {
        // The identity check stops an older dialog's dismissal from clearing the reference to a
        // newer dialog that replaced it.
        if (showing?.get() === this) showing = null
        super.dismiss()
    }

    companion object {
        private var showing: WeakReference<ArticleTimerBottomNewUserDialog>? = null

        @JvmStatic
        fun showDialog(activity: Activity, task: NewUserReadTask) {
            if (activity.isFinishing) return
            ArticleTimerBottomNewUserDialog(activity, task).show()
        }

        /** Re-reads the task for the dialog on screen, if one is showing. */
        @JvmStatic
        fun refreshDialog() {
            // No request is made unless a referenced dialog is still showing.
            val dialog = showing?.get()?.takeIf { it.isShowing } ?: return
            // isShowing is checked again because the dialog may close while the request runs; a
            // missing dialog_info_new or a failed request leaves the text unchanged.
            ApiService.getInstance().rewardClickData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result.items?.dialog_info_new?.let { if (dialog.isShowing) dialog.bind(it) }
                }, {})
        }
    }
}
