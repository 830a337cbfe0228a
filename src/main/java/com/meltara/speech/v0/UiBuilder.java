/*
 * Factories for code-built views: dp conversion, centred text, an orange rounded button, vertical
 * columns and white cards. Sizes go through dp and sp, so they scale with screen density and font
 * settings.
 */
package com.meltara.speech.v0;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the plain views of the SDK's code-made pages and dialogs.
 */
public final class UiBuilder {

    private UiBuilder() {
    }

    /**
     * Converts dp to whole pixels, e.g. 22 dp on a density-3 screen gives 66 px.
     */
    public static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static TextView text(Context context, CharSequence text, float sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        // sp follows the user's font size setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** A rounded orange button. */
    public static TextView button(Context context, CharSequence text) {
        TextView view = text(context, text, 16, Color.WHITE);
        // The radius is converted from dp because round takes pixels.
        view.setBackground(round(Color.parseColor("#FF7800"), dp(context, 22)));
        int padding = dp(context, 12);
        // Horizontal padding is twice the vertical: 24 dp by 12 dp.
        view.setPadding(padding * 2, padding, padding * 2, padding);
        return view;
    }

    public static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        return layout;
    }

    /** A white rounded card with padding, for dialogs. */
    public static LinearLayout card(Context context) {
        // Inherits vertical orientation and horizontal centring from column.
        LinearLayout layout = column(context);
        layout.setBackground(round(Color.WHITE, dp(context, 12)));
        int padding = dp(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        return layout;
    }

    /**
     * The radius is in pixels, so callers convert from dp first, as button and card do.
     */
    public static GradientDrawable round(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Wrap-content size with only a top margin, given in pixels, for stacking children in a
     * column.
     */
    public static LinearLayout.LayoutParams wrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }
}
