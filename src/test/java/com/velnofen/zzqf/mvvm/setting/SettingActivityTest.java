/*
 * Checks the settings screen for user 10003: the phone is shown masked, and sign-out happens only
 * after the confirmation dialog's positive button. Cancelling keeps the stored token. Confirming
 * clears the token and the signed-in operator, keeps the agreement flag, finishes the screen and
 * opens the sign-in screen.
 */
package com.velnofen.zzqf.mvvm.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.auth.AuthTestCase;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.setting.view.SettingActivity;
import com.velnofen.zzqf.operator.OperatorHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingActivityTest extends AuthTestCase {

    @Test
    public void showsMaskedPhoneAndSignsOutAfterConfirming() {
        String token = signIn("10003");
        // agree_policy is set first so the test can show that sign-out keeps it rather than wiping
        // every stored value.
        SPUtils.getInstance().put("agree_policy", 1);
        SettingActivity setting = launch(SettingActivity.class);
        View root = setting.getWindow().getDecorView();
        assertEquals("138 **** 0003", text(root, R.id.phoneTv));

        click(setting, R.id.logoutBtn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button leaves the session as it was, with the same token still stored.
        assertEquals(token, SPUtils.getInstance().getString("token"));

        click(setting, R.id.logoutBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-out completes asynchronously, so the test waits for its toast before checking the
        // cleared state.
        waitUntil(() -> "注销成功".equals(toastText()));
        assertNull(OperatorHelper.getInstance().getOperator());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals(1, SPUtils.getInstance().getInt("agree_policy"));
        assertTrue(setting.isFinishing());
        assertEquals(AuthActivity.class.getName(), nextScreen());
    }
}
