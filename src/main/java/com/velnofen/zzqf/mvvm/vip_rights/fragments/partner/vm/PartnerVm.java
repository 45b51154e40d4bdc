/*
 * Fills the partner page. It first loads the operator's usable balance, then two upgrade rules
 * whose values are summed into a required active value, and writes a status line comparing the two
 * into the description text. Independently, it loads partner news into the web view and hides the
 * upgrade button for member types 4 and above. Results arrive through callbacks, and the rule
 * chain starts only after the balance has been stored.
 */
package com.velnofen.zzqf.mvvm.vip_rights.fragments.partner.vm;

import android.view.View;

import com.velnofen.zzqf.mvvm.vip_rights.fragments.partner.biz.IPartnerBiz;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.account.helper.AccountHelper;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.code.NewsCode;
import com.velnofen.zzqf.tool.news.domain.dto.NewsDetailResDTO;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;
import com.velnofen.zzqf.tool.rule.domain.model.RuleCode;
import com.velnofen.zzqf.tool.rule.helper.RuleHelper;
import com.velnofen.zzqf.utils.AmountUtils;

public class PartnerVm {
    private IPartnerBiz iPartnerBiz;
    /**
     * Usable balance from the account request. It is assigned before requestTotalActiveValue is
     * called, so the description built later sees it.
     */
    private int activeValue;
    /**
     * Set by the first rule callback and then increased by the second rule's value.
     */
    private int totalActiveValue;
    public PartnerVm(IPartnerBiz iPartnerBiz){
        this.iPartnerBiz = iPartnerBiz;
    }

    public void init() {
        AccountHelper.getInstance().request(iPartnerBiz, 3,model -> {
            activeValue = model.getUsableBalance();
            requestTotalActiveValue();
        });

        NewsHelper.getInstance().requestNewsByCode(iPartnerBiz, NewsCode.PARTNER,
                new NewsCallback() {
                    @Override
                    public void onNewCallback(NewsDetailResDTO.RetObjBean retObjBean) {
                        super.onNewCallback(retObjBean);
                        String content = retObjBean.getNews().getContent();
                        // Adds a full-width style to every img tag so pictures scale to the web
                        // view's width.
                        content = content.replace("<img","<img style='width:100%;'");
                        iPartnerBiz.getContentWebView().loadDataWithBaseURL(null,content,"text/html",
                                "utf-8",null);

                    }
                });
        iPartnerBiz.getUpgradeBtn().setVisibility
                (OperatorHelper.getInstance().getOperator().getMemberType()
                        >= 4 ? View.GONE : View.VISIBLE);

    }

    private void requestTotalActiveValue(){
        RuleHelper.getInstance().requestRule(iPartnerBiz, RuleCode.UPGRADE_PRIMARY_PARTNER_BY_MINE,
                model -> {
                    int isInt = model.getIsInt();
                    int value = model.getValue();
                    // Values whose isInt is not 1 are divided by 100 using integer division. For
                    // example, 50050 becomes 500, while with isInt 1 it stays 50050.
                    totalActiveValue = isInt == 1 ? value : value / 100;
                    RuleHelper.getInstance().requestRule(iPartnerBiz, RuleCode.UPGRADE_PRIMARY_PARTNER_BY_OTHER,
                            otherRuleModel -> {
                                totalActiveValue = totalActiveValue +
                                        (otherRuleModel.getIsInt() == 1 ?
                                         otherRuleModel.getValue() : otherRuleModel.getValue() / 100);
                                String desc = OperatorHelper.getInstance().getOperator().getMemberType() == 4?
                                        "已开通初级合伙人·" : (OperatorHelper.getInstance().getOperator().getMemberType() == 5?
                                            "已开通高级合伙人·":"暂未开通·");
                                // Worked example: rules giving 500 and 300 make a target of 800.
                                // The text reads as reached only if the parsed balance is at least
                                // 800, and it ends with 800.
                                desc += (AmountUtils.parseDisplayNumToDouble(activeValue) >=
                                        totalActiveValue ?
                                "活跃值已达到":"活跃值未达到")+totalActiveValue;

                                iPartnerBiz.getDescTv().setText(desc);
                            });
                });

    }
}
