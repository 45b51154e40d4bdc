/*
 * Tests of the channel list screen, opened by the open helper with a type extra that picks the
 * shop: 1 for JD, 2 for Taobao and 3 for PDD, as the title drawables, the passed source and the
 * goods sources show. Each test waits for the tabs and the first list load. It then drives the
 * tabs, the category popup, the search box or a row tap, and checks the adapter data or the next
 * started screen.
 */
package com.velnofen.zzqf.mvvm.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.domain.model.CommodityModel;
import com.velnofen.zzqf.mvvm.CommerceTestCase;
import com.velnofen.zzqf.mvvm.chain_change.view.ChainChangeActivity;
import com.velnofen.zzqf.mvvm.commodity.view.CommodityActivity;
import com.velnofen.zzqf.mvvm.commodity_detail.view.CommodityDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A shop's channel list: recommend feed, categories as tabs and in the popup, keyword search, the
 * goods tap, the link conversion entry.
 */
public class CommodityActivityTest extends CommerceTestCase {

    /**
     * The helper signs in as 10002 and launches with the shop type. Loading happens later, so
     * every caller waits.
     */
    private static CommodityActivity open(int type) {
        signIn("10002");
        return launch(new Intent(RuntimeEnvironment.getApplication(), CommodityActivity.class).putExtra("type", type));
    }

    @Test
    public void jdChannelShowsRecommendThenACategoryThenAKeyword() {
        CommodityActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TabLayout tabs = activity.findViewById(R.id.classificationTabLayout);
        // The category tabs and the recommend feed load separately. Waiting on both avoids reading
        // a half-built screen: for JD that means five tabs, with 推荐 first, and twelve goods.
        waitUntil(() -> tabs.getTabCount() == 5 && data(list).size() == 12);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("手机数码", tabs.getTabAt(2).getText().toString());
        assertEquals(R.drawable.ic_commodity_title_jd,
                shadowOf(((ImageView) activity.findViewById(R.id.titleIv)).getDrawable()).getCreatedFromResId());

        // Selecting a tab replaces the list with that category's goods, four for 手机数码.
        tabs.getTabAt(2).select();
        waitUntil(() -> data(list).size() == 4);
        List<CommodityModel> goods = data(list);
        assertTrue(goods.stream().anyMatch(g -> g.getGoodsName().startsWith("小米")));

        EditText search = activity.findViewById(R.id.searchEt);
        search.setText("充电器");
        // The search is fired through the keyboard's search action, and the keyword narrows the
        // list to one goods.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> data(list).size() == 1);
        assertEquals("倍思 65W 氮化镓充电器 双口快充", ((CommodityModel) data(list).get(0)).getGoodsName());

        tapRow(list, 0);
        // The detail screen receives source "1" as a string, matching the JD channel type 1.
        Intent detail = nextIntent();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("source"));
    }

    @Test
    public void aJdGoodWithoutACommentCountHidesTheCommentLine() {
        CommodityActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> data(list).size() == 12);
        ((CommodityModel) data(list).get(0)).setCommentCount("");
        list.getAdapter().notifyItemChanged(0);
        waitUntil(() -> row(list, 0).findViewById(R.id.commentTv).getVisibility() == View.GONE);
    }

    @Test
    public void categoryPopupSelectsTheTabItWasClosedOn() {
        CommodityActivity activity = open(3);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TabLayout tabs = activity.findViewById(R.id.classificationTabLayout);
        // The PDD channel has four tabs and five recommend goods.
        waitUntil(() -> tabs.getTabCount() == 4 && data(list).size() == 5);

        click(activity, R.id.classificationIv);
        GridView grid = popup().findViewById(R.id.gridView);
        assertEquals(4, grid.getAdapter().getCount());
        // Clicking grid item 2 in the popup must move the tab strip to position 2 and reload the
        // list for that category.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        waitUntil(() -> tabs.getSelectedTabPosition() == 2);
        // 日用百货: the PDD goods of category 22
        waitUntil(() -> data(list).size() == 3);
        // Every loaded goods must come from PDD, which is source 3.
        assertTrue(data(list).stream().allMatch(g -> ((CommodityModel) g).getSource() == 3));
    }

    @Test
    public void taobaoChannelHasItsHeaderAndTheLinkConversionEntry() {
        CommodityActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> data(list).size() == 10);
        assertEquals(R.drawable.ic_commodity_title_tb,
                shadowOf(((ImageView) activity.findViewById(R.id.titleIv)).getDrawable()).getCreatedFromResId());
        // The link conversion entry lives on the Taobao channel, and tapping it must start the
        // conversion screen.
        click(activity, R.id.layoutChainChange);
        assertEquals(ChainChangeActivity.class.getName(), nextScreen());
    }
}
