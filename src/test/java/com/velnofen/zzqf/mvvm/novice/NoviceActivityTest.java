/*
 * Checks that a push notice whose ext JSON names NoviceActivity as its target leads, through the
 * screens started after it, to that screen with the notice's title.
 */
package com.velnofen.zzqf.mvvm.novice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.velnofen.zzqf.AppTestCase;
import com.velnofen.zzqf.mvvm.novice.view.NoviceActivity;
import com.velnofen.zzqf.mvvm.push.view.PopupPushActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NoviceActivityTest extends AppTestCase {

    @Test
    public void aNoticeNamingTheNoviceScreenOpensItAfterTheStart() {
        // Nothing in the app links to it: a push notice whose target names it is the way in.
        signIn("10003");
        // The policy is marked as agreed before launch.
        SPUtils.getInstance().put("agree_policy", 1);
        launch(new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("title", "新人上手").putExtra("summary", "三分钟了解吱吱启福")
                .putExtra("ext", "{\"target\":\"" + NoviceActivity.class.getName() + "\"}"));
        Activity screen = null;
        // Follows at most 3 started screens and stops as soon as the current one is
        // NoviceActivity; if it isn't reached by then, the class check below fails.
        for (int hop = 0; hop < 3 && !(screen instanceof NoviceActivity); hop++) {
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            screen = follow();
        }
        assertEquals(NoviceActivity.class, screen.getClass());
        // The notice's title extra becomes the novice screen's title.
        assertEquals("新人上手", screen.getTitle().toString());
    }
}
