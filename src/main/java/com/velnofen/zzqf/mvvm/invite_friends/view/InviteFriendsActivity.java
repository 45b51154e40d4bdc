/*
 * Shows the invite-friends screen by placing an InviteFriendsFragment, created with showEsc set to
 * true, into the frameContent container. Activity results are forwarded to the Tencent SDK so that
 * share outcomes reach the ShareHelper listener.
 */
package com.velnofen.zzqf.mvvm.invite_friends.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.invite_friends.fragment.view.InviteFriendsFragment;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.tencent.tauth.Tencent;

public class InviteFriendsActivity extends MyBaseActivity {

    private InviteFriendsFragment inviteFriendsFragment;

    @Override
    public void initView(Bundle savedInstanceState) {

        // 状态栏透明
        setStatusBarTransparent(true);

        // 隐藏标题栏
        hideTitleBar();

        inviteFriendsFragment = new InviteFriendsFragment();

        // 设置参数
        Bundle bundle = new Bundle();
        // The arguments are attached before the transaction adds the fragment, so the fragment can
        // read showEsc once it is created.
        bundle.putBoolean("showEsc", true);
        inviteFriendsFragment.setArguments(bundle);

        // 加载
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frameContent, inviteFriendsFragment);
        transaction.show(inviteFriendsFragment);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands every result to the Tencent SDK together with the ShareHelper listener, so a QQ
        // share started from this screen can report its outcome there.
        Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance().getShareListener());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invite_friends;
    }
}
