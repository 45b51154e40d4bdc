// Stand-in for razerdp.util.animation.AlphaConfig of BasePopup 2.x (not served): the popup's
// content fades out.
package razerdp.util.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AlphaConfig {

    public static final AlphaConfig OUT = new AlphaConfig(1f, 0f);

    private final float from;
    private final float to;

    private AlphaConfig(float from, float to) {
        this.from = from;
        this.to = to;
    }

    Animation buildAnimation() {
        return new AlphaAnimation(from, to);
    }
}
