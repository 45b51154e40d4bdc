/*
 * Runs a two-tab list screen. initView marks the left tab as active, then creates and starts a
 * MyCommentVm, passing the activity as IMyCommentBiz. This lets the view model reach the refresh
 * layout, both lists and the no-data layout through the getters below. Each tab click swaps which
 * RecyclerView is visible, sets vm.isBlessing and then calls vm.refresh. The flag therefore has to
 * be set before refresh runs.
 */
package com.velnofen.zzqf.mvvm.my_comment.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.my_comment.biz.IMyCommentBiz;
import com.velnofen.zzqf.mvvm.my_comment.vm.MyCommentVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的评论
 */
public class MyCommentActivity extends MyBaseActivity implements IMyCommentBiz {

    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.blessingRecyclerView)
    RecyclerView blessingRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.left_btn)
    Button left_btn;
    @BindView(R.id.right_btn)
    Button right_btn;

    private MyCommentVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void toActivity(Object... args) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("我的评论");
        // Only the button's selected state changes at start. List visibility and vm.isBlessing
        // keep their starting values, because onClick does not run here.
        left_btn.setSelected(true);
        // vm is created only here, and onClick dereferences it, so initView must run before any
        // tab click.
        vm = new MyCommentVm(this);
        vm.init();
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                left_btn.setSelected(true);
                right_btn.setSelected(false);
                recyclerView.setVisibility(View.VISIBLE);
                blessingRecyclerView.setVisibility(View.GONE);
                // Setting the flag first lets the refresh that follows load the comment list
                // rather than the blessing list. The right tab mirrors this with true.
                vm.isBlessing=false;
                vm.refresh();
                break;
            case R.id.right_btn:
                left_btn.setSelected(false);
                right_btn.setSelected(true);
                recyclerView.setVisibility(View.GONE);
                blessingRecyclerView.setVisibility(View.VISIBLE);
                vm.isBlessing=true;
                vm.refresh();
                break;
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public LinearLayout getLayoutNoData() {
        return layoutNoData;
    }

    @Override
    public RecyclerView getBlessingRecyclerView() {
        return blessingRecyclerView;
    }

    @Override
    public void showLoading() {
        // Loading calls coming through IMyCommentBiz are mapped onto the base activity's dialog.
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
        return "";
    }
}
