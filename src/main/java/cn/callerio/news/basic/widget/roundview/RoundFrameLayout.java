/*
 * A FrameLayout whose RoundViewDelegate background is rebuilt on each size change.
 */
package cn.callerio.news.basic.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * FrameLayout with a rounded, colourable background (see {@link RoundViewDelegate}).
 */
public class RoundFrameLayout extends FrameLayout {

    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built once super has applied the XML background, which the delegate reads as its fill.
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt here because a background made before layout used height 0 for its radius.
        delegate.setBgSelector();
    }
}
