package animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

/**
 * Builds the show and dismiss animations of a popup from an {@link AnimationConfig}.
 */
public final class AnimationBuilder {

    private AnimationConfig config = AnimationConfig.SHOW;

    private AnimationBuilder() {
    }

    public static AnimationBuilder create() {
        return new AnimationBuilder();
    }

    public AnimationBuilder withConfig(AnimationConfig config) {
        if (config != null) {
            this.config = config;
        }
        return this;
    }

    /** The animation to run when the popup shows. */
    public Animation toShow() {
        return build(false);
    }

    /** The animation to run when the popup goes; it keeps its end state until the popup is gone. */
    public Animation toDismiss() {
        return build(true);
    }

    private Animation build(boolean keepEnd) {
        AlphaAnimation animation = new AlphaAnimation(config.fromAlpha, config.toAlpha);
        animation.setDuration(config.duration);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(keepEnd);
        return animation;
    }
}
