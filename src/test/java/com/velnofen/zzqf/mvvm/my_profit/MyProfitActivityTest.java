/*
 * Tests the earnings screen opened from the member tab as 10001. It checks that the screen hides
 * the base title bar, shows both balances and the withdrawal rule, and opens the withdraw, profit
 * detail and capital record screens. Its close icon finishes it.
 */
package com.velnofen.zzqf.mvvm.my_profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.capital_record.view.CapitalRecordActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.my_profit.view.MyProfitActivity;
import com.velnofen.zzqf.mvvm.nav_member.MemberTestCase;
import com.velnofen.zzqf.mvvm.profit.view.ProfitActivity;
import com.velnofen.zzqf.mvvm.withdraw.view.WithdrawActivity;

import org.junit.Test;

public class MyProfitActivityTest extends MemberTestCase {

    @Test
    public void myEarningsShowBalancesTheWithdrawalRuleAndOpenTheirScreens() {
        MainActivity main = openMemberTab("10001");
        MyProfitActivity profit = open(main, R.id.memberAccountTv);
        // The balance is checked against "0.00" because that shows before the data arrives. The
        // rule text is waited on as well.
        waitUntil(() -> text(profit, R.id.withdrawRuleTv).length() > 0 && !text(profit, R.id.profitTv).equals("0.00"));
        // Its own header only: the base title bar is hidden.
        View titleBar = ((ViewGroup) ((ViewGroup) profit.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(View.GONE, titleBar.getVisibility());
        assertEquals("12888.00", text(profit, R.id.myTotalProfitTv));
        assertEquals("23456.00", text(profit, R.id.profitTv));
        assertTrue(text(profit, R.id.withdrawRuleTv).contains("每月27日至月底可申请提现上月结算的收益"));

        // Each of the three buttons must open its own screen while this one stays open.
        click(profit, R.id.withdrawBtn);
        assertScreen(WithdrawActivity.class);
        click(profit, R.id.profitDetailsBtn);
        assertScreen(ProfitActivity.class);
        click(profit, R.id.profitListBtn);
        assertScreen(CapitalRecordActivity.class);
        // The close icon in the screen's own header finishes the activity.
        click(profit, R.id.escIv);
        assertTrue(profit.isFinishing());
    }
}
