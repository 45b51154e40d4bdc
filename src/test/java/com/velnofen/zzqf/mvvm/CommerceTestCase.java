package com.velnofen.zzqf.mvvm;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.velnofen.zzqf.AppTestCase;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The class name of the screen the app asked for last, or null; the request is taken. */
    protected static String nextScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** The text of the system toast shown last (ToastUtils), or null. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            TextView textView = firstText(toast.getView());
            if (textView != null) {
                return textView.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Puts a shop's app on the device. */
    protected static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The stand-in's collection of that name now. */
    protected static JsonArray store(String name) {
        return postJson("/__store", "{\"name\":\"" + name + "\"}").getAsJsonArray("retObj");
    }
}
