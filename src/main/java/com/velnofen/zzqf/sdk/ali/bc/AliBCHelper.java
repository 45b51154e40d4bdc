/*
 * Lazily created singleton around the Alibc SDK: initSDK starts its asynchronous initialisation,
 * and login runs the SDK login followed by an OAuth authorisation page. The authorisation step
 * starts only from the login success callback and builds its redirect from the cached Operator's
 * id, so OperatorHelper must already hold an Operator when login is called.
 */
package com.velnofen.zzqf.sdk.ali.bc;

import android.app.Application;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.baichuan.nb_trade.AlibcTrade;
import com.baichuan.nb_trade.callback.AlibcTradeCallback;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.operator.OperatorHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：阿里百川SDK辅助工具类<br/>
 */
public class AliBCHelper {

    private AliBCHelper() {}

    private static class SingletonInstance {
        private static final AliBCHelper INSTANCE = new AliBCHelper();
    }

    public static AliBCHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void initSDK(Application application) {
        Map<String, Object> initParams = new HashMap<>();
        // open4GDownload set to true is the only option passed in the init parameter map.
        initParams.put("open4GDownload", true);
        AlibcTradeSDK.asyncInit(application, initParams, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("阿里百川初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure is both toasted and logged with its code and message, while a success
                // is only logged.
                ToastUtils.showShort("msg：" + msg + "code:" + code);
                LogUtils.e("阿里百川初始化失败，code：" + code + "，msg：" + msg);
            }
        });

    }

    public void login(IMyBaseBiz iMyBaseBiz) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String openId, String nick) {
                // openId and nick are not kept; success only moves on to the authorisation page,
                // and a failure shows its message as a toast.
                auth2Privacy(iMyBaseBiz);
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToastUtils.showText(msg + "，淘宝授权失败");
            }
        });
    }

    private void auth2Privacy(IMyBaseBiz iMyBaseBiz) {
        // 被拉起应用后自动回到本APP所需的Url Scheme
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setBackUrl("alisdk://");
        // 降级方式
        showParams.setDegradeType(AlibcDegradeType.Download);
        // 打开方式：是在手淘打开(OpenType.Native)还是在h5页面(OpenType.H5)
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");

        // 淘客参数
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");

        // 跟踪参数
        HashMap<String, String> trackParams = new HashMap<>();

        // The redirect target is callback.html under Constant.WEB_SITE_HOME with the operator id
        // as its query. The "?" is written as %3f so it stays inside redirect_uri instead of
        // starting a new top-level parameter. If getOperator() returns null, this line throws
        // before the page opens.
        String authUrl = "https://oauth.taobao.com/authorize?client_id=YOUR_APP_KEY&response_type=code&redirect_uri" +
                "=" + Constant.WEB_SITE_HOME + "callback.html%3fid=" + OperatorHelper.getInstance().getOperator().getId() +
                "&view=wap";
        AlibcTrade.openByUrl(iMyBaseBiz.getActivity(), authUrl, showParams, taokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onSuccess(int code) {
                // Only logs the SDK code; failures show a long toast with the message instead.
                LogUtils.d("code:" + code);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showLong("处理失败，msg：" + msg);
            }
        });
    }
}
