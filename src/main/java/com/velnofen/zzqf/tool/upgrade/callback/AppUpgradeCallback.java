package com.velnofen.zzqf.tool.upgrade.callback;

import com.velnofen.zzqf.tool.upgrade.domain.model.AppVersionModel;

/**
 * Describe：检查更新回调，按需重写
 */
public class AppUpgradeCallback {

    /**
     * @param isNewVersion 有比当前更新的版本
     */
    public void onCallback(boolean isNewVersion) {

    }

    /**
     * @param isNewVersion    有比当前更新的版本
     * @param appVersionModel 有新版本时为新版本信息，否则为null
     */
    public void onCallback(boolean isNewVersion, AppVersionModel appVersionModel) {

    }
}
