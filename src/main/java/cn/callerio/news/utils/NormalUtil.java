package cn.callerio.news.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

public final class NormalUtil {

    private NormalUtil() {
    }

    /**
     * Asks before leaving for a WeChat mini program named {@code title}; {@code open} runs when
     * the user allows it. Without a screen to ask on, it runs right away.
     */
    public static void openMiniProgram(String title, Runnable open) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            if (open != null) {
                open.run();
            }
            return;
        }
        String name = TextUtils.isEmpty(title) ? "小程序" : "“" + title + "”";
        new AlertDialog.Builder(activity)
                .setMessage("即将离开本应用，打开微信" + name)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("允许", (dialog, which) -> {
                    dialog.dismiss();
                    if (open != null) {
                        open.run();
                    }
                })
                .show();
    }
}
