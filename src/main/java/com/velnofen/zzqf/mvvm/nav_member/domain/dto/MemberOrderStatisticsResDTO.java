package com.velnofen.zzqf.mvvm.nav_member.domain.dto;

import lombok.Data;

/**
 * Order counts of the member: all orders, bought today and shared-and-bought today.
 */
@Data
public class MemberOrderStatisticsResDTO {

    private boolean success;
    private RetObjBean retObj;

    @Data
    public static class RetObjBean {
        private int total;
        private int todayBuy;
        private int todayShare;
    }
}
