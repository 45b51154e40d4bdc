/*
 * Invite page of the strategy section; it gives BaseFragment the fragment_invite layout and the
 * ButterKnife binding hook.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.invite.view;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.zzqf.R;

/**
 * “策略”-邀请页
 */
public class InviteFragment extends BaseFragment {

    @Override
    public void initBindInject(Object target, View view) {
        ButterKnife.bind(target, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_invite;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

}
