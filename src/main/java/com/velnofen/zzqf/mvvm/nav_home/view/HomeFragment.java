/*
 * Home tab hosted by MainActivity. It binds its views with ButterKnife, exposes them through
 * IHomeBiz, and lets a HomeVm built in init drive them. Its own code handles the shortcut taps:
 * search, the commodity list with type 1, 2 or 3, the chain-change screen, or posting event code
 * 11. On resume it asks OperatorHelper to refresh member info and PDD bind status. It releases all
 * Jzvd videos whenever it is paused or hidden.
 */
package com.velnofen.zzqf.mvvm.nav_home.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.mvvm.chain_change.view.ChainChangeActivity;
import com.velnofen.zzqf.mvvm.commodity.view.CommodityActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_home.biz.IHomeBiz;
import com.velnofen.zzqf.mvvm.nav_home.vm.HomeVm;
import com.velnofen.zzqf.mvvm.search.view.SearchActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements IHomeBiz {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedSv)
    NestedScrollView nestedSv;
    @BindView(R.id.toTopIv)
    ImageView toTopIv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.layoutMarqueeView)
    LinearLayout layoutMarqueeView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.videoPlayer)
    JzvdStd videoPlayer;

    /**
     * Assigned in init and null before then.
     */
    private HomeVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initBindInject(Object object, View view) {
        // Fills the @BindView fields and attaches the @OnClick handler on the inflated view; every
        // getter below returns null until this has run.
        ButterKnife.bind(object, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The fragment passes itself in its IHomeBiz role, so the view model reaches views only
        // through the getters below.
        vm = new HomeVm(this);
        vm.init();
    }

    @OnClick({R.id.layoutSearch, R.id.layoutJD, R.id.layoutTB, R.id.layoutPDD, R.id.layoutChainChange, R.id.goBlessingTv})
    public void onClick(View v) {
        // Each id in the @OnClick list has a case; there is no default, so any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.layoutSearch:
                PRouter.getInstance().navigation(mActivity, SearchActivity.class);
                break;
            // type: 1 京东，2 淘宝，3 拼多多
            case R.id.layoutJD:
                // The platform code travels as the int extra "type", so CommodityActivity must
                // read that same key.
                PRouter.getInstance().withInt("type", 1).navigation(mActivity, CommodityActivity.class);
                break;
            case R.id.layoutTB:
                PRouter.getInstance().withInt("type", 2).navigation(mActivity, CommodityActivity.class);
                break;
            case R.id.layoutPDD:
                PRouter.getInstance().withInt("type", 3).navigation(mActivity, CommodityActivity.class);
                break;
            case R.id.layoutChainChange:
                PRouter.getInstance().navigation(mActivity, ChainChangeActivity.class);
                break;
            // 去祝福：MainActivity 收到 11 后选中祝福 tab
            case R.id.goBlessingTv:
                // Nothing opens here: the fragment only posts code 11 on the event bus.
                EventManager.sendMessage(EventMessage.builder().code(11).build());
                break;
        }
    }

    /**
     * 授权弹窗里完成的淘宝/拼多多授权，回到首页时才生效
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both refreshes pass empty callbacks, because nothing on this screen waits for their
        // results.
        OperatorHelper.getInstance().refreshInfo(this, () -> {
        });
        OperatorHelper.getInstance().refreshPDDBindStatus(this, () -> {
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player, not only videoPlayer, when the fragment leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A fragment hidden by a FragmentTransaction gets onHiddenChanged but not onPause, so this
        // covers the tab switches that onPause misses.
        super.onHiddenChanged(hidden);
        // 切换到其他 tab 时停止视频
        if (hidden) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public NestedScrollView getNestedSv() {
        return nestedSv;
    }

    @Override
    public ImageView getToTopIv() {
        return toTopIv;
    }

    @Override
    public Banner getBanner() {
        return banner;
    }

    @Override
    public MarqueeView getMarqueeView() {
        return marqueeView;
    }

    @Override
    public View getLayoutMarqueeView() {
        return layoutMarqueeView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public JzvdStd getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void showLoading() {
        // getActivity() is null once the fragment is detached. The cast assumes the host is
        // MainActivity and throws ClassCastException under any other activity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void closeLoading() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).closeLoading();
        }
    }

    @Override
    public void toActivity(Object... objects) {
    }

    @Override
    public String getToken() {
        return "";
    }
}
