// Stand-in for Aliyun push's AndroidPopupActivity (com.alibaba.sdk.android.push): the screen a
// tapped system notice opens. The notice comes in the launch intent as string extras "title" and
// "summary" and "ext", a JSON object of string values; with a title it is handed to
// onSysNoticeOpened, without one the screen closes.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            finish();
            return;
        }
        Map<String, String> extMap = new HashMap<>();
        String ext = getIntent().getStringExtra("ext");
        if (ext != null) {
            try {
                JSONObject json = new JSONObject(ext);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    extMap.put(key, json.getString(key));
                }
            } catch (JSONException e) {
                extMap.clear();
            }
        }
        onSysNoticeOpened(title, getIntent().getStringExtra("summary"), extMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
