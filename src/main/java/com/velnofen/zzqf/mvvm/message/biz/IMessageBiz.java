/*
 * Contract through which the message view-model reaches the screen's three type-filter buttons,
 * its pull-to-refresh container and its list, on top of the base view contract.
 */
package com.velnofen.zzqf.mvvm.message.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IMessageBiz extends IMyBaseBiz {
    QMUIRoundButton getAllTypeBtn();
    QMUIRoundButton getBizTypeBtn();
    QMUIRoundButton getSystemTypeBtn();
    SmartRefreshLayout getRefreshLayout();
    RecyclerView getRecyclerView();
}
