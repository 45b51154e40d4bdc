/*
 * Opens the page named by the router's "url" string under the router's "title" string. Link taps
 * are intercepted: URLs with one custom app scheme are handed to an external app and this screen
 * closes, while other URLs load in the same WebView.
 */
package com.velnofen.zzqf.mvvm.web_view.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.base.MyBaseActivity;

public class WebViewActivity extends MyBaseActivity implements IMyBaseBiz {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setTitle(PRouter.getString("title"));
        load(PRouter.getString("url"));

    }

    private void load(String url){
        // DOM storage and JavaScript are both enabled before the first loadUrl, so the initial
        // page already runs with them.
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Only this scheme is sent out as an ACTION_VIEW intent, and the screen then
                    // finishes so the user returns to the previous screen after the hand-off.
                    if (url.startsWith("pinduoduo://")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                        finish();
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
                // Other URLs are loaded here, and returning true tells the WebView the navigation
                // is already handled.
                webView.loadUrl(url);
                return true;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    public String getToken() {
        return null;
    }
}
