/*
 * Gson target whose retObj carries the converted link; it is null when the reply lacks one.
 */
package com.velnofen.zzqf.tool.link.domain.dto;

import com.velnofen.zzqf.tool.link.domain.model.LinkModel;

import lombok.Data;

/**
 * Describe：转链结果
 */
@Data
public class LinkResDTO {

    private boolean success;

    private LinkModel retObj;
}
