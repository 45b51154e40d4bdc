/*
 * Opens the profit summary from the member tab for user 10001 and checks the all-time totals and
 * the per-period rows under the period tabs. It also checks the date-range line below those rows
 * and the screens the three summary blocks open. Tabs are changed through tapTab, which clicks the
 * tab view itself rather than calling select, so the screen's own click handling runs.
 */
package com.velnofen.zzqf.mvvm.profit;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_member.MemberTestCase;
import com.velnofen.zzqf.mvvm.profit.view.ProfitActivity;
import com.velnofen.zzqf.mvvm.reward_profit.view.RewardProfitActivity;

import org.junit.Test;

import java.time.LocalDate;

public class ProfitActivityTest extends MemberTestCase {

    @Test
    public void summaryShowsTotalsAndThePeriodTabsAndOpensTheDetails() {
        MainActivity main = openMemberTab("10001");
        ProfitActivity profit = open(main, R.id.layoutProfitDetail);
        assertEquals("收益明细", profit.getTitle().toString());
        // All time: 178.60 in all, 145.50 promotion (1001 + 1004), 45.00 platform awards.
        waitUntil(() -> rows(profit) == 6);
        assertEquals("¥178.60", text(profit, R.id.totalProfitTv));
        assertEquals("¥145.50", text(profit, R.id.extensionProfitTv));
        assertEquals("¥45.00", text(profit, R.id.rebateTv));
        assertEquals("本月预估总收益", text(row(profit, 0), R.id.titleTv));
        // The first all-time row must match the current-month field, so two on-screen values are
        // compared rather than a fixed amount.
        assertEquals(text(profit, R.id.currentMonthProfitTv), text(row(profit, 0), R.id.amountTv));

        // The last 30 days hold the records of days 0..25 ago; the list comes last in the chain.
        waitUntil(() -> {
            // Tapping tab 1 before tab 2 forces a change of selection on every pass, so each retry
            // of the wait reselects the 30-day tab until its six rows have loaded.
            tapTab(profit, 1);
            tapTab(profit, 2);
            return rows(profit) == 6;
        });
        String[][] thirtyDays = {{"近30天预估总收益", "¥82.10"}, {"近30天自购分佣", "¥32.50"}, {"近30天分享被购买分佣", "¥23.00"},
                {"近30天下级自购分佣", "¥14.60"}, {"近30天购买爱心分佣", "¥10.00"}, {"近30天直属下级购买爱心分佣", "¥2.00"}};
        // Titles and amounts are checked pairwise in the order the screen lists the rows.
        for (int i = 0; i < 6; i++) {
            assertEquals(thirtyDays[i][0], text(row(profit, i), R.id.titleTv));
            assertEquals(thirtyDays[i][1], text(row(profit, i), R.id.amountTv));
        }
        LocalDate today = LocalDate.now();
        // The 30-day range ends today and starts 29 days earlier, counting today as one of the 30.
        // For example, run on the 30th of a month, it starts on the 1st.
        assertEquals("*统计包含" + today.minusDays(29) + "~" + today + "的数据", text(profit, R.id.bottomDateTv));
        tapTab(profit, 1);
        assertEquals("上月预估总收益", text(row(profit, 0), R.id.titleTv));
        LocalDate lastMonth = today.minusMonths(1);
        // Last month runs from its 1st to its last day, which lengthOfMonth gives as 28 to 31. For
        // example, run in March of a non-leap year, the range is February 1st to 28th.
        assertEquals("*统计包含" + lastMonth.withDayOfMonth(1) + "~" + lastMonth.withDayOfMonth(lastMonth.lengthOfMonth())
                + "的数据", text(profit, R.id.bottomDateTv));

        click(profit, R.id.layoutTotalProfit);
        // The total and promotion blocks open the same detail screen, told apart by the type
        // extra, 1 and 2. A result of 0 would be the getIntExtra default, meaning the extra was
        // absent.
        assertEquals(1, nextIntent().getIntExtra("type", 0));
        click(profit, R.id.layoutExtensionProfit);
        assertEquals(2, nextIntent().getIntExtra("type", 0));
        click(profit, R.id.layoutRebate);
        // The platform-award block opens a separate screen rather than the detail screen with a
        // third type.
        assertScreen(RewardProfitActivity.class);
    }

    /** Taps the tab as a user does. */
    static void tapTab(ProfitActivity profit, int position) {
        // Child 0 of a TabLayout is the strip that holds the tab views, so position indexes the
        // tab view directly.
        TabLayout tabLayout = profit.findViewById(R.id.tabLayout);
        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position).performClick();
    }
}
