// Stand-in for the Android-PickerView WheelView (com.contrarywind): a vertical wheel of text items.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public enum DividerType { FILL, WRAP, CIRCLE }

    /** Told when the centred item changes after a drag or a call to setCurrentItem. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * The stub always shows five rows. The library's wheel shows eleven by default and lets
     * callers change the count.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic;
    private boolean centerLabel = true;
    private String label;
    private int textXOffset;
    private float scrollY;          // px scrolled from item 0 at the centre
    private float lastTouchY;
    private int selected;
    private ValueAnimator snapAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(20f);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStyle(Paint.Style.STROKE);
        paintDivider.setStrokeWidth(1f);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) items.addAll(list);
        setCurrentItem(Math.min(selected, Math.max(items.size() - 1, 0)));
    }

    public void setCurrentItem(int index) {
        if (snapAnimator != null) snapAnimator.cancel();
        int n = items.size();
        int i = n == 0 ? 0 : Math.max(0, Math.min(index, n - 1));
        scrollY = i * itemHeight();
        select(i);
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Size in sp. */
    public void setTextSize(float sp) {
        // The stub converts the size with the sp scale and applies it for any value. The library's
        // wheel multiplies the size by screen density and ignores sizes of zero or less.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        relayout();
    }

    public void setTypeface(Typeface typeface) {
        paintOuter.setTypeface(typeface);
        paintCenter.setTypeface(typeface);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, multiplier);
        relayout();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the label is drawn beside the centre item only; false: beside every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    private void relayout() {
        scrollY = selected * itemHeight();
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private void select(int index) {
        if (index != selected) {
            selected = index;
            if (listener != null) listener.onItemSelected(index);
        }
    }

    private int indexAt(float offset) {
        int n = items.size();
        if (n == 0) return 0;
        int i = Math.round(offset / itemHeight());
        return cyclic ? ((i % n) + n) % n : Math.max(0, Math.min(i, n - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = items.size();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f + textXOffset;
        int first = (int) Math.floor(scrollY / h) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        for (int i = first; i <= last && n > 0; i++) {
            int idx = cyclic ? ((i % n) + n) % n : i;
            if (idx < 0 || idx >= n) continue;
            float y = centerY + i * h - scrollY;
            boolean centre = Math.abs(y - centerY) < h / 2f;
            Paint p = centre ? paintCenter : paintOuter;
            String text = String.valueOf(items.get(idx));
            if (label != null && !label.isEmpty() && (centre || !centerLabel)) text += label;
            Paint.FontMetrics fm = p.getFontMetrics();
            canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, p);
        }
        float top = centerY - h / 2f, bottom = centerY + h / 2f;
        if (dividerType == DividerType.CIRCLE) {
            canvas.drawCircle(getWidth() / 2f, centerY, h / 2f, paintDivider);
        } else {
            float left = 0, right = getWidth();
            if (dividerType == DividerType.WRAP && n > 0) {
                float w = paintCenter.measureText(String.valueOf(items.get(selected)));
                left = x - w / 2f - h / 4f;
                right = x + w / 2f + h / 4f;
            }
            canvas.drawLine(left, top, right, top, paintDivider);
            canvas.drawLine(left, bottom, right, bottom, paintDivider);
        }
    }

    /**
     * The stub handles only drag, tap and snap, so a fast swipe stops where the finger lifts. The
     * library's wheel flings on with inertia after such a swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = items.size();
        if (n == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) snapAnimator.cancel();
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollY += lastTouchY - event.getY();
                lastTouchY = event.getY();
                if (!cyclic) scrollY = Math.max(0, Math.min(scrollY, (n - 1) * itemHeight()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - lastTouchY) < 1f && event.getEventTime() - event.getDownTime() < 200) {
                    // a tap above or below the centre moves the wheel by that many items
                    scrollY += Math.round((event.getY() - getHeight() / 2f) / itemHeight()) * itemHeight();
                    if (!cyclic) scrollY = Math.max(0, Math.min(scrollY, (n - 1) * itemHeight()));
                }
                snap();
                return true;
            case MotionEvent.ACTION_CANCEL:
                snap();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void snap() {
        final float h = itemHeight();
        final float target = Math.round(scrollY / h) * h;
        snapAnimator = ValueAnimator.ofFloat(scrollY, target);
        snapAnimator.setDuration(150);
        snapAnimator.addUpdateListener(a -> {
            scrollY = (float) a.getAnimatedValue();
            invalidate();
        });
        snapAnimator.start();
        // cyclic wheels keep the scroll unbounded; the index wraps
        select(indexAt(target));
    }
}
