/*
 * Draws a one-pixel line along the bottom of a linear layout, on top of its children, light grey
 * until another colour is set.
 */
package cn.callerio.news.basic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout with a one-pixel divider along its bottom edge; colour 0 hides it.
 */
public class DivideLinearLayout extends LinearLayout {

    private final Paint dividePaint = new Paint();

    public DivideLinearLayout(Context context) {
        this(context, null);
    }

    public DivideLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DivideLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dividePaint.setColor(0xFFE5E5E5);
        setWillNotDraw(false);
    }

    public void setDivideColor(int color) {
        dividePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Only the exact value 0 hides the line; a colour with zero alpha but nonzero RGB bits
        // still passes this test and is drawn invisibly.
        if (dividePaint.getColor() != 0) {
            // The row from height − 1 to height is the last pixel row, and drawing after super
            // places it over any child reaching the bottom.
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), dividePaint);
        }
    }
}
