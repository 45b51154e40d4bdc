/*
 * Shows one commodity's details and routes user actions to CommodityDetailVm. `initView` reads
 * `source` and `key` from the router and creates the view model with this activity as its
 * ICommodityDetailBiz. The view model then fills the bound views through the getters. Clicks go to
 * view model methods. The poster button waits 1.5 s behind a loading dialog. An EventBus message
 * with code 7 refreshes the share state. `onDestroy` cancels any pending poster callback and
 * unregisters from the event bus.
 */
package com.velnofen.zzqf.mvvm.commodity_detail.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.mvvm.commodity_detail.biz.ICommodityDetailBiz;
import com.velnofen.zzqf.mvvm.commodity_detail.vm.CommodityDetailVm;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityDetailActivity extends MyBaseActivity implements ICommodityDetailBiz {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.couponTv)
    TextView couponTv;
    @BindView(R.id.promotionIncomeTv)
    TextView promotionIncomeTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.originPriceTv)
    TextView originPriceTv;
    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.commodityCodeTv)
    TextView commodityCodeTv;
    @BindView(R.id.commodityCopyWritingTv)
    TextView commodityCopyWritingTv;
    @BindView(R.id.layoutShareStatus)
    QMUIRoundRelativeLayout layoutShareStatus;
    @BindView(R.id.shareStatusTv)
    TextView shareStatusTv;
    /**
     * Created in `initView`. Every click and event handler calls it, so they all depend on
     * `initView` having run.
     */
    private CommodityDetailVm vm;

    private int source;
    private String key;
    /**
     * Holds only the delayed poster runnable, which `onDestroy` removes.
     */
    private final Handler handler = new Handler();

    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitleBar();
        // Registration is paired with `unregister` in `onDestroy`. It lets `onMessageEvent`
        // receive messages.
        EventManager.register(this);
        //沉浸式状态栏
        setStatusBarTransparent(true);

        // `Integer.parseInt` throws NumberFormatException when "source" is missing or not a
        // decimal string. The caller must pass it as, for example, "1".
        source = Integer.parseInt(PRouter.getString("source"));
        key = PRouter.getString("key");

        // Ties the banner to this activity's lifecycle.
        banner.addBannerLifecycleObserver(this);

        // `init` runs before `refreshSharePush`. The view model reads source, key and views back
        // through this activity's getters.
        vm = new CommodityDetailVm(this);
        vm.init();
        vm.refreshSharePush();
    }

    @Override
    public void toActivity(Object... obj) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_commodity_detail;
    }

    @OnClick({R.id.escIv, R.id.layoutShare, R.id.buyBtn, R.id.copyBtn, R.id.detailTv, R.id.posterBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.escIv:
                finish();
                break;
            // Buy and detail share the same action, `vm.open()`.
            case R.id.buyBtn://购买
            case R.id.detailTv:
                vm.open();
                break;
            case R.id.copyBtn:
                vm.copyWriting();
                break;
            case R.id.layoutShare:
                vm.share();
                break;
            case R.id.posterBtn:
                // Taps before the view model reports loading finished are ignored, with no message
                // shown.
                if (!vm.isLoadFinish()) return;
                //生成海报
                showCustomLoading("海报正在生成中，请稍后…");
                // Shows the loading dialog for a fixed 1500 ms before the poster is generated. The
                // runnable is cancelled in `onDestroy`.
                handler.postDelayed(()-> {
                    hideCustomLoading();
                    vm.toGeneralPoster();
                }, 1500);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // Only code 7 is handled. Every other message code is ignored.
        if (message.getCode() == 7) {
            vm.refreshSharePush();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending poster runnables are cleared first, so `vm.toGeneralPoster` cannot run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Override
    public int getSource() {
        return source;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Banner getBanner() {
        return banner;
    }

    @Override
    public TextView getPriceTv() {
        return priceTv;
    }

    @Override
    public TextView getCouponTv() {
        return couponTv;
    }

    @Override
    public TextView getPromotionIncomeTv() {
        return promotionIncomeTv;
    }

    @Override
    public TextView getNameTv() {
        return nameTv;
    }

    @Override
    public TextView getOriginPriceTv() {
        return originPriceTv;
    }

    @Override
    public TextView getCommentTv() {
        return commentTv;
    }

    @Override
    public TextView getCommodityCodeTv() {
        return commodityCodeTv;
    }

    @Override
    public TextView getCommodityCopyWritingTv() {
        return commodityCopyWritingTv;
    }

    @Override
    public QMUIRoundRelativeLayout getLayoutShareStatus() {
        return layoutShareStatus;
    }

    @Override
    public TextView getShareStatusTv() {
        return shareStatusTv;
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
        return "";
    }
}
