/*
 * Runs the withdrawal screen. It reads which payout channels are bound from the current operator
 * and loads the usable balance and profit. It then keeps the channel check marks, the over-balance
 * error and the apply button in step with the typed amount. The view is reached only through the
 * IWithdrawBiz passed in, so init needs that view's widgets to exist. Balance is held in fen while
 * the amount field is in yuan, so every comparison scales the typed value by 100. Submitting posts
 * the amount and channel, opens the success screen and closes this one.
 */
package com.velnofen.zzqf.mvvm.withdraw.vm;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.model.BaseResModel;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.withdraw.biz.IWithdrawBiz;
import com.velnofen.zzqf.mvvm.withdraw.popup.WithdrawPopup;
import com.velnofen.zzqf.mvvm.withdraw_success.view.WithdrawSuccessActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.account.domain.model.AccountModel;
import com.velnofen.zzqf.tool.account.helper.AccountHelper;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.DateUtils;
import com.velnofen.zzqf.utils.StrUtils;

public class WithdrawVm {
    private IWithdrawBiz iWithdrawBiz;
    /**
     * Usable balance in fen, set by the type 1 account request; it stays 0 until that response
     * arrives, so any positive amount fails the balance checks before then.
     */
    private int balance = 0;
    private boolean isBindAlipay = false;
    private boolean isBindWechatPay = false;

    /**
     * 0未选择
     * 1支付宝
     * 2微信支付
     */
    private int withdrawPay = 0;

    /**
     * Created on first need and reused for both channels; its type is set before each show.
     */
    private WithdrawPopup withdrawPopup;

    public WithdrawVm(IWithdrawBiz iWithdrawBiz) {
        this.iWithdrawBiz = iWithdrawBiz;
    }

