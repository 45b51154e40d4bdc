/*
 * Shows one news article in rich text. The title passed through the router appears straight away,
 * and the article with the routed id is then fetched through NewsHelper, with this activity passed
 * in as the IMyBaseBiz. When the article arrives, its title, publish time and HTML body fill the
 * views. The loading hooks map onto the base activity's dialog.
 */
package com.velnofen.zzqf.mvvm.rich_text.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.domain.dto.NewsDetailResDTO;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;

/**
 * 富文本
 */
public class RichTextActivity extends MyBaseActivity implements IMyBaseBiz {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rich_text;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(PRouter.getString("title"));
        // The routed title fills the header until the fetched article replaces it.
        titleTv.setText(PRouter.getString("title"));
        NewsHelper.getInstance().requestNews(this, PRouter.getString("id"), new NewsCallback() {
            @Override
            public void onNewCallback(NewsDetailResDTO.RetObjBean retObjBean) {
                super.onNewCallback(retObjBean);
                titleTv.setText(retObjBean.getNews().getTitle());
                dateTv.setText(retObjBean.getNews().getPublishTime());

                // Because the base URL is null, relative links in the content resolve against
                // about:blank.
                webView.loadDataWithBaseURL(null, retObjBean.getNews().getContent(), "text/html", "utf-8", null);
            }
        });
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
    public String getToken() {
        return null;
    }

    @Override
    public void toActivity(Object... args) {

    }
}
