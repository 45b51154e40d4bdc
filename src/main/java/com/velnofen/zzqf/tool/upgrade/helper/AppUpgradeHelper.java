/*
 * Asks the server for the latest app version and reports whether it is newer than the installed
 * one. checkUpgrade posts the platform and the installed version code as JSON. The StringCallback
 * bound to baseBiz parses the reply into AppVersionResDTO and then calls both overloads of the
 * supplied callback.
 */
package com.velnofen.zzqf.tool.upgrade.helper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.upgrade.callback.AppUpgradeCallback;
import com.velnofen.zzqf.tool.upgrade.domain.dto.AppVersionResDTO;
import com.velnofen.zzqf.tool.upgrade.domain.model.AppVersionModel;

/**
 * Describe：检查更新：服务器给出最新版本，版本号大于当前安装的版本号即为新版本
 */
public class AppUpgradeHelper {

    public static AppUpgradeHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private AppUpgradeHelper() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, with no explicit
     * locking.
     */
    private static class SingletonInstance {
        private static final AppUpgradeHelper INSTANCE = new AppUpgradeHelper();
    }

    public void checkUpgrade(IMyBaseBiz baseBiz, AppUpgradeCallback appUpgradeCallback) {
        int currentVersionCode = AppUtils.getAppVersionCode();
        RetrofitClient.getInstance()
                .post(Constant.APP_UPGRADE)
                .upJson(ParamHelper.getInstance()
                        .add("platform", "android")
                        .add("versionCode", currentVersionCode)
                        .get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        AppVersionModel latest = GsonUtils.fromJson(response, AppVersionResDTO.class).getRetObj();
                        // The check is strictly greater, so an equal code or a null retObj reports
                        // no new version; e.g. installed 12, server 13 → true.
                        boolean isNewVersion = latest != null && latest.getVersionCode() > currentVersionCode;
                        appUpgradeCallback.onCallback(isNewVersion);
                        // Both overloads are called every time, so a subclass may override either
                        // one; the model is passed only when it is newer.
                        appUpgradeCallback.onCallback(isNewVersion, isNewVersion ? latest : null);
                    }
                });
    }
}
