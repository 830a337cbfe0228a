package com.meltara.speech.v0;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

/**
 * Texts with highlighted parts.
 */
public final class CountdownLabel {

    private CountdownLabel() {
    }

    /**
     * Colours every occurrence of each highlight in content and sets it to textSize px. For example
     * "read 3 articles" with ["3"] shows the 3 in colour.
     */
    public static CharSequence highlight(String content, List<String> highlights, String color, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (highlights == null) {
            return builder;
        }
        int colorValue = Color.parseColor(color);
        for (String part : highlights) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            int start = content.indexOf(part);
            while (start >= 0) {
                int end = start + part.length();
                builder.setSpan(new ForegroundColorSpan(colorValue), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = content.indexOf(part, end);
            }
        }
        return builder;
    }

    /** Shows count + text + suffix with the count in red, e.g. "15s后可领取奖励". */
    public static void showCountdown(TextView view, String count, String text, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(count);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF1717")), 0, count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text == null ? "" : text).append(suffix == null ? "" : suffix);
        view.setText(builder);
    }
}
