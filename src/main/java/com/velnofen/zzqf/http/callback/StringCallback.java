/*
 * Subclasses implement onStringRes and receive only successful answers, after the page's loading
 * indicator is already closed. onSuccess parses just the envelope, so subclasses parse the JSON
 * themselves. A null iMyBaseBiz is allowed: loading is then left alone and sign-out falls back to
 * the application context.
 */
package com.velnofen.zzqf.http.callback;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.HttpConfig;
import com.velnofen.plib.http.retrofit.ResponseCallback;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.utils.ActivityStack;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.model.BaseResModel;
import com.velnofen.zzqf.main.App;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.operator.OperatorHelper;

/**
 * Answer of a request: closes the loading of its page, hands a successful answer's raw JSON to
 * onStringRes, toasts the error of any other, and signs out when the error points at /login.
 */
public abstract class StringCallback extends ResponseCallback {

    private final IMyBaseBiz iMyBaseBiz;

    public StringCallback(IMyBaseBiz iMyBaseBiz) {
        this.iMyBaseBiz = iMyBaseBiz;
    }

    public abstract void onStringRes(String json);

    @Override
    public void onSuccess(String json) {
        closeLoading();
        BaseResModel resModel;
        // A parse that throws, or yields null, counts as bad data and is only shown as a toast.
        try {
            resModel = GsonUtils.fromJson(json, BaseResModel.class);
        } catch (RuntimeException e) {
            resModel = null;
        }
        if (resModel == null) {
            ToastUtils.showShort("数据异常");
            return;
        }
        if (resModel.isSuccess()) {
            // The raw string is passed on, not the parsed envelope, because BaseResModel keeps
            // retObj as a plain Object.
            onStringRes(json);
            return;
        }
        BaseResModel.ExceptionBean exception = resModel.getException();
        ToastUtils.showShort(exception == null ? "请求失败" : exception.getMsg());
        // Only an error whose url equals exactly "/login" signs the user out; every other error
        // just shows its toast.
        if (exception != null && "/login".equals(exception.getUrl())) {
            signOut();
        }
    }

    @Override
    public void onFail(Throwable e) {
        closeLoading();
        ToastUtils.showShort("网络异常，Error：" + e.getLocalizedMessage());
    }

    private void closeLoading() {
        if (iMyBaseBiz != null) {
            iMyBaseBiz.closeLoading();
        }
    }

    private void signOut() {
        // The context is picked before the activities are cleared, preferring the page's activity
        // over the application context.
        Context context = iMyBaseBiz == null || iMyBaseBiz.getActivity() == null ? App.getAppContext() : iMyBaseBiz.getActivity();
        // 清理数据
        OperatorHelper.getInstance().clearOperator();
        // Clearing the preferences also drops the stored token that App reads at the next start.
        SPUtils.getInstance().clear();
        //保留已同意隐私协议的状态
        SPUtils.getInstance().put(EnumType.SP_TAG_KEY_AGREEMENT, 1);
        // 清理全部Activity
        ActivityStack.getInstance().clearAllActivity();
        // 清理RetroFit
        RetrofitClient.getInstance().init(new HttpConfig.Builder().setBaseUrl(Constant.BASE_URL).build());
        PRouter.getInstance().navigation(context, AuthActivity.class);
    }
}
