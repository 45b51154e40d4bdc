/*
 * Fetches the current user's member statistics and keeps the last usable response in a singleton
 * for later reads. Both public entry points share one private request. Preloading passes a base
 * biz and no callback, while requestMemberStatistics passes a callback and no base biz. A reply
 * whose retObj is null is dropped: the cache keeps its old value and no callback runs.
 */
package com.velnofen.zzqf.tool.member.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.member.callback.IMemberCallback;
import com.velnofen.zzqf.tool.member.domain.dto.MyMemberStatisticsResDTO;

/**
 * Describe：当前用户的会员统计，结果缓存在此，首页预加载
 */
public class MemberHelper {

    /**
     * Replaced only by replies with a non-null retObj. It stays null until the first such reply
     * arrives.
     */
    private MyMemberStatisticsResDTO myMemberStatisticsResDTO;

    public static MemberHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private MemberHelper() {

    }

    private static class SingletonInstance {
        private static final MemberHelper INSTANCE = new MemberHelper();
    }

    /**
     * 未加载时为null
     */
    public MyMemberStatisticsResDTO getMyMemberStatisticsResDTO() {
        return myMemberStatisticsResDTO;
    }

    /**
     * 预加载会员统计
     */
    public void preLoadMemberStatisticsData(IMyBaseBiz baseBiz) {
        // Only fills the cache. Callers read the result later through getMyMemberStatisticsResDTO.
        request(baseBiz, null);
    }

    public void requestMemberStatistics(IMemberCallback memberCallback) {
        request(null, memberCallback);
    }

    private void request(IMyBaseBiz baseBiz, IMemberCallback memberCallback) {
        RetrofitClient.getInstance()
                .post(Constant.MEMBER_STATISTICS)
                .upJson(ParamHelper.getInstance().get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        MyMemberStatisticsResDTO resDTO = GsonUtils.fromJson(response, MyMemberStatisticsResDTO.class);
                        // Returning here means a caller waiting on memberCallback gets no call at
                        // all for an empty body.
                        if (resDTO.getRetObj() == null) {
                            return;
                        }
                        myMemberStatisticsResDTO = resDTO;
                        if (memberCallback != null) {
                            memberCallback.onCallback(resDTO.getRetObj());
                        }
                    }
                });
    }
}