    public void init() {
        // A channel counts as bound when the operator's stored open id for it is not empty; these
        // flags drive every visibility choice in refreshDisplayComp.
        isBindAlipay = !OperatorHelper.getInstance().getOperator().getAliPayOpenId().equals("");
        isBindWechatPay = !OperatorHelper.getInstance().getOperator().getWxOpenId().equals("");

        // Both account requests answer asynchronously, so the balance used by the amount checks is
        // only set once this callback runs.
        AccountHelper.getInstance().request(iWithdrawBiz, 1, (AccountModel accountModel) -> {
            balance = accountModel.getUsableBalance();
            iWithdrawBiz.getBalanceTv().setText(StrUtils.numFormatStr(AmountUtils.parseDisplayNumToDouble(balance)));
            iWithdrawBiz.getUsableBalanceTv().setText("可用余额" + StrUtils.numFormatStr(AmountUtils.parseDisplayNumToDouble(balance)) + "元");
        });

        // 收益
        AccountHelper.getInstance().request(iWithdrawBiz, 4, (AccountModel accountModel) -> {
            iWithdrawBiz.getProfitTv().setText(AmountUtils.formatFen2Yuan(accountModel.getUsableBalance()));
        });

        iWithdrawBiz.getAmountEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turns the typed yuan into fen to match balance, e.g. "12.5" gives 1250, which
                // against a balance of 1000 shows the error text.
                float amount = (float) AmountUtils.parseDouble(s.toString()) * 100; // 转换成分

                iWithdrawBiz.getErrorTv().setVisibility(amount > balance ? View.VISIBLE : View.GONE);

                // Re-evaluated on each edit so the apply button follows the amount.
                checkApplyBtnEnable();
            }
        });

        // Draws the channel rows once from the flags read above, before any account response.
        refreshDisplayComp();
    }

    /**
     * 绑定支付宝成功
     */
    public void bindAlipaySuccess() {
        isBindAlipay = true;
        refreshDisplayComp();
    }

    /**
     * An unbound channel shows its not-bound text and arrow and hides its check icon; a bound
     * channel shows the check icon, drawn green only when withdrawPay selects it.
     */
    private void refreshDisplayComp() {
        iWithdrawBiz.getNotBindAlipayTv().setVisibility(isBindAlipay ? View.GONE : View.VISIBLE);
        iWithdrawBiz.getNotBindWechatPayTv().setVisibility(isBindWechatPay ? View.GONE : View.VISIBLE);
        iWithdrawBiz.getAlipayCheckIv().setVisibility(isBindAlipay ? View.VISIBLE : View.GONE);
        iWithdrawBiz.getWechatPayCheckIv().setVisibility(isBindWechatPay ? View.VISIBLE : View.GONE);
        iWithdrawBiz.getAlipayArrowRightIv().setVisibility(isBindAlipay ? View.GONE : View.VISIBLE);
        iWithdrawBiz.getWechatPayArrowRightIv().setVisibility(isBindWechatPay ? View.GONE : View.VISIBLE);

        iWithdrawBiz.getAlipayCheckIv().setImageResource(withdrawPay == 1 ? R.drawable.ic_checked_green : R.drawable.ic_not_check);
        iWithdrawBiz.getWechatPayCheckIv().setImageResource(withdrawPay == 2 ? R.drawable.ic_checked_green : R.drawable.ic_not_check);
    }

    /**
     * Type 1 means Alipay and any other value is treated as WeChat Pay. Choosing a bound channel
     * selects it; choosing an unbound one opens the bind popup and leaves the selection unchanged.
     */
    public void clickWithdrawWayItem(int type) {
        if (type == 1) {
            if (isBindAlipay) {
                withdrawPay = 1;
                refreshDisplayComp();
            } else {
                withdrawPopup = withdrawPopup == null ? new WithdrawPopup(iWithdrawBiz) : withdrawPopup;
                withdrawPopup.setType(1);
                withdrawPopup.showPopupWindow();
            }
        } else {
            if (isBindWechatPay) {
                withdrawPay = 2;
                refreshDisplayComp();
            } else {
                withdrawPopup = withdrawPopup == null ? new WithdrawPopup(iWithdrawBiz) : withdrawPopup;
                withdrawPopup.setType(2);
                withdrawPopup.showPopupWindow();
            }
        }

        checkApplyBtnEnable();
    }

    private void checkApplyBtnEnable() {
        // An empty field is read as 0 so the parse below has a number.
        String curCash = iWithdrawBiz.getAmountEt().getText().toString().length() == 0 ? "0" : iWithdrawBiz.getAmountEt().getText().toString();
        float curCashF = (float) AmountUtils.parseDouble(curCash);

        // 余额以分为单位，输入金额以元为单位
        switch (withdrawPay) {
            // The button is enabled only for a selected, bound channel, an amount above 0 and
            // within balance, and a getToDayByNowDate value of 27 or more; e.g. 5 yuan against a
            // balance of 300 fen stays disabled. The text colour mirrors the same test.
            case 1:
                iWithdrawBiz.getApplyWithdrawBtn().setEnabled(0 < curCashF && curCashF * 100 <= balance && isBindAlipay
                        && DateUtils.getToDayByNowDate() >= 27);
                iWithdrawBiz.getApplyWithdrawBtn().setTextColor(Color
                        .parseColor(0 < curCashF && curCashF * 100 <= balance && isBindAlipay
                                && DateUtils.getToDayByNowDate() >= 27 ? "#0D0D0D" : "#B3B3B3"));
                break;
            case 2:
                iWithdrawBiz.getApplyWithdrawBtn().setEnabled(0 < curCashF && curCashF * 100 <= balance && isBindWechatPay
                        && DateUtils.getToDayByNowDate() >= 27);
                iWithdrawBiz.getApplyWithdrawBtn().setTextColor(Color
                        .parseColor(0 < curCashF && curCashF * 100 <= balance && isBindWechatPay
                                && DateUtils.getToDayByNowDate() >= 27 ? "#0D0D0D" : "#B3B3B3"));
                break;
            // No channel selected, so the button is disabled whatever the amount.
            default:
                iWithdrawBiz.getApplyWithdrawBtn().setEnabled(false);
                iWithdrawBiz.getApplyWithdrawBtn().setTextColor(Color.parseColor("#B3B3B3"));
        }
    }

    public void requestWithdraw() {
        // Stops when no channel was picked; the amount itself is not rechecked here and depends on
        // the button's enabled state.
        if (withdrawPay == 0) {
            MyToastUtils.showText("请选择提现方式");
            return;
        }

        iWithdrawBiz.showLoading();
        // The server receives money in fen via yuan2fen, together with the channel code 1 or 2.
        RetrofitClient.getInstance().post(Constant.APPLY_WITHDRAW)
                .upJson(ParamHelper.getInstance()
                        .add("money", AmountUtils.yuan2fen(AmountUtils.parseDouble(iWithdrawBiz.getAmountEt().getText().toString())))
                        .add("channel", withdrawPay).get())
                .execute(new StringCallback(iWithdrawBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // The success screen reads channel and amount from these extras; the
                        // amount is recomputed from the field, and this screen is finished so
                        // going back does not return to it.
                        PRouter.getInstance().withInt("channel", withdrawPay)
                                .withInt("amount", AmountUtils.yuan2fen(AmountUtils.parseDouble(iWithdrawBiz.getAmountEt().getText().toString())))
                                .navigation(iWithdrawBiz.getActivity(), WithdrawSuccessActivity.class);
                        iWithdrawBiz.getActivity().finish();
                    }
                });
    }

    /**
     * 绑定微信
     */
    public void bindWx(String code) {
        // An empty authorisation code stops here without sending a request.
        if (StrUtils.isEmpty(code)) {
            ToastUtils.showShort("code为空，绑定失败");
            return;
        }

        iWithdrawBiz.showLoading();
        RetrofitClient.getInstance().post(Constant.BIND_WX)
                .upJson(ParamHelper.getInstance().add("code", code).get())
                .execute(new StringCallback(iWithdrawBiz) {
                    @Override
                    public void onStringRes(String res) {
                        BaseResModel baseResModel = GsonUtils.fromJson(res, BaseResModel.class);
                        // The retObj of the response is stored as the operator's WeChat open id,
                        // so a later init sees WeChat as bound.
                        OperatorHelper.getInstance().getOperator().setWxOpenId(baseResModel.getRetObj().toString());
                        MyToastUtils.showSuccess("微信绑定成功");
                        // Only the WeChat flag and rows change; the current selection stays as it
                        // was.
                        isBindWechatPay = true;
                        refreshDisplayComp();
                    }
                });
    }
}
