/*
 * Drives the home tab of the main screen under Robolectric: it signs in a seeded user, reads the
 * views the tab fills, and checks the intents its taps start. The tab's data arrives after the
 * activity is returned, so each check polls with waitUntil before asserting. Where the seed could
 * vary, expected values are read back from the server through postJson, find and fastNews rather
 * than fixed in the test. Each tap that starts a screen is followed by its own nextIntent or
 * nextScreen check. indexOf picks the first feed row of a given source, so taps land on goods of
 * each shop.
 */
package com.velnofen.zzqf.mvvm.nav_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.google.gson.JsonArray;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.domain.model.CommodityModel;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.CommerceTestCase;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingFragment;
import com.velnofen.zzqf.mvvm.chain_change.view.ChainChangeActivity;
import com.velnofen.zzqf.mvvm.commodity.view.CommodityActivity;
import com.velnofen.zzqf.mvvm.commodity_detail.view.CommodityDetailActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.rich_text.view.RichTextActivity;
import com.velnofen.zzqf.mvvm.search.view.SearchActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.jzvd.JzvdStd;

/**
 * The home tab: banners, fast news, the default blessing video, the merged goods feed and its
 * paging, the goods taps behind the shops' authorisation, the entries to other screens.
 */
public class HomeFragmentTest extends CommerceTestCase {

