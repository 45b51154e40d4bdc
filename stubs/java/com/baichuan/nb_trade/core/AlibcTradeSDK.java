// Stand-in for Alibaba Baichuan's AlibcTradeSDK (com.baichuan.nb_trade.core): set-up keeps the
// application (to ask its PackageManager whether Taobao is installed) and reports success on the
// main looper.
package com.baichuan.nb_trade.core;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;

import java.util.Map;

public class AlibcTradeSDK {

    private static final String TAOBAO_PACKAGE = "com.taobao.taobao";
    private static Application application;

    private AlibcTradeSDK() {
    }

    public static void asyncInit(Application app, Map<String, Object> params, AlibcTradeInitCallback callback) {
        application = app;
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    /**
     * Whether the host's PackageManager knows the Taobao app; false before set-up.
     */
    public static boolean isTaobaoInstalled() {
        if (application == null) {
            return false;
        }
        try {
            application.getPackageManager().getPackageInfo(TAOBAO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
