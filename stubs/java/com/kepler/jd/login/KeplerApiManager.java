// Stand-in for the JD Kepler SDK's KeplerApiManager (com.kepler.jd.login): opens a page in the JD
// app. The JD app counts as installed when the PackageManager knows "com.jingdong.app.mall":
// then the action hears code 1 and an ACTION_VIEW intent for the URL goes to that package;
// otherwise (or when it cannot be started) code 3, "not installed".
package com.kepler.jd.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final String JD_PACKAGE = "com.jingdong.app.mall";
    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    private KeplerApiManager() {
    }

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public static class WebViewService {

        public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
            try {
                context.getPackageManager().getPackageInfo(JD_PACKAGE, 0);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        .setPackage(JD_PACKAGE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                action.onStatus(1, url);
            } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
                action.onStatus(3, "未安装京东");
            }
        }
    }
}
