package com.velnofen.zzqf.mvvm.auth;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velnofen.zzqf.AppTestCase;
import com.velnofen.zzqf.utils.MD5;

import java.util.List;

/**
 * Helpers of the sign-in and account tests: typing, the stand-in's SMS outbox, passwords, the
 * fragment on top of AuthActivity.
 */
public abstract class AuthTestCase extends AppTestCase {

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The latest verify code the stand-in sent to the phone; age (s) first makes it older. */
    protected static String sms(String phone, int age) {
        return postJson("/__sms", "{\"phone\":\"" + phone + "\",\"age\":" + age + "}")
                .getAsJsonObject("retObj").get("code").getAsString();
    }

    /** Whether the stand-in signs the phone in with this password, as AccountLoginVm sends it. */
    protected static boolean passwordWorks(String phone, String password) {
        return postJson("/api/auth_phone", "{\"type\":1,\"loginCode\":\"" + phone + "\",\"password\":\""
                + MD5.getMD5(password) + "\"}").get("success").getAsBoolean();
    }

    /** The fragment added last to the activity (the one on top). */
    protected static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }
}
