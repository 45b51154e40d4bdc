/*
 * Shows an about screen. The title is set, a text view shows the app name with "v" and the version
 * name, and a news item is fetched whose id comes from PRouter.getString("id"). The item's HTML
 * content is loaded into the web view once the callback returns. The loading calls show and close
 * the base activity's dialog.
 */
package com.velnofen.zzqf.mvvm.about.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.domain.dto.NewsDetailResDTO;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;

/**
 * 关于
 */
public class AboutActivity extends MyBaseActivity implements IMyBaseBiz {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public String getToken() {
        return null;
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
    public void initView(Bundle savedInstanceState) {
        setTitle("关于吱吱启福");
        // The version is joined straight after the app name, so version 1.2 makes the text end in
        // "v1.2".
        nameTv.setText(getString(R.string.app_name) + "v" + AppUtils.getAppVersionName());
        NewsHelper.getInstance().requestNews(this, PRouter.getString("id"), new NewsCallback() {
            @Override
            public void onNewCallback(NewsDetailResDTO.RetObjBean retObjBean) {
                super.onNewCallback(retObjBean);
                // The base URL and history URL are null, and the news content is rendered as HTML
                // in UTF-8. The superclass callback runs first.
                webView.loadDataWithBaseURL(null, retObjBean.getNews().getContent(), "text/html", "utf-8", null);
            }
        });
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
