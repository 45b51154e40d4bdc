package com.velnofen.plib.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velnofen.plib.utils.ActivityStack;

import java.io.Serializable;

/**
 * Starts screens: getInstance() gives a new builder with no extras, the with… calls add extras,
 * navigation starts the screen with them. The started screen reads its extras with the static
 * getters, which read the intent of the screen being shown (the newest one in ActivityStack that
 * is not finishing), so extras never carry over from one navigation to the next.
 */
public class PRouter {

    private final Bundle bundle = new Bundle();

    private PRouter() {
    }

    public static PRouter getInstance() {
        return new PRouter();
    }

    public PRouter withString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public PRouter withInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public PRouter withBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public PRouter withSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public PRouter withBundle(Bundle value) {
        if (value != null) {
            bundle.putAll(value);
        }
        return this;
    }

    public void navigation(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls).putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void navigation(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls).putExtras(bundle), requestCode);
    }

    /**
     * The extras of the screen being shown (an empty bundle when it has none).
     */
    public static Bundle getBundle() {
        Activity activity = ActivityStack.getInstance().currentActivity();
        Bundle extras = activity == null ? null : activity.getIntent().getExtras();
        return extras == null ? new Bundle() : extras;
    }

    public static String getString(String key) {
        return getBundle().getString(key);
    }

    public static int getInt(String key) {
        return getBundle().getInt(key);
    }

    public static Serializable getSerializable(String key) {
        return getBundle().getSerializable(key);
    }
}
