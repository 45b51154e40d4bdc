package com.velnofen.zzqf.mvvm.profit_detail.domain.dto;

import com.velnofen.zzqf.mvvm.profit_detail.domain.model.ProfitDetailModel;

import java.util.List;

import lombok.Data;

/**
 * Profit per day of the asked range, oldest day first.
 */
@Data
public class ProfitDetailResDTO {

    private boolean success;
    private List<ProfitDetailModel> retList;
}
