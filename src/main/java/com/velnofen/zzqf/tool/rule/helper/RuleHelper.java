/*
 * Fetches one server-side rule by its code and hands the RuleModel to a RuleCallback, using the
 * same RetrofitClient, ParamHelper and StringCallback chain as the other helpers.
 */
package com.velnofen.zzqf.tool.rule.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.rule.callback.RuleCallback;
import com.velnofen.zzqf.tool.rule.domain.dto.RuleResDTO;

/**
 * Describe：规则（升级条件、充值比例等）
 */
public class RuleHelper {

    public static RuleHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private RuleHelper() {

    }

    private static class SingletonInstance {
        private static final RuleHelper INSTANCE = new RuleHelper();
    }

    /**
     * 按编码获取规则，无此规则时不回调
     *
     * @param code 见 RuleCode
     */
    public void requestRule(IMyBaseBiz baseBiz, String code, RuleCallback ruleCallback) {
        // The code is the only body parameter; RuleCode holds the known values.
        RetrofitClient.getInstance()
                .post(Constant.GET_RULE)
                .upJson(ParamHelper.getInstance().add("code", code).get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        RuleResDTO ruleResDTO = GsonUtils.fromJson(response, RuleResDTO.class);
                        // A null retObj ends the handling here, so an unknown code produces no
                        // call at all on ruleCallback.
                        if (ruleResDTO.getRetObj() != null) {
                            ruleCallback.onCallback(ruleResDTO.getRetObj());
                        }
                    }
                });
    }
}
