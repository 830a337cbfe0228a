/*
 * Builds two-button alert dialogs and shows them at once: one takes its message and button texts
 * from string resources, the other has a fixed network-failure text. Each returns without showing
 * when its host is null or finishing. Both dismiss the dialog before handing the positive tap to
 * the caller's listener, so the listener gets an already dismissed dialog and may open another
 * one.
 */
package cn.callerio.news.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

/**
 * Simple confirm dialogs.
 */
public final class PromptUtils {

    private PromptUtils() {
    }

    /**
     * A message with a cancel and a confirm button; {@code listener} runs on confirm.
     */
    public static void showMessage(Activity activity, @StringRes int message, @StringRes int negative,
                                   @StringRes int positive, DialogInterface.OnClickListener listener) {
        // When the activity is null, finishing or destroyed, the call returns without a dialog, so
        // the listener never runs in that case.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(negative, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(positive, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                })
                .show();
    }

    /** Tells that the network is off; {@code retry} runs when the user taps retry. */
    public static void showNetWorkErrorDialog(Context context, DialogInterface.OnClickListener retry) {
        // Only an Activity context is checked for finishing; an application context or other
        // context goes straight to the builder.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("网络异常")
                .setMessage("网络连接失败，请检查网络设置后重试")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("重试", (dialog, which) -> {
                    dialog.dismiss();
                    if (retry != null) {
                        retry.onClick(dialog, which);
                    }
                })
                .show();
    }
}
