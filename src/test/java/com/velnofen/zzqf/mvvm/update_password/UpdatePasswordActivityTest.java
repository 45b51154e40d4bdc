/*
 * Drives the change-password screen, opened from settings, for user 10003, whose password is
 * 123456. A valid change finishes the screen, stores the new password's digest and leaves only the
 * new password able to sign in. Some new values keep confirm disabled, and a wrong old password is
 * refused by the server while the old password keeps working. Each field's clear and show icons
 * are checked along the way.
 */
package com.velnofen.zzqf.mvvm.update_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.auth.AuthTestCase;
import com.velnofen.zzqf.mvvm.setting.view.SettingActivity;
import com.velnofen.zzqf.mvvm.update_password.view.UpdatePasswordActivity;

import org.junit.Test;

public class UpdatePasswordActivityTest extends AuthTestCase {

    /** Setting → 修改密码. */
    private static UpdatePasswordActivity open() {
        // The user signs in before settings launches; follow then returns the screen started by
        // the click.
        signIn("10003");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.updatePasswordTv);
        return follow();
    }

    @Test
    public void newPasswordSignsInAfterChange() {
        UpdatePasswordActivity activity = open();
        View root = activity.getWindow().getDecorView();
        View confirmBtn = root.findViewById(R.id.confirmBtn);
        type(root, R.id.oldPasswordEt, "123456");
        type(root, R.id.newPasswordEt, "abc12345");
        // Confirm is enabled once both fields hold acceptable values.
        assertTrue(confirmBtn.isEnabled());
        click(activity, R.id.confirmBtn);
        waitUntil(activity::isFinishing);
        assertEquals("修改成功", toastText());
        // md5("abc12345"), lower-case hex, as the stand-in keeps it
        assertEquals("d68e90776b7859116da6eb9f673192b2", find("users", "id", "10003").get("password").getAsString());
        // Checking both passwords shows that the new one replaced the old rather than being added
        // beside it.
        assertTrue(passwordWorks("13800000003", "abc12345"));
        assertFalse(passwordWorks("13800000003", "123456"));
    }

    @Test
    public void invalidNewOrWrongOldPasswordIsRefused() {
        UpdatePasswordActivity activity = open();
        View root = activity.getWindow().getDecorView();
        View confirmBtn = root.findViewById(R.id.confirmBtn);
        // A field's clear icon shows only while that field has text.
        assertEquals(View.GONE, root.findViewById(R.id.oldPasswordClearIv).getVisibility());
        type(root, R.id.oldPasswordEt, "654321");
        assertEquals(View.VISIBLE, root.findViewById(R.id.oldPasswordClearIv).getVisibility());
        type(root, R.id.newPasswordEt, "abc");
        // Neither abc nor a value with a space enables confirm, while abc12345 later does.
        assertFalse(confirmBtn.isEnabled());
        type(root, R.id.newPasswordEt, "abc 12345");
        assertFalse(confirmBtn.isEnabled());

        EditText newPasswordEt = root.findViewById(R.id.newPasswordEt);
        click(activity, R.id.newPasswordShowIv);
        // The show icon removes the password mask so the text is readable.
        assertFalse(newPasswordEt.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity, R.id.newPasswordClearIv);
        assertEquals("", newPasswordEt.getText().toString());
        // Clearing empties the field and hides its clear icon again.
        assertEquals(View.GONE, root.findViewById(R.id.newPasswordClearIv).getVisibility());

        type(root, R.id.newPasswordEt, "abc12345");
        click(activity, R.id.confirmBtn);
        // 654321 is not the user's password, so the server answers with an error toast and the
        // screen stays open.
        waitUntil(() -> "原密码错误".equals(toastText()));
        assertFalse(activity.isFinishing());
        assertTrue(passwordWorks("13800000003", "123456"));
    }
}
