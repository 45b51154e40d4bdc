/*
 * A Lombok-generated holder that pairs a search item's id with its name.
 */
package com.velnofen.zzqf.mvvm.search.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SearchModel {
    /**
     * id
     */
    private String id;
    /**
     * 名称
     */
    private String name;
}
