/*
 * Single-method callback that receives the statistics body once MemberHelper gets a reply with a
 * non-null retObj.
 */
package com.velnofen.zzqf.tool.member.callback;

import com.velnofen.zzqf.tool.member.domain.dto.MyMemberStatisticsResDTO;

/**
 * Describe：会员统计回调
 */
public interface IMemberCallback {

    void onCallback(MyMemberStatisticsResDTO.RetObjBean retObjBean);
}
