package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog

/**
 * Base of the home and task-center popups: queued by the dialog manager like every BaseDialog,
 * not closed by a touch outside, and dismissed with its activity so no window leaks.
 */
open class HomeBaseDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.dialog_Theme
) : BaseDialog(context, if (themeResId == 0) R.style.dialog_Theme else themeResId) {

    private val ownerObserver = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }

    /** The activity the popup belongs to (the name the subclasses use). */
    val mActivity: Activity get() = activity

    init {
        setCanceledOnTouchOutside(false)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(ownerObserver)
    }

    /**
     * Shows this popup at once over [parent], an open popup that hands over to it: [parent] still
     * holds the queue's slot, so waiting in the queue would only show this one after it closed.
     */
    fun show(parent: Dialog?) {
        if (parent != null && parent.isShowing) {
            showInternal()
        } else {
            show()
        }
    }

    override fun dismiss() {
        (activity as? LifecycleOwner)?.lifecycle?.removeObserver(ownerObserver)
        super.dismiss()
    }
}
