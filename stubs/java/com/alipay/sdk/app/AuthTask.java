// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), Alipay sign-in: answers at once,
// as a user who approved, resultStatus "9000" with result
// "success=true&result_code=200&auth_code=…&alipay_open_id=…&user_id=…". The account is the host's
// Alipay account: system properties "alipay.user_id" and "alipay.open_id" (defaults below); the
// auth code is "alipay.auth_code", or a new random one.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    private static final String DEFAULT_USER_ID = "2088000000009999";
    private static final String DEFAULT_OPEN_ID = "2088000000009999";

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String authCode = System.getProperty("alipay.auth_code", UUID.randomUUID().toString().replace("-", ""));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200"
                + "&auth_code=" + authCode
                + "&alipay_open_id=" + System.getProperty("alipay.open_id", DEFAULT_OPEN_ID)
                + "&user_id=" + System.getProperty("alipay.user_id", DEFAULT_USER_ID));
        result.put("memo", "");
        return result;
    }
}