    @Test
    public void homeShowsBannersNewsVideoAndTheMergedFeed() {
        MainActivity main = home("10002");
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The banner count is polled because the banners are filled after launch; 4 is the seeded
        // number.
        waitUntil(() -> banner.getRealCount() == 4);
        MarqueeView marquee = main.findViewById(R.id.marqueeView);
        // The expected news comes from the same list request the tab uses, so the test follows the
        // seed rather than fixed titles; the marquee holds one child per item once it is filled.
        JsonArray news = fastNews();
        waitUntil(() -> marquee.getChildCount() == news.size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutMarqueeView).getVisibility());
        assertEquals(news.get(0).getAsJsonObject().get("title").getAsString(),
                ((TextView) marquee.getChildAt(0)).getText().toString());
        // The default video is fetched straight from the server and compared with endsWith, so the
        // player's current URL only has to end in the returned value.
        String videoUrl = postJson("/api/get_default_blessing_video", "{}").getAsJsonObject("retObj").get("videoUrl").getAsString();
        JzvdStd player = main.findViewById(R.id.videoPlayer);
        // jzDataSource stays null until the tab gives the player its video, so it is polled before
        // it is read.
        waitUntil(() -> player.jzDataSource != null);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith(videoUrl));

        // 10 JD + 10 Taobao + 5 PDD recommended goods (the stand-in has 12 / 10 / 5), shuffled.
        List<CommodityModel> goods = data(main.findViewById(R.id.recyclerView));
        // The three per-source counts below must sum to this size: 10 + 10 + 5 = 25.
        assertEquals(25, goods.size());
        assertEquals(10, goods.stream().filter(g -> g.getSource() == 1).count());
        assertEquals(10, goods.stream().filter(g -> g.getSource() == 2).count());
        assertEquals(5, goods.stream().filter(g -> g.getSource() == 3).count());
    }

    @Test
    public void loadMoreAsksOnlyTheShopsWithMoreAndRefreshStartsOver() {
        MainActivity main = home("10002");
        RecyclerView list = main.findViewById(R.id.recyclerView);
        SmartRefreshLayout refreshLayout = main.findViewById(R.id.refreshLayout);
        // Pulling up asks for the next page; the size reaches 25 + 2 = 27 only if source 1 adds
        // its last 2 and the other sources add nothing.
        pullToLoadMore(refreshLayout);
        // JD's page 2 holds its last 2; Taobao's page 2 is empty; PDD was not full, so not asked.
        waitUntil(() -> data(list).size() == 27);
        List<CommodityModel> goods = data(list);
        // Source 2 isn't asserted here: 27 - 12 - 5 leaves 10 for it, the same as on the first
        // page.
        assertEquals(12, goods.stream().filter(g -> g.getSource() == 1).count());
        assertEquals(5, goods.stream().filter(g -> g.getSource() == 3).count());

        // Refreshing replaces the feed with the first pages instead of appending, so the size
        // falls back to 25.
        pullToRefresh(refreshLayout);
        waitUntil(() -> data(list).size() == 25);
    }

    @Test
    public void goodsOpenTheirDetailBehindTheTaobaoAndPddAuthorisation() {
        signIn("10001");
        // The controller is kept so that the same activity can be paused and resumed later in the
        // test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The indexes are taken once from this snapshot and reused after the resume, so they hold
        // only if the feed keeps its order.
        waitUntil(() -> data(list).size() == 25);
        List<CommodityModel> goods = data(list);

        // For a source-2 row, the authorisation popup appears instead of the goods while the user
        // has no relationId.
        tapRow(list, indexOf(goods, 2));
        assertTrue("no relationId: Taobao authorisation first", showing(R.id.authBtn));
        // The package is installed before the button is clicked, so the tap can start that app,
        // whose package is checked below.
        install("com.taobao.taobao");
        click(popup(), R.id.authBtn);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent oauth = shadowOf(main).getNextStartedActivity();
        assertEquals("com.taobao.taobao", oauth.getPackage());
        // The authorisation request carries the signed-in user's id in its data.
        assertTrue(oauth.getDataString().contains("id=10001"));
        // Taobao, approved, calls the app server's callback, which gives 10001 a relationId.
        waitUntil(() -> !find("users", "id", "10001").get("relationId").getAsString().isEmpty());

        // A source-3 row shows a different popup, told apart by its close control, while the user
        // isn't bound.
        tapRow(list, indexOf(goods, 3));
        assertTrue("not bound: PDD authorisation first", showing(R.id.closeTv));
        click(popup(), R.id.authBtn);
        waitUntil(() -> nextScreen() != null);
        // Back from the PDD page, the home tab refreshes the user and the bind status and the goods open.
        controller.pause().resume();
        // Both the bind flag and the relationId are read from the operator held by OperatorHelper,
        // so this waits for the resume to have reloaded the user.
        waitUntil(() -> OperatorHelper.getInstance().getOperator().getBind() == 1
                && !OperatorHelper.getInstance().getOperator().getRelationId().isEmpty());
        // With both conditions met, source-3 and source-2 rows open CommodityDetailActivity
        // directly.
        tapRow(list, indexOf(goods, 3));
        assertEquals(CommodityDetailActivity.class.getName(), nextScreen());
        tapRow(list, indexOf(goods, 2));
        assertEquals(CommodityDetailActivity.class.getName(), nextScreen());

        // Source-1 rows need no authorisation; the intent passes the source as the string "1"
        // together with the row's key.
        tapRow(list, indexOf(goods, 1));
        Intent jd = nextIntent();
        assertEquals(CommodityDetailActivity.class.getName(), jd.getComponent().getClassName());
        assertEquals("1", jd.getStringExtra("source"));
        assertEquals(goods.get(indexOf(goods, 1)).getKey(), jd.getStringExtra("key"));
    }

    @Test
    public void bannersAndNewsOpenByTheirType() {
        MainActivity main = home("10002");
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        waitUntil(() -> banner.getRealCount() == 4);
        // The fourth banner (type 4) opens the news it names.
        banner.setCurrentItem(4, false);
        // ViewPager2 keeps its pages in an inner RecyclerView, which is child 0, so the page views
        // are reached through it.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        row(pages, 4).performClick();
        Intent detail = nextIntent();
        assertEquals(RichTextActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("n003", detail.getStringExtra("id"));
        // The first (type 1) opens JD, which isn't installed here.
        banner.setCurrentItem(1, false);
        row(pages, 1).performClick();
        // With the JD app absent, the tap shows a popup with the expected message instead of
        // starting a screen.
        assertTrue(text(popup(), R.id.contentTv).contains("未安装京东APP"));

        MarqueeView marquee = main.findViewById(R.id.marqueeView);
        JsonArray news = fastNews();
        waitUntil(() -> marquee.getChildCount() == news.size());
        // The second marquee child is tapped so that its id is matched against the second news
        // item rather than the first.
        marquee.getChildAt(1).performClick();
        Intent fast = nextIntent();
        assertEquals("快报详情", fast.getStringExtra("title"));
        assertEquals(news.get(1).getAsJsonObject().get("id").getAsString(), fast.getStringExtra("id"));
    }

    @Test
    public void entriesOpenSearchShopsLinkConversionAndTheBlessingTab() {
        MainActivity main = home("10002");
        click(main, R.id.layoutSearch);
        assertEquals(SearchActivity.class.getName(), nextScreen());
        click(main, R.id.layoutChainChange);
        assertEquals(ChainChangeActivity.class.getName(), nextScreen());
        int[] shops = {R.id.layoutJD, R.id.layoutTB, R.id.layoutPDD};
        // The three shop entries map in order to the type extra 1, 2 and 3, which i + 1 yields; 0
        // is the default when the extra is missing.
        for (int i = 0; i < 3; i++) {
            click(main, shops[i]);
            Intent intent = nextIntent();
            assertEquals(CommodityActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("type", 0));
        }

        // This entry switches the bottom bar in place instead of starting a screen, so the test
        // waits for position 2 and for a visible BlessingFragment.
        click(main, R.id.goBlessingTv);
        BottomNavigationBar bar = main.findViewById(R.id.bottomNavigationBar);
        waitUntil(() -> bar.getCurrentSelectedPosition() == 2);
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BlessingFragment && f.isVisible()));
    }

    @Test
    public void backToTopShowsAfterScrollingAndScrollsUp() {
        MainActivity main = home("10002");
        NestedScrollView scroll = main.findViewById(R.id.nestedSv);
        View toTop = main.findViewById(R.id.toTopIv);
        assertEquals(View.GONE, toTop.getVisibility());
        // Scrolling to y = 2000 is enough to make the button visible, and it does so without a
        // wait.
        scroll.scrollTo(0, 2000);
        assertEquals(View.VISIBLE, toTop.getVisibility());
        click(main, R.id.toTopIv);
        // The scroll back is animated, so each poll runs one frame with computeScroll until
        // getScrollY reaches 0.
        waitUntil(() -> {
            scroll.computeScroll(); // a frame of the scroll animation
            return scroll.getScrollY() == 0;
        });
        assertEquals(View.GONE, toTop.getVisibility());
    }

    private static JsonArray fastNews() {
        // Asks for page 1, limit 10, of group FAST_NEWS and returns the retList array.
        return postJson(Constant.NEWS_LIST, "{\"groupCode\":\"FAST_NEWS\",\"page\":1,\"limit\":10}").getAsJsonArray("retList");
    }

    /**
     * Returns the first position with the given source; when there is none it fails with an
     * AssertionError rather than returning -1 for a tap to hit.
     */
    private static int indexOf(List<CommodityModel> goods, int source) {
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getSource() == source) {
                return i;
            }
        }
        throw new AssertionError("no goods of source " + source);
    }
}
