package com.velnofen.zzqf.mvvm.profit_detail.domain.model;

import lombok.Data;

/**
 * One day's profit: dateTime starts with yyyy-MM-dd, money in fen.
 */
@Data
public class ProfitDetailModel {

    private String dateTime;
    private int money;
}
