/*
 * One search history entry: the text searched and whether its delete icon is shown. Lombok
 * generates its accessors, builder and constructors.
 */
package com.velnofen.zzqf.mvvm.search.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SearchHistoryModel implements Serializable {
    /**
     * 名称
     */
    private String name;
    /**
     * 是否显示删除
     */
    private boolean showDelete;
}
