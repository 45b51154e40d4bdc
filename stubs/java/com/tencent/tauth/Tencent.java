// Stand-in for the QQ SDK's Tencent (com.tencent.tauth), QQ sign-in and share. The QQ app counts
// as installed when the PackageManager knows "com.tencent.mobileqq". Installed, it answers on the
// main looper through the listener it is given, as a user who approved: sign-in with the openid
// of the host's QQ account (system property "qq.openid"), a share as sent when it names what to
// share. Not installed, it answers onError "未安装QQ". Nothing round-trips through an activity,
// so there is never a result for onActivityResultData/handleResultData to hand on.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzonePublish;
import com.tencent.connect.share.QzoneShare;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String DEFAULT_OPEN_ID = "A1B2C3D4E5F60718293A4B5C6D7E8F90";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Tencent(Context context) {
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context.getApplicationContext());
    }

    /**
     * No QQ web API is called here, so the session is not kept.
     */
    public void setOpenId(String openId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        if (!answerNotInstalled(listener)) {
            String qqOpenId = System.getProperty("qq.openid", DEFAULT_OPEN_ID);
            main.post(() -> {
                try {
                    listener.onComplete(new JSONObject()
                            .put("ret", 0)
                            .put("openid", qqOpenId)
                            .put("access_token", "AT" + qqOpenId)
                            .put("expires_in", "7776000"));
                } catch (JSONException e) {
                    listener.onError(new UiError(e.getMessage()));
                }
            });
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        boolean image = params.getInt(QQShare.SHARE_TO_QQ_KEY_TYPE) == QQShare.SHARE_TO_QQ_TYPE_IMAGE;
        answerShare(image ? isFile(params.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL))
                : !TextUtils.isEmpty(params.getString(QQShare.SHARE_TO_QQ_TARGET_URL)), listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerShare(!TextUtils.isEmpty(params.getString(QzoneShare.SHARE_TO_QQ_TARGET_URL)), listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        List<String> images = params.getStringArrayList(QzonePublish.PUBLISH_TO_QZONE_IMAGE_URL);
        answerShare(images != null && !images.isEmpty() && isFile(images.get(0)), listener);
    }

    /**
     * Answers come straight to the listener given to login/share, so no result waits here.
     */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }

    public static void handleResultData(Intent data, IUiListener listener) {
    }

    private void answerShare(boolean complete, IUiListener listener) {
        if (answerNotInstalled(listener)) {
            return;
        }
        main.post(() -> {
            if (complete) {
                listener.onComplete(new JSONObject());
            } else {
                listener.onError(new UiError("分享内容不完整"));
            }
        });
    }

    private boolean answerNotInstalled(IUiListener listener) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            main.post(() -> listener.onError(new UiError("未安装QQ")));
            return true;
        }
    }

    private static boolean isFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
