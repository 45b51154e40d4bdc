/*
 * Tests of the community detail screen. Most tests reach it by opening the community tab as 10001
 * and tapping a row, so the tab stays alive and its row 0 can be checked after changes. The tab
 * view is kept in a field for tabRow, and open waits until the title and praise count are shown.
 * Praise and comments are checked three ways: on the screen, on the tab's first row, and against
 * the backend through postJson or find.
 */
package com.velnofen.zzqf.mvvm.community_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.community_details.view.CommunityDetailsActivity;
import com.velnofen.zzqf.mvvm.nav_community.CommunityTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JzvdStd;

/**
 * An article or video opened from the community tab: content, place and navigation, the player,
 * praise on and off and comments (with the tab's counts following), sharing.
 */
public class CommunityDetailsTest extends CommunityTestCase {

    /**
     * Set by open or by the video test. tabRow reads it, so one of them must run first.
     */
    private View tab;

    /** Opens row `position` of the community tab as user 10001 (a01 is row 0). */
    private CommunityDetailsActivity open(int position) {
        tab = communityTab("10001");
        tapRow(tab.findViewById(R.id.recyclerView), position);
        CommunityDetailsActivity screen = follow();
        // Waiting on both the title and the praise count means the article and its praise state
        // have loaded.
        waitUntil(() -> text(screen, R.id.titleTv).length() > 0 && text(screen, R.id.praiseCountTv).length() > 0);
        return screen;
    }

    /**
     * Reads a view's text from row 0 of the tab list, article a01, to see the counts the detail
     * screen pushed back.
     */
    private String tabRow(int id) {
        return text(row(tab.findViewById(R.id.recyclerView), 0), id);
    }

    @Test
    public void anArticleShowsItsContentAndPlaceAndNavigatesThere() {
        // The device location is set before opening so a distance can be computed; only its km
        // suffix is checked.
        deviceAt(30.27, 120.15);
        CommunityDetailsActivity screen = open(0);
        assertEquals("秋日暖胃炖汤合集，简单易学", text(screen, R.id.titleTv));
        // A shown count of 129 means 128 views before this one.
        assertEquals("129 人浏览", text(screen, R.id.watchCountTv)); // this visit counted
        assertEquals("美食日记", text(screen, R.id.authorTv));
        assertEquals("2024-06-20 20:00:00", text(screen, R.id.dateTv));
        // The comment count arrives after the content, so it is polled.
        waitUntil(() -> text(screen, R.id.commentCountTv).equals("12 评论"));
        assertEquals("全部评论 (12)", text(screen, R.id.allCommentTv));
        // The body is rendered in a WebView somewhere inside webLayout, found by the webView
        // helper.
        WebView web = webView(screen.findViewById(R.id.webLayout));
        assertTrue(html(web).contains("五款家常炖汤"));
        // An article hides the player and shows the place block.
        assertEquals(View.GONE, screen.findViewById(R.id.videoPlayer).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutLocation).getVisibility());
        assertEquals("杭州市西湖区文三路", text(screen, R.id.addressTv));
        assertTrue(text(screen, R.id.distanceTv).endsWith("km"));

