// Stand-in for Marqueen: a ViewFlipper that shows its factory's items one at a time, sliding each in from below.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MarqueeView<T extends View, E> extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private MarqueeFactory<T, E> factory;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any android:flipInterval, android:inAnimation or android:outAnimation set in XML is
        // overwritten here by 3000 ms and a 500 ms slide up, unlike Marqueen, which honours those
        // attributes.
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        if (this.factory != null && this.factory != factory) {
            this.factory.attachedToMarqueeView(null);
        }
        this.factory = factory;
        if (factory != null) {
            factory.attachedToMarqueeView(this);
            showItems(factory);
        } else {
            removeAllViews();
        }
    }

    void showItems(MarqueeFactory<T, E> source) {
        if (source != factory) {
            return;
        }
        boolean wasFlipping = isFlipping();
        stopFlipping();
        removeAllViews();
        for (T view : source.getMarqueeViews()) {
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        if (wasFlipping) {
            startFlipping();
        }
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
