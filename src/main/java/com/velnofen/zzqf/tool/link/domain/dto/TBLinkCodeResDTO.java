/*
 * Gson target for a product promotion link; CommodityLinkHelper forwards retObj only when it is
 * non-null.
 */
package com.velnofen.zzqf.tool.link.domain.dto;

import com.velnofen.zzqf.tool.link.domain.model.TBLinkCodeModel;

import lombok.Data;

/**
 * Describe：转链结果
 */
@Data
public class TBLinkCodeResDTO {

    private boolean success;

    private TBLinkCodeModel retObj;
}
