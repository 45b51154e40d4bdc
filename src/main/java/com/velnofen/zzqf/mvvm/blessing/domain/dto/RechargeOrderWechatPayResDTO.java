package com.velnofen.zzqf.mvvm.blessing.domain.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * WeChat payment of a recharge order: the parameters of the WeChat pay request.
 */
@Data
public class RechargeOrderWechatPayResDTO {

    private Object exception;
    private RetObjBean retObj;
    private Boolean success;

    @Data
    public static class RetObjBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;
    }
}
