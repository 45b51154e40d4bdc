/*
 * Row data for VIP-rights lists: an image resource id for the icon plus name and rights text, with
 * Lombok generating accessors, builder and constructors.
 */
package com.velnofen.zzqf.mvvm.vip_rights.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class VipRightsModel {
    private int icon;
    private String name;
    private String rights;
}
