/*
 * Receives a system notification the user opened and wraps its title, summary and extra map into a
 * PushNotice. It parks the notice in PushManager and restarts through SplashActivity, leaving the
 * notice there for later handling.
 */
package com.velnofen.zzqf.mvvm.push.view;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.mvvm.push.manager.PushManager;
import com.velnofen.zzqf.mvvm.push.manager.PushNotice;
import com.velnofen.zzqf.mvvm.splash.view.SplashActivity;

import java.util.Map;

/**
 * 系统弹窗推送消息
 */
public class PopupPushActivity extends AndroidPopupActivity {

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        // 解析
        PushNotice pushNotice = PushNotice.builder()
                .title(title)
                .content(summary)
                .extMap(extMap).build();
        // 存储
        PushManager.getInstance().setPushNotice(pushNotice);
        // 跳转启动页
        PRouter.getInstance().navigation(this, SplashActivity.class);
        // Finished right away so this pass-through activity does not stay in the back stack.
        finish();
    }
}
