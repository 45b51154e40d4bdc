/*
 * Fills the member page's views, which come from an IMemberBiz, using the current operator,
 * account balances, rule thresholds and statistics responses. refreshDisplayInfo is the single
 * entry point: it styles the card by member type, sets the profile text, then starts several
 * asynchronous loads whose callbacks each write their own views, so they may finish in any order.
 * The two int fields are the only shared state. activeValue is written by one account callback,
 * and requestTotalActiveValue, which reads it, is called only from inside that callback. So the
 * progress bar is drawn only after the balance has arrived.
 */
package com.velnofen.zzqf.mvvm.nav_member.vm;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.nav_member.biz.IMemberBiz;
import com.velnofen.zzqf.mvvm.nav_member.domain.dto.MemberOrderStatisticsResDTO;
import com.velnofen.zzqf.mvvm.nav_member.domain.dto.MemberProfitResDTO;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.account.domain.model.AccountModel;
import com.velnofen.zzqf.tool.account.helper.AccountHelper;
import com.velnofen.zzqf.tool.member.callback.IMemberCallback;
import com.velnofen.zzqf.tool.member.domain.dto.MyMemberStatisticsResDTO;
import com.velnofen.zzqf.tool.member.helper.MemberHelper;
import com.velnofen.zzqf.tool.rule.domain.model.RuleCode;
import com.velnofen.zzqf.tool.rule.domain.model.RuleModel;
import com.velnofen.zzqf.tool.rule.helper.RuleHelper;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.DateUtils;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class MemberVm {

    /**
     * Serves both as the source of every view this class writes and as the owner handed to
     * AccountHelper, RuleHelper and each StringCallback.
     */
    private IMemberBiz iMemberBiz;

    public MemberVm(IMemberBiz iMemberBiz) {
        this.iMemberBiz = iMemberBiz;
    }

    /**
     * Raw usable balance of account type 3; it is passed through parseDisplayNumToInt before it is
     * shown, and is written only in the account callback.
     */
    private int activeValue = 0;
    /**
     * Sum of the upgrade-rule thresholds used as the progress bar maximum; stays 0 for member
     * types without a rule branch.
     */
    private int totalActiveValue = 0;

    public void refreshDisplayInfo() {
        // The cast throws ClassCastException unless the copy button's background is a
        // QMUIRoundButtonDrawable; it is fetched once so each case below can recolour it through
        // setBgData.
        QMUIRoundButtonDrawable copyBtnDrawable = (QMUIRoundButtonDrawable) iMemberBiz.getCopyBtn().getBackground();
        // Types 1 to 3 share white name and code text with red copy-button text and differ only in
        // card background and level icon. Types 4 and 5 use dark text and their own progress
        // drawables. Any other value leaves the previous styling in place.
        switch (OperatorHelper.getInstance().getOperator().getMemberType()) {
            case 1:
                iMemberBiz.getLayoutCardBg().setBackgroundResource(R.drawable.bg_vip_normal);
                iMemberBiz.getLevelIv().setImageResource(R.drawable.ic_vip_normal);
                iMemberBiz.getActiveValuePb().setProgressDrawable(ResourceUtils.getDrawable(R.drawable.bg_member_progressbar_level));
                iMemberBiz.getNameTv().setTextColor(Color.parseColor("#FFFFFF"));
                iMemberBiz.getInviteCodeTv().setTextColor(Color.parseColor("#FFFFFF"));
                copyBtnDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                iMemberBiz.getCopyBtn().setTextColor(Color.parseColor("#E92B34"));
                iMemberBiz.getActiveValueTv().setTextColor(Color.parseColor("#712921"));
                break;
            case 2:
                iMemberBiz.getLayoutCardBg().setBackgroundResource(R.drawable.bg_vip_level);
                iMemberBiz.getLevelIv().setImageResource(R.drawable.ic_vip_level_1);
                iMemberBiz.getActiveValuePb().setProgressDrawable(ResourceUtils.getDrawable(R.drawable.bg_member_progressbar_level));
                iMemberBiz.getNameTv().setTextColor(Color.parseColor("#FFFFFF"));
                iMemberBiz.getInviteCodeTv().setTextColor(Color.parseColor("#FFFFFF"));
                copyBtnDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                iMemberBiz.getCopyBtn().setTextColor(Color.parseColor("#E92B34"));
                iMemberBiz.getActiveValueTv().setTextColor(Color.parseColor("#712921"));
                break;
            case 3:
                iMemberBiz.getLayoutCardBg().setBackgroundResource(R.drawable.bg_vip_level);
                iMemberBiz.getLevelIv().setImageResource(R.drawable.ic_vip_level_2);
                iMemberBiz.getActiveValuePb().setProgressDrawable(ResourceUtils.getDrawable(R.drawable.bg_member_progressbar_level));
                iMemberBiz.getNameTv().setTextColor(Color.parseColor("#FFFFFF"));
                iMemberBiz.getInviteCodeTv().setTextColor(Color.parseColor("#FFFFFF"));
                copyBtnDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                iMemberBiz.getCopyBtn().setTextColor(Color.parseColor("#E92B34"));
                iMemberBiz.getActiveValueTv().setTextColor(Color.parseColor("#712921"));
                break;
            case 4:
                iMemberBiz.getLayoutCardBg().setBackgroundResource(R.drawable.bg_vip_low);
                iMemberBiz.getLevelIv().setImageResource(R.drawable.ic_vip_low);
                iMemberBiz.getActiveValuePb().setProgressDrawable(ResourceUtils.getDrawable(R.drawable.bg_member_progressbar_vip_low));
                iMemberBiz.getNameTv().setTextColor(Color.parseColor("#4E1C17"));
                iMemberBiz.getInviteCodeTv().setTextColor(Color.parseColor("#7E5357"));
                copyBtnDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#A17C80")));
                iMemberBiz.getCopyBtn().setTextColor(Color.parseColor("#FFFFFF"));
                iMemberBiz.getActiveValueTv().setTextColor(Color.parseColor("#A15D55"));
                break;
            case 5:
                iMemberBiz.getLayoutCardBg().setBackgroundResource(R.drawable.bg_vip_high);
                iMemberBiz.getLevelIv().setImageResource(R.drawable.ic_vip_high);
                iMemberBiz.getActiveValuePb().setProgressDrawable(ResourceUtils.getDrawable(R.drawable.bg_member_progressbar_vip_high));
                iMemberBiz.getNameTv().setTextColor(Color.parseColor("#27160C"));
                iMemberBiz.getInviteCodeTv().setTextColor(Color.parseColor("#6B442C"));
                copyBtnDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#B2935C")));
                iMemberBiz.getCopyBtn().setTextColor(Color.parseColor("#FFFFFF"));
                iMemberBiz.getActiveValueTv().setTextColor(Color.parseColor("#A28A72"));
                break;
            default:
                break;
        }

        // The avatar is loaded only for a non-empty URL, so a missing URL keeps whatever image the
        // view already shows.
        if (!StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getImageUrl())) {
            PicassoHelper.load(OperatorHelper.getInstance().getOperator().getImageUrl(), iMemberBiz.getAvatarIv());
        }
        // Name and invite code are read from the operator again on every refresh, so calling this
        // after the operator changes updates them.
        iMemberBiz.getNameTv().setText(OperatorHelper.getInstance().getOperator().getNickName());
        iMemberBiz.getInviteCodeTv().setText("邀请码：" + OperatorHelper.getInstance().getOperator().getInviteCode());

        // Account type 4 balance: parsed to a double, then formatted by numFormatStr for the
        // member account text.
        AccountHelper.getInstance().request(iMemberBiz, 4, (AccountModel accountModel) ->
                iMemberBiz.getMemberAccountTv().setText(StrUtils.numFormatStr(AmountUtils.parseDisplayNumToDouble(accountModel.getUsableBalance()))));

        // Account type 2 balance is shown through formatFen2Yuan, the same formatter used for the
        // profit amounts below.
        AccountHelper.getInstance().request(iMemberBiz, 2, (AccountModel accountModel) ->
                iMemberBiz.getHeartNumTv().setText(AmountUtils.formatFen2Yuan(accountModel.getUsableBalance())));

        // The rule lookup is chained inside this callback because requestTotalActiveValue reads
        // activeValue; calling it straight after request would use the old or initial 0 value.
        AccountHelper.getInstance().request(iMemberBiz, 3, (AccountModel accountModel) -> {
            activeValue = accountModel.getUsableBalance();
            requestTotalActiveValue();
        });

        // These three loads do not depend on each other or on the account requests above.
        loadMyMemberData();
        loadProfitData();
        loadOrderData();
    }

    // A rule value is taken as is when isInt is 1, otherwise it is in hundredths
    private void requestTotalActiveValue() {
        // Member type picks the rule codes. Types 3, 4 and 5 sum two rules, "mine" and "other".
        // Type 2 uses one rule. Type 1 and any other value request nothing, so the bar and label
        // keep their earlier state.
        switch (OperatorHelper.getInstance().getOperator().getMemberType()) {
            case 3:
                RuleHelper.getInstance().requestRule(iMemberBiz, RuleCode.UPGRADE_PRIMARY_PARTNER_BY_MINE, (RuleModel ruleModel) -> {
                    // Holds only the first threshold until the nested callback overwrites it with
                    // the sum. With isInt 0 and value 12345, integer division gives 123.
                    totalActiveValue = ruleModel.getIsInt() == 1 ? ruleModel.getValue() : (ruleModel.getValue() / 100);
                    // Nested so both rule models are in scope for the sum; the second request is
                    // sent only after the first one answers.
                    RuleHelper.getInstance().requestRule(iMemberBiz, RuleCode.UPGRADE_PRIMARY_PARTNER_BY_OTHER, (RuleModel otherRuleModel) -> {
                        // Recomputes the first rule rather than reusing the field. Example: mine
                        // has isInt 1 and value 50, other has isInt 0 and value 3000, giving 50 +
                        // 30 = 80.
                        totalActiveValue = (ruleModel.getIsInt() == 1 ? ruleModel.getValue() : (ruleModel.getValue() / 100)) + (otherRuleModel.getIsInt() == 1 ? otherRuleModel.getValue() : (otherRuleModel.getValue() / 100));
                        iMemberBiz.getActiveValuePb().setProgress(AmountUtils.parseDisplayNumToInt(activeValue));
                        iMemberBiz.getActiveValuePb().setMax(totalActiveValue);
                        // Label reads as active over total, for example 45/80 when the converted
                        // balance is 45 and the thresholds sum to 80.
                        iMemberBiz.getActiveValueTv().setText("会员活跃值\t\t" + AmountUtils.parseDisplayNumToInt(activeValue) + "/" + totalActiveValue);
                    });
                });
                break;
            case 2:
                // Type 2 needs a single threshold, so progress and label are set directly in the
                // first callback.
                RuleHelper.getInstance().requestRule(iMemberBiz, RuleCode.UPGRADE_SECOND_LEVEL, (RuleModel ruleModel) -> {
                    totalActiveValue = ruleModel.getIsInt() == 1 ? ruleModel.getValue() : (ruleModel.getValue() / 100);
                    iMemberBiz.getActiveValuePb().setProgress(AmountUtils.parseDisplayNumToInt(activeValue));
                    iMemberBiz.getActiveValuePb().setMax(totalActiveValue);
                    iMemberBiz.getActiveValueTv().setText("会员活跃值\t\t" + AmountUtils.parseDisplayNumToInt(activeValue) + "/" + totalActiveValue);
                });
                break;
            // Types 4 and 5 share the senior-partner rule pair and differ only in the card styling
            // above.
            case 4:
            case 5:
                RuleHelper.getInstance().requestRule(iMemberBiz, RuleCode.UPGRADE_SENIOR_PARTNER_BY_MINE, (RuleModel ruleModel) -> {
                    totalActiveValue = ruleModel.getIsInt() == 1 ? ruleModel.getValue() : (ruleModel.getValue() / 100);
                    RuleHelper.getInstance().requestRule(iMemberBiz, RuleCode.UPGRADE_SENIOR_PARTNER_BY_OTHER, (RuleModel otherRuleModel) -> {
                        totalActiveValue = (ruleModel.getIsInt() == 1 ? ruleModel.getValue() : (ruleModel.getValue() / 100)) + (otherRuleModel.getIsInt() == 1 ? otherRuleModel.getValue() : (otherRuleModel.getValue() / 100));
                        iMemberBiz.getActiveValuePb().setProgress(AmountUtils.parseDisplayNumToInt(activeValue));
                        iMemberBiz.getActiveValuePb().setMax(totalActiveValue);
                        iMemberBiz.getActiveValueTv().setText("会员活跃值\t\t" + AmountUtils.parseDisplayNumToInt(activeValue) + "/" + totalActiveValue);
                    });
                });
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the statistics MemberHelper already holds when present; otherwise it requests them
     * and fills the views from the callback. The cached path unwraps the DTO with getRetObj, while
     * the callback already receives the inner bean.
     */
    private void loadMyMemberData() {
        if (MemberHelper.getInstance().getMyMemberStatisticsResDTO() == null) {
            MemberHelper.getInstance().requestMemberStatistics(new IMemberCallback() {
                @Override
                public void onCallback(MyMemberStatisticsResDTO.RetObjBean retObjBean) {
                    loadMemberData(retObjBean);
                }
            });
        } else {
            loadMemberData(MemberHelper.getInstance().getMyMemberStatisticsResDTO().getRetObj());
        }
    }

    /**
     * Writes the total, direct, indirect and potential member counts as plain decimal strings;
     * retObjBean is dereferenced without a check, so it must not be null.
     */
    private void loadMemberData(MyMemberStatisticsResDTO.RetObjBean retObjBean) {
        iMemberBiz.getMyMemberCountTv().setText(String.valueOf(retObjBean.getNum()));
        iMemberBiz.getMyMemberTv().setText(String.valueOf(retObjBean.getDirectNum()));
        iMemberBiz.getMyIndirectMemberTv().setText(String.valueOf(retObjBean.getIndirectNum()));
        iMemberBiz.getMyPotentialMemberTv().setText(String.valueOf(retObjBean.getPotentialNum()));
    }

    /**
     * Requests profit for today only: startTime is the start of today and endTime is the current
     * moment, both formatted with TimeUtils' default pattern and sent as a JSON body.
     */
    private void loadProfitData() {
        RetrofitClient
                .getInstance()
                .post(Constant.MEMBER_PROFIT_STATISTICS)
                .upJson(ParamHelper.getInstance()
                        .add("startTime", TimeUtils.date2String(DateUtils.getTodayStartDate()))
                        .add("endTime", TimeUtils.getNowString())
                        .get())
                .execute(new StringCallback(iMemberBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // Parses the whole response and reads getRetObj without a null check. Only
                        // promotion earnings get a currency sign; platform and loves awards are
                        // shown as bare amounts.
                        MemberProfitResDTO resDTO = GsonUtils.fromJson(res, MemberProfitResDTO.class);
                        iMemberBiz.getTodayPromotionIncomeTv().setText("¥" + AmountUtils.formatFen2Yuan(resDTO.getRetObj().getPromotionEarnings()));
                        iMemberBiz.getTodayPlatformRewardTv().setText(AmountUtils.formatFen2Yuan(resDTO.getRetObj().getPlatformAward()));
                        iMemberBiz.getTodayRebateProfitTv().setText(AmountUtils.formatFen2Yuan(resDTO.getRetObj().getLovesAward()));
                    }
                });
    }

    /**
     * Posts with no request body; the order counts are not limited by a date range on this side.
     */
    private void loadOrderData() {
        RetrofitClient.getInstance()
                .post(Constant.MEMBER_ORDER_STATISTICS)
                .execute(new StringCallback(iMemberBiz) {
                    @Override
                    public void onStringRes(String res) {
                        MemberOrderStatisticsResDTO resDTO = GsonUtils.fromJson(res, MemberOrderStatisticsResDTO.class);
                        // The total order count goes through numFormatStr, while today's bought
                        // and shared counts are shown unformatted with String.valueOf.
                        iMemberBiz.getMyOrderCountTv().setText(StrUtils.numFormatStr(resDTO.getRetObj().getTotal()));
                        iMemberBiz.getTodayBoughOrderCountTv().setText(String.valueOf(resDTO.getRetObj().getTodayBuy()));
                        iMemberBiz.getTodayExtensionOrderCountTv().setText(String.valueOf(resDTO.getRetObj().getTodayShare()));
                    }
                });
    }
}
