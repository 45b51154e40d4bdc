package com.velnofen.zzqf.mvvm.profit.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A row of the profit summary; amount in fen.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProfitModel {
    private String title;
    private int amount;
}
