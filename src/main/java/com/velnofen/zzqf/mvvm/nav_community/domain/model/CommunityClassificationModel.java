/*
 * Tag model read by the classification adapters. Lombok generates accessors, a builder and both
 * constructors. The flag `checked` picks the text color, and `isEdit`, read through isEdit(),
 * controls whether the add or delete icons show.
 */
package com.velnofen.zzqf.mvvm.nav_community.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CommunityClassificationModel {
    /**
     * id
     */
    private String id;
    /**
     * 标签编码
     */
    private String code;
    /**
     * 标签name
     */
    private String name;
    /**
     * true：被选中标签
     */
    private boolean checked;
    /**
     * true：编辑状态
     */
    private boolean isEdit;
}
