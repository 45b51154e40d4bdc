/*
 * Lombok data classes for a response envelope with exception, retObj, success and total slots plus
 * a list of RetListBean entries.
 */
package com.velnofen.zzqf.mvvm.blessing.domain.model;

import java.util.List;

import lombok.Data;

@Data
public class FocusModel {

    private Object exception;
    private List<RetListBean> retList;
    private Object retObj;
    private Boolean success;
    private Integer total;

    @Data
    public static class RetListBean {

        private String id;
        private String name;
        private String icon;
        private String follower;
        private int status;
    }
}
