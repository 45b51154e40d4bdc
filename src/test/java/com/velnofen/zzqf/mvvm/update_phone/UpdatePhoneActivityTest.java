/*
 * Changes the phone of user 10003, at first 13800000003, to NEW_PHONE through settings, the phone
 * entry screen and the code screen. sendCodeToNewPhone does the shared first half: ten digits keep
 * the send button off, the full number sends a code, and the code screen opens with the number
 * masked. sms reads the code sent to a phone. The tests enter a correct, a wrong or an expired
 * code, and check that only a correct code in time changes the phone for the operator, in the
 * users table and in settings.
 */
package com.velnofen.zzqf.mvvm.update_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.auth.AuthTestCase;
import com.velnofen.zzqf.mvvm.setting.view.SettingActivity;
import com.velnofen.zzqf.mvvm.update_phone.view.UpdatePhoneActivity;
import com.velnofen.zzqf.mvvm.verify_phone.view.VerifyPhoneActivity;
import com.velnofen.zzqf.operator.OperatorHelper;

import org.junit.Test;

import java.time.Duration;

/** Setting → 更换手机 → 验证手机. */
public class UpdatePhoneActivityTest extends AuthTestCase {

    private static final String NEW_PHONE = "15800000009";

    private static VerifyPhoneActivity sendCodeToNewPhone() {
        signIn("10003");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.updatePhoneTv);
        UpdatePhoneActivity update = follow();
        View root = update.getWindow().getDecorView();
        View button = root.findViewById(R.id.getVerifyCodeBtn);
        // Ten digits show the clear icon but leave the send button disabled; the eleven-digit
        // number enables it.
        type(root, R.id.phoneEt, "1390000000");
        assertEquals(View.VISIBLE, root.findViewById(R.id.clearIv).getVisibility());
        assertFalse(button.isEnabled());
        type(root, R.id.phoneEt, NEW_PHONE);
        assertTrue(button.isEnabled());
        click(update, R.id.getVerifyCodeBtn);
        waitUntil(update::isFinishing);
        assertEquals("验证码已下发", toastText());
        VerifyPhoneActivity verify = follow();
        // The code screen masks the middle four digits without spaces, while settings shows the
        // number with spaces.
        assertEquals("158****0009", text(verify.getWindow().getDecorView(), R.id.phoneTv));
        return verify;
    }

    /**
     * Sets the whole code on each EditText child of the code view and skips every other child.
     */
    private static void typeCode(VerifyPhoneActivity verify, String code) {
        ViewGroup codeView = verify.findViewById(R.id.verifyCodeView);
        for (int i = 0; i < codeView.getChildCount(); i++) {
            if (codeView.getChildAt(i) instanceof EditText) {
                ((EditText) codeView.getChildAt(i)).setText(code);
            }
        }
    }

    @Test
    public void codeToNewPhoneChangesItEverywhere() {
        VerifyPhoneActivity verify = sendCodeToNewPhone();
        View verifyBtn = verify.findViewById(R.id.verifyBtn);
        assertFalse(verifyBtn.isEnabled());
        // The code just sent to the new phone enables the verify button once it is entered.
        typeCode(verify, sms(NEW_PHONE, 0));
        assertTrue(verifyBtn.isEnabled());
        click(verify, R.id.verifyBtn);
        waitUntil(verify::isFinishing);
        assertEquals("手机更改成功", toastText());
        assertEquals(NEW_PHONE, OperatorHelper.getInstance().getOperator().getPhone());
        // The users table now finds the same id under the new number.
        assertEquals("10003", find("users", "phone", NEW_PHONE).get("id").getAsString());
        SettingActivity setting = launch(SettingActivity.class);
        assertEquals("158 **** 0009", text(setting.getWindow().getDecorView(), R.id.phoneTv));
    }

    @Test
    public void wrongOrExpiredCodeKeepsPhoneAndCodeCanBeResent() {
        VerifyPhoneActivity verify = sendCodeToNewPhone();
        TextView countdownTv = verify.findViewById(R.id.countdownTv);
        // Sending starts a 60-second countdown, and the resend link stays disabled until the
        // countdown ends.
        assertEquals("60秒后可点击此处重新发送", countdownTv.getText().toString());
        assertFalse(countdownTv.isEnabled());
        String code = sms(NEW_PHONE, 0);
        // The wrong code is whichever of 000000 and 111111 differs from the real one, so it never
        // matches by chance.
        typeCode(verify, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.verifyBtn);
        waitUntil(() -> "验证码错误".equals(toastText()));
        // After this call the same code is answered as expired, and the phone stays unchanged.
        sms(NEW_PHONE, 400);
        typeCode(verify, code);
        click(verify, R.id.verifyBtn);
        waitUntil(() -> "验证码已过期".equals(toastText()));
        assertFalse(verify.isFinishing());
        assertEquals("13800000003", OperatorHelper.getInstance().getOperator().getPhone());

        // Advancing the main looper 61 seconds runs the countdown past its end, which turns the
        // link into an enabled resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", countdownTv.getText().toString());
        assertEquals(Color.parseColor("#FF5300"), countdownTv.getCurrentTextColor());
        click(verify, R.id.countdownTv);
        // Tapping resend restarts the countdown text and sends a fresh code.
        waitUntil(() -> countdownTv.getText().toString().equals("60秒后可点击此处重新发送"));
        // The resent code is read afresh and verifies, which completes the change.
        String resent = sms(NEW_PHONE, 0);
        typeCode(verify, resent);
        click(verify, R.id.verifyBtn);
        waitUntil(verify::isFinishing);
        assertEquals(NEW_PHONE, OperatorHelper.getInstance().getOperator().getPhone());
    }
}
