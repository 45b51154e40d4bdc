/*
 * Shows a commodity poster built from a GeneralPosterCommodityModel and hands QR loading, sharing
 * and saving to GeneratePosterVm. initView reads the model, fills every view in initComp, then
 * creates the view model and asks it to load the QR code. The view model reads the model, root
 * layout and QR image view back through the IGeneratePosterBiz getters. The share click opens a
 * popup, built once, whose chosen type goes to the view model. The save click asks the view model
 * to store the image.
 */
package com.velnofen.zzqf.mvvm.generate_poster.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.generate_poster.biz.IGeneratePosterBiz;
import com.velnofen.zzqf.mvvm.generate_poster.model.GeneralPosterCommodityModel;
import com.velnofen.zzqf.mvvm.generate_poster.vm.GeneratePosterVm;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.velnofen.zzqf.tool.share.popup.SharePopup;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.widget.IconTextSpan;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.tauth.Tencent;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class GeneratePosterActivity extends MyBaseActivity implements IGeneratePosterBiz {
    @BindView(R.id.layoutMain)
    QMUIRoundLinearLayout layoutMain;
    @BindView(R.id.coverIv)
    ImageView coverIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.sourcePriceTv)
    TextView sourcePriceTv;
    @BindView(R.id.originPriceTv)
    TextView originPriceTv;
    @BindView(R.id.couponTv)
    TextView couponTv;
    @BindView(R.id.avatarIv)
    QMUIRadiusImageView2 avatarIv;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.sourceDescTv)
    TextView sourceDescTv;
    @BindView(R.id.qrCodeIv)
    ImageView qrCodeIv;

    private GeneralPosterCommodityModel generalPosterCommodityModel;
    private GeneratePosterVm vm;

    /**
     * Left empty; this screen is opened with the model passed through PRouter.
     */
    @Override
    public void toActivity(Object... param) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_generate_poster;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("海报生成");
        // Must run before initComp, which calls getters on the model at once, so a null result
        // fails there.
        generalPosterCommodityModel = (GeneralPosterCommodityModel) PRouter.getSerializable("model");
        initComp();
        //初始化二维码
        ZXingLibrary.initDisplayOpinion(this);
        // Created after initComp, so the fields and views the view model reads through the getters
        // are already set.
        vm = new GeneratePosterVm(this);
        //加载二维码
        vm.loadQrCode();
    }

    /**
     * 初始化组件
     */
    private void initComp() {
        //加载主图
        PicassoHelper.load(generalPosterCommodityModel.getCover(), coverIv);
        //加载商品标题
        IconTextSpan sourceIconSpan = new IconTextSpan(this, getSourceColor(generalPosterCommodityModel.getSource()),
                getSourceStr(generalPosterCommodityModel.getSource()));
        // The right margin is given in pixels, converted from 2 dp for this screen's density.
        sourceIconSpan.setRightMarginDpValue(QMUIDisplayHelper.dp2px(this, 2));
        SpannableString titleSpan = new SpannableString(" " + generalPosterCommodityModel.getName());
        titleSpan.setSpan(sourceIconSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleTv.setText(titleSpan);
        //加载价格
        priceTv.setText(generalPosterCommodityModel.getPrice());
        //加载评论和销量
        switch (generalPosterCommodityModel.getSource()) {
            // Only codes 3, 1 and 2 set these two views, and any other code leaves the layout's
            // text, while the tag and closing line treat such codes like 3.
            case 3: {
                commentTv.setText("销量" + generalPosterCommodityModel.getCommentOrSales());
                sourcePriceTv.setText("拼多多价");
            }
            break;
            case 1: {
                commentTv.setText(generalPosterCommodityModel.getCommentOrSales() + "条评论");
                sourcePriceTv.setText("京东价");
            }
            break;
            case 2: {
                commentTv.setText("30天销量" + generalPosterCommodityModel.getCommentOrSales());
                sourcePriceTv.setText("淘宝价");
            }
            break;
        }
        //加载原价
        originPriceTv.setText("¥" + generalPosterCommodityModel.getOriginalPrice());
        originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线并加清晰
        // setFlags replaces the whole flag set, so this call is the one that holds: strike-through
        // plus anti-aliasing.
        originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //加载优惠券
        couponTv.setText("优惠券 ¥ " + generalPosterCommodityModel.getCouponPrice());
        //加载用户头像和昵称
        PicassoHelper.load(OperatorHelper.getInstance().getOperator().getImageUrl(), avatarIv);
        // Nickname and avatar come from the operator that OperatorHelper holds at the time, not
        // from the commodity.
        nickNameTv.setText("好友" + OperatorHelper.getInstance().getOperator().getNickName());
        //加载最后提示语
        sourceDescTv.setText("推荐您享受" + getSourceStr(generalPosterCommodityModel.getSource()) + "购物内购优惠");
    }

    /**
     * One handler serves both layouts, dispatched by view id.
     */
    @OnClick({R.id.layoutShare, R.id.layoutSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutShare: {
                //弹起分享
                if (sharePopup == null) {
                    // Built on the first share click and reused afterwards, and the lambda passes
                    // the chosen share type to the view model.
                    sharePopup = new SharePopup(this, (shareType) -> vm.share(shareType));
                }
                sharePopup.showPopupWindow();
            }
            break;
            case R.id.layoutSave: {
                vm.saveImage2Local();
                // The toast appears as soon as saveImage2Local returns.
                ToastUtils.showShort("保存成功");
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the Tencent SDK along with ShareHelper's listener, so QQ
        // share outcomes reach it.
        Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance().getShareListener());
    }

    @Override
    protected void onDestroy() {
        // Releases the view model before the base activity's own teardown.
        vm.onDestroy();
        super.onDestroy();
    }

    /**
     * Stays null until the first share click.
     */
    private SharePopup sharePopup;

    @Override
    public GeneralPosterCommodityModel getGeneralPosterCommodityModel() {
        return generalPosterCommodityModel;
    }

    @Override
    public QMUIRoundLinearLayout getLayoutMain() {
        return layoutMain;
    }

    @Override
    public ImageView getQrCodeIv() {
        return qrCodeIv;
    }

    @Override
    public void showLoading() {
        // Loading state maps onto the base activity's dialog.
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    private int getSourceColor(int source) {
        // Returns a color resource id: 1 gives the JD color, 2 the Taobao color, any other code, 3
        // included, the Pinduoduo color.
        return source == 1 ? R.color.colorSourceJdTag : (source == 2 ? R.color.colorSourceTbTag : R.color.colorSourcePddTag);
    }

    private String getSourceStr(int source) {
        // Same mapping as getSourceColor, so 5 would be labelled 拼多多.
        return source == 1 ? "京东" : (source == 2 ? "淘宝" : "拼多多");
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getToken() {
        // No token is supplied from this screen.
        return "";
    }

}
