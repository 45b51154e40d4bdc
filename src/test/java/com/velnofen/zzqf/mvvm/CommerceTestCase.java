package com.velnofen.zzqf.mvvm;

import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.velnofen.zzqf.AppTestCase;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * Helpers of the commerce tests (main screen, home, goods, search, orders): lists, texts, toasts,
 * the screen asked for, the shops' apps on the device.
 */
public abstract class CommerceTestCase extends AppTestCase {

    /** Signs the user in and opens the main screen on the home tab, its goods feed loaded. */
    protected static MainActivity home(String userId) {
        signIn(userId);
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> data(main.findViewById(R.id.recyclerView)).size() > 0);
        return main;
    }

    /** True while a popup showing a view with this id is on screen. */
    protected static boolean showing(int id) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() && window.getContentView().findViewById(id) != null;
    }
}
