/*
 * Commodity category with an id, a name and a selection flag; Lombok generates the accessors, the
 * builder and both constructors.
 */
package com.velnofen.zzqf.common.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 功能描述：商品分类Model
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CommodityClassificationModel {

    private int id;

    private String name;

    /**
     * For a boolean named isCheck, Lombok names the accessors isCheck and setCheck.
     */
    private boolean isCheck;

}
