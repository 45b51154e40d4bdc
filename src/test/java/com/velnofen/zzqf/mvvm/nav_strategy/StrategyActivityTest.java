/*
 * Tests the guide screen, reached from the mine tab's bottom menu, and the article detail screen.
 * The guide screen switches between four pages with four buttons. page drains the main looper and
 * looks a view up in whichever fragment isn't hidden, and assertSelected checks that only the
 * chosen button has the highlight color. Every article tap is checked through assertDetail, which
 * reads the next started intent and compares its id and title extras, title null where the tap
 * passes none. The detail test launches the screen directly with an id and compares the web view's
 * HTML with the stored content.
 */
package com.velnofen.zzqf.mvvm.nav_strategy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_mine.MineTestCase;
import com.velnofen.zzqf.mvvm.nav_strategy.view.StrategyActivity;
import com.velnofen.zzqf.mvvm.strategy_details.view.StrategyDetailActivity;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StrategyActivityTest extends MineTestCase {

    @Test
    public void guideTabsListTheirArticlesAndEachOpensItsDetail() {
        MainActivity main = openMineTab("10002");
        tapMenu(main, R.id.bottomMenuGv, 2);
        StrategyActivity screen = follow();
        assertEquals("攻略", screen.getTitle().toString());
        assertSelected(screen, R.id.noviceBtn);

        // novice: two banners, then the STRATEGY_NOVICE_THIRD lessons
        RecyclerView novice = page(screen, R.id.recyclerView);
        // 10 rows: row 0 holds the two banners, so 9 lesson rows follow from row 1.
        waitUntil(() -> data(novice).size() == 10);
        assertEquals("新手必读第1课", text(row(novice, 1), R.id.titleTv));
        // A lesson's go button opens the detail without a title extra.
        row(novice, 2).findViewById(R.id.goBtn).performClick();
        assertDetail("n013", null);
        row(novice, 0).findViewById(R.id.topIv).performClick();
        // The banner taps are awaited before their intent is read, and unlike the lessons they
        // pass a title.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertDetail("n010", "新人必看的十个问题");
        row(novice, 0).findViewById(R.id.bottomIv).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertDetail("n011", "秒懂星河社交电商");

        // advanced: skills across the top, extension lessons below
        click(screen, R.id.advancedStudyBtn);
        assertSelected(screen, R.id.advancedStudyBtn);
        // Both lists belong to the advanced page, so they are looked up only after its button is
        // clicked; page idles the looper first so the page switch has taken effect.
        RecyclerView top = page(screen, R.id.topRv);
        RecyclerView bottom = page(screen, R.id.bottomRv);
        waitUntil(() -> data(top).size() == 3 && data(bottom).size() == 10);
        assertEquals(View.VISIBLE, top.getVisibility());
        row(top, 1).performClick();
        // The expected id is read from the list's own data, so it holds whatever article is
        // second.
        assertDetail(((NewsModel) data(top).get(1)).getId(), null);
        assertEquals("推广进阶第1讲", text(row(bottom, 0), R.id.titleTv));
        row(bottom, 0).performClick();
        assertDetail("n027", null);

        // common problems: a tab per classification, each with its questions
        click(screen, R.id.commonProblemBtn);
        TabLayout tabs = page(screen, R.id.tabLayout);
        RecyclerView problems = page(screen, R.id.recyclerView);
        // The 3 tabs and the first classification's 2 questions must both be there before another
        // tab is selected.
        waitUntil(() -> tabs.getTabCount() == 3 && data(problems).size() == 2);
        assertEquals("账号问题", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(2).select();
        // The first tab's list also has 2 rows, so the wait needs the expected title as well as
        // the size to know the third tab's list has arrived.
        waitUntil(() -> titles(problems).contains("提现多久到账？") && titles(problems).size() == 2);
        // The row is found by title, since the order of questions within a classification isn't
        // asserted.
        row(problems, titles(problems).indexOf("提现多久到账？")).performClick();
        assertDetail("n044", null);

        // invitation: the invite page without its close button
        click(screen, R.id.invitePosterBtn);
        assertSelected(screen, R.id.invitePosterBtn);
        // The invite page's views are read straight from the shown fragment.
        View invite = visiblePage(screen).getView();
        assertEquals("我的邀请码：ZQF002", text(invite, R.id.myInviteCodeTv));
        assertEquals(View.GONE, invite.findViewById(R.id.escIv).getVisibility());
    }

    @Test
    public void detailShowsTheArticleWithItsCover() {
        signIn("10002");
        // Only the id extra is passed; the title asserted below is the screen's own.
        StrategyDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), StrategyDetailActivity.class)
                .putExtra("id", "n024"));
        assertEquals("详情", detail.getTitle().toString());
        LinearLayout webLayout = detail.findViewById(R.id.webLayout);
        // The web view is reached as the first child of webLayout rather than by an id.
        WebView web = (WebView) webLayout.getChildAt(0);
        // html stays null until the content has loaded, so it is polled before the comparison.
        waitUntil(() -> html(web) != null);
        assertEquals("进阶技巧1：高效选品", text(detail, R.id.titleTv));
        assertEquals("选对商品，转化翻倍", text(detail, R.id.descTv));
        assertEquals("吱吱启福", text(detail, R.id.sourceTv));
        assertEquals("2024-05-01 10:00:00", text(detail, R.id.publishDateTv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.coverIv).getVisibility());
        // The loaded HTML must match the news record's content field exactly.
        assertEquals(find("news", "id", "n024").get("content").getAsString(), html(web));
    }

    /**
     * Collects titles in list order, so indexOf on the result gives the row position.
     */
    private static java.util.List<String> titles(RecyclerView list) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Object item : data(list)) {
            titles.add(((NewsModel) item).getTitle());
        }
        return titles;
    }

    /**
     * title is compared with assertEquals, so passing null asserts that the extra is absent.
     */
    private static void assertDetail(String id, String title) {
        Intent intent = nextIntent();
        assertEquals(StrategyDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    /**
     * Returns the first fragment that isn't hidden; this depends on the screen hiding its other
     * pages rather than removing them, and the test fails if all of them are hidden.
     */
    private static Fragment visiblePage(StrategyActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** A view of the page shown now. */
    private static <T extends View> T page(StrategyActivity screen, int id) {
        // Draining the main looper lets a pending show or hide run before the shown page is looked
        // up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return visiblePage(screen).getView().findViewById(id);
    }

    /**
     * Compares each button's default background color: #FF5300 for the selected button and #F5F5F5
     * for every other one.
     */
    private static void assertSelected(StrategyActivity screen, int selectedId) {
        for (int id : new int[]{R.id.noviceBtn, R.id.advancedStudyBtn, R.id.commonProblemBtn, R.id.invitePosterBtn}) {
            Button button = screen.findViewById(id);
            assertEquals(Color.parseColor(id == selectedId ? "#FF5300" : "#F5F5F5"),
                    ((QMUIRoundButtonDrawable) button.getBackground()).getColor().getDefaultColor());
        }
    }
}
