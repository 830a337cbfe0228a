/*
 * After each text-and-icon pulse, posts a TextPulseRestartTask to run 500 ms later and records it
 * in the holder in place of the finished animator.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import widget.ScalableDrawable;

public class TextPulseEndListener extends AnimatorListenerAdapter {

    public final TextView textView;

    public final ScalableDrawable drawable;

    public final AnimHelper.AnimHolder holder;

    public TextPulseEndListener(TextView textView, ScalableDrawable drawable, AnimHelper.AnimHolder holder) {
        this.textView = textView;
        this.drawable = drawable;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TextPulseRestartTask task = new TextPulseRestartTask(this);
        AnimHelper.handler.postDelayed(task, 500);
        holder.animator = null;
        // Holding the task here is what lets AnimHolder.cancel remove it from the handler and end
        // the loop.
        holder.pendingTask = task;
    }


}
