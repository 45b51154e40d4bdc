/*
 * One step of a progress display, with Lombok accessors, a builder and both constructors; status
 * only tells zero from non-zero.
 */
package com.velnofen.zzqf.common.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 进度步骤（如提现进度）
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StepModel {

    private int status;// 0 未到达，其他 已到达

    private String title;

    private String date;
}
