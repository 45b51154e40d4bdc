/*
 * Checks the member tab of the main screen for users of several levels: the figures it shows, how
 * the activity value is measured against the next level's rules, and the screen each entry opens.
 * MemberTestCase clears the cached member statistics before every test, so one user's values don't
 * carry into the next test. The tab loads more than once, so each test waits on a combined
 * condition that only the final pass meets, and only then asserts exact texts.
 */
package com.velnofen.zzqf.mvvm.nav_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ProgressBar;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.heart.view.HeartActivity;
import com.velnofen.zzqf.mvvm.invite_friends.view.InviteFriendsActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.my_member.view.MyMemberActivity;
import com.velnofen.zzqf.mvvm.my_profit.view.MyProfitActivity;
import com.velnofen.zzqf.mvvm.order.view.OrderActivity;
import com.velnofen.zzqf.mvvm.profit.view.ProfitActivity;
import com.velnofen.zzqf.mvvm.vip_rights.view.VipRightsActivity;
import com.velnofen.zzqf.mvvm.withdraw.view.WithdrawActivity;

import org.junit.Test;

public class MemberFragmentTest extends MemberTestCase {

    @Test
    public void memberTabShowsTheCardTheFiguresAndOpensEachScreen() {
        MainActivity main = openMemberTab("10001");
        // 10001: senior partner, activity 3600 against 1000 + 1000 (UPGRADE_SENIOR_PARTNER_BY_MINE 100000 in
        // hundredths, _BY_OTHER 1000 whole); today 12.50 + 8.00 promotion, 3.00 love, 1.00 platform award.
        waitUntil(() -> text(main, R.id.activeValueTv).contains("/") && text(main, R.id.todayRebateProfitTv).equals("3.00")
                && text(main, R.id.myMemberTv).equals("2") && text(main, R.id.heartNumTv).equals("520.00")
                // The tab loads twice when it first shows (init, onResume); the second pass sets the progress within the max.
                && ((ProgressBar) main.findViewById(R.id.activeValuePb)).getProgress() == 2000);
        assertEquals("福气满满", text(main, R.id.nameTv));
        assertEquals("邀请码：ZQF001", text(main, R.id.inviteCodeTv));
        assertEquals("23456", text(main, R.id.memberAccountTv));
        assertEquals("会员活跃值\t\t3600/2000", text(main, R.id.activeValueTv));
        ProgressBar progressBar = main.findViewById(R.id.activeValuePb);
        // Max and progress are both 2000: the activity of 3600 is above the 1000 + 1000 rule, so
        // the bar is full while the label keeps 3600.
        assertEquals(2000, progressBar.getMax());
        assertEquals(2000, progressBar.getProgress());
        // 20.50 is the sum of the two promotion amounts, 12.50 + 8.00.
        assertEquals("¥20.50", text(main, R.id.todayPromotionIncomeTv));
        assertEquals("1.00", text(main, R.id.todayPlatformRewardTv));
        // The order count is filled separately from the other figures, so it gets its own wait.
        waitUntil(() -> text(main, R.id.myOrderCountTv).equals("1"));
        assertEquals("0", text(main, R.id.todayBoughOrderCountTv));

        click(main, R.id.copyBtn);
        // The copy takes the whole invite label, prefix included.
        assertEquals("邀请码：ZQF001", clipboard());
        assertEquals("邀请码已复制", appToast());

        Object[][] targets = {{R.id.layoutProfitDetail, ProfitActivity.class}, {R.id.inviteBtn, InviteFriendsActivity.class},
                {R.id.withdrawBtn, WithdrawActivity.class}, {R.id.upgradeBtn, VipRightsActivity.class},
                {R.id.layoutHeart, HeartActivity.class}, {R.id.memberAccountTv, MyProfitActivity.class},
                {R.id.member_account_tv, MyProfitActivity.class}, {R.id.myMemberMoreTv, MyMemberActivity.class},
                {R.id.layoutMyMember, MyMemberActivity.class}, {R.id.myOrderMoreTv, OrderActivity.class},
                {R.id.layoutTodayOrderExtension, OrderActivity.class}};
        // Each click is matched in turn with the next started screen, so every pair must be an
        // entry that starts exactly one screen.
        for (Object[] target : targets) {
            click(main, (Integer) target[0]);
            assertScreen((Class<?>) target[1]);
        }
        click(main, R.id.layoutTodayOrderBuy);
        // The tabIndex extra is expected to be 1; 0 is what a missing extra would give.
        assertEquals(1, nextIntent().getIntExtra("tabIndex", 0));
        click(main, R.id.layoutIndirectMember);
        assertNull(nextScreen());
        // For this user the indirect-members entry opens no screen and shows a toast instead.
        assertEquals("暂无权限", appToast());
    }

    @Test
    public void activityValueIsMeasuredAgainstTheRulesOfTheNextLevel() {
        // 10004 partner: 1200 of the senior rules 2000; 10003 (level 1 member): 1 of UPGRADE_SECOND_LEVEL 100.
        MainActivity main = openMemberTab("10004");
        // 1200 is below the max of 2000, so the bar shows the value itself.
        waitUntil(() -> ((ProgressBar) main.findViewById(R.id.activeValuePb)).getProgress() == 1200);
        assertEquals("会员活跃值\t\t1200/2000", text(main, R.id.activeValueTv));

        MainActivity other = openMemberTab("10003");
        waitUntil(() -> text(other, R.id.activeValueTv).contains("/"));
        assertEquals("会员活跃值\t\t1/100", text(other, R.id.activeValueTv));

        // A registered member (type 1) has no rule to reach: the label stays as it was.
        MainActivity registered = openMemberTab("10002");
        // The label has no "/" to wait for here, so the heart value moving off 0.00 is used as the
        // sign that loading has finished.
        waitUntil(() -> !text(registered, R.id.heartNumTv).equals("0.00"));
        assertEquals("会员活跃值", text(registered, R.id.activeValueTv));
    }
}
