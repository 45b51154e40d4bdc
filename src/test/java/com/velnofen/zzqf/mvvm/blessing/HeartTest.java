/*
 * Exercises the heart page, which is reached from bottom tab 3, along with the popups it opens.
 * The helper methods run in a fixed order: open the page, open the recharge popup with six
 * packages, then pick a package and confirm to get the pay popup. The tests check the balance, the
 * record list and its colours, and package prices at 10 hearts per yuan. Paying from the balance
 * changes two accounts and creates an order with status 1. A balance that is too small is refused
 * and no order is stored. Alipay and WeChat orders are stored with status 0, and no balance moves.
 */
package com.velnofen.zzqf.mvvm.blessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.heart.view.HeartActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;

import org.junit.Test;

/**
 * Hearts: the heart page from the member tab, the recharge popup (price from the rule), the pay
 * popup (Alipay and WeChat stay unpaid; balance pay moves the accounts).
 */
public class HeartTest extends BlessingTestCase {

    private static HeartActivity openHeartPage(String userId) {
        signIn(userId);
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(3).performClick();
        waitUntil(() -> main.findViewById(R.id.layoutHeart) != null);
        click(main, R.id.layoutHeart);
        HeartActivity page = follow();
        // The balance loads asynchronously, so the page is returned only once its text is set.
        waitUntil(() -> !text(page, R.id.heartBalanceTv).isEmpty());
        return page;
    }

    /** The recharge popup opened from the heart page, with its packages. */
    private static View openRecharge(HeartActivity page) {
        click(page, R.id.rechargeBtn);
        View popup = popup();
        GridView grid = popup.findViewById(R.id.gridView);
        // The packages arrive asynchronously, so the popup is returned only when all six are
        // listed.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        return popup;
    }

    /** Picks the package at this position and confirms: the pay popup's content. */
    private static View pay(View recharge, int position) {
        GridView grid = recharge.findViewById(R.id.gridView);
        // The package is chosen through the grid's item click, with a fresh view and the position
        // used as the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        click(recharge, R.id.confirmBtn);
        View pay = popup();
        // The pay popup counts as ready once its amount view exists.
        waitUntil(() -> pay.findViewById(R.id.amountTv) != null);
        return pay;
    }

