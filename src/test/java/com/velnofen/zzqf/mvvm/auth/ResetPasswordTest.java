/*
 * Walks from the auth panel through account login to the reset-password fragment. It checks a
 * reset by SMS code, the refusals for a short phone, a wrong code and an expired code, and the
 * verify button's countdown. Results are judged with passwordWorks against the server: account
 * 13800000003 starts with password 123456, and only a successful reset replaces it.
 */
package com.velnofen.zzqf.mvvm.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.auth.fragment.account_login.view.AccountLoginFragment;
import com.velnofen.zzqf.mvvm.auth.fragment.reset_password.view.ResetPasswordFragment;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;

import org.junit.Test;

import java.time.Duration;

public class ResetPasswordTest extends AuthTestCase {

    /**
     * A registered account with known password 123456, so the tests can check it before and after
     * a reset.
     */
    private static final String PHONE = "13800000003";

    private AuthActivity auth;

    /** Panel → account login → 忘记密码. */
    private View openReset() {
        auth = launch(AuthActivity.class);
        click(auth, R.id.accountLoginIv);
        click(top(auth).getView(), R.id.resetPasswordTv);
        assertTrue(top(auth) instanceof ResetPasswordFragment);
        return top(auth).getView();
    }

    /**
     * Requests a code and waits for the "60s" label. While the countdown runs, verifyTv is not
     * clickable, and the countdown check at the end of the second test relies on that.
     */
    private static void sendCode(View reset) {
        type(reset, R.id.phoneEt, PHONE);
        click(reset, R.id.verifyTv);
        TextView verifyTv = reset.findViewById(R.id.verifyTv);
        waitUntil(() -> "60s".equals(verifyTv.getText().toString()));
        assertEquals("验证码已下发", appToast());
        assertFalse(verifyTv.isClickable());
    }

    @Test
    public void resetWithSmsCodeMakesNewPasswordSignIn() {
        View reset = openReset();
        sendCode(reset);
        type(reset, R.id.verifyEt, sms(PHONE, 0));
        // With a phone and a code but no new password, the confirm button stays off.
        assertFalse(reset.findViewById(R.id.loginIv).isEnabled());
        type(reset, R.id.passwordEt, "newpass1");
        assertTrue(reset.findViewById(R.id.loginIv).isEnabled());
        click(reset, R.id.loginIv);
        // A successful reset returns to the account-login fragment. The new password then works
        // and the old one no longer does.
        waitUntil(() -> top(auth) instanceof AccountLoginFragment);
        assertEquals("密码重置成功", toastText());
        assertTrue(passwordWorks(PHONE, "newpass1"));
        assertFalse(passwordWorks(PHONE, "123456"));
    }

    @Test
    public void badPhoneWrongOrExpiredCodeLeavePasswordAlone() {
        View reset = openReset();
        // A 7-digit phone fails validation when the code is asked for, so no code is sent.
        type(reset, R.id.phoneEt, "1380000");
        click(reset, R.id.verifyTv);
        assertEquals("手机号不合法", appToast());

        sendCode(reset);
        String code = sms(PHONE, 0);
        // A code certain to differ from the real one, so the server answers with a wrong-code
        // error.
        type(reset, R.id.verifyEt, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.passwordEt, "newpass1");
        click(reset, R.id.loginIv);
        waitUntil(() -> "验证码错误".equals(toastText()));

        // Age 400 makes the sent code 400 s older. Entering the real code next then gets the
        // expired-code answer, not the wrong-code one, and the old password still works.
        sms(PHONE, 400);
        type(reset, R.id.verifyEt, code);
        click(reset, R.id.loginIv);
        waitUntil(() -> "验证码已过期".equals(toastText()));
        assertTrue(top(auth) instanceof ResetPasswordFragment);
        assertTrue(passwordWorks(PHONE, "123456"));

        // after the 60 s countdown a new code can be asked for
        TextView verifyTv = reset.findViewById(R.id.verifyTv);
        // 62 s of looper time leaves 2 s of slack past the 60 s countdown, after which the label
        // and clickability are restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals("获取验证码", verifyTv.getText().toString());
        assertTrue(verifyTv.isClickable());
    }
}
