/*
 * Tests two rules the app's screens rest on. Extras given with a router navigation must stay with
 * that navigation's screen, and the answer envelope decides what a StringCallback delivers. call
 * posts a raw string through the app's Retrofit client with a callback bound to a Page that only
 * counts closeLoading. It waits until loading has closed once, then returns the text given to
 * onStringRes, or null if that was never called. A success must reach onStringRes. A business
 * failure and a network failure must leave it uncalled and show a toast instead.
 */
package com.velnofen.zzqf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velnofen.plib.http.retrofit.HttpConfig;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.web_view.view.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules every job rests on: router extras, the answer envelope.
 */
public class CoreRulesTest extends AppTestCase {

    /** A page that counts how often its loading was closed. */
    private static class Page implements IMyBaseBiz {
        /**
         * call waits for this to reach 1, taken as the sign the request ended, whatever its
         * outcome.
         */
        int closed;

        public String getToken() { return null; }
        public void showLoading() { }
        public void closeLoading() { closed++; }
        public Activity getActivity() { return null; }
        public void toActivity(Object... objects) { }
    }

    private static String call(String path, String json) {
        Page page = new Page();
        // A one-element array lets the anonymous callback store its result, since it can only
        // capture effectively final locals.
        String[] answer = {null};
        RetrofitClient.getInstance().post(path).upString(json).execute(new StringCallback(page) {
            @Override
            public void onStringRes(String res) {
                answer[0] = res;
            }
        });
        // Waits on the loading close, not on the answer, because on failure the answer stays null.
        waitUntil(() -> page.closed > 0);
        return answer[0];
    }

    @Test
    public void routerExtrasStayWithTheirScreen() {
        PRouter.getInstance().withString("title", "用户协议").withString("url", Constant.WEB_SITE_HOME + "a.html")
                .navigation(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // Built and dropped without navigating, as PushManager may do.
        PRouter.getInstance().withString("title", "推送");
        // Dropped extras from the line above must not attach to this plain navigation.
        PRouter.getInstance().navigation(RuntimeEnvironment.getApplication(), WebViewActivity.class);

        // Robolectric hands out the newest request first, so this launches the plain navigation;
        // afterwards the router must hold no title and a page of 0.
        follow();
        assertNull(PRouter.getString("title"));
        assertEquals(0, PRouter.getInt("page"));
        // Then the first navigation, whose screen must show the title given with it.
        WebViewActivity first = follow();
        assertEquals("用户协议", first.getTitle().toString());
    }

    @Test
    public void answerEnvelope() {
        // /__store answers the users collection inside a success envelope.
        String ok = call("/__store", "{\"name\":\"users\"}");
        assertTrue(ok, ok.startsWith("{\"success\":true") && ok.contains("13800000001"));

        assertNull(call("/__login", "{\"userId\":\"nobody\"}"));
        assertEquals("用户不存在", toastText());

        // Nothing listens on port 1 of localhost, so the call fails at the network level. This
        // init passes no token map.
        RetrofitClient.getInstance().init(new HttpConfig.Builder().setBaseUrl("http://localhost:1").build());
        assertNull(call("/__store", "{}"));
        assertTrue(toastText().startsWith("网络异常"));
    }
}
