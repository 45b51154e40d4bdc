/*
 * Tests the mine tab: the signed-in user's header, the screens its avatar, settings and two menu
 * grids open, and a dot on a version item when the server offers a newer app. Menu taps go through
 * tapMenu, which builds a cell from the grid's adapter and fires performItemClick at that
 * position. Where a tap opens its screen only after a server lookup, the test first waits with
 * peekNextStartedActivity and then reads the intent with nextIntent.
 */
package com.velnofen.zzqf.mvvm.nav_mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.mvvm.about.view.AboutActivity;
import com.velnofen.zzqf.mvvm.blessing_user.view.BlessingUserActivity;
import com.velnofen.zzqf.mvvm.info.view.InfoActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.message.view.MessageActivity;
import com.velnofen.zzqf.mvvm.my_comment.view.MyCommentActivity;
import com.velnofen.zzqf.mvvm.my_contacts.view.MyContactsActivity;
import com.velnofen.zzqf.mvvm.nav_strategy.view.StrategyActivity;
import com.velnofen.zzqf.mvvm.rich_text.view.RichTextActivity;
import com.velnofen.zzqf.mvvm.setting.view.SettingActivity;
import com.velnofen.zzqf.mvvm.web_view.view.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineFragmentTest extends MineTestCase {

    @Test
    public void mineTabShowsTheUserAndEachMenuOpensItsScreen() {
        MainActivity main = openMineTab("10001");
        assertEquals("福气满满", text(main, R.id.nameTv));
        assertEquals("138****0001", text(main, R.id.phoneTv));
        ImageView level = main.findViewById(R.id.memberTypeIv);
        // The level icon is identified through the Robolectric shadow by the drawable resource it
        // was created from.
        assertEquals(R.drawable.ic_vip_high, shadowOf(level.getDrawable()).getCreatedFromResId());

        click(main, R.id.avatarIv);
        assertEquals(InfoActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(main, R.id.settingIv);
        assertEquals(SettingActivity.class.getName(), nextIntent().getComponent().getClassName());

        // Position 2 is null so the loop skips it; that item is checked after the loop with a
        // wait, because it loads an article before opening its screen.
        Class<?>[] top = {InfoActivity.class, MessageActivity.class, null, MyCommentActivity.class, MyContactsActivity.class};
        for (int i = 0; i < top.length; i++) {
            if (top[i] != null) {
                tapMenu(main, R.id.topMenuGv, i);
                assertEquals(top[i].getName(), nextIntent().getComponent().getClassName());
            }
        }
        // Position 5 also passes the signed-in user's id as memberKey.
        tapMenu(main, R.id.topMenuGv, 5);
        Intent blessing = nextIntent();
        assertEquals(BlessingUserActivity.class.getName(), blessing.getComponent().getClassName());
        assertEquals("10001", blessing.getStringExtra("memberKey"));
        // help and service: the first article of HELP_SERVICE, titled by the menu
        tapMenu(main, R.id.topMenuGv, 2);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent help = nextIntent();
        assertEquals(RichTextActivity.class.getName(), help.getComponent().getClassName());
        // The id comes from the server's HELP_SERVICE list, while the title is the menu's own
        // label.
        assertEquals("n002", help.getStringExtra("id"));
        assertEquals("帮助&客服", help.getStringExtra("title"));

        // Bottom positions 0 and 1 open WebViewActivity, each with its EnumType value as the url
        // extra.
        String[][] pages = {{"用户协议", EnumType.AGREEMENT_USER}, {"隐私政策", EnumType.PRIVACY_POLICY}};
        for (int i = 0; i < pages.length; i++) {
            tapMenu(main, R.id.bottomMenuGv, i);
            Intent page = nextIntent();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("title"));
            assertEquals(pages[i][1], page.getStringExtra("url"));
        }
        tapMenu(main, R.id.bottomMenuGv, 2);
        assertEquals(StrategyActivity.class.getName(), nextIntent().getComponent().getClassName());
        // Position 3 isn't tapped here; it is the item the next test checks for the dot.
        tapMenu(main, R.id.bottomMenuGv, 4);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent about = nextIntent();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("n001", about.getStringExtra("id"));
    }

    @Test
    public void aNewerVersionPutsADotOnTheVersionItem() {
        // The newer version is published on the test server before the tab opens, so the tab can
        // see it when it loads.
        post("/__app_version", "{\"versionCode\":28,\"versionName\":\"1.2.3\",\"content\":\"修复已知问题\","
                + "\"downloadUrl\":\"/app/zzqf-1.2.3.apk\"}");
        MainActivity main = openMineTab("10003");
        GridView menu = main.findViewById(R.id.bottomMenuGv);
        waitUntil(() -> dot(menu) == View.VISIBLE);
        // Only position 3 shows the dot; position 4, next to it, stays GONE.
        assertEquals(View.GONE, menu.getAdapter().getView(4, null, menu).findViewById(R.id.dot).getVisibility());
    }

    /**
     * Builds a fresh cell for position 3 on every call, so each poll reflects the adapter's
     * current state.
     */
    private static int dot(GridView menu) {
        return menu.getAdapter().getView(3, null, menu).findViewById(R.id.dot).getVisibility();
    }
}
