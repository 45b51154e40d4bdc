// Stand-in for Alibaba Baichuan's AlibcTrade (com.baichuan.nb_trade): opens a link in the Taobao app
// (an ACTION_VIEW intent for the URL, package "com.taobao.taobao") and reports onSuccess(0); when
// Taobao is not installed (see AlibcTradeSDK) or cannot be started, onFailure(-1, "未安装手机淘宝").
// An OAuth address (one with a redirect_uri) is answered as by a user who approved: the redirect_uri
// is called (POST, as the backend stand-in takes calls) with a code ("taobao.auth_code"), then onSuccess.
// Answers come on the main looper.
package com.baichuan.nb_trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.baichuan.nb_trade.callback.AlibcTradeCallback;
import com.baichuan.nb_trade.core.AlibcTradeSDK;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class AlibcTrade {

    private AlibcTrade() {
    }

    public static void openByUrl(Activity activity, String url, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 HashMap<String, String> trackParams, AlibcTradeCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (AlibcTradeSDK.isTaobaoInstalled()) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.taobao.taobao"));
                String redirect = Uri.parse(url).getQueryParameter("redirect_uri");
                if (redirect == null) {
                    main.post(() -> callback.onSuccess(0));
                    return;
                }
                new Thread(() -> {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(Uri.parse(redirect).buildUpon()
                                .appendQueryParameter("code", System.getProperty("taobao.auth_code", "tb_auth_code_0001")).toString()).openConnection();
                        connection.setRequestMethod("POST");
                        int status = connection.getResponseCode();
                        main.post(() -> callback.onSuccess(status));
                    } catch (Exception e) {
                        main.post(() -> callback.onFailure(-1, String.valueOf(e)));
                    }
                }).start();
                return;
            } catch (ActivityNotFoundException e) {
                // falls through to the failure below
            }
        }
        main.post(() -> callback.onFailure(-1, "未安装手机淘宝"));
    }
}
