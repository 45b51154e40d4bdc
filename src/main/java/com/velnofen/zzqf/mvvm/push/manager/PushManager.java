/*
 * Holds one pending push notice in a process-wide singleton and acts on it later. A caller stores
 * the notice with setPushNotice, then doTask walks the notice's extra map: the target-activity key
 * is turned into a class checked by resolveTarget, and every other pair becomes a string extra on
 * the PRouter singleton. doTask then navigates if a class was accepted and clears the notice. In
 * this document, PopupPushActivity and PopupPushNoticeActivity store a notice and then open
 * SplashActivity. bindAccount separately binds the current operator's id as the push account and
 * only logs the outcome.
 */
package com.velnofen.zzqf.mvvm.push.manager;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.LogUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.operator.OperatorHelper;

import java.util.Map;

/**
 * 推送通知管理器
 */
public class PushManager {


    /**
     * Private so that the only instance is the one held by SingletonInstance.
     */
    private PushManager() {}

    private static class SingletonInstance {
        /**
         * Built the first time getInstance touches this holder; JVM class-initialization rules
         * make that happen once, even with several threads.
         */
        private static final PushManager INSTANCE = new PushManager();
    }

    public static PushManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * 推送消息实体
     */
    private PushNotice pushNotice;

    public PushNotice getPushNotice() {
        return pushNotice;
    }

    public void setPushNotice(PushNotice pushNotice) {
        this.pushNotice = pushNotice;
    }
    /**
     * After this, a later doTask call finds nothing and does not navigate again.
     */
    public void clearPushNotice() {
        this.pushNotice = null;
    }

    /**
     * 后续处理
     */
    public void doTask(Context context) {
        // 若通知内容不为空
        if (pushNotice != null && pushNotice.getExtMap() != null) {
            // Stays null unless the target key names a class that resolveTarget accepts; with
            // null, extras are set but no navigation happens.
            Class cls = null;
            PRouter router = PRouter.getInstance();
            for (Map.Entry<String, String> entry : pushNotice.getExtMap().entrySet()) {
                // For example, a map holding the target key and "id"->"7" yields cls from the
                // target value plus withString("id", "7").
                if (entry.getKey().equals(EnumType.PUSH_EXT_TARGET_ACTIVITY_KEY)) {
                    try {
                        // A name with no class goes to the catch below; a class that exists but is
                        // not an app activity comes back as null instead.
                        cls = resolveTarget(entry.getValue());
                    } catch (ClassNotFoundException e) {
                        LogUtils.e("未找到目标Activity,Error:" + entry.getValue());
                    }
                } else {
                    router.withString(entry.getKey(), entry.getValue());
                }
            }
            // 有目标则跳转
            if (cls != null) {
                // The extras added in the loop were put on this same router instance before this
                // call.
                router.navigation(context, cls);
            }
            // Reached only when the notice and its map were present; otherwise the stored notice
            // is left in place.
            clearPushNotice();
        }
    }

    /**
     * 解析目标Activity，仅限本应用内的Activity
     */
    private static Class<?> resolveTarget(String name) throws ClassNotFoundException {
        // Loads with initialize false, so no static initializer of the named class runs before the
        // checks below; an unknown name throws ClassNotFoundException to doTask.
        Class<?> target = Class.forName(name, false, PushManager.class.getClassLoader());
        // This is R's package prefix with the trailing dot, e.g. "com.velnofen.zzqf.R" gives
        // "com.velnofen.zzqf.". The dot keeps a sibling package such as com.velnofen.zzqfx from
        // matching.
        String base = R.class.getName().substring(0, R.class.getName().lastIndexOf('.') + 1);
        // Both tests must pass: java.lang.String fails the first, and an Activity from another
        // package fails the second, so each returns null.
        if (Activity.class.isAssignableFrom(target) && target.getName().startsWith(base)) {
            return target;
        }
        LogUtils.e("目标不是本应用Activity,Error:" + name);
        return null;
    }

    /**
     * 绑定account
     */
    public void bindAccount() {
        // The callback only logs success or failure; nothing is returned to the caller or retried.
        PushServiceFactory.getCloudPushService().bindAccount(
                OperatorHelper.getInstance().getOperator().getId(),
                new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("阿里云Push：account绑定成功");
                    }
                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        LogUtils.e("阿里云Push：account绑定失败，ErrorCode：，ErrorMessage：" + errorMessage);

                    }
                });
    }
}
