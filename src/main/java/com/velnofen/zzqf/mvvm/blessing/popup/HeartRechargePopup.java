/*
 * A bottom-sliding sheet for choosing a heart-point top-up. Construction requests the
 * RECHARGE_HEART rule, derives the exchange rate valRate from it, and builds a grid of six fixed
 * heart counts priced in fen. Each show also fetches the account (request type 2) and shows its
 * usable balance in heartBalanceTv. Tapping a cell makes it the only checked item. Confirm takes
 * the checked item, dismisses, and passes its price and count to a reused HeartPayPopup, which it
 * then shows. The description link opens the recharge agreement in WebViewActivity.
 */
package com.velnofen.zzqf.mvvm.blessing.popup;

import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.mvvm.blessing.adapter.HeartRechargeAdapter;
import com.velnofen.zzqf.mvvm.blessing.domain.model.HeartRechargeModel;
import com.velnofen.zzqf.mvvm.web_view.view.WebViewActivity;
import com.velnofen.zzqf.tool.account.domain.model.AccountModel;
import com.velnofen.zzqf.tool.account.helper.AccountHelper;
import com.velnofen.zzqf.tool.rule.domain.model.RuleCode;
import com.velnofen.zzqf.tool.rule.domain.model.RuleModel;
import com.velnofen.zzqf.tool.rule.helper.RuleHelper;
import com.velnofen.zzqf.utils.AmountUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class HeartRechargePopup extends BasePopupWindow {

    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.heartBalanceTv)
    TextView heartBalanceTv;

    /**
     * Created on the first confirm and reused afterwards, so its selected pay channel carries over
     * between purchases.
     */
    private HeartPayPopup heartPayPopup;

    private IMyBaseBiz iMyBaseBiz;

    private HeartRechargeAdapter heartRechargeAdapter;
    /**
     * Stays empty until the rule reply builds the grid; a confirm before then finds nothing
     * checked and shows the prompt toast.
     */
    private List<HeartRechargeModel> heartRechargeModelList = new ArrayList<>();

    /**
     * 爱心值兑换比例：1元可兑换的爱心值数量
     */
    private int valRate = 0;

    public HeartRechargePopup(IMyBaseBiz iMyBaseBiz) {
        super(iMyBaseBiz.getActivity());
        this.iMyBaseBiz = iMyBaseBiz;
        // The rule request starts here, so the grid is filled when its reply arrives rather than
        // when the popup is shown.
        init();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_heart_recharge);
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

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Request type 2; the balance is converted from fen for display, and it is fetched again
        // on every show.
        AccountHelper.getInstance().request(iMyBaseBiz, 2, (AccountModel model) -> {
            heartBalanceTv.setText(AmountUtils.formatFen2Yuan(model.getUsableBalance()));

        });
    }

    private void init() {
        RuleHelper.getInstance().requestRule(iMyBaseBiz, RuleCode.RECHARGE_HEART, (RuleModel ruleModel) -> {
            int isInt = ruleModel.getIsInt();
            int value = ruleModel.getValue();
            // With isInt equal to 1 the rule value is used as-is; any other isInt passes it
            // through parseDisplayNumToInt first.
            valRate = isInt == 1 ? value : AmountUtils.parseDisplayNumToInt(value);
            initGv();
        });
    }

    private void initGv() {
        heartRechargeModelList = new ArrayList<>();

        // Each heart count is priced as count / valRate yuan and converted to fen. For example,
        // with valRate 10, 50 hearts gives 50 / 10f = 5.0 yuan, which yuan2fen turns into the fen
        // price.
        int[] items = new int[]{1, 10, 50, 100, 200, 500};
        for (int item : items) {
            heartRechargeModelList.add(HeartRechargeModel
                    .builder()
                    .heartNum(item)
                    .amount(AmountUtils.yuan2fen(item / (float) valRate).intValue())
                    .checked(false)
                    .build());
        }

        heartRechargeAdapter = new HeartRechargeAdapter(getContext(),
                heartRechargeModelList,
                R.layout.adapter_heart_recharge);
        gridView.setAdapter(heartRechargeAdapter);

        // Single selection: every item is unchecked before the tapped one is checked, so at most
        // one item is checked at a time.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            for (HeartRechargeModel model : heartRechargeModelList) {
                model.setChecked(false);
            }
            heartRechargeModelList.get(position).setChecked(true);
            heartRechargeAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.cancelBtn, R.id.confirmBtn, R.id.rechargeDescTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                HeartRechargeModel checkedModel = null;
                // Because of the single-selection rule, this loop finds at most one checked item.
                for (HeartRechargeModel model : heartRechargeModelList) {
                    if (model.isChecked()) {
                        checkedModel = model;
                    }
                }
                if (checkedModel == null) {
                    ToastUtils.showShort("请选择充值金额");
                    return;
                }
                // This sheet is dismissed first so the payment sheet replaces it. setParam runs
                // before the show so the labels and balance check use the new price.
                dismiss();
                heartPayPopup = heartPayPopup == null ? new HeartPayPopup(iMyBaseBiz) : heartPayPopup;
                heartPayPopup.setParam(checkedModel.getAmount(), checkedModel.getHeartNum());
                heartPayPopup.showPopupWindow();
                break;
            case R.id.rechargeDescTv:
                // Opens the recharge agreement page, passing its title and URL to WebViewActivity.
                PRouter.getInstance()
                        .withString("title", "充值协议")
                        .withString("url", EnumType.AGREEMENT_RECHARGE)
                        .navigation(getContext(), WebViewActivity.class);
                break;
        }
    }
}
