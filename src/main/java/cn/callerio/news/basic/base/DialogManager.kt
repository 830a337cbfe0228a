/*
 * Serialises dialogs per owner so that a new non-overlay dialog waits while another dialog of its
 * owner is showing, with all dialogs kept in one shared DialogQueue. show decides between showing
 * at once and waiting, and installs a detach callback that removes the dialog, drops invalid
 * waiters and shows the next dialog of the same owner. Global listeners, held weakly, are told of
 * every show call and of every detach handled by that callback.
 */
package cn.callerio.news.basic.base

import androidx.lifecycle.Lifecycle
import cn.callerio.news.basic.ext.addDestroyObserver
import cn.callerio.news.basic.utils.logger.YouthLogger
import java.lang.ref.WeakReference

object DialogManager {

    private const val TAG = "DialogManager"

    private val globalDialogShowListeners: MutableList<WeakReference<OnDialogShowListener>> by lazy {
        mutableListOf<WeakReference<OnDialogShowListener>>()
    }

    private val globalDialogDismissListeners: MutableList<WeakReference<OnDialogDismissListener>> by lazy {
        mutableListOf<WeakReference<OnDialogDismissListener>>()
    }

    private val dialogQueue: DialogQueue by lazy {
        DialogQueue()
    }


    /**
     * Reports the queue counter, which moves once per enqueue or dequeue call rather than counting
     * linked nodes.
     */
    fun getDialogQueueSize(): Int =
        dialogQueue.size

    /**
     * The detach callback is set before any branch can show the dialog, since only that callback
     * advances the queue; show listeners fire on every call, even when the dialog only waits or is
     * dropped.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun show(dialog: IDialog, previous: IDialog? = null) {
        // Once this dialog detaches it is removed, and the first remaining node of the same owner,
        // the one nearest the head, becomes the candidate.
        dialog.onDetachListener = OnDialogDismissListener {
            dialogQueue.dequeue(dialog)
            var nextNode: DialogNode? = dialogQueue.obtainNext(dialog)
            // Invalid candidates are discarded one by one until a valid one appears or the counter
            // reaches zero.
            while (nextNode != null && !nextNode.isValid() && dialogQueue.isNotEmpty()) {
                dialogQueue.dequeue(nextNode.dialog)
                nextNode = dialogQueue.obtainNext(dialog)
            }
            val nextDialog = nextNode?.dialog
            val isShowing = nextDialog?.isShowing()
            val isOverlay = nextDialog?.isOverlay()
            YouthLogger.d(
                TAG, "dialogDetach($dialog)" +
                        "  detachDialog: $it" +
                        "  nextDialog: $nextDialog"
            )
            YouthLogger.d(
                TAG, "dialogDetachNext($nextDialog)" +
                        "  isShowing:$isShowing" +
                        "  isOverlay:$isOverlay"
            )
            // Both flags are null when no candidate remains, so nothing is shown; an overlay
            // candidate is not shown here either.
            if (isShowing == false && isOverlay == false) {
                nextDialog?.showInternal()
            }


            //dismiss callback
            globalDialogDismissListeners.forEach { listener ->
                listener.get()?.onDismiss(it)
            }

        }

        // A showing dialog of the same owner makes a new non-overlay dialog wait; with no showing
        // dialog, or for an overlay, the dialog goes to the head and is shown at once.
        val targetShowingDialog = dialogQueue.obtainShowing(dialog)
        YouthLogger.d(
            TAG,
            "dialogEnter($dialog); targetShowingDialog: $targetShowingDialog;"
        )

        if (targetShowingDialog != null && targetShowingDialog.owner != dialog.owner) {
            //多窗口
            dialogQueue.enqueueAtFront(dialog)
            dialog.showInternal()
            YouthLogger.d(
                TAG,
                "dialogEnter1 -> ${targetShowingDialog.owner}" +
                        "  ${dialog.owner}" +
                        "  $previous"
            )
        } else if (targetShowingDialog != null && !dialog.isOverlay()) {
            // contains compares classes, so a single-instance dialog is dropped, neither queued
            // nor shown, when any dialog of its class is already queued.
            if (dialog.isSingleIns() && dialogQueue.contains(dialog)) {
                YouthLogger.d(
                    TAG,
                    "dialogEnter4 -> ${dialog.isSingleIns()}" +
                            "  ${dialogQueue.contains(dialog)}" +
                            "  $previous"
                )
            } else {
                // It waits right after previous, or at the head if previous is not queued; without
                // previous its own priority decides its place.
                previous?.also {
                    dialogQueue.enqueueAtFollow(
                        dialog,
                        previous
                    )
                } ?: dialogQueue.enqueue(dialog)
                YouthLogger.d(
                    TAG,
                    "dialogEnter3 -> ${dialog.isSingleIns()}" +
                            "  ${dialogQueue.contains(dialog)}" +
                            "  $previous"
                )
            }
        } else {
            dialogQueue.enqueueAtFront(dialog)
            dialog.showInternal()
            YouthLogger.d(
                TAG,
                "dialogEnter2 -> ${dialog.isSingleIns()}" +
                        "  ${dialog.isOverlay()}" +
                        "  $previous"
            )
        }

        globalDialogShowListeners.forEach { listener ->
            listener.get()?.onShow(dialog)
        }
    }


    @JvmStatic
    fun addGlobalShowListener(lifecycle: Lifecycle, listener: OnDialogShowListener) {
        globalDialogShowListeners.add(WeakReference(listener))
        // The callback given to addDestroyObserver removes every entry whose referent equals this
        // listener.
        lifecycle.addDestroyObserver {
            globalDialogShowListeners.removeAll { it.get() == listener }
        }
    }

    @JvmStatic
    fun removeGlobalShowListener(listener: OnDialogShowListener?) {
        listener?.also {
            globalDialogShowListeners.removeAll { it.get() == listener }
        }
    }

    @JvmStatic
    fun addGlobalDismissListener(lifecycle: Lifecycle, listener: OnDialogDismissListener) {
        globalDialogDismissListeners.add(WeakReference(listener))
        lifecycle.addDestroyObserver {
            removeGlobalDismissListener(listener)
        }
    }

    @JvmStatic
    fun removeGlobalDismissListener(listener: OnDialogDismissListener?) {
        listener?.also {
            globalDialogDismissListeners.removeAll { it.get() == listener }
        }
    }

}