        install("com.baidu.BaiduMap");
        click(screen, R.id.navTv);
        click(popup(), R.id.baiduMapNavTv);
        Intent map = nextIntent();
        // The destination joins the place's coordinates with its address. 30.28,120.14 belong to
        // the place, not to the device at 30.27,120.15.
        assertEquals("latlng:30.28,120.14|name:杭州市西湖区文三路", map.getData().getQueryParameter("destination"));
    }

    @Test
    public void aVideoIsSetUpInThePlayer() {
        tab = communityTab("10001");
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The video filter narrows the tab to three items, and row 1 is the video that gets
        // opened.
        click(tab, R.id.layoutTypeVideo);
        waitUntil(() -> data(list).size() == 3);
        tapRow(list, 1);
        CommunityDetailsActivity screen = follow();
        JzvdStd player = screen.findViewById(R.id.videoPlayer);
        waitUntil(() -> player.getVisibility() == View.VISIBLE);
        // The player's source is the media path appended to the base URL.
        assertEquals(Constant.BASE_URL + "/media/community/v02.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals("西湖边的清晨漫步", text(screen, R.id.titleTv));
    }

    @Test
    public void praiseGoesOnAndOffAndTheTabFollows() {
        CommunityDetailsActivity screen = open(0);
        ImageView praise = screen.findViewById(R.id.praiseIv);
        assertEquals("2 点赞", text(screen, R.id.praiseCountTv));
        // The count text, the icon and the stored count must all change together.
        assertEquals(R.drawable.ic_praise_black_default, shadowOf(praise.getDrawable()).getCreatedFromResId());

        click(screen, R.id.praiseIv);
        waitUntil(() -> text(screen, R.id.praiseCountTv).equals("3 点赞"));
        assertEquals(R.drawable.ic_praised, shadowOf(praise.getDrawable()).getCreatedFromResId());
        // The count on the server must match, not just the label.
        assertEquals(3, praiseNum());
        // The tab row shows the count in a shorter form, 3赞, and updates after the detail screen
        // changes it.
        waitUntil(() -> tabRow(R.id.praiseCountTv).equals("3赞"));

        click(screen, R.id.praiseIv);
        waitUntil(() -> text(screen, R.id.praiseCountTv).equals("2 点赞"));
        assertEquals(R.drawable.ic_praise_black_default, shadowOf(praise.getDrawable()).getCreatedFromResId());
        assertEquals(2, praiseNum());
        waitUntil(() -> tabRow(R.id.praiseCountTv).equals("2赞"));
    }

    /**
     * Asks the API for the praise count of bizType 100 and key a01, the article opened as row 0,
     * and reads retObj as an int.
     */
    private static int praiseNum() {
        return postJson("/api/praise_num", "{\"bizType\":100,\"bizKey\":\"a01\"}").get("retObj").getAsInt();
    }

    @Test
    public void commentsComeTenAtATimeAndANewOneGoesFirst() {
        CommunityDetailsActivity screen = open(0);
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        // Comments come ten at a time. A total of 12 leaves two for the second load, after which
        // the more button hides.
        waitUntil(() -> data(comments).size() == 10);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.watchMoreBtn).getVisibility());
        click(screen, R.id.watchMoreBtn);
        waitUntil(() -> data(comments).size() == 12);
        assertEquals(View.GONE, screen.findViewById(R.id.watchMoreBtn).getVisibility());

        EditText box = screen.findViewById(R.id.commentEt);
        box.setText("  ");
        // The keyboard's send action posts the comment. Blank text is refused with a toast, and
        // the list stays at 12.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> "评论内容不能为空".equals(appToast()));
        assertEquals(12, data(comments).size());

        box.setText("照着做了，很好喝");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A new comment goes to the top under the signed-in user's name 福气满满. It raises the total
        // to 13, clears the box, is stored, and reaches the tab row.
        waitUntil(() -> data(comments).size() == 13);
        assertEquals("照着做了，很好喝", text(row(comments, 0), R.id.contentTv));
        assertEquals("福气满满", text(row(comments, 0), R.id.nameTv));
        assertEquals("全部评论 (13)", text(screen, R.id.allCommentTv));
        assertEquals("", box.getText().toString());
        assertNotNull(find("comments", "content", "照着做了，很好喝"));
        waitUntil(() -> tabRow(R.id.commentCountTv).equals("13评论"));
    }

    @Test
    public void sharingGoesToWeChatAndQq() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        CommunityDetailsActivity screen = open(0);

        click(screen, R.id.shareIv);
        click(popup(), R.id.shareWechatTv);
        // A one-element array lets the lambda keep the intent it polled, because a lambda can only
        // capture effectively final locals.
        Intent[] sent = new Intent[1];
        waitUntil(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        // In the WeChat SDK, scene 0 is the chat session scene.
        assertEquals(0, sent[0].getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        click(screen, R.id.shareIv);
        click(popup(), R.id.shareQQTv);
        // The QQ share is confirmed only by the app's success toast.
        waitUntil(() -> "分享成功".equals(appToast()));
    }

    /**
     * Depth-first search for the first WebView. The loop condition also covers views that are not
     * groups, which fall through to null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
