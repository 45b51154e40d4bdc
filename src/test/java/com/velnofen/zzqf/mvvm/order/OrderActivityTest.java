/*
 * Drives the order list as user 10002 and checks what it shows. It covers the first page of ten
 * rows and two more after a pull to load more, filtering by the bottom status tabs and the top
 * type tabs, opening on the tab given by the intent's tabIndex extra, and the row shown for an
 * empty filter. Each test builds the screen through open. Rows arrive asynchronously, so each test
 * waits for the adapter's data to reach an expected size before it asserts.
 */
package com.velnofen.zzqf.mvvm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.CommerceTestCase;
import com.velnofen.zzqf.mvvm.order.domain.model.OrderModel;
import com.velnofen.zzqf.mvvm.order.view.OrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Orders: the three order types, the six status filters, paging, the empty view.
 */
public class OrderActivityTest extends CommerceTestCase {

    /**
     * Signs in first so the screen loads that user's orders. A null tabIndex leaves the extra off,
     * so the screen opens on its own default tab.
     */
    private static OrderActivity open(Integer tabIndex) {
        signIn("10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        if (tabIndex != null) {
            intent.putExtra("tabIndex", tabIndex);
        }
        return launch(intent);
    }

    @Test
    public void promotedOrdersComePageByPageNewestFirst() {
        OrderActivity orders = open(null);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Ten rows is one full page, and the assertions that follow read the newest order in row
        // 0.
        waitUntil(() -> data(list).size() == 10);
        View first = row(list, 0);
        assertTrue(text(first, R.id.nameTv).endsWith("三只松鼠坚果礼盒 每日坚果混合装 750g"));
        assertEquals("下单时间2024-05-20 10:20:00", text(first, R.id.dateTv));
        assertEquals("待付款", text(first, R.id.statusTv));
        assertEquals("¥29.90", text(first, R.id.priceTv));
        assertEquals("订单号：2405100000123", text(first, R.id.orderNumTv));
        assertEquals("预估收益：¥1.50", text(first, R.id.commissionTv));

        pullToLoadMore((SmartRefreshLayout) orders.findViewById(R.id.refreshLayout));
        // Twelve after one load-more means the second page held only the remaining two orders.
        waitUntil(() -> data(list).size() == 12);
    }

    @Test
    public void statusAndTypeTabsFilterTheList() {
        OrderActivity orders = open(null);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitUntil(() -> data(list).size() == 10);
        TabLayout status = orders.findViewById(R.id.layoutBottomTab);
        status.getTabAt(4).select();
        waitUntil(() -> data(list).size() == 4);
        // allMatch reads every model in the adapter, not just the rows laid out on screen, so no
        // row with another status can slip through.
        assertTrue(data(list).stream().allMatch(o -> ((OrderModel) o).getStatus() == 3));
        status.getTabAt(3).select();
        waitUntil(() -> data(list).size() == 2);
        assertEquals("已收货", text(row(list, 0), R.id.statusTv));

        ((TabLayout) orders.findViewById(R.id.layoutTopTab)).getTabAt(2).select();
        // The status tab stays on position 3 across the type switch, so this empty list is the
        // result for that pair of filters. Selecting status 4 next gives the single row.
        waitUntil(() -> data(list).isEmpty());
        status.getTabAt(4).select();
        waitUntil(() -> data(list).size() == 1);
        View heart = row(list, 0);
        assertTrue(text(heart, R.id.nameTv).endsWith("爱心值充值 100"));
        // The recharge row's quantity field is checked as GONE, so it takes no space, rather than
        // INVISIBLE.
        assertEquals(View.GONE, heart.findViewById(R.id.numTv).getVisibility());
    }

    @Test
    public void boughtTabOpensFromTheIntentAndAnEmptyFilterSaysSo() {
        OrderActivity orders = open(1);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitUntil(() -> data(list).size() == 3);
        // A tabIndex of 1 in the intent selects the second type tab on open, and the three rows
        // belong to that type.
        assertEquals(1, ((TabLayout) orders.findViewById(R.id.layoutTopTab)).getSelectedTabPosition());

        ((TabLayout) orders.findViewById(R.id.layoutBottomTab)).getTabAt(1).select();
        waitUntil(() -> data(list).isEmpty());
        // An empty filter still gives the list one row, the empty view. So row 0 exists even
        // though the adapter's data is empty.
        assertEquals("暂无订单", text(row(list, 0), R.id.emptyTv));
    }
}
