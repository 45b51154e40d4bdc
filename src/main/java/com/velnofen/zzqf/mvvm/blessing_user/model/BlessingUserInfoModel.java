/*
 * Response wrapper for the user-profile request. Lombok @Data generates the accessors, and retObj
 * carries the profile shown in the header.
 */
package com.velnofen.zzqf.mvvm.blessing_user.model;

import java.util.List;

import lombok.Data;

@Data
public class BlessingUserInfoModel {

    private Object exception;
    private List<?> retList;
    private RetObjBean retObj;
    private Boolean success;
    private Integer total;

    @Data
    public static class RetObjBean {

        private String id;
        private String name;
        private String icon;
        private Integer attentionNum;
        private Integer likeNum;
        private Integer fansNum;
        /**
         * For this primitive boolean, Lombok names the getter isAttention(), which the activity
         * calls.
         */
        private boolean isAttention;

    }
}
