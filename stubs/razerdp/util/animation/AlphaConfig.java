// Stand-in for BasePopup's alpha settings: fade in or fade out.
package razerdp.util.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AlphaConfig {

    public static final AlphaConfig IN = new AlphaConfig(0f, 1f);
    public static final AlphaConfig OUT = new AlphaConfig(1f, 0f);

    private final float from;
    private final float to;

    public AlphaConfig(float from, float to) {
        this.from = from;
        this.to = to;
    }

    Animation create() {
        return new AlphaAnimation(from, to);
    }
}