    @Test
    public void heartPageShowsBalanceAndRecords() {
        HeartActivity page = openHeartPage(ME);
        assertEquals("520.00", text(page, R.id.heartBalanceTv));
        RecyclerView records = page.findViewById(R.id.recyclerView);
        // ME has two records, with the spend shown first at position 0.
        waitUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 2);
        View spent = scrollTo(records, 0);
        assertEquals("赐福消费-新春祝福", text(spent, R.id.titleTv));
        assertEquals("-10.00", text(spent, R.id.valueTv));
        // A spend is shown with a minus sign in red (0xFFFE1E42).
        assertEquals(0xFFFE1E42, ((android.widget.TextView) spent.findViewById(R.id.valueTv)).getCurrentTextColor());
        assertEquals("+100.00", text(scrollTo(records, 1), R.id.valueTv));
    }

    @Test
    public void rechargePricesComeFromTheRule() {
        View recharge = openRecharge(openHeartPage(ME));
        waitUntil(() -> "520.00".equals(text(recharge, R.id.heartBalanceTv)));
        GridView grid = recharge.findViewById(R.id.gridView);
        // 10 hearts per yuan (rule RECHARGE_HEART).
        View one = grid.getAdapter().getView(0, null, grid);
        assertEquals("1", text(one, R.id.heartNumTv));
        // Package 0 holds 1 heart, and 1 / 10 gives 0.10 yuan.
        assertEquals("0.10元", text(one, R.id.amountTv));
        // Package 5 costs 50.00 yuan, which is 500 hearts at that rate.
        assertEquals("50.00元", text(grid.getAdapter().getView(5, null, grid), R.id.amountTv));

        // Confirming with no package chosen only shows a toast.
        click(recharge, R.id.confirmBtn);
        assertEquals("请选择充值金额", toastText());
    }

    @Test
    public void balancePayMovesTheAccountsAndRefreshesTheBalance() {
        HeartActivity page = openHeartPage(ME);
        View pay = pay(openRecharge(page), 1);
        assertEquals("¥1.00", text(pay, R.id.amountTv));
        assertEquals("10颗爱心值", text(pay, R.id.heartNumTv));
        // The balance row is chosen only after the balance has loaded and covers the price.
        waitUntil(() -> balanceUsable(pay));

        click(pay, R.id.layoutBalancePay);
        click(pay, R.id.payBtn);
        // 520 plus the 10 bought hearts gives 530.00.
        waitUntil(() -> "530.00".equals(text(page, R.id.heartBalanceTv)));
        // Account 1 loses the price in hundredths (100 for ¥1.00), and account 2, which holds the
        // hearts in hundredths, gains 1000 for 10 hearts.
        assertEquals(1288800 - 100, balance(ME, 1));
        assertEquals(52000 + 1000, balance(ME, 2));
        JsonObject order = find("rechargeOrders", "memberKey", ME);
        // A balance-paid order is stored with status 1, unlike the unpaid orders with status 0
        // later on.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(10, order.get("heartNum").getAsInt());
        // The heart record shows on the page.
        RecyclerView records = page.findViewById(R.id.recyclerView);
        waitUntil(() -> records.getAdapter().getItemCount() == 3);
        // The new record comes first, at position 0.
        assertEquals("+10.00", text(scrollTo(records, 0), R.id.valueTv));
    }

    @Test
    public void balancePayIsRefusedWhenTheBalanceIsShort() {
        // 10003 has no commission balance.
        View pay = pay(openRecharge(openHeartPage("10003")), 5);
        assertEquals("¥50.00", text(pay, R.id.amountTv));
        waitUntil(() -> pay.findViewById(R.id.balanceInsufficientTv).getVisibility() == View.VISIBLE);
        // Package 5 costs ¥50.00, more than 10003 has, so the row is greyed out and disabled.
        assertFalse(pay.findViewById(R.id.layoutBalancePay).isEnabled());

        // A tap that still lands on the greyed row is refused when paying.
        click(pay, R.id.layoutBalancePay);
        click(pay, R.id.payBtn);
        assertEquals("佣金余额不足", toastText());
        // The refusal stores no order.
        assertNull(find("rechargeOrders", "memberKey", "10003"));
    }

    @Test
    public void alipayAndWechatOrdersStayUnpaid() {
        HeartActivity page = openHeartPage(ME);
        // Both app packages are registered as installed on the device before paying.
        install("com.eg.android.AlipayGphone");
        install("com.tencent.mm");
        View pay = pay(openRecharge(page), 2);
        // No pay row is tapped, and the order that results is stored with channel "1".
        click(pay, R.id.payBtn);
        waitUntil(() -> "用户取消支付".equals(appToast()));
        JsonObject alipay = find("rechargeOrders", "payChannel", "1");
        assertNotNull(alipay);
        assertEquals(0, alipay.get("status").getAsInt());

        // The first popup must close before the recharge popup is opened again.
        waitUntil(() -> shownPopup() == null);
        pay = pay(openRecharge(page), 2);
        click(pay, R.id.layoutWechatPay);
        click(pay, R.id.payBtn);
        waitUntil(() -> find("rechargeOrders", "payChannel", "2") != null);
        assertEquals(0, find("rechargeOrders", "payChannel", "2").get("status").getAsInt());
        // Neither unpaid order moves the hearts account or changes the shown balance.
        assertEquals(52000, balance(ME, 2));
        assertEquals("520.00", text(page, R.id.heartBalanceTv));
    }

    /** The balance row turns dark once the balance has loaded and covers the price. */
    static boolean balanceUsable(View pay) {
        // The row counts as usable once its title has turned 0xFF333333.
        return ((android.widget.TextView) pay.findViewById(R.id.balanceTitleTv)).getCurrentTextColor() == 0xFF333333;
    }
}
