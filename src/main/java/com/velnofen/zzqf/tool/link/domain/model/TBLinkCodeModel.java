/*
 * Holds only the promotion click URL returned for one item.
 */
package com.velnofen.zzqf.tool.link.domain.model;

import lombok.Data;

/**
 * Describe：淘宝商品推广链接
 */
@Data
public class TBLinkCodeModel {

    private String clickUrl;
}
