/*
 * Wraps the Alipay SDK for three flows that share one singleton: authorization-based login,
 * account binding and payment. Login and binding both fetch an auth-info string from the server
 * first. They pass it to AuthTask on a background thread, parse the key=value pairs of the auth
 * result, and then post a login request (type 1) or a bind request (type 2). Payment runs PayTask
 * on its own thread and hands the result map to mHandler, which shows a toast and, on success,
 * broadcasts an event. The bindCallback field is shared state that bind sets and the bind
 * request's success handler reads, so a later bind call replaces the earlier callback.
 */
package com.velnofen.zzqf.sdk.ali.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.HttpConfig;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.model.BaseResModel;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.view.BindPhonePreFragment;
import com.velnofen.zzqf.mvvm.auth.model.dto.LoginResDTO;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.utils.StrUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 支付宝助手类
 */
public class AlipayHelper {
    /**
     * Message.what value that marks a pay result; pay sets it and handleMessage matches on it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Only one callback is held at a time because the helper is a singleton; the public bind
     * writes it and the private bind's success handler invokes it.
     */
    private BindCallback bindCallback;

    /**
     * The no-arg Handler binds to the looper of the thread that builds the singleton, and pay's
     * worker thread posts its result through it.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in pay; PayResult reads the
                    // status and result text from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToastUtils.showSuccess("支付成功");
                        // Event code 6 is broadcast to listeners only when payment succeeds.
                        EventManager.sendMessage(EventMessage.builder().code(6).build());
                    } else {
                        // Any status other than 9000 shows the memo text that came back with the
                        // SDK result.
                        MyToastUtils.showText(payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private AlipayHelper() {
    }

    /**
     * 单例
     */
    public static AlipayHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Type 1 makes authAlipay continue with the server login request.
     */
    public void login(IMyBaseBiz biz) {
        requestAuthInfo(biz, 1);
    }

    /**
     * Type 2 makes authAlipay continue with the bind request, which later invokes the stored
     * callback.
     */
    public void bind(IMyBaseBiz biz, BindCallback bindCallback) {
        requestAuthInfo(biz, 2);
        this.bindCallback = bindCallback;
    }

    /**
     * Posts the common parameters to GET_ALI_AUTH. The response's retObj, as a string, is the auth
     * info handed to authAlipay; an empty string shows a failure toast and ends the flow.
     */
    private void requestAuthInfo(IMyBaseBiz biz, int type) {
        RetrofitClient.getInstance()
                .post(Constant.GET_ALI_AUTH)
                .upJson(ParamHelper.getInstance().get())
                .execute(new StringCallback(biz) {
                    @Override
                    public void onStringRes(String res) {
                        BaseResModel baseResModel = GsonUtils.fromJson(res, BaseResModel.class);
                        if (StrUtils.isEmpty(baseResModel.getRetObj().toString())) {
                            ToastUtils.showShort("获取支付宝授权信息失败");
                        } else {
                            authAlipay(biz, baseResModel.getRetObj().toString(), type);
                        }
                    }
                });
    }

    /**
     * 支付宝支付授权
     *
     * @param authInfo 授权信息
     */
    private void authAlipay(IMyBaseBiz biz, String authInfo, int type) {
        // AuthTask.authV2 blocks until the user finishes, so it runs on a new thread, and the
        // toasts and follow-up requests below are issued from that thread.
        Runnable authRunnable = () -> {
            AuthTask authTask = new AuthTask(biz.getActivity());
            Map<String, String> result = authTask.authV2(authInfo, true);
            String resultStatus = result.get("resultStatus");
            boolean success = false;
            String authCode = null;
            String aliPayOpenId = null;
            String aliPayUserId = null;
            // Only 9000 sets success. The three other listed statuses show a toast, and any
            // unlisted status ends silently with success still false.
            switch (resultStatus) {
                case "9000":
                    success = true;
                    // For a result such as auth_code=abc&user_id=123, the text splits into two
                    // pairs, which gives authCode "abc" and aliPayUserId "123". Keys match by
                    // substring, each value is the text after the first "=", and a later matching
                    // pair overwrites an earlier one.
                    String[] split = result.get("result").split("&");
                    for (String s : split) {
                        if (s.indexOf("auth_code") != -1) {
                            authCode = s.split("=")[1];
                        }
                        if (s.indexOf("alipay_open_id") != -1) {
                            aliPayOpenId = s.split("=")[1];
                        }
                        if (s.indexOf("user_id") != -1) {
                            aliPayUserId = s.split("=")[1];
                        }
                    }
                    break;
                case "4000":
                    success = false;
                    ToastUtils.showShort("系统异常");
                    break;
                case "6001":
                    success = false;
                    ToastUtils.showShort("登录已取消");
                    break;
                case "6002":
                    success = false;
                    ToastUtils.showShort("网络连接出错");
                    break;
            }
            // Nothing more happens unless the auth succeeded. Type 1 logs in with openId and
            // authCode; any other type binds with openId and userId.
            if (success) {
                if (type == 1) {
                    login(biz, aliPayOpenId, authCode);
                } else {
                    bind(biz, aliPayOpenId, aliPayUserId);
                }
            }
        };
        new Thread(authRunnable).start();
    }

