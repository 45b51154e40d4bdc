/*
 * One selectable image, holding its cover address and whether the user has ticked it. Lombok
 * supplies accessors, a builder and both constructors.
 */
package com.velnofen.zzqf.mvvm.commodity_detail_image_save.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class CommodityDetailImageSaveModel {
    private String cover;
    private boolean check;
}
