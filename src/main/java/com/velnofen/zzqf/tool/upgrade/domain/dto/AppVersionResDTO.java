/*
 * Upgrade-check reply: a success flag and the latest version in retObj.
 */
package com.velnofen.zzqf.tool.upgrade.domain.dto;

import com.velnofen.zzqf.tool.upgrade.domain.model.AppVersionModel;

import lombok.Data;

/**
 * Describe：最新版本
 */
@Data
public class AppVersionResDTO {

    private boolean success;

    private AppVersionModel retObj;
}
