/*
 * Holds one strategy entry's cover, title, content and description as strings; Lombok generates
 * accessors, constructors, builder and toString.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 攻略模型
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
public class StrategyModel {
    private String cover;
    private String title;
    private String content;
    private String desc;
}
