package cn.callerio.news.basic.base;

/**
 * A dialog that DialogManager queues per owner: it is shown through showInternal() and reports its
 * end through the detach listener.
 */
public interface IDialog {

    /** The screen the dialog belongs to; dialogs of one owner are shown one after another. */
    Object getOwner();

    /** Shows the dialog right away, bypassing the queue. */
    void showInternal();

    void setOnDetachListener(OnDialogDismissListener listener);

    default OnDialogDismissListener getOnDetachListener() {
        return null;
    }

    boolean isShowing();

    /** Lower numbers are shown first; 0 or below goes straight to the head of the queue. */
    default int getPriority() {
        return 10;
    }

    /** An overlay is shown at once over whatever dialog of its owner is showing. */
    default boolean isOverlay() {
        return false;
    }

    /** False once the dialog can no longer be shown (its owner is gone). */
    default boolean isValid() {
        return true;
    }

    /** A single-instance dialog is dropped when a dialog of its class is already queued. */
    default boolean isSingleIns() {
        return false;
    }
}
