package cn.callerio.news.basic.base;

/**
 * Told when a dialog managed by DialogManager goes away. onDismiss is the same call under its
 * other name.
 */
public interface OnDialogDismissListener {

    void onDialogDismiss(IDialog dialog);

    default void onDismiss(IDialog dialog) {
        onDialogDismiss(dialog);
    }
}
