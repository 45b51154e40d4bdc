/*
 * Holds one menu entry: an icon drawable resource id, a label, and whether its dot shows; Lombok
 * generates accessors, constructors and a builder.
 */
package com.velnofen.zzqf.mvvm.nav_mine.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class MineMenuModel {

    private int icon;
    private String name;
    private boolean showDot;

}
