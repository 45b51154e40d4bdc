/*
 * Gson target for one page of CapitalRecordModel rows; HeartVm compares the size of retList with
 * its page size.
 */
package com.velnofen.zzqf.mvvm.capital_record.domain.dto;

import com.velnofen.zzqf.mvvm.capital_record.domain.model.CapitalRecordModel;

import java.util.List;

import lombok.Data;

/**
 * One page of account records.
 */
@Data
public class CapitalRecordResDTO {

    private boolean success;
    private int total;
    private List<CapitalRecordModel> retList;
}
