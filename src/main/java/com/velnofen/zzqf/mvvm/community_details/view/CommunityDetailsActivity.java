/*
 * Hosts the community details screen. It reads a numeric type and a key from PRouter, builds a
 * CommunityDetailsVm over itself, and gives that view model every bound widget through the
 * ICommunityDetailsBiz getters. Clicks on share, navigation, praise and more comments go to the
 * view model; sharing waits for a storage permission grant first. Pause, resume and destroy are
 * forwarded to the video player and to the view model's AgentWeb lifecycle, so vm must already
 * exist, which initView ensures.
 */
package com.velnofen.zzqf.mvvm.community_details.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.community_details.biz.ICommunityDetailsBiz;
import com.velnofen.zzqf.mvvm.community_details.vm.CommunityDetailsVm;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.tencent.tauth.Tencent;

public class CommunityDetailsActivity extends MyBaseActivity implements ICommunityDetailsBiz {

    /**
     * Defaults to 1, but initView always replaces it with the routed value.
     */
    private int type = 1;
    private String key;
    private CommunityDetailsVm vm;
    @BindView(R.id.videoPlayer)
    JzvdStd videoPlayer;
    @BindView(R.id.webLayout)
    LinearLayout webLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.praiseIv)
    ImageView praiseIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.watchCountTv)
    TextView watchCountTv;
    @BindView(R.id.commentCountTv)
    TextView commentCountTv;
    @BindView(R.id.praiseCountTv)
    TextView praiseCountTv;
    @BindView(R.id.authorTv)
    TextView authorTv;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.allCommentTv)
    TextView allCommentTv;
    @BindView(R.id.watchMoreBtn)
    Button watchMoreBtn;
    @BindView(R.id.commentEt)
    EditText commentEt;
    @BindView(R.id.layoutLocation)
    CardView layoutLocation;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.distanceTv)
    TextView distanceTv;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("文章详情");
        // Integer.parseInt throws NumberFormatException if the routed type is missing or not a
        // whole number, so the route must carry a numeric string; for example "2" gives type 2.
        type = Integer.parseInt(PRouter.getString("type"));
        key = PRouter.getString("key");

        // type and key are assigned before the view model is built and initialised, so getType and
        // getKey already return the routed values while vm.init runs.
        vm = new CommunityDetailsVm(this);
        vm.init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_community_details;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @OnClick({R.id.shareIv,R.id.navTv,R.id.praiseIv,R.id.watchMoreBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shareIv:
                // Sharing does not start here; vm.share runs only from permissionSucceed, once the
                // base class reports success for request code 1000.
                requestPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, EXTERNAL_STORAGE_PERMISSION_REQ);
                break;
            case R.id.navTv:
                vm.showNav();
                break;
            case R.id.praiseIv:
                vm.requestPraise();
                break;
            case R.id.watchMoreBtn:
                vm.loadMoreComment();
                break;
        }
    }

    /**
     * Request code that ties the storage permission result back to the share click. It is an
     * instance field, so it is set at construction even though it is declared below onClick.
     */
    private final int EXTERNAL_STORAGE_PERMISSION_REQ = 1000;

    @Override
    public void permissionSucceed(int permissionReq) {
        super.permissionSucceed(permissionReq);
        // Other request codes are left to the base class alone.
        if (permissionReq == EXTERNAL_STORAGE_PERMISSION_REQ) {
            vm.share();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result of a Tencent SDK screen to the listener held by the ShareHelper
        // singleton, so the outcome of a share started through vm.share is reported there.
        Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance().getShareListener());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the video player's static handling and to the embedded web view's
        // lifecycle; onResume mirrors this.
        JzvdStd.goOnPlayOnPause();
        vm.mAgentWeb.getWebLifeCycle().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
        vm.mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the video players after the base teardown, then destroys the web view through
        // the same AgentWeb instance.
        Jzvd.releaseAllVideos();
        vm.mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public JzvdStd getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public TextView getTitleTv() {
        return titleTv;
    }

    @Override
    public TextView getWatchCountTv() {
        return watchCountTv;
    }

    @Override
    public TextView getCommentCountTv() {
        return commentCountTv;
    }

    @Override
    public TextView getPraiseCountTv() {
        return praiseCountTv;
    }

    @Override
    public TextView getAuthorTv() {
        return authorTv;
    }

    @Override
    public TextView getDateTv() {
        return dateTv;
    }

    @Override
    public TextView getAllCommentTv() {
        return allCommentTv;
    }

    @Override
    public EditText getCommentEt() {
        return commentEt;
    }

    @Override
    public ImageView getPraiseIv() {
        return praiseIv;
    }

    @Override
    public Button getWatchMoreBtn() {
        return watchMoreBtn;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public CardView getLayoutLocation() {
        return layoutLocation;
    }

    @Override
    public TextView getAddressTv() {
        return addressTv;
    }

    @Override
    public TextView getDistanceTv() {
        return distanceTv;
    }

    @Override
    public LinearLayout getWebLayout() {
        return webLayout;
    }

    @Override
    public void showLoading() {
        // Loading state maps onto the base activity's dialog, so the view model can show and hide
        // progress without holding any dialog code.
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    @Override
    public Activity getActivity() {
        // Returns this activity so the view model can reach it through the interface.
        return this;
    }
}
