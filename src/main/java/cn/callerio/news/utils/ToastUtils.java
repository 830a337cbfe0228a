/*
 * Shows toasts in two ways: plain text through YouthToastUtils, and a custom centred view built
 * here, with an optional icon, for success, reward and binding messages. The custom path drops
 * empty text, moves to the main looper when needed and builds the view from the application
 * context. It then cancels the toast still on screen before showing the new one, so rapid calls
 * replace each other instead of queueing. String resources are read through the same context and
 * become null when it is missing.
 */
package cn.callerio.news.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.utils.YouthToastUtils;

/**
 * Toasts of the app: plain texts, and the icon toasts for rewards and bindings.
 * Safe to call from any thread; empty texts show nothing.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper, so work posted from any thread runs where the views and the toast
     * are created.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The custom toast last shown; it is read and replaced only inside work run on the main
     * thread.
     */
    private static Toast lastToast;

    private ToastUtils() {
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(@StringRes int resId) {
        showToast(string(resId));
    }

    /** A text toast in a large font ({@code textSizeSp}); a long toast when {@code longDuration}. */
    public static void showToast(CharSequence text, boolean longDuration, int textSizeSp) {
        // This goes through the icon toast with no icon, so the text appears in the dark rounded
        // box at the given size rather than in the plain style.
        showIconToast(text, 0, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, textSizeSp);
    }

    public static void toast(CharSequence text) {
        show(text);
    }

    public static void toast(@StringRes int resId) {
        toast(string(resId));
    }

    /** Tip shown when a reward video was closed before its reward was earned. */
    public static void showMediaRewardTips() {
        showToast("完整观看视频，可获得奖励");
    }

    public static void showSuccessToast(CharSequence text) {
        showIconToast(text, 0, Toast.LENGTH_SHORT);
    }

    /** "+score青豆"; a long toast when {@code longDuration}. Empty or zero scores show nothing. */
    public static void showCoinToast(String score, boolean longDuration) {
        // Only an empty score and the exact string "0" are skipped; "0.0" or "00" still show.
        if (TextUtils.isEmpty(score) || "0".equals(score)) {
            return;
        }
        showIconToast("+" + score + "青豆", 0, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /** Reward paid into the account: "恭喜获得score青豆". */
    public static void showAccountRewardScoreToast(String score) {
        if (TextUtils.isEmpty(score)) {
            return;
        }
        showIconToast("恭喜获得" + score + "青豆", 0, Toast.LENGTH_SHORT);
    }

    public static void showBindSuccess(CharSequence text, @DrawableRes int iconRes) {
        showIconToast(text, iconRes, Toast.LENGTH_SHORT);
    }

    public static void showBrowseEarnPromptToast(CharSequence text, @DrawableRes int iconRes) {
        showIconToast(text, iconRes, Toast.LENGTH_LONG);
    }

    private static String string(int resId) {
        Context context = MyApp.getAppContext();
        return context == null ? null : context.getString(resId);
    }

    /** Plain texts go through the basic YouthToastUtils. */
    private static void show(CharSequence text) {
        YouthToastUtils.showToast(text);
    }

    /** A dark rounded toast with an optional icon above the text. */
    private static void showIconToast(CharSequence text, @DrawableRes int iconRes, int duration) {
        showIconToast(text, iconRes, duration, 15);
    }

    @SuppressWarnings("deprecation")
    private static void showIconToast(CharSequence text, @DrawableRes int iconRes, int duration, int textSizeSp) {
        // The check comes before posting, so empty text never schedules work on the main thread.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        runOnMain(() -> {
            Context context = MyApp.getAppContext();
            if (context == null) {
                return;
            }
            // Sizes are dp values multiplied by density: at density 3 the padding is 48 px and the
            // icon is 120 px square.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (16 * density);
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(8 * density);
            layout.setBackground(background);
            // 0 means no icon; the text, success and score toasts here all pass 0.
            if (iconRes != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconRes);
                int size = (int) (40 * density);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.bottomMargin = (int) (8 * density);
                layout.addView(icon, lp);
            }
            TextView textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            layout.addView(textView);

            Toast toast = new Toast(context);
            toast.setView(layout);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            replace(toast);
        });
    }

    /**
     * Cancelling the previous toast first means a burst of calls shows only the latest message
     * instead of showing each one for its full duration.
     */
    private static void replace(Toast toast) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = toast;
        toast.show();
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the work runs inline, so the toast is shown before the call returns;
        // other threads post to MAIN and return at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
