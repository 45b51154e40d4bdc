package com.velnofen.zzqf.mvvm.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_member.MemberTestCase;
import com.velnofen.zzqf.mvvm.withdraw.view.WithdrawActivity;
import com.velnofen.zzqf.mvvm.withdraw_success.view.WithdrawSuccessActivity;
import com.velnofen.zzqf.utils.DateUtils;
import com.velnofen.zzqf.wxapi.WXEntryActivity;
import com.velnofen.zzqf.wxapi.WXHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class WithdrawActivityTest extends MemberTestCase {

    private TimeZone zone;

    @After
    public void restoreZone() {
        if (zone != null) {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void withdrawalBindsAlipayFirstThenAppliesAndShowsTheResult() {
        MainActivity main = openMemberTab("10001");
        WithdrawActivity withdraw = open(main, R.id.withdrawBtn);
        assertEquals("提现", withdraw.getTitle().toString());
        waitUntil(() -> text(withdraw, R.id.balanceTv).equals("12888") && text(withdraw, R.id.profitTv).equals("23456.00"));
        assertEquals("可用余额12888元", text(withdraw, R.id.usableBalanceTv));
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.notBindAlipayTv).getVisibility());
        today(28);

        click(withdraw, R.id.layoutAlipay);
        assertEquals("您还未绑定支付宝，绑定后才能提现到支付宝", text(popup(), R.id.contentTv));
        click(popup(), R.id.confirmBtn);
        // The Alipay sign-in stand-in approves; BIND_ALIPAY, then WithdrawVm.bindAlipaySuccess.
        waitUntil(() -> withdraw.findViewById(R.id.alipayCheckIv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, withdraw.findViewById(R.id.notBindAlipayTv).getVisibility());
        assertEquals("2088000000009999", find("users", "id", "10001").get("aliPayOpenId").getAsString());

        click(withdraw, R.id.layoutAlipay);
        ((EditText) withdraw.findViewById(R.id.amountEt)).setText("100");
        assertTrue(withdraw.findViewById(R.id.applyWithdrawBtn).isEnabled());
        click(withdraw, R.id.applyWithdrawBtn);
        waitUntil(withdraw::isFinishing);
        WithdrawSuccessActivity success = follow();
        assertEquals("支付宝", text(success, R.id.channelNameTv));
        assertEquals("100", text(success, R.id.amountTv));
        assertEquals(1288800 - 10000, balance("10001", 1));
        assertNotNull(find("withdrawals", "memberKey", "10001", "money", "10000", "channel", "1"));
        findText(success.getWindow().getDecorView(), "完成").performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void withdrawalBindsWechatThroughItsSignIn() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        MainActivity main = openMemberTab("10001");
        WithdrawActivity withdraw = open(main, R.id.withdrawBtn);
        click(withdraw, R.id.layoutWechatPay);
        assertEquals("您还未绑定微信，绑定后才能提现到微信", text(popup(), R.id.contentTv));
        click(popup(), R.id.confirmBtn);
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getPackageName());

        // WeChat (not on this machine) answers the sign-in through the app's WXEntryActivity.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wxcode1";
        answer.state = WXHelper.STATE_BIND;
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(answer);
        waitUntil(() -> withdraw.findViewById(R.id.wechatPayCheckIv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, withdraw.findViewById(R.id.notBindWechatPayTv).getVisibility());
        assertEquals("oWX_wxcode1", find("users", "id", "10001").get("wxOpenId").getAsString());
    }

    @Test
    public void applyNeedsAChosenBoundWayAnAmountWithinTheBalanceAndTheTwentySeventh() {
        // 10002: Alipay and WeChat bound, 123.45 to withdraw.
        signIn("10002");
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        waitUntil(() -> text(withdraw, R.id.balanceTv).equals("123.45"));
        EditText amountEt = withdraw.findViewById(R.id.amountEt);
        View applyBtn = withdraw.findViewById(R.id.applyWithdrawBtn);
        today(28);
        amountEt.setText("50");
        assertFalse("no way chosen", applyBtn.isEnabled());
        click(withdraw, R.id.layoutWechatPay);
        assertTrue(applyBtn.isEnabled());

        amountEt.setText("123.46");
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.errorTv).getVisibility());
        assertFalse(applyBtn.isEnabled());
        amountEt.setText("0");
        assertEquals(View.GONE, withdraw.findViewById(R.id.errorTv).getVisibility());
        assertFalse(applyBtn.isEnabled());
        // Typed from ".": not a number yet, so it counts as 0.
        amountEt.setText(".");
        assertFalse(applyBtn.isEnabled());
        amountEt.append("5");
        assertTrue(applyBtn.isEnabled());

        today(26);
        amountEt.setText("123.45");
        assertFalse("before the 27th", applyBtn.isEnabled());
        today(27);
        amountEt.setText("123.45");
        assertTrue(applyBtn.isEnabled());
        assertEquals(0, store("withdrawals").size());
    }

    /**
     * Moves the JVM's default time zone so that the app's date source (DateUtils, Calendar) reads this
     * day of the month: the nearest such day, at most 24 days away.
     */
    private void today(int dayOfMonth) {
        zone = zone == null ? TimeZone.getDefault() : zone;
        int offset = zone.getOffset(System.currentTimeMillis());
        for (int days = 0; days <= 24; days++) {
            for (int sign : new int[]{1, -1}) {
                TimeZone shifted = new SimpleTimeZone(offset + sign * days * 86_400_000, "Test");
                if (Calendar.getInstance(shifted).get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                    TimeZone.setDefault(shifted);
                    assertEquals(dayOfMonth, DateUtils.getToDayByNowDate());
                    return;
                }
            }
        }
        fail("no day " + dayOfMonth + " within 24 days");
    }
}
