/*
 * A bottom-sliding payment sheet for buying heart points. The caller passes the price in fen and
 * the heart count through setParam, which fills the labels and fetches the account balance to
 * enable or grey out the balance option. The user picks one of three channels held in payWay. Pay
 * validates that channel and then sends two requests in sequence: confirm creates a recharge order
 * for the amount, and submit sends the order id with the channel. The submit reply either starts
 * the Alipay or WeChat payment or, for balance, shows success and posts event code 6.
 */
package com.velnofen.zzqf.mvvm.blessing.popup;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.domain.dto.HeartRechargeOrderConfirmResDTO;
import com.velnofen.zzqf.mvvm.blessing.domain.dto.RechargeOrderAlipayResDTO;
import com.velnofen.zzqf.mvvm.blessing.domain.dto.RechargeOrderWechatPayResDTO;
import com.velnofen.zzqf.sdk.ali.pay.AlipayHelper;
import com.velnofen.zzqf.tool.account.domain.model.AccountModel;
import com.velnofen.zzqf.tool.account.helper.AccountHelper;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.StrUtils;
import com.velnofen.zzqf.wxapi.WXHelper;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class HeartPayPopup extends BasePopupWindow {

    @BindView(R.id.amountTv)
    TextView amountTv;
    @BindView(R.id.heartNumTv)
    TextView heartNumTv;
    @BindView(R.id.alipayCheckIv)
    ImageView alipayCheckIv;
    @BindView(R.id.wechatPayCheckIv)
    ImageView wechatPayCheckIv;
    @BindView(R.id.balanceCheckIv)
    ImageView balanceCheckIv;
    @BindView(R.id.balanceInsufficientTv)
    TextView balanceInsufficientTv;
    @BindView(R.id.layoutBalancePay)
    LinearLayout layoutBalancePay;
    @BindView(R.id.balanceTitleTv)
    TextView balanceTitleTv;

    /**
     * Supplies the activity and is passed to every request callback.
     */
    private IMyBaseBiz iMyBaseBiz;

    /**
     * Price in fen. It is converted to yuan for display and sent unchanged as "money".
     */
    private int amount;
    private int heartNum;

    /**
     * Stays 0 until the account request returns, so choosing balance and paying before that fails
     * the balance check for any positive amount.
     */
    private int usableBalance = 0;
    /**
     * 1 = Alipay, 2 = WeChat, any other value = balance (3). Also sent as payChannel. setParam
     * does not reset it, so a reused popup keeps the last chosen channel and check icons.
     */
    private int payWay = 1;


    public HeartPayPopup(IMyBaseBiz iMyBaseBiz) {
        super(iMyBaseBiz.getActivity());
        this.iMyBaseBiz = iMyBaseBiz;
    }

    /**
     * init writes to the bound views, so this must come after the content view has been bound.
     */
    public void setParam(int amount, int heartNum) {
        this.amount = amount;
        this.heartNum = heartNum;
        init();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_heart_pay);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
    }

    //入场动画
    @Override
    protected Animation onCreateShowAnimation() {
        Animation animation = AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
        animation.setDuration(200);
        return animation;
    }

    //退场动画
    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();
        animation.setDuration(200);
        return animation;
    }

    private void init() {
        amountTv.setText("¥" + AmountUtils.formatFen2Yuan(amount));
        heartNumTv.setText(heartNum + "颗爱心值");

        // Account request of type 1. When its balance is below amount, the callback shows the
        // insufficient hint, greys the title and disables the balance row. For example, a balance
        // of 50 against an amount of 100 gives a visible hint and a disabled row.
        AccountHelper.getInstance().request(iMyBaseBiz, 1, (AccountModel model) -> {
            usableBalance = model.getUsableBalance();
            balanceInsufficientTv.setVisibility(model.getUsableBalance() < amount ? View.VISIBLE : View.GONE);
            balanceTitleTv.setTextColor(Color.parseColor(model.getUsableBalance() < amount ? "#999999" : "#333333"));
            layoutBalancePay.setEnabled(model.getUsableBalance() >= amount);
        });
    }

    @OnClick({R.id.layoutAlipay, R.id.layoutWechatPay, R.id.layoutBalancePay, R.id.payBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutAlipay:
                payWay = 1;
                changePayWayUI();
                break;
            case R.id.layoutWechatPay:
                payWay = 2;
                changePayWayUI();
                break;
            case R.id.layoutBalancePay:
                payWay = 3;
                changePayWayUI();
                break;
            case R.id.payBtn:
                // Each channel is checked before any request is sent. Alipay and WeChat need their
                // app installed, and balance needs usableBalance ≥ amount. A failed check shows a
                // toast and returns without contacting the server.
                if (payWay == 1) {
                    if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                        ToastUtils.showShort("未安装支付宝客户端");
                        return;
                    }
                } else {
                    if (payWay == 2) {
                        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                            ToastUtils.showShort("未安装微信客户端");
                            return;
                        }
                    } else {
                        if (usableBalance < amount) {
                            ToastUtils.showShort("佣金余额不足");
                            return;
                        }
                    }
                }
                confirmOrder();
                break;
        }
    }

    /**
     * Exactly one icon shows as checked, the one matching payWay.
     */
    private void changePayWayUI() {
        alipayCheckIv.setImageResource(payWay == 1 ? R.drawable.ic_checked_green : R.drawable.ic_checkbox_normal);
        wechatPayCheckIv.setImageResource(payWay == 2 ? R.drawable.ic_checked_green : R.drawable.ic_checkbox_normal);
        balanceCheckIv.setImageResource(payWay == 3 ? R.drawable.ic_checked_green : R.drawable.ic_checkbox_normal);
    }

    /**
     * First step: creates an order for amount with a fixed title. Only a non-null retObj leads on
     * to submitOrder with its id; otherwise a toast ends the flow.
     */
    private void confirmOrder() {
        RetrofitClient.getInstance().post(Constant.CONFIRM_RECHARGE_ORDER)
                .upJson(ParamHelper.getInstance().add("money", amount)
                        .add("title", "爱心值充值").get())
                .execute(new StringCallback(iMyBaseBiz) {
                    @Override
                    public void onStringRes(String strRes) {
                        HeartRechargeOrderConfirmResDTO dto = GsonUtils.fromJson(strRes, HeartRechargeOrderConfirmResDTO.class);
                        if (dto.getRetObj() != null) {
                            submitOrder(dto.getRetObj().getId());
                        } else {
                            ToastUtils.showShort("支付出错");
                        }
                    }
                });
    }

    /**
     * Second step: sends the chosen channel with the order id as "key". payWay is read again when
     * the reply arrives, so the reply is parsed according to the channel that was sent.
     */
    private void submitOrder(String orderId) {
        RetrofitClient.getInstance().post(Constant.SUBMIT_RECHARGE_ORDER)
                .upJson(ParamHelper.getInstance()
                        .add("payChannel", payWay)
                        .add("key", orderId)
                        .get())
                .execute(new StringCallback(iMyBaseBiz) {
                    @Override
                    public void onStringRes(String strRes) {
                        // The sheet closes as soon as any reply arrives, before the channel
                        // outcome is known.
                        HeartPayPopup.this.dismiss();
                        switch (payWay) {
                            case 1:
                                RechargeOrderAlipayResDTO alipayDto = GsonUtils.fromJson(strRes, RechargeOrderAlipayResDTO.class);
                                // Alipay is started only when the reply carries non-empty order
                                // data; otherwise a failure toast is shown.
                                if (alipayDto.getRetObj() != null && !StrUtils.isEmpty(alipayDto.getRetObj().getData())) {
                                    AlipayHelper.getInstance().pay(iMyBaseBiz.getActivity(), alipayDto.getRetObj().getData());
                                } else {
                                    ToastUtils.showShort("支付失败");
                                }
                                break;
                            case 2:
                                RechargeOrderWechatPayResDTO wechatRes = GsonUtils.fromJson(strRes, RechargeOrderWechatPayResDTO.class);
                                if (wechatRes.getRetObj() != null) {
                                    WXHelper.getInstance().pay(wechatRes.getRetObj());
                                } else {
                                    ToastUtils.showShort("支付失败");
                                }
                                break;
                            case 3:
                                // No third-party step is needed for balance, so the reply is not
                                // parsed. Success is shown at once and event code 6 is broadcast.
                                MyToastUtils.showSuccess("支付成功");
                                EventManager.sendMessage(EventMessage.builder().code(6).build());
                                break;
                        }
                    }
                });
    }
}
