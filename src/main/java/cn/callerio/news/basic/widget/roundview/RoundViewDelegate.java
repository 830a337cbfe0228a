package cn.callerio.news.basic.widget.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Draws a round view's background: a fill colour and an optional 1dp stroke, with corners of half
 * the view's height (a pill shape). A plain colour background set in XML becomes the fill.
 */
public class RoundViewDelegate {

    private final View view;
    private int backgroundColor;
    private int strokeColor;
    private boolean styled;

    public RoundViewDelegate(View view) {
        this.view = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) background).getColor();
            styled = true;
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        styled = true;
        setBgSelector();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        styled = true;
        setBgSelector();
    }

    /** Rebuilds the background; the views call this again when their size changes. */
    public void setBgSelector() {
        if (!styled) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(view.getHeight() / 2f);
        if (strokeColor != 0) {
            drawable.setStroke(Math.max(1, Math.round(view.getResources().getDisplayMetrics().density)), strokeColor);
        }
        view.setBackground(drawable);
    }
}
