/*
 * Gson-mapped member statistics response with Lombok accessors. The counts sit in the nested
 * RetObjBean, which MemberHelper caches and passes on.
 */
package com.velnofen.zzqf.tool.member.domain.dto;

import lombok.Data;

/**
 * Describe：我的会员统计
 */
@Data
public class MyMemberStatisticsResDTO {

    private boolean success;

    private RetObjBean retObj;

    @Data
    public static class RetObjBean {

        private int num;// 会员总数（直属+间接）

        private int directNum;// 直属会员

        private int indirectNum;// 间接会员

        private int potentialNum;// 潜在会员（未升级的初始会员）
    }
}
