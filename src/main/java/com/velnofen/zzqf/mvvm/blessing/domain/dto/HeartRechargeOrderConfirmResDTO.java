package com.velnofen.zzqf.mvvm.blessing.domain.dto;

import lombok.Data;

/**
 * The heart recharge order just created; its id is the key the order is paid by.
 */
@Data
public class HeartRechargeOrderConfirmResDTO {

    private Object exception;
    private RetObjBean retObj;
    private Boolean success;

    @Data
    public static class RetObjBean {

        private String id;
    }
}
