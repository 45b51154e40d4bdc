package com.velnofen.zzqf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.google.gson.JsonParser;
import com.velnofen.plib.http.retrofit.HttpConfig;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.utils.ActivityStack;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.push.manager.PushManager;
import com.velnofen.zzqf.operator.OperatorHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: a reseeded backend stand-in and clean app state before each test, and
 * helpers to drive the app as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetApp() throws Exception {
        post("/__reset", "");
        // Picasso learns its context from its provider, which Robolectric does not create by itself.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        OperatorHelper.getInstance().clearOperator();
        PushManager.getInstance().clearPushNotice();
        RetrofitClient.getInstance().init(new HttpConfig.Builder().setBaseUrl(Constant.BASE_URL).build(),
                Collections.singletonMap("token", ""));
        ((List<?>) field(ActivityStack.class, "activityStack").get(ActivityStack.getInstance())).clear();
        // SPUtils keeps the preferences of the previous test's application.
        ((Map<?, ?>) field(SPUtils.class, "SP_UTILS_MAP").get(null)).clear();
        field(EventBus.class, "defaultInstance").set(null, null);
        field(butterknife.internal.DebouncingOnClickListener.class, "enabled").set(null, true);
    }

    /** Calls still under way would answer into the next test: cancel them and let them end here. */
    @After
    public void endCalls() throws Exception {
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) field(RetrofitClient.class, "okHttpClient")
                .get(RetrofitClient.getInstance())).dispatcher();
        dispatcher.cancelAll();
        long end = System.currentTimeMillis() + 5000;
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper, its clock keeping pace with real time, until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long start = System.nanoTime();
        long last = start;
        while (true) {
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
            if (condition.getAsBoolean()) {
                return;
            }
            if (now - start > 10_000_000_000L) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the main looper run for this long (e.g. past a list's 500 ms refresh/load-more finish). */
    protected static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /** POSTs a body to the stand-in directly and returns its answer as text. */
    protected static String post(String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Constant.BASE_URL + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(answer);
            }
            return answer.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError("stand-in did not answer " + path, e);
        }
    }

    /** POSTs JSON to the stand-in directly and returns its envelope. */
    protected static JsonObject postJson(String path, String json) {
        return JsonParser.parseString(post(path, json)).getAsJsonObject();
    }

    /** Signs the user in as the app does after a login: token stored and sent, operator loaded. */
    protected static String signIn(String userId) {
        // Else the wait below would take the previous user's operator for this one's.
        OperatorHelper.getInstance().clearOperator();
        String token = postJson("/__login", "{\"userId\":\"" + userId + "\"}").get("retObj").getAsString();
        SPUtils.getInstance().put("token", token);
        RetrofitClient.getInstance().init(new HttpConfig.Builder().setBaseUrl(Constant.BASE_URL).build(),
                Collections.singletonMap("token", token));
        OperatorHelper.getInstance().getInfo(null, () -> { });
        waitUntil(() -> OperatorHelper.getInstance().getOperator() != null);
        return token;
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The intent the app started last (Robolectric only records the requests, and hands out the newest first); the request is taken. */
    protected static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app started no activity", intent);
        return intent;
    }

    /** Opens the screen the app asked to start last. */
    protected static <T extends Activity> T follow() {
        return launch(nextIntent());
    }

    /** Taps the positive button of the dialog on screen (AlertUtils, ConfirmDialog). */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog is showing", dialog != null && dialog.isShowing());
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup window shown last if it is still on screen (BasePopupWindow shows a PopupWindow), or null. */
    protected static PopupWindow shownPopup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() ? window : null;
    }

    /** Waits for a popup on screen and returns its content. */
    protected static View popup() {
        waitUntil(() -> shownPopup() != null);
        return shownPopup().getContentView();
    }

    /** Text of the last toast shown (ToastUtils puts it in a view of its own), or null. */
    protected static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text != null || message == null ? text : message.getText().toString();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** Clicks the view with this id under root, then runs what the click posted. */
    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        assertTrue("nothing handles a click on " + root.getResources().getResourceEntryName(id), view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags down on a SmartRefreshLayout, as a user pulls to refresh. */
    protected static void pullToRefresh(View refreshLayout) {
        drag(refreshLayout, 1);
    }

    /** Drags up on a SmartRefreshLayout, as a user pulls to load more. */
    protected static void pullToLoadMore(View refreshLayout) {
        drag(refreshLayout, -1);
    }

    /** Scrolls the first shown list or scroll view under root to its start (direction 1) or end (-1) and returns it, or null. */
    private static View scrollToEdge(View root, int direction) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof RecyclerView) {
            ((RecyclerView) root).scrollToPosition(direction > 0 ? 0 : ((RecyclerView) root).getAdapter().getItemCount() - 1);
            return root;
        }
        if (root instanceof NestedScrollView) {
            root.scrollTo(0, direction > 0 ? 0 : ((ViewGroup) root).getChildAt(0).getHeight());
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = scrollToEdge(((ViewGroup) root).getChildAt(i), direction);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void drag(View view, int direction) {
        // As a user: wait until the last refresh or load has finished, scroll the list to the edge
        // the drag pulls from, let it settle, then drag.
        waitUntil(() -> ((SmartRefreshLayout) view).getState() == RefreshState.None);
        View content = scrollToEdge(view, direction);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> content == null || !content.canScrollVertically(-direction));
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        float distance = direction * 400 * view.getResources().getDisplayMetrics().density;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x, y + distance * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 176, MotionEvent.ACTION_UP, x, y + distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first TextView under root showing exactly this text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows a BaseQuickAdapter list holds (empty while it has none, or its skeleton shows). */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> data(RecyclerView list) {
        return list.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData() : Collections.emptyList();
    }

    /** The laid-out view of a list row, scrolled to. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** Taps a list row and runs what the tap posted. */
    protected static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The HTML a web view was given last (loadDataWithBaseURL), or null. */
    protected static String html(WebView webView) {
        return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? null : shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /** The text on the clipboard. */
    protected static String clipboard() {
        ClipboardManager manager = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return manager.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text of the app's own toast popup (MyToastUtils) shown last, or null. */
    protected static String appToast() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView titleTv = window == null ? null : window.getContentView().findViewById(R.id.titleTv);
        return titleTv == null ? null : titleTv.getText().toString();
    }

    /** The class name of the screen the app asked for last (or the action of an intent to another app), or null; the request is taken. */
    protected static String nextScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** Puts another app (WeChat, QQ, a shop's app…) on the device. */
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

    /** The row of a store collection whose fields have these values (pairs of name, value), or null. */
    protected static JsonObject find(String name, String... fieldValues) {
        for (JsonElement element : store(name)) {
            JsonObject row = element.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                match &= row.has(fieldValues[i]) && !row.get(fieldValues[i]).isJsonNull()
                        && row.get(fieldValues[i]).getAsString().equals(fieldValues[i + 1]);
            }
            if (match) {
                return row;
            }
        }
        return null;
    }

    /** The stand-in's balance of an account of this member. */
    protected static int balance(String memberKey, int type) {
        return find("accounts", "memberKey", memberKey, "type", String.valueOf(type)).get("usableBalance").getAsInt();
    }
}
