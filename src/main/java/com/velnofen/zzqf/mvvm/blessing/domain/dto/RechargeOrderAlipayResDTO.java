package com.velnofen.zzqf.mvvm.blessing.domain.dto;

import lombok.Data;

/**
 * Alipay payment of a recharge order: data is the order string handed to the Alipay SDK.
 */
@Data
public class RechargeOrderAlipayResDTO {

    private Object exception;
    private RetObjBean retObj;
    private Boolean success;

    @Data
    public static class RetObjBean {

        private String data;
    }
}
