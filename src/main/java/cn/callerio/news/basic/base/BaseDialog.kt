package cn.callerio.news.basic.base

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import cn.callerio.news.R
import io.reactivex.disposables.Disposable

/**
 * Base of the app's dialogs. show() goes through DialogManager, so dialogs of one screen queue up
 * by priority; dismiss() tells the manager the dialog is gone so the next one can show.
 */
open class BaseDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.dialog_Theme
) : Dialog(context, themeResId), IDialog {

    /** The activity the dialog was created for. */
    @get:JvmName("ownerActivity")
    val activity: Activity = findActivity(context)
        ?: throw IllegalArgumentException("BaseDialog needs an Activity context")

    /** The same activity, for callers that write getActivity(). */
    fun getActivity(): Activity = activity

    private var detachListener: OnDialogDismissListener? = null

    /** A subscription tied to this dialog; disposed when the dialog is dismissed. */
    protected var disposable: Disposable? = null

    /** Animations the dialog runs; cancelled when it is dismissed. */
    protected val animators = ArrayList<Animator>()

    /** Full-width content, transparent window background. */
    fun initDialog(view: View) {
        setContentView(view)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    fun initDialog(layoutRes: Int) {
        initDialog(LayoutInflater.from(context).inflate(layoutRes, null, false))
    }

    /** Full-width content pinned to the bottom of the screen. */
    fun initBottomDialog(view: View) {
        setContentView(view)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    fun initBottomDialog(layoutRes: Int) {
        initBottomDialog(LayoutInflater.from(context).inflate(layoutRes, null, false))
    }

    /** Dialogs that return true are shown at once, outside the queue. */
    open fun isIgnoreDialogManger(): Boolean = false

    override fun show() {
        if (isIgnoreDialogManger()) {
            showInternal()
        } else {
            DialogManager.show(this)
        }
    }

    override fun showInternal() {
        if (!isValid()) {
            // The owner is gone: leave the queue so the next dialog is not held up.
            notifyDetached()
            return
        }
        super.show()
    }

    override fun dismiss() {
        disposable?.dispose()
        disposable = null
        animators.forEach { it.cancel() }
        animators.clear()
        if (isShowing) {
            super.dismiss()
        }
        notifyDetached()
    }

    private fun notifyDetached() {
        val listener = detachListener ?: return
        detachListener = null
        listener.onDismiss(this)
    }

    override fun getOwner(): Any = activity

    override fun setOnDetachListener(listener: OnDialogDismissListener) {
        detachListener = listener
    }

    override fun getOnDetachListener(): OnDialogDismissListener? = detachListener

    override fun isValid(): Boolean = !activity.isFinishing && !activity.isDestroyed

    private companion object {
        fun findActivity(context: Context): Activity? {
            var current: Context? = context
            while (current != null) {
                if (current is Activity) return current
                current = (current as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}
