package com.velnofen.zzqf.mvvm;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnofen.zzqf.AppTestCase;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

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

    /** The rows a BaseQuickAdapter list holds (empty while its skeleton shows). */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> data(RecyclerView recyclerView) {
        return recyclerView.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<T, ?>) recyclerView.getAdapter()).getData() : java.util.Collections.emptyList();
    }

    /** The laid-out view of a list row, scrolled to. */
    protected static View row(RecyclerView recyclerView, int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            recyclerView.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            holder = recyclerView.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** Taps a list row and runs what the tap posted. */
    protected static void tapRow(RecyclerView recyclerView, int position) {
        row(recyclerView, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True while a popup showing a view with this id is on screen. */
    protected static boolean showing(int id) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() && window.getContentView().findViewById(id) != null;
    }

    /** The text of the app's own toast popup (MyToastUtils) shown last, or null. */
    protected static String appToast() {
        return showing(R.id.titleTv) ? text(popup(), R.id.titleTv) : null;
    }

}
