/*
 * View contract for the withdrawal result screen, adding its step list.
 */
package com.velnofen.zzqf.mvvm.withdraw_success.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IWithdrawSuccessBiz extends IMyBaseBiz {
    RecyclerView getStepRv();
}
