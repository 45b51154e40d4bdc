/*
 * Drives the main screen through a launched MainActivity signed in as 10002, with each test
 * setting up its input before the launch because the checks under test run on opening or resume.
 * The tests cover the tab fragments, an offered and a forced update popup, the clipboard search
 * popup and the exit on a second back press. The popup's views are reached through the shared
 * popup and shownPopup helpers, and the exit test swaps in a SecurityManager to catch System.exit.
 */
package com.velnofen.zzqf.mvvm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.CommerceTestCase;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_community.view.CommunityFragment;
import com.velnofen.zzqf.mvvm.nav_home.view.HomeFragment;
import com.velnofen.zzqf.mvvm.search_result.view.SearchResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen: the five-tab bar, the upgrade check, the clipboard search offer, the two-press
 * exit. (Event 11 from the home tab's blessing card: HomeFragmentTest.)
 */
public class MainActivityTest extends CommerceTestCase {

    @Test
    public void eachTabsFragmentIsMadeOnceAndShownOnSelect() {
        signIn("10002");
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        FragmentManager fm = main.getSupportFragmentManager();
        // The bar holds five items, and on opening only the home tab's fragment exists, at index
        // 0.
        assertEquals(5, tabs.getChildCount());
        Fragment home = fm.getFragments().get(0);
        assertTrue(home instanceof HomeFragment && home.isVisible());

        tabs.getChildAt(1).performClick();
        // The community fragment is added only on its first select, so the manager then holds two.
        waitUntil(() -> fm.getFragments().size() == 2);
        Fragment community = fm.getFragments().get(1);
        assertTrue(community instanceof CommunityFragment && !community.isHidden());
        assertTrue(home.isHidden());

        tabs.getChildAt(0).performClick();
        waitUntil(() -> !home.isHidden());
        // Going back to home reuses the same fragment instance rather than adding a third, and it
        // hides the community one instead of removing it.
        assertEquals(2, fm.getFragments().size());
        assertSame(home, fm.getFragments().get(0));
        assertTrue(community.isHidden());
    }

    @Test
    public void aNewerVersionIsOfferedOnOpening() {
        // The version record is posted before launch because the check runs on opening.
        postJson("/__app_version", "{\"versionCode\":28,\"versionName\":\"1.2.3\",\"content\":\"修复已知问题\"}");
        signIn("10002");
        launch(MainActivity.class);
        waitUntil(() -> showing(R.id.updateBtn));
        assertTrue(text(popup(), R.id.versionTv).contains("1.2.3"));
    }

    @Test
    public void aForcedUpdateStaysOnBackAndOffersItsDownloadAgainAfterAFailure() {
        // forceUpdate 1 makes the popup stay up. The download path is expected to fail, which the
        // end of the test relies on.
        postJson("/__app_version", "{\"versionCode\":28,\"versionName\":\"1.2.3\",\"content\":\"修复已知问题\","
                + "\"downloadUrl\":\"/app/zzqf-missing.apk\",\"forceUpdate\":1}");
        signIn("10002");
        launch(MainActivity.class);
        View content = popup();
        // A full back press, down then up, goes to the popup's window. A forced popup must ignore
        // it.
        content.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        content.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The pause gives a dismissal time to happen before the popup is checked.
        pause(500);
        assertNotNull(shownPopup());

        click(content, R.id.updateBtn);
        assertEquals("正在下载…", text(content, R.id.updateBtn));
        // While downloading, the button is disabled. After the failed download it is enabled again
        // and shows its first label once more.
        waitUntil(() -> content.findViewById(R.id.updateBtn).isEnabled());
        assertEquals("立即更新", text(content, R.id.updateBtn));
    }

    @Test
    public void clipboardTextIsOfferedAsASearchOnResume() {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "坚果"));
        signIn("10002");
        launch(MainActivity.class);
        waitUntil(() -> showing(R.id.searchBtn));
        assertEquals("坚果", text(popup(), R.id.contentTv));
        // Offering the text empties the clipboard, so the same text is not offered again.
        assertEquals("", ClipboardUtils.getText().toString());

        click(popup(), R.id.searchBtn);
        SearchResultActivity result = follow();
        assertEquals("坚果", text(result, R.id.nameTv));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        signIn("10002");
        MainActivity main = launch(MainActivity.class);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only warns with a toast and leaves the activity running.
        assertEquals("再按一次退出程序。", toastText());
        assertFalse(main.isFinishing());

        // The app ends its process with System.exit: stop that here, keeping the status.
        int[] status = {-1};
        // The previous manager is kept so the finally block can put it back whatever the second
        // press does.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // The empty override allows every other permission check, including restoring the old
            // manager.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                // The exit status is recorded and the exit is refused by throwing, so the test JVM
                // keeps running.
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            // The second press comes within two seconds of the first, so it finishes the activity
            // and then calls System.exit, which throws here.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        assertEquals(0, status[0]);
    }
}
