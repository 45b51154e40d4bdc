// Stand-in for Aliyun push's CloudPushService (com.alibaba.sdk.android.push): binds the device to
// an account, which the push service always accepts (answered on the main looper). No notices are
// delivered here.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CloudPushService {

    /** Registers the device (App.onCreate); always accepted, answered on the main looper. */
    public void register(Context context, CommonCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("success"));
    }

    public void bindAccount(String account, CommonCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("success"));
    }
}
