package cn.callerio.news.basic.base;

/**
 * Told each time a dialog is handed to DialogManager. onShow is the same call under its other name.
 */
public interface OnDialogShowListener {

    void onDialogShow(IDialog dialog);

    default void onShow(IDialog dialog) {
        onDialogShow(dialog);
    }
}
