/*
 * Checks a member's page through the screens a user sees. Your own page is opened from the mine
 * tab's menu, and a page for member 10003 is opened by intent. The tests read the header counts
 * and the header height. They delete your own first post after a confirm dialog, and follow and
 * then unfollow a member, each time checking the stored records. They also open a post from a page
 * into the full-screen pager and check that a video's time runs and then stops when swiped away.
 * Each flow waits on the row count or on the button text, because the data arrives asynchronously.
 */
package com.velnofen.zzqf.mvvm.blessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingVideoActivity;
import com.velnofen.zzqf.mvvm.blessing_user.view.BlessingUserActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A member's page: header, follow, the grid of posts, the full-screen pager, deleting one's own post.
 */
public class BlessingUserTest extends BlessingTestCase {

    /** My own page, as the mine tab's "我的赐福" menu opens it. */
    private static BlessingUserActivity openOwnPage() {
        signIn(ME);
        MainActivity main = launch(MainActivity.class);
        android.view.ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // Index 4 of the bottom bar is the mine tab.
        tabs.getChildAt(4).performClick();
        waitUntil(() -> main.findViewById(R.id.topMenuGv) != null);
        GridView menu = main.findViewById(R.id.topMenuGv);
        // Item 5 of the menu is clicked with a fresh view from the adapter, and 5 is passed as
        // both position and id.
        menu.performItemClick(menu.getAdapter().getView(5, null, menu), 5, 5);
        BlessingUserActivity page = follow();
        // The list and the header load separately, so the wait covers three rows and a non-empty
        // name.
        waitUntil(() -> rows(page) == 3 && !text(page, R.id.nameTv).isEmpty());
        return page;
    }

    private static int rows(BlessingUserActivity page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Returns -1 while no adapter is attached, so a list that has not loaded is not mistaken
        // for an empty one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void ownPageShowsCountsAndMyPostsWithoutFollowButton() {
        BlessingUserActivity page = openOwnPage();
        assertEquals("福气满满", text(page, R.id.nameTv));
        assertEquals("2", text(page, R.id.focus_num_tv));
        assertEquals("3", text(page, R.id.fans_num_tv));
        // b04 2 likes + 20, b08 1 + 3, b13 0.
        assertEquals("26", text(page, R.id.zan_num_tv));
        assertEquals("动态", text(page, R.id.num_tv));
        assertEquals(View.GONE, page.findViewById(R.id.focus_btn).getVisibility());
        int header = page.getResources().getDimensionPixelSize(R.dimen.blessing_user_header_height);
        int shrink = Math.round(34 * page.getResources().getDisplayMetrics().density);
        // On your own page the header is 34 dp shorter than the dimension, in pixels; at density 2
        // that is the dimension minus 68.
        assertEquals(header - shrink, page.findViewById(R.id.top_layout).getLayoutParams().height);

        View first = scrollTo(page.findViewById(R.id.recyclerView), 0);
        // The delete icon shows on rows of your own posts.
        assertEquals(View.VISIBLE, visibility(first, R.id.deleteIv));
        // Older than three days: no "new" tip.
        assertEquals(View.GONE, visibility(first, R.id.tip_layout));
    }

    @Test
    public void deletingOwnPostAfterConfirming() {
        BlessingUserActivity page = openOwnPage();
        // Row 0 holds b04, which is removed once the dialog is confirmed.
        tap(scrollTo(page.findViewById(R.id.recyclerView), 0), R.id.deleteIv);
        assertEquals("是否删除该作品", dialogMessage());
        confirm();
        // Three rows become two, and only b04 leaves the store.
        waitUntil(() -> rows(page) == 2);
        assertNull(find("blessings", "id", "b04"));
        assertNotNull(find("blessings", "id", "b08"));
    }

    @Test
    public void followAndUnfollowAMemberFromTheirPage() {
        signIn(ME);
        BlessingUserActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), BlessingUserActivity.class)
                .putExtra("memberKey", "10003").putExtra("isSelf", false));
        // The follow state loads asynchronously, so the test waits for the button text before
        // tapping.
        waitUntil(() -> "+关注".equals(text(page, R.id.focus_btn)));
        assertEquals("好运连连", text(page, R.id.nameTv));

        click(page, R.id.focus_btn);
        waitUntil(() -> "取消关注".equals(text(page, R.id.focus_btn)));
        // Following stores a record from ME to 10003.
        assertNotNull(find("blessingFollows", "memberKey", ME, "targetKey", "10003"));

        // Unfollowing asks first, and the record is removed only after the confirm.
        click(page, R.id.focus_btn);
        assertEquals("是否取消关注", dialogMessage());
        confirm();
        waitUntil(() -> "+关注".equals(text(page, R.id.focus_btn)));
        assertNull(find("blessingFollows", "memberKey", ME, "targetKey", "10003"));
    }

    @Test
    public void membersPostOpenedFromTheirPagePlaysUntilSwipedAway() {
        signIn(ME);
        BlessingUserActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), BlessingUserActivity.class)
                .putExtra("memberKey", "10003").putExtra("isSelf", false));
        // Member 10003 has two posts, b05 and b10.
        waitUntil(() -> rows(page) == 2);
        scrollTo(page.findViewById(R.id.recyclerView), 1).performClick();
        BlessingVideoActivity pager = follow();
        RecyclerView list = pager.getRecyclerView();
        // b10, a video: its time runs with no tap and no play icon, past the pager's load-more,
        // which finds the member has no more posts.
        waitUntil(() -> text(scrollTo(list, 1), R.id.progressTv).startsWith("00:02/"));
        // After load-more the pager still holds two posts.
        assertEquals(2, pager.vm.dataList.size());
        View row = scrollTo(list, 1);
        assertEquals(View.GONE, visibility(row, R.id.playIv));

        // Swiped to b05, b10's time stops.
        TextView time = row.findViewById(R.id.progressTv);
        // The time view was taken from b10's row before the swipe, so it still reflects b10.
        scrollTo(list, 0);
        String left = time.getText().toString();
        // Two seconds of main-looper time pass; the unchanged text shows that playback stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, time.getText().toString());

        click(pager, R.id.backIv);
        assertEquals(true, pager.isFinishing());
    }
}
