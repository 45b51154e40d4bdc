/*
 * Lombok data holder for an id, a name and an edit flag, with a builder and both constructors
 * generated.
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
public class CommunityClassificationPopupItem {
    private String id;
    private String name;
    private boolean edit;
}
