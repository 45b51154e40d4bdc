/*
 * Signs in through the third-party login whose open id comes from the "alipay.open_id" system
 * property. The id has no account, so AuthActivity moves on to the phone-binding fragments. The
 * first step takes a phone and its SMS code, and the second takes a password and an optional
 * invite code. The tests cover a full binding, a wrong code, and an unknown invite code together
 * with the invite-code help popup. The @Before method installs the app's package and sets the
 * property, and the @After method clears the property so it does not carry into other tests.
 */
package com.velnofen.zzqf.mvvm.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.view.BindPhoneNextFragment;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.view.BindPhonePreFragment;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.operator.OperatorHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A new Alipay user binds a phone: first step, then password and invite code. */
public class BindPhoneTest extends AuthTestCase {

    /**
     * A phone with no user record yet. The refusal test relies on the lookup by this phone staying
     * empty.
     */
    private static final String PHONE = "15800000001";

    private AuthActivity auth;

    @Before
    public void signInWithNewAlipayUser() {
        // Must be set before the login tap. The account created later carries this same value as
        // aliPayOpenId.
        System.setProperty("alipay.open_id", "2088000000000777");
        // Without this package the login tap only shows a toast, as ThirdPartyLoginTest shows, and
        // the binding step would never appear.
        install("com.eg.android.AlipayGphone");
        auth = launch(AuthActivity.class);
        click(auth, R.id.alipayLoginIv);
        // The login round trip is asynchronous, so the binding fragment appears only after it
        // ends.
        waitUntil(() -> top(auth) instanceof BindPhonePreFragment);
    }

    @After
    public void clearHostAccount() {
        System.clearProperty("alipay.open_id");
    }

    /** First step with the phone and the code sent to it; returns the second step. */
    private View bindNewPhone() {
        View pre = top(auth).getView();
        Button nextBtn = pre.findViewById(R.id.nextBtn);
        type(pre, R.id.phoneEt, PHONE);
        click(pre, R.id.verifyTv);
        // The countdown's first label, "60s", confirms the send went through before sms reads the
        // code.
        waitUntil(() -> "60s".equals(text(pre, R.id.verifyTv)));
        // With a phone but no code, Next stays disabled. Entering the code enables it and turns
        // its text white.
        assertFalse(nextBtn.isEnabled());
        // Age 0 reads the latest code exactly as it was sent, so the code is still valid.
        type(pre, R.id.verifyEt, sms(PHONE, 0));
        assertTrue(nextBtn.isEnabled());
        assertEquals(Color.WHITE, nextBtn.getCurrentTextColor());
        click(pre, R.id.nextBtn);
        waitUntil(() -> top(auth) instanceof BindPhoneNextFragment);
        return top(auth).getView();
    }

    @Test
    public void newPhoneWithInviteCodeCreatesAccountAndOpensMain() {
        View next = bindNewPhone();
        type(next, R.id.passwordEt, "abc12345");
        type(next, R.id.inviteCodeEt, "ZQF001");
        // Typing the invite code starts a lookup that fills in the inviter's name and shows
        // layoutInvitor. Code ZQF001 belongs to account 10001, which the new user later gets as
        // parentKey.
        waitUntil(() -> "福气满满".equals(text(next, R.id.invitorNameTv)));
        assertEquals(View.VISIBLE, next.findViewById(R.id.layoutInvitor).getVisibility());
        assertTrue(next.findViewById(R.id.finishBtn).isEnabled());
        click(next, R.id.finishBtn);
        waitUntil(auth::isFinishing);
        assertEquals("绑定成功", toastText());
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals(PHONE, OperatorHelper.getInstance().getOperator().getPhone());
        // The new user record ties together the phone, the open id and the inviter. passwordWorks
        // then proves the chosen password by sending its MD5 to the login API.
        JsonObject created = find("users", "phone", PHONE);
        assertEquals("2088000000000777", created.get("aliPayOpenId").getAsString());
        assertEquals("10001", created.get("parentKey").getAsString());
        assertTrue(passwordWorks(PHONE, "abc12345"));
    }

    @Test
    public void wrongCodeStaysOnFirstStep() {
        View pre = top(auth).getView();
        type(pre, R.id.phoneEt, PHONE);
        click(pre, R.id.verifyTv);
        waitUntil(() -> "60s".equals(text(pre, R.id.verifyTv)));
        String code = sms(PHONE, 0);
        // Picks a code that cannot match the real one: 111111 if the sent code happens to be
        // 000000, otherwise 000000.
        type(pre, R.id.verifyEt, code.equals("000000") ? "111111" : "000000");
        click(pre, R.id.nextBtn);
        waitUntil(() -> "验证码错误".equals(toastText()));
        assertTrue(top(auth) instanceof BindPhonePreFragment);
    }

    @Test
    public void unknownInviteCodeIsRefusedAndPopupExplainsCodes() {
        View next = bindNewPhone();
        // An unknown code hides layoutInvitor. Finishing is then refused with a toast, and no user
        // record is made.
        type(next, R.id.inviteCodeEt, "ABCDEF");
        waitUntil(() -> next.findViewById(R.id.layoutInvitor).getVisibility() == View.GONE);
        type(next, R.id.passwordEt, "abc12345");
        assertEquals(View.GONE, next.findViewById(R.id.layoutInvitor).getVisibility());
        click(next, R.id.finishBtn);
        assertEquals("邀请人不存在", appToast());
        assertEquals(null, find("users", "phone", PHONE));

        click(next, R.id.passwordDisplayIv);
        // After one tap the eye icon shows the visible-password drawable.
        assertEquals(R.drawable.ic_password_visible,
                shadowOf(((android.widget.ImageView) next.findViewById(R.id.passwordDisplayIv)).getDrawable()).getCreatedFromResId());

        click(next, R.id.noInviteCodeTv);
        // The window is held before the help popup is closed, so that same window can be polled
        // until it stops showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup(), R.id.cancelIv);
        waitUntil(() -> !window.isShowing());
        assertFalse(auth.isFinishing());
    }
}
