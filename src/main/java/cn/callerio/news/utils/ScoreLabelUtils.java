package cn.callerio.news.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * The small tag shown beside a reward ("翻倍", "最高5元"): empty labels hide the tag.
 */
public final class ScoreLabelUtils {

    private static final int SCORE_LABEL_COLOR = Color.parseColor("#FF8A00");
    private static final int BUTTON_LABEL_COLOR = Color.parseColor("#FF4D3F");

    private ScoreLabelUtils() {
    }

    /** A tag beside an amount: white text on orange, rounded on all corners. */
    public static void convertStyle(TextView view, String label) {
        apply(view, label, SCORE_LABEL_COLOR, false);
    }

    /** A tag on a button's corner: white text on red, the bottom-left corner square. */
    public static void convertButtonStyle(TextView view, String label) {
        apply(view, label, BUTTON_LABEL_COLOR, true);
    }

    private static void apply(TextView view, String label, int color, boolean cornerTag) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(label)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(StringUtils.fromHtmlSafe(label));
        view.setTextColor(Color.WHITE);
        float radius = UiUtil.dp2px(8);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        if (cornerTag) {
            // top-left, top-right, bottom-right, bottom-left
            background.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, 0f, 0f});
        } else {
            background.setCornerRadius(radius);
        }
        view.setBackground(background);
        int horizontal = UiUtil.dp2px(6);
        int vertical = UiUtil.dp2px(2);
        view.setPadding(horizontal, vertical, horizontal, vertical);
        view.setVisibility(View.VISIBLE);
    }
}
