/*
 * Drives looping view animations: a tilt shake, a translate-then-tilt wobble, a text-and-icon
 * pulse, an endless spin and an endless scale pulse. The shake, wobble and text pulse loop by
 * hand. Each run's end listener posts a restart task on the main-thread handler, and that task
 * calls the same play method again. These methods leave an AnimHolder holding either the running
 * animator or the posted task, so pause, resume and cancel reach the current phase. A
 * DetachCanceller cancels the holder when the view leaves its window.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;

import widget.ScalableDrawable;

public class AnimHelper {
    /**
     * Restart tasks are posted here, so AnimHolder removes them from the same handler and each
     * rerun starts on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Leaves the attach callback empty, so subclasses only handle detach.
     */
    public static abstract class SimpleAttachListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View v) {
        }
    }

    public static class AnimHolder {

        public Animator animator;

        public Runnable pendingTask;

        public AnimHolder(Animator animator) {
            this.animator = animator;
        }

        public AnimHolder() {
        }

        /**
         * Does nothing below KitKat, where Animator.resume is missing. With no live animator, the
         * pending task is posted without delay, so a loop paused in its gap restarts at once
         * rather than after its 100 or 500 ms wait.
         */
        public void resume() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (animator != null) {
                    animator.resume();
                } else if (pendingTask != null){
                    handler.post(pendingTask);
                }
            }
        }

        /**
         * pendingTask is kept after its removal from the handler, so resume can post it again.
         */
        public void pause() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (animator != null) {
                    animator.pause();
                }
                if (pendingTask != null) {
                    handler.removeCallbacks(pendingTask);
                }
            }
        }

        /**
         * Listeners go before end() because end() fires onAnimationEnd, and the end listener would
         * then post a fresh restart task and keep the loop alive.
         */
        public void cancel() {
            if (animator != null) {
                animator.removeAllListeners();
                animator.end();
                animator = null;
            }

            if (pendingTask != null) {
                handler.removeCallbacks(pendingTask);
                pendingTask = null;
            }
        }

    }

    public static AnimHolder startShake(View view) {
        AnimHolder animHolder = new AnimHolder();
        shakeRotation(view, animHolder);

        view.addOnAttachStateChangeListener(new DetachCanceller(animHolder));

        return animHolder;
    }

    public static AnimHolder startWobbleDefault(View view) {
        Resources resources = view.getContext().getResources();
        // Moves and tilts the same view, with x keyframes of 15dp and then -7dp in pixels.
        return startWobble(view, view,
                new float[]{resources.getDimensionPixelOffset(R.dimen.xlx_voice_dp_15), -resources.getDimensionPixelOffset(R.dimen.xlx_voice_dp_7)});
    }

    public static AnimHolder startWobble(View view, View rotation, float... x) {
        AnimHolder animHolder = new AnimHolder();
        playWobble(view, rotation, false, animHolder, x);
        rotation.addOnAttachStateChangeListener(new DetachCanceller(animHolder));

        return animHolder;
    }

    /**
     * translationX runs the given keyframes while translationY moves between 15dp and -7dp, both
     * over 300 ms; the rotation then runs 0, 15, 0, 15 degrees at the default duration. reversed
     * flips only the Y path, for example to -15dp then +7dp. The end listener keeps every
     * argument, so each rerun repeats this setup.
     */
    public static void playWobble(View view, View rotation, boolean reversed, AnimHolder animHolder, float... x) {
        view.setTranslationY(0);
        view.setTranslationX(0);

        int direction = reversed ? -1 : 1;

        Resources resources = view.getContext().getResources();

        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationX", x);
        move.setDuration(300);

        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY",
                resources.getDimensionPixelOffset(R.dimen.xlx_voice_dp_15) * direction,
                -resources.getDimensionPixelOffset(R.dimen.xlx_voice_dp_7) * direction);
        moveY.setDuration(300);

        ObjectAnimator r = ObjectAnimator.ofFloat(rotation, "rotation",
                0, 15, 0, 15);

        AnimatorSet set = new AnimatorSet();
        set.play(move).with(moveY).before(r);
        set.addListener(new TranslateEndListener(view, rotation, reversed, animHolder, x));
        set.start();

        animHolder.pendingTask = null;
        animHolder.animator = set;
    }

    /**
     * Swings 6, -6, 3 and -3 degrees around zero over 700 ms and ends upright; the next run starts
     * 100 ms after this one ends.
     */
    public static void shakeRotation(View view, AnimHolder holder) {
        ObjectAnimator r = ObjectAnimator.ofFloat(view, "rotation",
                0, 6, 0, -6, 0, 3, 0, -3, 0);

        r.setDuration(700);
        r.addListener(new RotateEndListener(view, holder));
        r.start();

        holder.pendingTask = null;
        holder.animator = r;
    }

    /**
     * Scales the text and drawable from 1 to 1.1 and back over 200 ms, then runs the drawable's
     * progress from 0 to 1 over 800 ms.
     */
    public static void playTextPulse(TextView textView, ScalableDrawable scalableDrawable, AnimHolder holder) {
        ValueAnimator textAnim = ValueAnimator.ofFloat(1, 1.1f, 1);
        textAnim.setDuration(200);
        // Read at each call. The first phase ends at factor 1, so the text is back at this size
        // for the next run; for example, 40 px text peaks at 44 px.
        final float baseSize = textView.getTextSize();
        textAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                scalableDrawable.scale = value;
                scalableDrawable.invalidateSelf();

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * value);
            }
        });

        ValueAnimator iconAnim = ValueAnimator.ofFloat(0, 1);
        iconAnim.setDuration(800);
        iconAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                    scalableDrawable.progress = animation.getAnimatedFraction();
                    scalableDrawable.invalidateSelf();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(textAnim, iconAnim);
        animatorSet.addListener(new TextPulseEndListener(textView, scalableDrawable, holder));

        holder.pendingTask = null;
        holder.animator = animatorSet;
        animatorSet.start();
    }

    /**
     * The holder is not returned, so only the view's detach stops this infinite spin; the linear
     * interpolator keeps each turn at an even speed.
     */
    public static void startSpin(View view, long duration) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        rotation.setDuration(duration);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
        AnimHolder holder = new AnimHolder(rotation);
        view.addOnAttachStateChangeListener(new DetachCanceller(holder));
    }

    /**
     * REVERSE plays every other repeat backwards. With x of 1f and 1.2f and a duration of 500, the
     * view grows for 500 ms, then shrinks for 500 ms, forever.
     */
    public static AnimHolder startPulse(View view, long duration, float... x) {
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(x);

        scaleAnim.setDuration(duration);
        scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnim.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
        scaleAnim.start();
        AnimHolder holder = new AnimHolder(scaleAnim);
        view.addOnAttachStateChangeListener(new DetachCanceller(holder));

        return holder;
    }

}
