/*
 * Lombok data holder for a recharge option: heart count, amount and a checked flag, with builder
 * and constructors.
 */
package com.velnofen.zzqf.mvvm.blessing.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HeartRechargeModel {
    private int heartNum;
    private int amount;
    private boolean checked;
}
