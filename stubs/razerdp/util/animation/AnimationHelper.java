// Stand-in for BasePopup's animation builder: combines alpha and translation into one show or dismiss animation.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public class AnimationHelper {

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {
        private AlphaConfig alpha;
        private TranslationConfig translation;

        public AnimationBuilder withAlpha(AlphaConfig config) {
            this.alpha = config;
            return this;
        }

        public AnimationBuilder withTranslation(TranslationConfig config) {
            this.translation = config;
            return this;
        }

        public Animation toShow() {
            return build();
        }

        public Animation toDismiss() {
            AnimationSet set = build();
            set.setFillAfter(true);
            return set;
        }

        private AnimationSet build() {
            AnimationSet set = new AnimationSet(false);
            if (alpha != null) {
                set.addAnimation(alpha.create());
            }
            if (translation != null) {
                set.addAnimation(translation.create());
            }
            return set;
        }
    }
}
