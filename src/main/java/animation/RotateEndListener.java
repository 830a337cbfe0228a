/*
 * Ends each shake run by posting a RotateRestartTask 100 ms later. The holder swaps the finished
 * animator for that task, so pause and cancel still reach the loop during the gap.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class RotateEndListener extends AnimatorListenerAdapter {

    public final View view;

    public final AnimHelper.AnimHolder holder;

    public RotateEndListener(View view, AnimHelper.AnimHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        RotateRestartTask task = new RotateRestartTask(this);
        holder.animator = null;
        holder.pendingTask = task;
        AnimHelper.handler.postDelayed(task, 100);
    }

}
