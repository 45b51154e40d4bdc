/*
 * Fetches account information for the current operator. It posts a JSON body to the account
 * endpoint, holding the operator's id as memberKey and a type chosen by the caller. The string
 * reply is parsed with Gson into an AccountResDTO. The helper holds no fields and is reached
 * through getInstance. Results reach the caller only through AccountRequestCallback, and only when
 * the reply carries a non-null retObj.
 */
package com.velnofen.zzqf.tool.account.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.account.callback.AccountRequestCallback;
import com.velnofen.zzqf.tool.account.domain.dto.AccountResDTO;

public class AccountHelper {

    public static AccountHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private AccountHelper() {

    }

    private static class SingletonInstance {
        /**
         * The holder class, and with it the instance, is initialized on the first getInstance
         * call, and JVM class initialization runs that creation once even with concurrent callers.
         */
        private static final AccountHelper INSTANCE = new AccountHelper();
    }

    /**
     * 获取账户信息
     */
    public void request(IMyBaseBiz baseBiz, int type, AccountRequestCallback accountRequestCallback) {
        RetrofitClient.getInstance()
                .post(Constant.GET_ACCOUNT)
                .upJson(
                        ParamHelper.getInstance()
                                .add("memberKey", OperatorHelper.getInstance().getOperator().getId())
                                .add("type", type)
                                .get()
                )
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        AccountResDTO accountResDTO = GsonUtils.fromJson(response, AccountResDTO.class);
                        // A reply without retObj ends here, so onCallback is never invoked and the
                        // caller receives nothing for that request.
                        if (accountResDTO.getRetObj() == null) {
                            return;
                        }
                        accountRequestCallback.onCallback(accountResDTO.getRetObj());
                    }
                });
    }

}
