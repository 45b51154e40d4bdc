/*
 * Screen showing a product's main images in a horizontal list where the user can tick them. On
 * start it copies fixed text to the clipboard and confirms with a toast. It then hands itself to
 * the view model, which reads the RecyclerView back through getRecyclerView and fills it. The save
 * area answers taps with a toast.
 */
package com.velnofen.zzqf.mvvm.commodity_detail_image_save.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.mvvm.commodity_detail_image_save.biz.ICommodityDetailImageSaveBiz;
import com.velnofen.zzqf.mvvm.commodity_detail_image_save.vm.CommodityDetailImageSaveVm;
import com.velnofen.zzqf.utils.SystemUtil;

public class CommodityDetailImageSaveActivity extends MyBaseActivity implements ICommodityDetailImageSaveBiz {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommodityDetailImageSaveVm vm;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("宝贝主图");

        //一键复制文案到系统剪切板
        SystemUtil.copy2Clipboard("复制了宝贝主图的文案");
        MyToastUtils.showText("文案已复制");

        // init reads the RecyclerView through getRecyclerView, so this must run after the field
        // has been bound.
        vm = new CommodityDetailImageSaveVm(this);
        vm.init();
    }

    /**
     * Reached through the debouncing listener attached to the save layout. It shows a confirmation
     * toast and does not read which models are checked.
     */
    @OnClick(R.id.layoutSave)
    public void onClick(View view) {
        MyToastUtils.showText("图片已保存至手机相册");
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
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
        // The view model uses this as the Context for its LinearLayoutManager.
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_commodity_detail_image_save;
    }

    @Override
    public String getToken() {
        return "";
    }

}
