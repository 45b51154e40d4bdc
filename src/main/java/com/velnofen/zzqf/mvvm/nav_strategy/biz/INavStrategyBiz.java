/*
 * Declares what the strategy screen's view layer must supply: a fragment manager and four round
 * buttons, on top of the shared base contract.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.biz;

import androidx.fragment.app.FragmentManager;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 攻略业务接口
 */
public interface INavStrategyBiz extends IMyBaseBiz {

    FragmentManager getFm();

    QMUIRoundButton getAdvancedStudyBtn();
    QMUIRoundButton getInvitePosterBtn();
    QMUIRoundButton getNoviceBtn();
    QMUIRoundButton getCommonProblemBtn();
}
