/*
 * Switches the strategy screen between four content fragments that share one container, and
 * recolours four buttons so that only the tapped one looks selected. showPage is the entry point.
 * It first restyles the buttons through the views the biz object exposes. It then opens one
 * fragment transaction that creates and adds the chosen fragment if needed, hides every fragment
 * created so far and shows the chosen one. The four fragment fields are the shared state: each is
 * null until its button is first tapped and is reused on later taps.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.vm;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.invite_friends.fragment.view.InviteFriendsFragment;
import com.velnofen.zzqf.mvvm.nav_strategy.biz.INavStrategyBiz;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.view.AdvanceFragment;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.novice.view.NoviceFragment;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.problem.view.ProblemFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

/**
 * @desc Vm
 */
public class StrategyVm {

    /**
     * Each fragment field stays null until its button is first tapped, and showFragment hides only
     * the non-null ones.
     */
    private AdvanceFragment advanceFragment;
    private ProblemFragment problemFragment;
    private InviteFriendsFragment inviteFriendsFragment;
    private NoviceFragment noviceFragment;
    /**
     * Supplies the fragment manager and the four buttons; the constructor stores it without a null
     * check, so it must be non-null before showPage runs.
     */
    private INavStrategyBiz iNavStrategyBiz;


    public StrategyVm(INavStrategyBiz iNavStrategyBiz) {
        this.iNavStrategyBiz = iNavStrategyBiz;
    }

    /**
     * The view is expected to be one of the four buttons; for any other id all four buttons are
     * restyled as unselected and the switch matches no case, so no fragment is added or shown.
     */
    public void showPage(View view) {
        changeUIStatus(view);

        FragmentTransaction transaction = iNavStrategyBiz.getFm().beginTransaction();
        switch (view.getId()) {
            case R.id.noviceBtn://新手
                if (noviceFragment == null) {
                    noviceFragment = new NoviceFragment();
                    // The add happens only on first creation, so each section has a single
                    // instance attached to frameContent and later taps just toggle visibility.
                    transaction.add(R.id.frameContent, noviceFragment);
                }
                showFragment(transaction, noviceFragment);
                break;
            case R.id.advancedStudyBtn://高级

                if (advanceFragment == null) {
                    advanceFragment = new AdvanceFragment();
                    transaction.add(R.id.frameContent, advanceFragment);
                }
                showFragment(transaction, advanceFragment);
                break;
            case R.id.commonProblemBtn://问题
                if (problemFragment == null) {
                    problemFragment = new ProblemFragment();
                    transaction.add(R.id.frameContent, problemFragment);
                }
                showFragment(transaction, problemFragment);
                break;
            case R.id.invitePosterBtn://海报
                if (inviteFriendsFragment == null) {
                    inviteFriendsFragment = new InviteFriendsFragment();
                    transaction.add(R.id.frameContent, inviteFriendsFragment);
                }
                showFragment(transaction, inviteFriendsFragment);
                break;
        }

    }

    /**
     * 修改按钮状态
     */
    private void changeUIStatus(View view) {

        // Selected means the orange fill with white text and unselected means the light grey fill
        // with dark text; each button compares its own id with the tapped view's id, so only the
        // tapped button gets the selected look.
        ColorStateList selectColor = ColorStateList.valueOf(Color.parseColor("#FF5300"));
        ColorStateList unSelectColor = ColorStateList.valueOf(Color.parseColor("#F5F5F5"));

        // The cast assumes the button background is a QMUIRoundButtonDrawable; any other
        // background type throws ClassCastException here.
        QMUIRoundButtonDrawable noviceBtnBG = (QMUIRoundButtonDrawable) iNavStrategyBiz.getNoviceBtn().getBackground();
        noviceBtnBG.setBgData(view.getId() == R.id.noviceBtn ? selectColor : unSelectColor);
        iNavStrategyBiz.getNoviceBtn().setTextColor(Color.parseColor(view.getId() == R.id.noviceBtn ? "#FFFFFF" : "#333333"));

        QMUIRoundButtonDrawable advancedStudyBtnBG = (QMUIRoundButtonDrawable) iNavStrategyBiz.getAdvancedStudyBtn().getBackground();
        advancedStudyBtnBG.setBgData(view.getId() == R.id.advancedStudyBtn ? selectColor : unSelectColor);
        iNavStrategyBiz.getAdvancedStudyBtn().setTextColor(Color.parseColor(view.getId() == R.id.advancedStudyBtn ? "#FFFFFF" : "#333333"));


        QMUIRoundButtonDrawable commonProblemBtnBG = (QMUIRoundButtonDrawable) iNavStrategyBiz.getCommonProblemBtn().getBackground();
        commonProblemBtnBG.setBgData(view.getId() == R.id.commonProblemBtn ? selectColor : unSelectColor);
        iNavStrategyBiz.getCommonProblemBtn().setTextColor(Color.parseColor(view.getId() == R.id.commonProblemBtn ? "#FFFFFF" : "#333333"));

        QMUIRoundButtonDrawable invitePosterBtnBG = (QMUIRoundButtonDrawable) iNavStrategyBiz.getInvitePosterBtn().getBackground();
        invitePosterBtnBG.setBgData(view.getId() == R.id.invitePosterBtn ? selectColor : unSelectColor);
        iNavStrategyBiz.getInvitePosterBtn().setTextColor(Color.parseColor(view.getId() == R.id.invitePosterBtn ? "#FFFFFF" : "#333333"));
    }

    /**
     * Hides every created fragment, the target included, then shows the target in the same
     * transaction, so only the target ends up visible; the commit closes the transaction begun in
     * showPage.
     */
    private void showFragment(FragmentTransaction transaction, Fragment fragment) {
        if (noviceFragment != null) {
            transaction.hide(noviceFragment);
        }
        if (advanceFragment != null) {
            transaction.hide(advanceFragment);
        }
        if (problemFragment != null) {
            transaction.hide(problemFragment);
        }
        if (inviteFriendsFragment != null) {
            transaction.hide(inviteFriendsFragment);
        }
        transaction.show(fragment);
        transaction.commit();
    }
}
