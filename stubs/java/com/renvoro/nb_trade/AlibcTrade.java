// Stand-in for Alibaba Baichuan's AlibcTrade (com.renvoro.nb_trade): opens a link in the Taobao app
// (an ACTION_VIEW intent for the URL, package "com.taobao.taobao") and reports onSuccess(0); when
// Taobao is not installed (see AlibcTradeSDK) or cannot be started, onFailure(-1, "未安装手机淘宝").
// Answers come on the main looper.
package com.renvoro.nb_trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.renvoro.nb_trade.callback.AlibcTradeCallback;
import com.renvoro.nb_trade.core.AlibcTradeSDK;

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
                main.post(() -> callback.onSuccess(0));
                return;
            } catch (ActivityNotFoundException e) {
                // falls through to the failure below
            }
        }
        main.post(() -> callback.onFailure(-1, "未安装手机淘宝"));
    }
}
