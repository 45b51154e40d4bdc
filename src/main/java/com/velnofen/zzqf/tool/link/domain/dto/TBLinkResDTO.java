/*
 * Gson target for a share-code reply; a null retObj means no callback fires.
 */
package com.velnofen.zzqf.tool.link.domain.dto;

import com.velnofen.zzqf.tool.link.domain.model.TBLinkModel;

import lombok.Data;

/**
 * Describe：转链结果
 */
@Data
public class TBLinkResDTO {

    private boolean success;

    private TBLinkModel retObj;
}
