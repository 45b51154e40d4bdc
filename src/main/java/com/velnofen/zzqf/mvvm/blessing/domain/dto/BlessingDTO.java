/*
 * Gson target for a paged blessing list; retList holds BlessingScrollModel items, and the boxed
 * fields stay null when absent.
 */
package com.velnofen.zzqf.mvvm.blessing.domain.dto;

import com.velnofen.zzqf.mvvm.blessing.domain.model.BlessingScrollModel;

import java.util.List;

import lombok.Data;

/**
 * One page of blessing posts.
 */
@Data
public class BlessingDTO {

    private Object exception;
    private List<BlessingScrollModel> retList;
    private Object retObj;
    private Boolean success;
    private Integer total;
}
