/*
 * Extends the base view contract with the three text views the profit screen fills.
 */
package com.velnofen.zzqf.mvvm.my_profit.biz;

import android.widget.TextView;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IMyProfitBiz extends IMyBaseBiz {
    TextView getMyTotalProfitTv();

    TextView getProfitTv();

    TextView getWithdrawRuleTv();
}
