// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), Alipay payment: no payment is ever
// made; every order answers as cancelled by the user, resultStatus "6001", memo "用户取消支付".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消支付");
        return result;
    }
}
