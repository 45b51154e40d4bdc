/*
 * Acts on a PushNotice passed in the intent under "pushNotice". It drops the notice if
 * SplashActivity or AuthActivity is in the stack. If MainActivity is in the stack, it navigates
 * straight to the target. Otherwise it stores the notice in PushManager and opens SplashActivity,
 * as PopupPushActivity does. Every path finishes this activity, which sets no content of its own.
 */
package com.velnofen.zzqf.mvvm.push.view;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.push.manager.PushManager;
import com.velnofen.zzqf.mvvm.push.manager.PushNotice;
import com.velnofen.zzqf.mvvm.splash.view.SplashActivity;

import java.util.Map;

/**
 * 推送界面
 */
public class PopupPushNoticeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, and the activity just closes.
        PushNotice pushNotice = (PushNotice) getIntent().getSerializableExtra("pushNotice");
        if (pushNotice == null) {
            finish();
            return;
        }
        // 启动页或授权页存在时不处理
        if (ActivityUtils.isActivityExistsInStack(SplashActivity.class)
            || ActivityUtils.isActivityExistsInStack(AuthActivity.class)) {
            // The notice is neither stored nor acted on in this case, so it is discarded.
            finish();
            return;
        }
        // 如果mainActivity已存在，表示底层Activity为mainActivity，直接跳转
        if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            Map<String,String> extMap = pushNotice.getExtMap();
            if (extMap == null) {
                finish();
                return;
            }
            // Same handling as PushManager.doTask, done here directly because MainActivity is
            // already running: the target key picks the class and the other pairs become string
            // extras.
            Class cls = null;
            PRouter router = PRouter.getInstance();
            for (Map.Entry<String, String> entry : extMap.entrySet()) {
                if (entry.getKey().equals(EnumType.PUSH_EXT_TARGET_ACTIVITY_KEY)) {
                    try {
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
                // With no accepted target, the extras are added but nothing is opened.
                router.navigation(this, cls);
            }
            finish();
            return;
        }
        // 如果以上条件都不满足
        PushManager.getInstance().setPushNotice(pushNotice);
        // 跳转启动页
        PRouter.getInstance().navigation(this, SplashActivity.class);
        finish();
    }

    /**
     * 解析目标Activity，仅限本应用内的Activity
     */
    private static Class<?> resolveTarget(String name) throws ClassNotFoundException {
        // Same checks as PushManager.resolveTarget; initialize false keeps the class's static
        // initializers from running before it is checked.
        Class<?> target = Class.forName(name, false, PopupPushNoticeActivity.class.getClassLoader());
        // R's name cut after its last dot, e.g. com.velnofen.zzqf.R gives com.velnofen.zzqf., so
        // only classes in that package or below pass.
        String base = R.class.getName().substring(0, R.class.getName().lastIndexOf('.') + 1);
        if (Activity.class.isAssignableFrom(target) && target.getName().startsWith(base)) {
            return target;
        }
        LogUtils.e("目标不是本应用Activity,Error:" + name);
        return null;
    }
}
