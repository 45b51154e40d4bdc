/*
 * Checks AuthActivity's third-party entries. With no app installed each entry only shows a toast.
 * The taobao entry leads to phone binding, which ends in an authorization failure. Registered
 * accounts sign in through WeChat, alipay and QQ. An app counts as present once install registers
 * its package. The alipay and QQ identities come from the "alipay.open_id" and "qq.openid" system
 * properties, which @After clears. The WeChat reply is replayed by sending the SDK's callback
 * message to this app.
 */
package com.velnofen.zzqf.mvvm.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.view.BindPhoneNextFragment;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.view.BindPhonePreFragment;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.wxapi.WXHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ThirdPartyLoginTest extends AuthTestCase {

    private AuthActivity auth;

    @After
    public void clearHostAccounts() {
        System.clearProperty("alipay.open_id");
        System.clearProperty("qq.openid");
    }

    /**
     * Waits for AuthActivity to finish, then checks that MainActivity was started and that the
     * operator has this id. It needs the auth field already set.
     */
    private void assertSignedInAs(String userId) {
        waitUntil(auth::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals(userId, OperatorHelper.getInstance().getOperator().getId());
    }

    /** WeChat answers the auth request with this code, as the WeChat app calls back the app. */
    private static void weChatAnswers(String code) {
        // Builds the SDK's auth response with the given code and the WXHelper.STATE_LOGIN state,
        // packs it into a Bundle, and sends it to this app's own package with MMessageActV2.
        // follow() then takes up the screen that the delivery starts.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = WXHelper.STATE_LOGIN;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The content URI carries WXHelper.APP_ID, the same as a reply from the WeChat app would.
        args.content = "weixin://sendresp?appid=" + WXHelper.APP_ID;
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        follow();
    }

    @Test
    public void uninstalledAppsOnlyToast() {
        auth = launch(AuthActivity.class);
        click(auth, R.id.layoutWxLogin);
        assertEquals("未安装微信", appToast());
        click(auth, R.id.alipayLoginIv);
        assertEquals("未安装支付宝", appToast());
        click(auth, R.id.qqLoginIv);
        assertEquals("未安装QQ", appToast());
        // None of the three taps started a screen.
        assertEquals(null, nextScreen());
    }

    @Test
    public void taobaoEntryOpensPhoneBindingWhichNeedsAnAuthorization() {
        auth = launch(AuthActivity.class);
        click(auth, R.id.taobaoLoginIv);
        // The taobao entry shows the binding fragment right after the click. No package install
        // and no wait is needed.
        assertTrue(top(auth) instanceof BindPhonePreFragment);
        View pre = top(auth).getView();
        type(pre, R.id.phoneEt, "13800000003");
        click(pre, R.id.verifyTv);
        waitUntil(() -> "60s".equals(text(pre, R.id.verifyTv)));
        type(pre, R.id.verifyEt, sms("13800000003", 0));
        click(pre, R.id.nextBtn);
        // A valid code for a registered phone still ends in the authorization-failure toast, and
        // the first step stays on top.
        waitUntil(() -> "授权失败".equals(toastText()));
        assertTrue(top(auth) instanceof BindPhonePreFragment);
        assertEquals(null, nextScreen());
    }

    @Test
    public void weChatRegisteredAccountOpensMain() {
        install("com.tencent.mm");
        auth = launch(AuthActivity.class);
        click(auth, R.id.layoutWxLogin);
        assertEquals("com.tencent.mm", nextIntent().getComponent().getPackageName());
        // "10002" is sent back as the auth code, and the sign-in that follows lands on account
        // 10002.
        weChatAnswers("10002");
        assertSignedInAs("10002");
    }

    @Test
    public void alipayRegisteredAccountOpensMain() {
        System.setProperty("alipay.open_id", "2088000000000004");
        install("com.eg.android.AlipayGphone");
        auth = launch(AuthActivity.class);
        click(auth, R.id.alipayLoginIv);
        // Open id 2088000000000004 belongs to account 10004. The sign-in finishes without a
        // binding step.
        assertSignedInAs("10004");
    }

    @Test
    public void qqNewAccountBindsRegisteredPhoneAndSignsIn() {
        System.setProperty("qq.openid", "QQ0000000000000000000000000000A1");
        install("com.tencent.mobileqq");
        auth = launch(AuthActivity.class);
        click(auth, R.id.qqLoginIv);
        // An openid with no account leads to the first binding step.
        waitUntil(() -> top(auth) instanceof BindPhonePreFragment);
        View pre = top(auth).getView();
        type(pre, R.id.phoneEt, "13800000003");
        click(pre, R.id.verifyTv);
        waitUntil(() -> "60s".equals(text(pre, R.id.verifyTv)));
        type(pre, R.id.verifyEt, sms("13800000003", 0));
        // Phone 13800000003 already belongs to account 10003. The QQ openid is attached to that
        // account and sign-in completes, and no password step was ever added.
        click(pre, R.id.nextBtn);
        assertSignedInAs("10003");
        assertEquals("10003", find("users", "qqOpenId", "QQ0000000000000000000000000000A1").get("id").getAsString());
        assertTrue(auth.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BindPhoneNextFragment));
    }
}
