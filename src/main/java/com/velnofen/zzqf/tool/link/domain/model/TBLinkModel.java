/*
 * Holds only the share-code text returned by conversion.
 */
package com.velnofen.zzqf.tool.link.domain.model;

import lombok.Data;

/**
 * Describe：淘口令
 */
@Data
public class TBLinkModel {

    private String content;
}
