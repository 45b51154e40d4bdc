/*
 * Opens the platform-award list from the profit summary for user 10001. It checks the fields of
 * the first rows and the paging: ten rows on the first page, twelve after one pull to load more.
 */
package com.velnofen.zzqf.mvvm.reward_profit;

import static org.junit.Assert.assertEquals;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_member.MemberTestCase;
import com.velnofen.zzqf.mvvm.profit.view.ProfitActivity;
import com.velnofen.zzqf.mvvm.reward_profit.view.RewardProfitActivity;

import org.junit.Test;

public class RewardProfitActivityTest extends MemberTestCase {

    @Test
    public void platformAwardsArePagedWithTheMemberEachCameFrom() {
        // 10001 has 12 platform awards, 10 a page, newest first.
        MainActivity main = openMemberTab("10001");
        ProfitActivity profit = open(main, R.id.layoutProfitDetail);
        RewardProfitActivity awards = open(profit, R.id.layoutRebate);
        assertEquals("平台奖励收益", awards.getTitle().toString());
        waitUntil(() -> rows(awards) == 10);
        assertEquals("吱吱小福", text(row(awards, 0), R.id.nameTv));
        // Each row shows the member type of the member the award came from, so neighbouring rows
        // can differ, as rows 0 and 1 do.
        assertEquals("注册用户", text(row(awards, 0), R.id.vipTypeTv));
        assertEquals("¥1.00", text(row(awards, 0), R.id.profitTv));
        assertEquals("合伙人", text(row(awards, 1), R.id.vipTypeTv));

        pullToLoadMore(awards.findViewById(R.id.refreshLayout));
        waitUntil(() -> rows(awards) == 12);
        // Row 11 is the last of the twelve, so in newest-first order it holds the oldest award.
        assertEquals("¥6.50", text(row(awards, 11), R.id.profitTv));
    }
}
