/*
 * Sets up the process at start: it records the application context, initializes the utility
 * library, and configures the HTTP client with the saved token. It then starts the AliBC SDK and
 * push registration. The order matters, because later steps and other classes read state set by
 * earlier ones.
 */
package com.velnofen.zzqf.main;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.velnofen.plib.http.retrofit.HttpConfig;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.sdk.ali.bc.AliBCHelper;

import java.util.HashMap;
import java.util.Map;

public class App extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because other code reads getAppContext, including the video cache and the
        // sign-out fallback.
        appContext = this;
        // Utils.init must come before SPUtils and the other utility calls below.
        Utils.init(this);

        // The stored token goes with every request, so a signed-in user stays signed in.
        Map<String, String> headers = new HashMap<>();
        // With no saved token, the header value is SPUtils's default empty string.
        headers.put("token", SPUtils.getInstance().getString("token"));
        RetrofitClient.getInstance().init(new HttpConfig.Builder().setBaseUrl(Constant.BASE_URL).build(), headers);

        AliBCHelper.getInstance().initSDK(this);
        initPush();
    }

    /**
     * 阿里云推送：通知渠道 + 注册，登录后 PushManager.bindAccount 绑定账号
     */
    private void initPush() {
        // NotificationChannel exists only from API 26, so older systems skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(EnumType.NOTIFICATION_CHANNEL_ALI_PUSH, "推送通知", NotificationManager.IMPORTANCE_HIGH);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // init must run before getCloudPushService; the registration result is only logged.
        PushServiceFactory.init(this);
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("阿里云Push：注册成功");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.e("阿里云Push：注册失败，ErrorCode：" + errorCode + "，ErrorMessage：" + errorMessage);
            }
        });
    }
}
