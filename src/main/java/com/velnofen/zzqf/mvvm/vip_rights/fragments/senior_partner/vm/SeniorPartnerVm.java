/*
 * Builds the senior-partner screen through the ISeniorPartnerBiz view interface in three
 * independent steps started by init. The first loads the account's usable balance and only then
 * chains two rule requests, so the threshold comparison always sees the loaded balance. The second
 * loads a news article as HTML into the content WebView. The third hides the upgrade button when
 * the operator's member type is 5.
 */
package com.velnofen.zzqf.mvvm.vip_rights.fragments.senior_partner.vm;

import android.view.View;

import com.velnofen.zzqf.mvvm.vip_rights.fragments.senior_partner.biz.ISeniorPartnerBiz;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.account.helper.AccountHelper;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.code.NewsCode;
import com.velnofen.zzqf.tool.news.domain.dto.NewsDetailResDTO;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;
import com.velnofen.zzqf.tool.rule.domain.model.RuleCode;
import com.velnofen.zzqf.tool.rule.helper.RuleHelper;
import com.velnofen.zzqf.utils.AmountUtils;

public class SeniorPartnerVm {
    private ISeniorPartnerBiz iSeniorPartnerBiz;

    public SeniorPartnerVm(ISeniorPartnerBiz iSeniorPartnerBiz) {
        this.iSeniorPartnerBiz = iSeniorPartnerBiz;
    }

    /**
     * Summed threshold shared by the two nested rule callbacks: the first callback overwrites it
     * and the second adds to it, so repeated init calls do not accumulate.
     */
    private int totalActiveValue;
    private int activeValue;

    public void init() {
        //加载账户信息
        AccountHelper.getInstance().request(iSeniorPartnerBiz, 3, model -> {
            activeValue = model.getUsableBalance();
            requestTotalActiveValue();
        });

        NewsHelper.getInstance().requestNewsByCode(iSeniorPartnerBiz, NewsCode.SENIOR_PARTNER, new NewsCallback() {
            /**
             * 获取资讯
             */
            @Override
            public void onNewCallback(NewsDetailResDTO.RetObjBean retObjBean) {
                super.onNewCallback(retObjBean);
                // Injects a full-width style into every img tag so pictures scale to the WebView's
                // width.
                String html = retObjBean.getNews().getContent()
                        .replace("<img", "<img style='width:100%;'");
                iSeniorPartnerBiz.getContentWebView()
                        .loadDataWithBaseURL(null, html, "text/html",
                                "utf-8", null);
            }
        });

        iSeniorPartnerBiz.getUpgradeBtn().setVisibility(OperatorHelper.getInstance().getOperator().getMemberType() == 5 ? View.GONE : View.VISIBLE);

    }

    /**
     * 请求升级高级合伙人所需活跃值
     */
    private void requestTotalActiveValue() {
        //本人邀请获得的
        RuleHelper.getInstance().requestRule(iSeniorPartnerBiz, RuleCode.UPGRADE_SENIOR_PARTNER_BY_MINE, model -> {
            int isInt = model.getIsInt();
            int value = model.getValue();
            // When isInt is 1 the value is used as is; otherwise it is divided by 100 with integer
            // truncation, e.g. 1250 becomes 12.
            totalActiveValue = isInt == 1 ? value : (value / 100);
            //邀请其他人获得的
            RuleHelper.getInstance().requestRule(iSeniorPartnerBiz, RuleCode.UPGRADE_SENIOR_PARTNER_BY_OTHER, otherRuleModel -> {
                // Runs only inside the first rule's callback, so this addition always follows the
                // assignment above.
                totalActiveValue += otherRuleModel.getIsInt() == 1 ? otherRuleModel.getValue() : (otherRuleModel.getValue() / 100);

                String defaultStr = OperatorHelper.getInstance().getOperator().getMemberType() == 5 ? "已开通高级合伙人·" : "暂未开通·";

                // The balance passes through AmountUtils before it is compared, while the
                // threshold is compared and appended as the plain int sum.
                iSeniorPartnerBiz.getDescTv().setText(defaultStr + (AmountUtils.parseDisplayNumToDouble(activeValue) >= totalActiveValue ? "活跃值已达到" : "活跃值未达到") + totalActiveValue);

            });

        });
    }
}
