/*
 * Hosts the community screen as a thin view layer: it implements INavCommunityBiz so that
 * NavCommunityVm can reach every widget through the getters and do all loading and list handling
 * itself. The fragment only binds views, forwards taps to the view model and relays event-bus
 * messages into item updates. init registers on EventManager before creating the view model, and
 * onDestroy unregisters it, so events are handled only between those two calls.
 */
package com.velnofen.zzqf.mvvm.nav_community.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.mvvm.nav_community.biz.INavCommunityBiz;
import com.velnofen.zzqf.mvvm.nav_community.vm.NavCommunityVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区
 */
public class CommunityFragment extends BaseFragment implements INavCommunityBiz {

    /**
     * Filled by ButterKnife through initBindInject, and set back to null by the binding's unbind.
     * NavCommunityVm.init reads them through the getters, so they must be bound before init runs.
     */
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.typeArticleTv) TextView typeArticleTv;
    @BindView(R.id.typeArticleIv) ImageView typeArticleIv;
    @BindView(R.id.typeVideoTv) TextView typeVideoTv;
    @BindView(R.id.typeVideoIv) ImageView typeVideoIv;
    @BindView(R.id.searchEt) EditText searchEt;
    @BindView(R.id.classificationRv) RecyclerView classificationRv;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private NavCommunityVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_community;
    }

    @Override
    public void initBindInject(Object object, View view) {
        // ButterKnife.bind builds a CommunityFragment_ViewBinding, which fills the fields above
        // and attaches the click listeners that call onClick.
        ButterKnife.bind(object, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroy, so the fragment stops
        // receiving onMessageEvent once it is destroyed.
        EventManager.register(this);
        vm = new NavCommunityVm(this);
        vm.init();
    }

    /**
     * The article tab maps to type 1 and the video tab to type 2. Tapping the tab that is already
     * selected does nothing, because changeType returns early when the type is unchanged.
     */
    @OnClick({R.id.layoutTypeArticle, R.id.layoutTypeVideo, R.id.classificationIv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutTypeArticle:
                vm.changeType(1);
                break;

            case R.id.layoutTypeVideo:
                vm.changeType(2);
                break;

            case R.id.classificationIv:
                vm.showNewsClassificationPopup();
                break;
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public TextView getTypeArticleTv() {
        return typeArticleTv;
    }

    @Override
    public ImageView getTypeArticleIv() {
        return typeArticleIv;
    }

    @Override
    public TextView getTypeVideoTv() {
        return typeVideoTv;
    }

    @Override
    public ImageView getTypeVideoIv() {
        return typeVideoIv;
    }

    @Override
    public EditText getSearchEt() {
        return searchEt;
    }

    @Override
    public RecyclerView getClassificationRv() {
        return classificationRv;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
    }

    @Override
    public void toActivity(Object... objects) {
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops posted events from reaching a fragment whose views have been
        // torn down.
        EventManager.unregister(this);
    }

    /**
     * Delivered on the main thread, because refreshItemStatus calls notifyItemChanged on the list
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // For code 8, the content must be an item id and the object must be a Boolean. For
        // example, true with a count of 5 gives 6 and marks the item as praised, while false gives
        // 4 and clears the mark.
        if (event.getCode() == 8) {
            String key = event.getContent();
            boolean isPraise = (boolean) event.getObject();
            vm.refreshItemStatus(1, key, isPraise? 1 : -1);
        } else if (event.getCode() == 9) {
            String key = event.getContent();
            vm.refreshItemStatus(2, key, 1);
        }
    }

}
