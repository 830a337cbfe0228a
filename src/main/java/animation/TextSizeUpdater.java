/*
 * Sets a TextView's size in pixels to each value an animator produces. A float ValueAnimator from
 * 30f to 36f, for example, resizes the text frame by frame.
 */
package animation;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.widget.TextView;

public class TextSizeUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;

    public TextSizeUpdater(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
    }

}