    /**
     * Exchanges openId and the auth code at AUTH_APLIPAY. A registered user gets the token stored,
     * the client rebuilt and operator info fetched before MainActivity opens. Otherwise
     * BindPhonePreFragment is shown, which requires biz's activity to be an AuthActivity.
     */
    private void login(IMyBaseBiz biz, String openId, String authCode) {
        RetrofitClient.getInstance()
                .post(Constant.AUTH_APLIPAY)
                .upJson(ParamHelper.getInstance()
                        .add("openId", openId)
                        .add("code", authCode)
                        .get())
                .execute(new StringCallback(biz) {
                    @Override
                    public void onStringRes(String res) {
                        LoginResDTO dto = GsonUtils.fromJson(res, LoginResDTO.class);
                        if (dto.getRetObj().isWhetherReg()) {
                            SPUtils.getInstance().put("token", dto.getRetObj().getToken());
                            Map<String, String> headerMap = new HashMap<>();
                            // The token is read back from SPUtils right after being stored, so the
                            // header holds the value just saved.
                            headerMap.put("token", SPUtils.getInstance().getString("token"));
                            // Rebuilding the client with this header map is what makes later
                            // requests carry the new token.
                            RetrofitClient.getInstance().init(new HttpConfig.Builder().setBaseUrl(Constant.BASE_URL).build(), headerMap);
                            OperatorHelper.getInstance().getInfo(biz, () -> {
                                PRouter.getInstance().navigation(biz.getActivity(), MainActivity.class);
                                // The current activity closes only after operator info has loaded
                                // and MainActivity has been opened.
                                biz.getActivity().finish();
                            });
                        } else {
                            BindPhonePreFragment fragment = new BindPhonePreFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("token", dto.getRetObj().getToken());
                            bundle.putString("openId", dto.getRetObj().getOpenId());
                            // The fragment gets the server token, the openId and login way "3" as
                            // its arguments.
                            bundle.putString("loginWay", "3");
                            fragment.setArguments(bundle);
                            ((AuthActivity) biz.getActivity()).show(fragment);
                        }
                    }
                });
    }

    /**
     * Sends aliPayUserId under the key openId to BIND_ALIPAY. On success it records openId on the
     * cached operator and notifies the stored callback if one is set.
     */
    private void bind(IMyBaseBiz biz, String openId, String aliPayUserId) {
        RetrofitClient.getInstance()
                .post(Constant.BIND_ALIPAY)
                .upJson(ParamHelper.getInstance()
                        .add("openId", aliPayUserId)
                        .get())
                .execute(new StringCallback(biz) {
                    @Override
                    public void onStringRes(String res) {
                        MyToastUtils.showSuccess("支付宝绑定成功");
                        OperatorHelper.getInstance().getOperator().setAliPayOpenId(openId);
                        if (bindCallback != null) {
                            bindCallback.onSuccess();
                        }
                    }
                });
    }

    /**
     * 调用支付宝支付
     *
     * @param activity  当前页面
     * @param orderInfo 订单信息
     */
    public void pay(Activity activity, String orderInfo) {
        // payV2 blocks until the payment UI returns, so it runs off the calling thread, and its
        // result map travels in a Message to mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 在子线程中调用，结果经 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 单例
     */
    private static class SingletonInstance {
        /**
         * Created once, on the first getInstance call, through class initialization of this
         * holder.
         */
        private static final AlipayHelper INSTANCE = new AlipayHelper();
    }

    /**
     * Notified only after the server accepts a bind request.
     */
    public interface BindCallback {

        void onSuccess();
    }

}
