/*
 * Tests the my-comments screen, which each test reaches through myComments as user 10001. The
 * community list is checked for paging and video marking, and a row's title opens the post.
 * Deleting from it is checked for both the cancel and the confirm button, through the shared
 * comments store. The blessing list on the second tab is checked for its count and for deletion
 * after confirming.
 */
package com.velnofen.zzqf.mvvm.my_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.community_details.view.CommunityDetailsActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.my_comment.view.MyCommentActivity;
import com.velnofen.zzqf.mvvm.nav_community.CommunityTestCase;
import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * My comments, opened from the mine tab: my community comments (paging, opening one, deleting one
 * after confirming) and my blessing comments (deleting my own). User 10001 has 11 community
 * comments (newest: three on a01, then three on the video v01) and 3 blessing comments.
 */
public class MyCommentTest extends CommunityTestCase {

    /**
     * The screen is opened the way a user would: the mine tab is the fifth bar item, and the
     * comments entry is grid item 3. The method returns only once the first page has rows.
     */
    private static MyCommentActivity myComments() {
        signIn("10001");
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(4).performClick();
        waitUntil(() -> main.findViewById(R.id.topMenuGv) != null);
        GridView menu = main.findViewById(R.id.topMenuGv);
        // A real item view is built from the adapter and passed to the click, along with the
        // position and the id.
        menu.performItemClick(menu.getAdapter().getView(3, null, menu), 3, 3);
        // Running the main looper's pending work lets the click start the next activity before
        // follow picks it up.
        shadowOf(Looper.getMainLooper()).idle();
        MyCommentActivity screen = follow();
        waitUntil(() -> data(screen.findViewById(R.id.recyclerView)).size() > 0);
        return screen;
    }

    @Test
    public void myCommentsComeTenAtATimeAndOpenTheirItem() {
        MyCommentActivity screen = myComments();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(10, data(list).size());
        View first = row(list, 0);
        assertEquals("福气满满", text(first, R.id.nameTv));
        assertEquals("秋日暖胃炖汤合集，简单易学", text(first, R.id.titleTv));
        // Row 0 is an article, so its pause icon is hidden. Row 3 is the newest comment on video
        // v01, since the three newest are on a01, and there the icon shows.
        assertEquals(View.GONE, first.findViewById(R.id.pauseIv).getVisibility());
        View video = row(list, 3);
        assertEquals("三分钟学会手冲咖啡", text(video, R.id.titleTv));
        assertEquals(View.VISIBLE, video.findViewById(R.id.pauseIv).getVisibility());

        pullToLoadMore(screen.findViewById(R.id.refreshLayout));
        // The second page holds the one remaining comment: 11 minus 10.
        waitUntil(() -> data(list).size() == 11);

        click(row(list, 3), R.id.titleTv);
        Intent detail = nextIntent();
        assertEquals(CommunityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent names the commented item by its key, with type "2" for the video.
        assertEquals("v01", detail.getStringExtra("key"));
        assertEquals("2", detail.getStringExtra("type"));
    }

    @Test
    public void aCommentIsDeletedOnlyAfterConfirming() {
        MyCommentActivity screen = myComments();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        String id = ((CommentModel) data(list).get(0)).getId();

        click(row(list, 0), R.id.delTv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(find("comments", "id", id));

        click(row(list, 0), R.id.delTv);
        confirm();
        // Confirming removes one row, leaving 10 minus 1, which is 9, and removes the record from
        // the store.
        waitUntil(() -> data(list).size() == 9);
        assertNull(find("comments", "id", id));
    }

    @Test
    public void myBlessingCommentsAreListedAndDeletable() {
        MyCommentActivity screen = myComments();
        RecyclerView blessings = screen.findViewById(R.id.blessingRecyclerView);
        // The right button switches to blessing comments, marking itself selected and hiding the
        // community list.
        click(screen, R.id.right_btn);
        assertTrue(screen.findViewById(R.id.right_btn).isSelected());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
        waitUntil(() -> data(blessings).size() == 3);
        assertEquals("同乐同乐", text(row(blessings, 0), R.id.contentTv));

        tapRow(blessings, 0);
        confirm();
        // Tapping a row and confirming deletes it, leaving 2 of the 3.
        waitUntil(() -> data(blessings).size() == 2);
        assertNull(find("blessingComments", "id", "bc07"));
    }
}
