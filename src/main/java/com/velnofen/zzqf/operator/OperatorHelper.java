/*
 * Holds the signed-in Operator in a lazily created process-wide singleton and wraps the account
 * endpoints that read or change it. getInfo is the only method that stores a new Operator: it
 * parses the response as OperatorResDTO, caches its operator, binds the push account and then
 * fires the callback. refreshInfo and refreshPDDBindStatus each post first and, on a string
 * response, chain into getInfo, so their callback fires only after the Operator has been reloaded.
 * modifyInfo reads the cached Operator's id and does not reload the cache itself.
 */
package com.velnofen.zzqf.operator;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.push.manager.PushManager;

/**
 * 功能描述：代理商信息辅助工具类<br/>
 */
public class OperatorHelper {
    private Operator operator;

    private OperatorHelper() {}

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, with
     * class-initialisation locking making that thread-safe.
     */
    private static class SingletonInstance {
        private static final OperatorHelper INSTANCE = new OperatorHelper();
    }

    public static OperatorHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private void setOperator(Operator operator) {
        this.operator = operator;
    }

    public Operator getOperator() {
        return operator;
    }

    /**
     * After this, getOperator returns null until getInfo succeeds again, and modifyInfo needs a
     * cached Operator for its id.
     */
    public void clearOperator() {
        this.operator = null;
    }

    /**
     * 获取用户信息
     *
     * @param iMyBaseBiz 请求所属页面
     * @param callback 必传，更新完成后回调
     */
    public void getInfo(IMyBaseBiz iMyBaseBiz, UserInfoCallback callback) {
        RetrofitClient.getInstance()
                .post(Constant.GET_INFO)
                .upJson(ParamHelper.getInstance().get())
                .execute(new StringCallback(iMyBaseBiz) {
                    @Override
                    public void onStringRes(String res) {
                        OperatorResDTO operatorResDTO = GsonUtils.fromJson(res, OperatorResDTO.class);
                        // By the time callback.onSuccess runs, getOperator already returns the new
                        // value and bindAccount has been called.
                        setOperator(operatorResDTO.getOperator());
                        // 更新完Operator，紧接着绑定推送账号
                        PushManager.getInstance().bindAccount();
                        callback.onSuccess();
                    }
                });
    }

    /**
     * 修改用户信息
     *
     * @param iMyBaseBiz 请求所属页面
     * @param paramKey 指定要修改信息的key
     * @param paramValue 指定要修改信息的值
     * @param userInfoCallback 必传
     */
    public void modifyInfo(IMyBaseBiz iMyBaseBiz, String paramKey, Object paramValue, UserInfoCallback userInfoCallback) {
        RetrofitClient.getInstance()
                .post(Constant.MODIFY_INFO)
                .upJson(ParamHelper.getInstance().add("id", getOperator().getId()).add(paramKey, paramValue).get())
                .execute(new StringCallback(iMyBaseBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // Only the callback runs here and the cached Operator keeps its old
                        // values, so call getInfo if the changed value must be read locally.
                        userInfoCallback.onSuccess();
                    }
                });
    }

    /**
     * 刷新用户信息，然后自动调用getInfo()
     *
     * @param iMyBaseBiz 请求所属页面
     * @param callback 必传，刷新+获取完成后回调
     */
    public void refreshInfo(IMyBaseBiz iMyBaseBiz, UserInfoCallback callback) {
        RetrofitClient.getInstance()
                .post(Constant.REFRESH_INFO)
                .upJson(ParamHelper.getInstance().get())
                .execute(new StringCallback(iMyBaseBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // The response body is ignored, and success just starts a fresh getInfo
                        // with the same page and callback.
                        getInfo(iMyBaseBiz, callback);
                    }
                });
    }

    /**
     * 刷新拼多多绑定状态，然后自动调用getInfo()
     *
     * @param iMyBaseBiz 请求所属页面
     * @param callback 必传，刷新+获取完成后回调
     */
    public void refreshPDDBindStatus(IMyBaseBiz iMyBaseBiz, UserInfoCallback callback) {
        RetrofitClient.getInstance()
                .post(Constant.IS_BIND_PDD)
                .upJson(ParamHelper.getInstance().get())
                .execute(new StringCallback(iMyBaseBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // Same chaining as refreshInfo: the callback fires only after getInfo has
                        // stored the reloaded Operator.
                        getInfo(iMyBaseBiz, callback);
                    }
                });
    }

    public interface UserInfoCallback {
        void onSuccess();
    }
}
