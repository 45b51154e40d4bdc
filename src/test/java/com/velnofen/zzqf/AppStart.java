/*
 * Robolectric test that starts the app from its launcher intent, then follows up to five further
 * screens the app starts on its own. After each launch it lets about four seconds of main-looper
 * time pass. If no new activity was requested by then, the current one is taken as the screen the
 * app settles on. That activity's window is drawn into a bitmap, with the last popup on top if it
 * still shows, and written as a PNG. The test then prints which screen was saved.
 */
package com.velnofen.zzqf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does (run with -Dtest=AppStart), follows it to the screen it
 * settles on and saves that screen, popups included, as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int hop = 0; hop < 5; hop++) {
            long until = System.currentTimeMillis() + 4000;
            // waitUntil runs the main looper in step with real time, so delayed posts such as
            // timers fire during these 4 s. Its own 10 s limit lies above this wait.
            waitUntil(() -> System.currentTimeMillis() > until);
            // Takes the request off Robolectric's record, so each request is followed once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = launch(next);
        }

        View decor = screen.getWindow().getDecorView();
        // The bitmap matches the decor view, whose size follows the configured 360×640 dp screen
        // at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        PopupWindow popup = shownPopup();
        if (popup != null) {
            // A popup window has its own root outside the activity's decor, so it is drawn
            // separately onto the same canvas, at its origin.
            popup.getContentView().getRootView().draw(canvas);
        }
        File file = new File("target/screen.png");
        // Creates the target folder if it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("AppStart: " + screen.getClass().getSimpleName() + (popup != null ? " with a popup" : "")
                + " saved to " + file.getAbsolutePath());
    }
}
