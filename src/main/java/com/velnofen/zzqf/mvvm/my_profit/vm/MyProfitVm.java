/*
 * Fills the profit screen using three independent asynchronous requests. Two AccountHelper
 * requests, with arguments 1 and 4, each write their account's usable balance, passed through
 * AmountUtils.formatFen2Yuan, to a different text view. A NewsHelper request loads the
 * WITHDRAW_RULE item and renders its HTML. Nothing orders the callbacks, so the views may fill in
 * any order.
 */
package com.velnofen.zzqf.mvvm.my_profit.vm;

import android.text.Html;

import com.velnofen.zzqf.mvvm.my_profit.biz.IMyProfitBiz;
import com.velnofen.zzqf.tool.account.helper.AccountHelper;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.code.NewsCode;
import com.velnofen.zzqf.tool.news.domain.dto.NewsDetailResDTO;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;
import com.velnofen.zzqf.utils.AmountUtils;

public class MyProfitVm {
    private IMyProfitBiz iMyProfitBiz;

    public MyProfitVm(IMyProfitBiz iMyProfitBiz) {
        this.iMyProfitBiz = iMyProfitBiz;
    }

    public void refreshData() {
        //账户总收益
        AccountHelper.getInstance().request(iMyProfitBiz, 1, accountModel -> {
            iMyProfitBiz.getMyTotalProfitTv().setText(AmountUtils.formatFen2Yuan(accountModel.getUsableBalance()));
        });
        AccountHelper.getInstance().request(iMyProfitBiz, 4, accountModel -> {
            iMyProfitBiz.getProfitTv().setText(AmountUtils.formatFen2Yuan(accountModel.getUsableBalance()));
        });
        NewsHelper.getInstance().requestNewsByCode(iMyProfitBiz, NewsCode.WITHDRAW_RULE, new NewsCallback() {
            @Override
            public void onNewCallback(NewsDetailResDTO.RetObjBean data) {
                super.onNewCallback(data);
                // String.replace rewrites every "center" in the content to "left", wherever it
                // occurs, before Html.fromHtml parses the markup.
                iMyProfitBiz.getWithdrawRuleTv().setText(Html.fromHtml(data.getNews().getContent().replace("center", "left")));
            }
        });
    }
}
