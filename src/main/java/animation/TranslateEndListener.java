/*
 * After each wobble run, posts a TranslateRestartTask 500 ms later and swaps it into the holder
 * for the finished set. The fields keep every argument that playWobble needs to repeat the run
 * unchanged.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class TranslateEndListener extends AnimatorListenerAdapter {

    public final View view;

    public final View rotateView;

    public final boolean reverse;

    public final AnimHelper.AnimHolder holder;

    /**
     * The same keyframe array goes to translationX on every rerun.
     */
    public final float[] values;

    public TranslateEndListener(View view, View rotateView, boolean reverse, AnimHelper.AnimHolder holder, float[] values) {
        this.view = view;
        this.rotateView = rotateView;
        this.reverse = reverse;
        this.holder = holder;
        this.values = values;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TranslateRestartTask task = new TranslateRestartTask(this);
        AnimHelper.handler.postDelayed(task, 500);
        holder.animator = null;
        holder.pendingTask = task;
    }

}
