// Stand-in for Alibaba Baichuan's AlibcLogin (com.alibaba.alibclogin), Taobao sign-in. The Taobao
// app counts as installed when the PackageManager knows "com.taobao.taobao". Installed, it answers
// on the main looper as a user who approved, with the host's Taobao account (system properties
// "taobao.open_id" and "taobao.nick"); not installed, onFailure "未安装手机淘宝".
package com.alibaba.alibclogin;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.baichuan.nb_trade.core.AlibcTradeSDK;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (AlibcTradeSDK.isTaobaoInstalled()) {
            String openId = System.getProperty("taobao.open_id", "tb_open_id_0001");
            String nick = System.getProperty("taobao.nick", "tb_user");
            main.post(() -> callback.onSuccess(openId, nick));
        } else {
            main.post(() -> callback.onFailure(-1, "未安装手机淘宝"));
        }
    }
}
