/*
 * Shows one news article whose id and optional title arrive through PRouter. initView sets the
 * title, shows the loading dialog, builds the AgentWeb view inside webLayout, then asks NewsHelper
 * for the article. The callback fills the text views, the optional cover image and the web view
 * with the article's HTML. The chrome client resizes webLayout once loading reaches 100, and
 * onDestroy hands teardown to AgentWeb.
 */
package com.velnofen.zzqf.mvvm.strategy_details.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.utils.LogUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.domain.dto.NewsDetailResDTO;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

public class StrategyDetailActivity extends MyBaseActivity implements IMyBaseBiz {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.sourceTv)
    TextView sourceTv;
    @BindView(R.id.publishDateTv)
    TextView publishDateTv;
    @BindView(R.id.webLayout)
    LinearLayout webLayout;

    /**
     * Null until init runs, which is why onDestroy checks it.
     */
    private AgentWeb mAgentWeb;
    @BindView(R.id.coverIv)
    ImageView coverIv;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_strategy_detail;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void toActivity(Object... o) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Falls back to 详情 when no title is passed.
        setTitle(StrUtils.isEmpty(PRouter.getString("title")) ? "详情" : PRouter.getString("title"));

        showLoading();

        // Must run before requestNews because both the news callback and the progress listener
        // read mAgentWeb's web view.
        init();

        NewsHelper.getInstance().requestNews(this, PRouter.getString("id"), new NewsCallback(){
            @Override
            public void onNewCallback(NewsDetailResDTO.RetObjBean retObjBean) {
                super.onNewCallback(retObjBean);
                NewsDetailResDTO.RetObjBean.NewsBean news = retObjBean.getNews();

                titleTv.setText(news.getTitle());
                descTv.setText(news.getDigest());
                sourceTv.setText(news.getSource());
                publishDateTv.setText(news.getPublishTime());

                // The cover is hidden and not loaded when coverImg is empty; otherwise its path is
                // appended to Constant.BASE_URL, so a coverImg of /a.png loads BASE_URL followed
                // by /a.png.
                coverIv.setVisibility(StrUtils.isEmpty(news.getCoverImg())?View.GONE:View.VISIBLE);
                if(!StrUtils.isEmpty(news.getCoverImg())) PicassoHelper.load(Constant.BASE_URL + news.getCoverImg(), coverIv);

                // The article body is an HTML string, loaded as text/html in UTF-8 with no base
                // URL and no history URL.
                mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, news.getContent(), "text/html", "utf-8", null);
            }
        });
    }

    public void init() {
        // Attaches AgentWeb to webLayout with MATCH_PARENT width and height (-1, -1), hides its
        // progress indicator and starts it on an empty URL, so the web view exists before the
        // article content arrives.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent( webLayout, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go("");
        // Draws the web view without an offscreen layer.
        mAgentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_NONE, null);
    }

    private com.just.agentweb.WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only the final progress value acts: webLayout's minimum height becomes the web
            // view's current height so the container does not shrink below it.
            if(newProgress == 100){
                LogUtils.d("webViewHeight:" + mAgentWeb.getWebCreator().getWebView().getHeight());
                webLayout.setMinimumHeight(mAgentWeb.getWebCreator().getWebView().getHeight());
            }
        }
    };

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
    protected void onDestroy() {
        // Lets AgentWeb tear down its web view before the activity itself is destroyed.
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
