/*
 * Robolectric tests of the capital record screen, which is reached two ways: by tapping from the
 * member tab to the profit screen and then its list button, or by launching it directly with a
 * type extra of 1. The first test checks the first page of ten rows and that pulling up loads the
 * rest. The second checks the commission title and that a withdrawal appears with a minus amount.
 */
package com.velnofen.zzqf.mvvm.capital_record;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.capital_record.view.CapitalRecordActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.my_profit.view.MyProfitActivity;
import com.velnofen.zzqf.mvvm.nav_member.MemberTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CapitalRecordActivityTest extends MemberTestCase {

    @Test
    public void fundRecordsArePagedNewestFirst() {
        // 10001 has 13 profit records (account 4, recTypes 1001..1005), 10 a page.
        MainActivity main = openMemberTab("10001");
        MyProfitActivity profit = open(main, R.id.memberAccountTv);
        CapitalRecordActivity records = open(profit, R.id.profitListBtn);
        assertEquals("资金记录", records.getTitle().toString());
        // Rows load asynchronously, so the test polls until exactly one full page of ten is bound
        // before it reads row 0.
        waitUntil(() -> rows(records) == 10);
        assertEquals("购买爱心分佣", text(row(records, 0), R.id.titleTv));
        assertEquals("+3.00", text(row(records, 0), R.id.amountTv));
        assertEquals("已完成", text(row(records, 0), R.id.statusTv));

        pullToLoadMore(records.findViewById(R.id.refreshLayout));
        // The second page adds the three records left of 13, so 10 + 3 rows, and row 12 is the
        // last one.
        waitUntil(() -> rows(records) == 13);
        assertEquals("+18.00", text(row(records, 12), R.id.amountTv));
    }

    @Test
    public void commissionRecordsOfTypeOneIncludeWithdrawals() {
        signIn("10001");
        // The type extra of 1 selects the commission list, which the title check below confirms.
        CapitalRecordActivity records = launch(new Intent(RuntimeEnvironment.getApplication(), CapitalRecordActivity.class)
                .putExtra("type", 1));
        assertEquals("佣金记录", records.getTitle().toString());
        waitUntil(() -> rows(records) == 3);
        assertEquals("+50.00", text(row(records, 0), R.id.amountTv));
        // Row 2 is the third and last row, and its negative amount shows money leaving the
        // account.
        assertEquals("提现到支付宝", text(row(records, 2), R.id.titleTv));
        assertEquals("-100.00", text(row(records, 2), R.id.amountTv));
    }
}
