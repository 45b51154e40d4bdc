/*
 * Tests the blessing tab's hot video feed and its follow page for user ME. It reaches them through
 * BlessingTestCase.openBlessingTab and the feed's view model. Paging is driven by scrolling the
 * RecyclerView and judged by the size of dataList. Likes, follows, comments and shares are checked
 * both in the row's views and in the server collections read with find. Each tap is followed by a
 * wait because the updates arrive asynchronously.
 */
package com.velnofen.zzqf.mvvm.blessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingFocusFragment;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingFragment;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingVideoFragment;
import com.velnofen.zzqf.mvvm.blessing.vm.BlessingVideoVm;
import com.velnofen.zzqf.mvvm.blessing_user.view.BlessingUserActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * The blessing tab: the hot feed (paging, play and pause, like, follow, comments, share, the
 * author's page) and the follow page.
 */
public class BlessingFeedTest extends BlessingTestCase {

    /**
     * Set by openFeed. The tests scroll this list and read its rows.
     */
    private BlessingVideoFragment feed;
    private RecyclerView list;

    /**
     * Opens the tab for the user and keeps the hot-feed fragment and its list. It returns that
     * feed's view model, whose dataList holds the loaded posts in list order.
     */
    private BlessingVideoVm openFeed(String userId) {
        feed = openBlessingTab(userId).vm.blessingVideoFragment;
        list = feed.getRecyclerView();
        return feed.vm;
    }

    @Test
    public void hotFeedPagesUntilAShortPage() {
        BlessingVideoVm vm = openFeed(ME);
        // A full page is 10 posts. The first one, b01, is flagged as first.
        assertEquals(10, vm.dataList.size());
        assertEquals("b01", vm.dataList.get(0).getId());
        assertTrue(vm.dataList.get(0).isFirst());

        // Near the end of a page the next one is fetched: page 2 holds the last 3 posts.
        scrollTo(list, 8);
        // Index 8 is two rows before the end of the 10-post page. The second page adds 3 posts,
        // making 13 with b13 last.
        waitUntil(() -> vm.dataList.size() == 13);
        assertEquals("b13", vm.dataList.get(12).getId());
        // A short page is the last: its end asks for no page again.
        scrollTo(list, 12);
        // A fixed pause, because nothing should change here. Any further fetch would push the size
        // past 13.
        pause(1000);
        assertEquals(13, vm.dataList.size());

        scrollTo(list, 0);
        // A refresh from the top reloads only the first page, so the list shrinks back to 10.
        pullToRefresh(feed.getRefreshLayout());
        waitUntil(() -> vm.dataList.size() == 10);
        assertEquals("b01", vm.dataList.get(0).getId());
    }

    @Test
    public void tappingTheVideoPausesAndResumesIt() {
        BlessingVideoVm vm = openFeed(ME);
        View row = scrollTo(list, 0);
        // b01 is a video with music: it plays at once and its time runs.
        waitUntil(() -> text(row, R.id.progressTv).startsWith("00:01/"));
        // The play icon stays hidden while the video plays.
        assertEquals(View.GONE, visibility(row, R.id.playIv));

        // A tap on the surface pauses the video. The play icon shows, and the time stays the same
        // over 2 s of looper time.
        tap(row, R.id.surfaceView);
        assertEquals(View.VISIBLE, visibility(row, R.id.playIv));
        String paused = text(row, R.id.progressTv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(paused, text(row, R.id.progressTv));

        // A second tap resumes the video. The time moves on and the item's playing flag is set
        // again.
        tap(row, R.id.surfaceView);
        assertEquals(View.GONE, visibility(row, R.id.playIv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(paused, text(row, R.id.progressTv));
        assertTrue(vm.dataList.get(0).isPlaying());
    }

    @Test
    public void likeAndUnlike() {
        openFeed(ME);
        View row = scrollTo(list, 0);
        // b01: 2 likes (one mine) + 12 shown on top.
        assertEquals("14", text(row, R.id.zanNumTv));
        // The selected state marks that ME's like is among them.
        assertTrue(row.findViewById(R.id.zanNumTv).isSelected());

        // Unliking drops the count to 13, clears the selection and removes ME's like record.
        // Liking again restores all three.
        tap(row, R.id.zanNumTv);
        waitUntil(() -> text(row, R.id.zanNumTv).equals("13"));
        assertFalse(row.findViewById(R.id.zanNumTv).isSelected());
        assertNull(find("blessingLikes", "blessingId", "b01", "memberKey", ME));

        tap(row, R.id.zanNumTv);
        waitUntil(() -> text(row, R.id.zanNumTv).equals("14"));
        assertTrue(row.findViewById(R.id.zanNumTv).isSelected());
        assertNotNull(find("blessingLikes", "blessingId", "b01", "memberKey", ME));
    }

    @Test
    public void followingAMemberMarksAllTheirPostsButNeverOneself() {
        BlessingVideoVm vm = openFeed(ME);
        // b04 is mine: no follow button.
        assertEquals(View.GONE, visibility(scrollTo(list, 3), R.id.statusTv));

        // b05 and b10 are by 10003, whom I don't follow.
        View row = scrollTo(list, 4);
        // An author ME does not follow shows the follow label.
        assertEquals("关注", text(row, R.id.statusTv));
        tap(row, R.id.statusTv);
        // Following updates every post by that author. Waiting on index 9 (b10) proves the update
        // reached the other post, and index 4 is checked next.
        waitUntil(() -> vm.dataList.get(9).getAttention());
        assertTrue(vm.dataList.get(4).getAttention());
        // Once the author is followed, the button shows no text and is selected.
        assertEquals("", text(row, R.id.statusTv));
        assertTrue(row.findViewById(R.id.statusTv).isSelected());
        assertNotNull(find("blessingFollows", "memberKey", ME, "targetKey", "10003"));

        // Unfollowing asks first.
        tap(row, R.id.statusTv);
        assertEquals("是否确定取消关注", dialogMessage());
        // After confirming, both posts lose the follow flag, the label returns and the follow
        // record is gone.
        confirm();
        waitUntil(() -> !vm.dataList.get(9).getAttention());
        assertEquals("关注", text(row, R.id.statusTv));
        assertNull(find("blessingFollows", "memberKey", ME, "targetKey", "10003"));
    }

    @Test
    public void commentSheetListsWritesAndDeletesOwnComments() {
        openFeed(ME);
        View row = scrollTo(list, 0);
        // b01 shows 12 comments.
        assertEquals("12", text(row, R.id.commentNumTv));

        tap(row, R.id.commentNumTv);
        View sheet = popup();
        RecyclerView comments = sheet.findViewById(R.id.commentRv);
        // The sheet first loads 10 comments, and loading more adds the other 2.
        waitUntil(() -> comments.getAdapter().getItemCount() == 10);
        pullToLoadMore(sheet.findViewById(R.id.refreshLayout));
        waitUntil(() -> comments.getAdapter().getItemCount() == 12);

        // bottomV opens the writer popup, whose send button stays disabled until text is entered.
        click(sheet, R.id.bottomV);
        View writer = popup();
        assertFalse(writer.findViewById(R.id.sendBtn).isEnabled());
        ((EditText) writer.findViewById(R.id.commentEt)).setText("福气满满，谢谢");
        assertTrue(writer.findViewById(R.id.sendBtn).isEnabled());
        click(writer, R.id.sendBtn);
        // The sent comment joins the sheet (13 rows), and the feed row's count follows it.
        waitUntil(() -> comments.getAdapter().getItemCount() == 13);
        assertEquals("13", text(row, R.id.commentNumTv));
        assertNotNull(find("blessingComments", "logKey", "b01", "memberKey", ME, "content", "福气满满，谢谢"));

        // A tap on my comment (now at the top) deletes it after confirming.
        View mine = scrollTo(comments, 0);
        assertEquals("福气满满，谢谢", text(mine, R.id.contentTv));
        // A tap on ME's own comment asks for confirmation. After confirming, the sheet and the row
        // both go back to 12.
        mine.performClick();
        confirm();
        waitUntil(() -> comments.getAdapter().getItemCount() == 12);
        assertEquals("12", text(row, R.id.commentNumTv));
        assertNull(find("blessingComments", "logKey", "b01", "content", "福气满满，谢谢"));
    }

    @Test
    public void shareToWechatAndQqCountsTheShare() {
        openFeed(ME);
        View row = scrollTo(list, 2);
        // With no shares yet, the row shows the label text instead of a number.
        assertEquals("分享", text(row, R.id.shareNumTv));

        tap(row, R.id.shareNumTv);
        // A WeChat share raises b03's count to 1, both in the row and in its shareNum field.
        click(popup(), R.id.shareWechatTv);
        waitUntil(() -> "1".equals(text(row, R.id.shareNumTv)));
        assertEquals(1, find("blessings", "id", "b03").get("shareNum").getAsInt());

        // The QQ package is installed before the QQ share. That share brings the count to 2 and
        // ends with a success toast.
        install("com.tencent.mobileqq");
        tap(row, R.id.shareNumTv);
        click(popup(), R.id.shareQQTv);
        waitUntil(() -> "2".equals(text(row, R.id.shareNumTv)));
        waitUntil(() -> "分享成功".equals(appToast()));
        assertEquals(2, find("blessings", "id", "b03").get("shareNum").getAsInt());
    }

    @Test
    public void avatarOpensTheAuthorsPage() {
        openFeed(ME);
        tap(scrollTo(list, 0), R.id.avatarIv);
        // The avatar tap starts BlessingUserActivity. The page of b01's author, whom ME follows,
        // shows an unfollow button.
        BlessingUserActivity page = follow();
        waitUntil(() -> "吱吱小福".equals(text(page, R.id.nameTv)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.focus_btn).getVisibility());
        assertEquals("取消关注", text(page, R.id.focus_btn));
    }

    @Test
    public void followPageListsUnfollowsAndOpensMembers() {
        BlessingFragment tab = openBlessingTab(ME);
        // focus_btn switches the tab to the follow page: its own button becomes selected and the
        // hot button does not.
        click(tab.getView(), R.id.focus_btn);
        assertTrue(tab.getFocusBtn().isSelected());
        assertFalse(tab.getHotBtn().isSelected());
        BlessingFocusFragment focus = tab.vm.blessingFocusFragment;
        // The null checks are needed because the follow list or its adapter may not exist yet when
        // the wait starts. ME follows 2 members.
        waitUntil(() -> focus.getRecyclerView() != null && focus.getRecyclerView().getAdapter() != null
                && focus.getRecyclerView().getAdapter().getItemCount() == 2);

        View first = scrollTo(focus.getRecyclerView(), 0);
        assertEquals("初级合伙人阿福", text(first, R.id.nameTv));
        assertEquals("取消关注", text(first, R.id.statusBtn));
        // On this page unfollowing needs no confirmation. The button flips to the follow label and
        // the record for 10004 is removed.
        tap(first, R.id.statusBtn);
        waitUntil(() -> "关注".equals(text(first, R.id.statusBtn)));
        assertNull(find("blessingFollows", "memberKey", ME, "targetKey", "10004"));

        // A tap on the second row opens that member's page.
        scrollTo(focus.getRecyclerView(), 1).performClick();
        BlessingUserActivity page = follow();
        waitUntil(() -> "吱吱小福".equals(text(page, R.id.nameTv)));
    }
}
