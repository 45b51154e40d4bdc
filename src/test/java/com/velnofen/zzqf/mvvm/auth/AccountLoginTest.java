/*
 * Drives AuthActivity through its panel and its account-login fragment. The tests check the
 * agreement links, the login fragment sliding in and out, when the sign-in button turns on, the
 * password show/hide toggle, a good sign-in, and the refusals for a malformed phone, a blank
 * password and a wrong password. Each test starts a fresh AuthActivity and reads the fragment on
 * top with AuthTestCase.top, so the auth field always points at the activity under test. The good
 * sign-in is judged by the operator held in OperatorHelper and by the token kept in SPUtils.
 */
package com.velnofen.zzqf.mvvm.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.mvvm.auth.fragment.account_login.view.AccountLoginFragment;
import com.velnofen.zzqf.mvvm.auth.fragment.panel.view.AuthPanelFragment;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.web_view.view.WebViewActivity;
import com.velnofen.zzqf.operator.OperatorHelper;

import org.junit.Test;

public class AccountLoginTest extends AuthTestCase {

    private AuthActivity auth;

    /**
     * Launches the panel, taps the account-login icon and returns the login fragment's view. It
     * also sets the auth field that later checks such as isFinishing read, so a test must call it,
     * or launch the activity itself, before it uses auth.
     */
    private View openAccountLogin() {
        auth = launch(AuthActivity.class);
        assertTrue(top(auth) instanceof AuthPanelFragment);
        click(auth, R.id.accountLoginIv);
        assertTrue(top(auth) instanceof AccountLoginFragment);
        return top(auth).getView();
    }

    @Test
    public void panelOpensAgreementsAndAccountLoginSlidesInAndOut() {
        auth = launch(AuthActivity.class);
        click(auth, R.id.userAgreementTv);
        // The web screen gets its title and the EnumType URL constant as extras. The privacy link
        // is then checked by its url extra only.
        Intent intent = nextIntent();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("用户协议", intent.getStringExtra("title"));
        assertEquals(EnumType.AGREEMENT_USER, intent.getStringExtra("url"));
        click(auth, R.id.privacyPolicyTv);
        assertEquals(EnumType.PRIVACY_POLICY, nextIntent().getStringExtra("url"));

        View login = openAccountLogin();
        // The close icon pops the login fragment, which puts the panel back on top.
        click(login, R.id.escIv);
        assertTrue(top(auth) instanceof AuthPanelFragment);
    }

    @Test
    public void accountLoginStoresTokenLoadsUserAndOpensMain() {
        View login = openAccountLogin();
        View loginIv = login.findViewById(R.id.loginIv);
        // The button stays disabled until both fields are filled. The phone on its own, checked
        // next, is not enough.
        assertFalse(loginIv.isEnabled());
        type(login, R.id.phoneEt, "13800000003");
        assertFalse(loginIv.isEnabled());
        type(login, R.id.passwordEt, "123456");
        assertTrue(loginIv.isEnabled());

        EditText passwordEt = login.findViewById(R.id.passwordEt);
        // The eye icon toggles. The first tap drops the PasswordTransformationMethod so the text
        // shows, and the second tap restores it.
        click(login, R.id.passwordDisplayIv);
        assertFalse(passwordEt.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.passwordDisplayIv);
        assertTrue(passwordEt.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login, R.id.loginIv);
        // Sign-in completes asynchronously, and the activity finishing marks its end. Only after
        // that are the toast, the next screen and the stored operator checked: phone 13800000003
        // with 123456 becomes operator 10003, with a non-empty "token" saved.
        waitUntil(auth::isFinishing);
        assertEquals("登录成功", toastText());
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals("10003", OperatorHelper.getInstance().getOperator().getId());
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
    }

    @Test
    public void badPhoneEmptyOrWrongPasswordDoNotSignIn() {
        View login = openAccountLogin();
        // This 11-digit number still fails the phone-format check, so the tap ends in the format
        // toast.
        type(login, R.id.phoneEt, "12345678901");
        type(login, R.id.passwordEt, "123456");
        click(login, R.id.loginIv);
        assertEquals("手机号格式不正确", toastText());

        type(login, R.id.phoneEt, "13800000003");
        // A password of only spaces keeps the button disabled. A click still reaches the handler,
        // and it treats the spaces as an empty password.
        type(login, R.id.passwordEt, "  ");
        assertFalse(login.findViewById(R.id.loginIv).isEnabled());
        click(login, R.id.loginIv);
        assertEquals("密码不能为空", toastText());

        // A valid account with the wrong password: the test waits for the server's refusal, and
        // then the activity is still open and no operator is set.
        type(login, R.id.passwordEt, "654321");
        click(login, R.id.loginIv);
        waitUntil(() -> "手机号或密码错误".equals(toastText()));
        assertFalse(auth.isFinishing());
        assertEquals(null, OperatorHelper.getInstance().getOperator());
    }
}
