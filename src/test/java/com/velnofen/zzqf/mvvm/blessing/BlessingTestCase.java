package com.velnofen.zzqf.mvvm.blessing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.AppTestCase;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingFragment;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Helpers of the blessing area's tests: the blessing tab reached from the main screen, rows of
 * lists, dialog messages, pictures on the device and files the stand-in serves.
 */
public abstract class BlessingTestCase extends AppTestCase {

    /** Signed-in user of most tests: may publish, 520 hearts, follows 10002 and 10004. */
    protected static final String ME = "10001";

    @Before
    public void grantMediaPermissions() {
        // The user allowed storage, camera and microphone before (the system dialog is not played).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Signs the user in, opens the main screen, taps the blessing tab and waits for the hot feed. */
    protected static BlessingFragment openBlessingTab(String userId) {
        signIn(userId);
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(2).performClick();
        waitUntil(() -> blessingTab(main) != null && blessingTab(main).vm != null
                && blessingTab(main).vm.blessingVideoFragment.vm != null
                && blessingTab(main).vm.blessingVideoFragment.vm.dataList.size() > 0);
        return blessingTab(main);
    }

    private static BlessingFragment blessingTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BlessingFragment) {
                return (BlessingFragment) fragment;
            }
        }
        return null;
    }

    /** Scrolls a list to the row at this position, as the user swipes to it, and returns its view. */
    protected static View scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps a view of a list row (the adapter's child click). */
    protected static void tap(View row, int id) {
        View view = row.findViewById(id);
        assertNotNull("no view " + row.getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    /** The message of the dialog on screen. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The size of a file the stand-in serves. */
    protected static int served(String url) throws Exception {
        return ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getContentLength();
    }

    /** A picture file on the device, as the gallery or the camera leaves it. */
    protected static File picture(String name, int kilobytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFFE53935);
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            out.write(new byte[kilobytes * 1024]);
        }
        return file;
    }
}
