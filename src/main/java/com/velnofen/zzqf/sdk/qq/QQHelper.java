/*
 * Runs QQ sign-in through a lazily created Tencent instance. loginToQQ records the calling screen
 * and starts the SDK login with one shared listener. That listener's onComplete checks the
 * returned openid, stores the token on the Tencent instance, and posts openId and accessToken to
 * the server, handing the reply to ThirdPartyLoginCallback. One process-wide instance is reached
 * through getInstance.
 */
package com.velnofen.zzqf.sdk.qq;


import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.App;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.callback.ThirdPartyLoginCallback;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;


/**
 * Describe：QQ登录与分享（QQ SDK）。登录结果经 AuthActivity.onActivityResult 交给 getLoginListener()
 */
public class QQHelper {

    public static final String APP_ID = "YOUR_QQ_APP_ID";

    private Tencent tencent;

    /**
     * 发起登录的页面，登录结果回来后用它请求服务器
     */
    private IMyBaseBiz loginBiz;

    /**
     * A single listener serves all logins and reads loginBiz only when the result arrives, so the
     * result goes to whichever screen called loginToQQ last.
     */
    private final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // A response that is not a JSONObject is treated as empty, so optString yields an
            // empty openid and the failure toast is shown.
            JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject();
            String openId = json.optString("openid");
            String accessToken = json.optString("access_token");
            if (openId.isEmpty() || loginBiz == null) {
                MyToastUtils.showText("QQ登录失败");
                return;
            }
            getTencent().setOpenId(openId);
            getTencent().setAccessToken(accessToken, json.optString("expires_in"));
            login(loginBiz, openId, accessToken);
        }

        @Override
        public void onError(UiError uiError) {
            MyToastUtils.showText("QQ登录失败：" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            MyToastUtils.showText("QQ登录已取消");
        }
    };

    private QQHelper() {
    }

    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates INSTANCE
     * once without explicit locking.
     */
    public static QQHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final QQHelper INSTANCE = new QQHelper();
    }

    public Tencent getTencent() {
        // Created on first use with the application context rather than an activity, so it can
        // outlive the screen that first asked for it.
        if (tencent == null) {
            tencent = Tencent.createInstance(APP_ID, App.getAppContext());
        }
        return tencent;
    }

    public IUiListener getLoginListener() {
        return loginListener;
    }

    /**
     * 拉起QQ授权登录
     */
    public void loginToQQ(IMyBaseBiz biz) {
        loginBiz = biz;
        getTencent().login(biz.getActivity(), "all", loginListener);
    }

    /**
     * QQ授权后登录服务器：已注册直接进入首页，未注册去绑定手机号（loginWay 2）
     */
    private void login(IMyBaseBiz biz, String openId, String accessToken) {
        RetrofitClient.getInstance()
                .post(Constant.AUTH_QQ)
                .upJson(ParamHelper.getInstance()
                        .add("openId", openId)
                        .add("accessToken", accessToken)
                        .get())
                .execute(new ThirdPartyLoginCallback(biz, "2"));
    }
}
