/*
 * Runs the splash screen through its start paths. On a first run a popup asks for agreement:
 * agreeing stores agree_policy as 1 and goes on to sign-in, refusing stores -1 and finishes, and
 * the agreement link opens a web page. With agreement stored, the token decides the next screen: a
 * valid one goes to main with the operator set, while an expired one is cleared and leads to
 * sign-in. Tests that seed stored values call the application's onCreate again so it reads them
 * before the splash starts.
 */
package com.velnofen.zzqf.mvvm.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.velnofen.zzqf.AppTestCase;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.splash.view.SplashActivity;
import com.velnofen.zzqf.mvvm.web_view.view.WebViewActivity;
import com.velnofen.zzqf.operator.OperatorHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start job: agreement on a first run, then the sign-in screen or, with a live session, the
 * main screen.
 */
public class SplashTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits until an activity start is recorded and then takes it off the queue, so each call
     * returns a different start.
     */
    private Intent waitForStartedActivity() {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunAgreeThenSignIn() {
        SplashActivity splash = launch(SplashActivity.class);
        click(popup(), R.id.agreeTv);

        assertEquals(1, SPUtils.getInstance().getInt("agree_policy"));
        assertNull(shownPopup());
        // The splash is still open right after agreeing; it finishes only once it starts the
        // sign-in screen, which happens later.
        assertFalse(splash.isFinishing());
        assertEquals(AuthActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunDisagreeClosesTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        click(popup(), R.id.noUseTv);

        assertTrue(splash.isFinishing());
        // Refusal is stored as -1 rather than left unset.
        assertEquals(-1, SPUtils.getInstance().getInt("agree_policy"));
    }

    @Test
    public void agreementLinkOpensTheStandInPage() {
        launch(SplashActivity.class);
        click(popup(), R.id.userAgreementTv);

        WebViewActivity web = follow();
        assertEquals("用户协议", web.getTitle().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page URL is the site base followed by the agreement path under h5.
        assertEquals(Constant.WEB_SITE_HOME + "h5/user_agreement/user_agreement.html", url);
    }

    @Test
    public void storedSessionGoesToMain() {
        SPUtils.getInstance().put("agree_policy", 1);
        // Posting the user id to /__login returns a token in retObj, so the stored session is
        // valid when the splash checks it.
        SPUtils.getInstance().put("token", postJson("/__login", "{\"userId\":\"10002\"}").get("retObj").getAsString());
        // onCreate runs again after the values are stored, so the application picks them up before
        // the splash launches.
        app.onCreate();

        SplashActivity splash = launch(SplashActivity.class);

        assertEquals(MainActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("10002", OperatorHelper.getInstance().getOperator().getId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void expiredSessionSignsOutToAuth() {
        SPUtils.getInstance().put("agree_policy", 1);
        SPUtils.getInstance().put("token", "expired");
        app.onCreate();

        SplashActivity splash = launch(SplashActivity.class);

        assertEquals(AuthActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Only the rejected token is cleared; the agreement flag stays at 1.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals(1, SPUtils.getInstance().getInt("agree_policy"));
        assertNull(OperatorHelper.getInstance().getOperator());
        // The splash's 2.5 s timer opens no second sign-in screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(nextScreen());
    }
}
