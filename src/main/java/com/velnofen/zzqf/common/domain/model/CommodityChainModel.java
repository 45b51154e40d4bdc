/*
 * Carries a commodity key with its coupon promotion link; Lombok generates the accessors, the
 * builder and both constructors.
 */
package com.velnofen.zzqf.common.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CommodityChainModel {

    private String key;// 键

    private String couponUrl;// 优惠券推广链接

}
