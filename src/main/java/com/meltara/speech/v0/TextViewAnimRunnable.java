/*
 * When run, starts the attention animation configured for a button TextView. It skips views that
 * are not attached to a window or already carry an animation tag; show type 1 pulses, 2 oscillates
 * the text size, 3 shakes, 4 pulses a ScalableDrawable background, and any other type does
 * nothing. The handle is stored as a view tag so repeated runs don't stack animations, and types 2
 * and 4 add a DetachCanceller that stops the animation when the view detaches.
 */
package com.meltara.speech.v0;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.widget.TextView;

import animation.AnimHelper;
import animation.DetachCanceller;
import animation.TextSizeUpdater;
import widget.ScalableDrawable;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.OverPageResult;

public class TextViewAnimRunnable implements Runnable {

    public final TextView view;
    public final OverPageResult.ButtonStyleConfig config;

    public TextViewAnimRunnable(TextView view, OverPageResult.ButtonStyleConfig config) {
        this.view = view;
        this.config = config;
    }

    @Override
    public void run() {
        // A detached view gets no animation and no tag, so running again after attach can still
        // start one.
        if (!view.isAttachedToWindow()) {
            return;
        }

        Object animDisposable = null;

        TextView view = this.view;
        int type = this.config.getAnimationShowType();

        // The tag acts as the guard: once set, this class never starts a second animation on the
        // view.
        if (view.getTag(R.id.xlx_voice_tag_animation_disposable) != null) {
            return;
        }

        if (type == 1) {
            animDisposable = AnimHelper.startPulse(view, 800, new float[]{});
        } else if (type == 2) {
            // The text size swings between 95% and 120% of its current size, e.g. 40 px goes from
            // 38 to 48 px, over 600 ms, reversing without end.
            ValueAnimator animator = ValueAnimator.ofFloat(view.getTextSize() * 0.95F, view.getTextSize() * 1.2F);
            animator.addUpdateListener(new TextSizeUpdater(view));
            animator.setDuration(600L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
            AnimHelper.AnimHolder animatorHolder = new AnimHelper.AnimHolder(animator);
            animDisposable = animatorHolder;
            view.addOnAttachStateChangeListener(new DetachCanceller(animatorHolder));
        } else if (type == 3) {
            animDisposable = AnimHelper.startShake(view);
        } else if (type == 4) {
            // The background may be the ScalableDrawable itself or one wrapped in a single
            // DrawableWrapper; deeper nesting is not searched.
            ScalableDrawable scalableDrawable = null;
            AnimHelper.AnimHolder animatorHolder = new AnimHelper.AnimHolder();
            Drawable background = view.getBackground();
            if (background instanceof ScalableDrawable) {
                scalableDrawable = (ScalableDrawable) background;
            } else if (background instanceof DrawableWrapper) {
                Drawable wrapped = ((DrawableWrapper) background).getDrawable();
                if (wrapped instanceof ScalableDrawable) {
                    scalableDrawable = (ScalableDrawable) wrapped;
                }
            }

            if (scalableDrawable != null) {
                AnimHelper.playTextPulse(view, scalableDrawable, animatorHolder);
                view.addOnAttachStateChangeListener(new DetachCanceller(animatorHolder));
            }
            // The holder is tagged even when no ScalableDrawable was found, so that view stays
            // blocked from later attempts.
            animDisposable = animatorHolder;

        }


        // Unknown types leave animDisposable null, so nothing is tagged and the view can be
        // animated by a later run.
        if (animDisposable != null) {
            view.setTag(R.id.xlx_voice_tag_animation_disposable, animDisposable);
        }
    }

}
