// Stand-in for ExplosionField (tyrantgit.explosionfield): a layer over the activity's window; an
// exploded view shrinks and fades away, and clear() stops what is still running.
package tyrantgit.explosionfield;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class ExplosionField extends View {

    private static final long DURATION_MS = 500;

    private final List<View> exploding = new ArrayList<>();

    private ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup root = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField explosionField = new ExplosionField(activity);
        root.addView(explosionField, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return explosionField;
    }

    public void explode(View view) {
        exploding.add(view);
        // No particles are drawn here, unlike the library, which shakes the view first and then
        // scatters pieces of its bitmap across this layer.
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION_MS)
                .withEndAction(() -> exploding.remove(view)).start();
    }

    public void clear() {
        for (View view : new ArrayList<>(exploding)) {
            view.animate().cancel();
        }
        exploding.clear();
    }
}
