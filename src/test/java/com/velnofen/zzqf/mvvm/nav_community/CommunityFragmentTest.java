/*
 * Tests the community tab through the view that communityTab returns for 10001. It checks the
 * article and video lists, each paged ten at a time, and their category bars. It covers narrowing
 * by a category or a keyword, editing the categories in the popup, and removing an item marked not
 * interested. The names helper reads a category bar's names. drag and touch build a long-press
 * drag from raw touch events, and each event runs the main looper on by a set time.
 */
package com.velnofen.zzqf.mvvm.nav_community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_community.domain.model.CommunityClassificationModel;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The community tab: articles and videos, paging, categories and their popup, keyword search,
 * "not interested". (Praise and comment counts following events 8 and 9: CommunityDetailsTest.)
 */
public class CommunityFragmentTest extends CommunityTestCase {

    @Test
    public void articlesComeTenAtATimeAndVideosOnTheirOwnTab() {
        // A device location is set so rows that carry an address also show a distance.
        deviceAt(30.27, 120.15);
        View tab = communityTab("10001");
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        RecyclerView bar = tab.findViewById(R.id.classificationRv);
        assertEquals(10, data(list).size());
        View first = row(list, 0);
        assertEquals("秋日暖胃炖汤合集，简单易学", text(first, R.id.titleTv));
        assertEquals("美食日记", text(first, R.id.authorTv));
        assertEquals("12评论", text(first, R.id.commentCountTv));
        assertEquals("2赞", text(first, R.id.praiseCountTv));
        assertEquals(View.GONE, first.findViewById(R.id.playIv).getVisibility());
        assertEquals("杭州市西湖区文三路", text(first, R.id.addressTv));
        assertTrue(text(first, R.id.distanceTv).endsWith("km"));
        // Row 1 carries no location, so its location block is hidden.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.layoutLocation).getVisibility());
        assertEquals("吱吱启福", text(row(list, 4), R.id.authorTv)); // a05 names no source
        assertEquals(8, data(bar).size()); // 全部 and the first 7 of 9 categories

        pullToLoadMore(tab.findViewById(R.id.refreshLayout));
        // The second page adds the last 2 articles, making 12.
        waitUntil(() -> data(list).size() == 12);

        click(tab, R.id.layoutTypeVideo);
        waitUntil(() -> data(list).size() == 3);
        assertEquals("三分钟学会手冲咖啡", text(row(list, 0), R.id.titleTv));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.playIv).getVisibility());
        // The video tab has only 3 items and its own bar: all, plus the two video categories.
        assertEquals(Arrays.asList("全部", "生活", "旅行"), names(bar));
    }

    @Test
    public void aCategoryOrAKeywordNarrowsTheList() {
        View tab = communityTab("10001");
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        RecyclerView bar = tab.findViewById(R.id.classificationRv);
        // Index 7 is the bar's last entry, after all and six other categories.
        assertEquals("美食", names(bar).get(7));
        tapRow(bar, 7);
        waitUntil(() -> data(list).size() == 2);
        assertEquals("空气炸锅零失败食谱", text(row(list, 1), R.id.titleTv));

        // Choosing all again brings back the first page of 10.
        tapRow(bar, 0);
        waitUntil(() -> data(list).size() == 10);
        EditText search = tab.findViewById(R.id.searchEt);
        search.setText("推荐");
        // The search runs on the keyboard's search action, not as the text is typed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> data(list).size() == 2);
        assertEquals("跑步入门装备推荐", text(row(list, 0), R.id.titleTv));
    }

    @Test
    public void theCategoryPopupReordersRemovesAndAdds() {
        View tab = communityTab("10001");
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        RecyclerView bar = tab.findViewById(R.id.classificationRv);
        tapRow(bar, 7); // 美食
        waitUntil(() -> data(list).size() == 2);

        click(tab, R.id.classificationIv);
        View sheet = popup();
        PopupWindow window = shownPopup();
        RecyclerView top = sheet.findViewById(R.id.topRv);
        RecyclerView bottom = sheet.findViewById(R.id.bottomRv);
        // The top list holds the 7 categories on the bar, in bar order. The bottom list holds the
        // 2 left off the bar.
        assertEquals(Arrays.asList("数码", "母婴", "运动", "服饰", "宠物", "图书", "美食"), names(top));
        assertEquals(Arrays.asList("居家", "美妆"), names(bottom));
        assertEquals(View.GONE, sheet.findViewById(R.id.layoutBottom).getVisibility());

        click(sheet, R.id.editTv);
        assertEquals("完成", text(sheet, R.id.editTv));
        // Edit mode shows a delete icon on each top row. The drag below needs the icons shown.
        waitUntil(() -> row(top, 0).findViewById(R.id.delIv).getVisibility() == View.VISIBLE);
        // Dragging row 5 onto row 0 moves that category to the front and shifts the other five
        // down by one.
        drag(top, 5, 0);
        assertEquals(Arrays.asList("图书", "数码", "母婴", "运动", "服饰", "宠物", "美食"), names(top));
        // Deleting the last top row moves that category to the end of the bottom list, which grows
        // to 3.
        click(row(top, 6), R.id.delIv);
        waitUntil(() -> names(bottom).size() == 3);
        click(row(bottom, 0), R.id.addIv);
        // Adding bottom row 0 takes it off the bottom list and puts it at the end of the top list.
        assertEquals(Arrays.asList("美妆", "美食"), names(bottom));

        click(sheet, R.id.closeIv);
        waitUntil(() -> !window.isShowing());
        // Closing the popup writes the top list to the bar, after all.
        assertEquals(Arrays.asList("全部", "图书", "数码", "母婴", "运动", "服饰", "宠物", "居家"), names(bar));
        // the category shown was taken off the bar: "全部" is marked and the whole group shows again
        assertTrue(((CommunityClassificationModel) data(bar).get(0)).isChecked());
        waitUntil(() -> data(list).size() == 10);

        // closed again with "全部" still marked: the pages loaded stay
        pullToLoadMore(tab.findViewById(R.id.refreshLayout));
        waitUntil(() -> data(list).size() == 12);
        click(tab, R.id.classificationIv);
        click(popup(), R.id.closeIv);
        // Nothing changes for one second, so an unwanted reload would have time to show in the
        // count.
        long settled = System.nanoTime() + 1_000_000_000L;
        waitUntil(() -> System.nanoTime() > settled);
        assertEquals(12, data(list).size());
    }

    @Test
    public void anItemMarkedNotInterestedIsRemoved() {
        View tab = communityTab("10001");
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        click(row(list, 0), R.id.contentCloseIv);
        click(popup(), R.id.layoutClose);
        // The item is dropped from the list and recorded in newsUninterested under its key.
        waitUntil(() -> data(list).size() == 9);
        assertEquals("小户型收纳神器，空间翻倍", text(row(list, 0), R.id.titleTv));
        assertNotNull(find("newsUninterested", "key", "a01"));

        pullToRefresh(tab.findViewById(R.id.refreshLayout));
        // After a refresh the page is full again at 10, and the removed item does not come back at
        // the top.
        waitUntil(() -> data(list).size() == 10);
        assertEquals("小户型收纳神器，空间翻倍", text(row(list, 0), R.id.titleTv));
    }

    /**
     * Each bar entry is cast to the category model, so this only suits the category lists.
     */
    private static List<String> names(RecyclerView list) {
        return data(list).stream().map(m -> ((CommunityClassificationModel) m).getName()).collect(Collectors.toList());
    }

    /**
     * A finger holds a category until it lifts, then moves it up or down onto the target's row and
     * across onto its place, just past its edges (not past the list's: that would scroll), and lets go.
     */
    private static void drag(RecyclerView list, int from, int to) {
        View source = row(list, from);
        View target = row(list, to);
        // The touch starts at the centre of the source cell.
        float x = source.getX() + source.getWidth() / 2f;
        float y = source.getY() + source.getHeight() / 2f;
        float dx = target.getX() - source.getX();
        float dy = target.getY() - source.getY();
        // The offset goes 2 pixels past the target's position in the direction of travel. On an
        // axis with no offset, signum is 0, so there is no overshoot.
        dx += Math.signum(dx) * 2;
        dy += Math.signum(dy) * 2;
        // Every event of the gesture shares this down time.
        long time = SystemClock.uptimeMillis();
        touch(list, time, MotionEvent.ACTION_DOWN, x, y);
        // Holding for 800 ms makes it a long press, which starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // The first five moves go only vertically, reaching dy at i = 5. The next five go only
        // horizontally: for example, i = 7 is at x + 2dx/5 and y + dy.
        for (int i = 1; i <= 10; i++) {
            touch(list, time, MotionEvent.ACTION_MOVE, x + (i <= 5 ? 0 : dx * (i - 5) / 5), y + dy * Math.min(i, 5) / 5);
        }
        touch(list, time, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // Each event takes the shared down time and the current clock. The 50 ms of looper time
        // lets the list handle it and moves the clock on for the next event.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
