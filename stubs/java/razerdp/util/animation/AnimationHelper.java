// Stand-in for razerdp.util.animation.AnimationHelper of BasePopup 2.x (not served: only 3.x is,
// and the app's popups override onCreateContentView, which 3.x removed). Builds the show/dismiss
// animation of a popup from the configs given.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {

        private final List<Animation> animations = new ArrayList<>();

        public AnimationBuilder withTranslation(TranslationConfig config) {
            animations.add(config.buildAnimation());
            return this;
        }

        public AnimationBuilder withScale(ScaleConfig config) {
            animations.add(config.buildAnimation());
            return this;
        }

        public AnimationBuilder withAlpha(AlphaConfig config) {
            animations.add(config.buildAnimation());
            return this;
        }

        public Animation toShow() {
            AnimationSet set = new AnimationSet(false);
            for (Animation animation : animations) {
                set.addAnimation(animation);
            }
            set.setDuration(300);
            return set;
        }
    }
}
