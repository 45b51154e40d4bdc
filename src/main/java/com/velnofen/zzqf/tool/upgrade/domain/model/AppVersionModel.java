/*
 * Latest version returned by the upgrade check; Lombok generates the accessors that
 * AppUpgradeHelper reads.
 */
package com.velnofen.zzqf.tool.upgrade.domain.model;

import lombok.Data;

/**
 * Describe：最新版本
 */
@Data
public class AppVersionModel {

    private int versionCode;

    private String versionName;

    private String content;// 更新说明

    private String downloadUrl;// 安装包地址，相对路径

    private int forceUpdate;// 1 强制更新
}
