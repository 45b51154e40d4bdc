package com.velnofen.zzqf.mvvm.capital_record.domain.model;

import lombok.Data;

/**
 * An account record: money in fen, negative for an outgoing amount.
 */
@Data
public class CapitalRecordModel {

    private String remark;
    private int money;
    private String createTime;
}
