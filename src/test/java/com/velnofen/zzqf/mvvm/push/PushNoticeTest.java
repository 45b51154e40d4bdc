/*
 * Checks how a push notice the user opens reaches its target screen in two app states. Before the
 * app runs, the popup activity finishes at once, leads to splash and leaves the notice stored in
 * the PushManager singleton; launching main then opens the target and clears the notice. While
 * main runs, a notification-opened broadcast leads to a notice activity that finishes and opens
 * the target, again leaving no stored notice.
 */
package com.velnofen.zzqf.mvvm.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.CommerceTestCase;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.push.manager.PushManager;
import com.velnofen.zzqf.mvvm.push.view.PopupPushActivity;
import com.velnofen.zzqf.mvvm.push.view.PopupPushNoticeActivity;
import com.velnofen.zzqf.mvvm.search_result.view.SearchResultActivity;
import com.velnofen.zzqf.mvvm.splash.view.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Push notices: opened before the app runs, the notice is kept and its target opens once the main
 * screen runs; opened while it runs, the target opens at once.
 */
public class PushNoticeTest extends CommerceTestCase {

    /**
     * The ext JSON names the target activity class and a keyword. The tests read that keyword back
     * from the target screen's name field.
     */
    private static final String EXT = "{\"target\":\"" + SearchResultActivity.class.getName() + "\",\"keyword\":\"坚果\"}";

    @Test
    public void aNoticeOpenedBeforeTheAppRunsOpensItsTargetOnceMainRuns() {
        signIn("10002");
        Activity popup = launch(new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("title", "坚果特惠").putExtra("summary", "坚果礼盒限时立减").putExtra("ext", EXT));
        // The popup only hands off, so it is already finishing when launch returns.
        assertTrue(popup.isFinishing());
        assertEquals(SplashActivity.class.getName(), nextScreen());
        // The notice outlives the hop to splash in the singleton, still holding the title from the
        // intent.
        assertEquals("坚果特惠", PushManager.getInstance().getPushNotice().getTitle());

        launch(MainActivity.class);
        SearchResultActivity target = follow();
        assertEquals("坚果", text(target, R.id.nameTv));
        assertNull(PushManager.getInstance().getPushNotice());
    }

    @Test
    public void aNoticeOpenedWhileMainRunsOpensItsTargetAtOnce() {
        signIn("10002");
        launch(MainActivity.class);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", "坚果特惠").putExtra("summary", "坚果礼盒限时立减").putExtra("ext", EXT));
        // The broadcast is delivered on the main looper, which is idled so the receiver runs
        // before the next screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupPushNoticeActivity notice = follow();
        assertTrue(notice.isFinishing());
        SearchResultActivity target = follow();
        assertEquals("坚果", text(target, R.id.nameTv));
        // The stored notice is cleared once its target has opened.
        assertNull(PushManager.getInstance().getPushNotice());
    }
}
