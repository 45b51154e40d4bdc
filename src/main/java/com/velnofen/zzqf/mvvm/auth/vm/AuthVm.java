/*
 * Manages the fragment stack in the contentFl container. init adds the first panel, show adds a
 * fragment on top with a slide-in, and exit removes one with a slide-out. Fragments are added,
 * never replaced, so earlier ones stay underneath.
 */
package com.velnofen.zzqf.mvvm.auth.vm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.auth.biz.IAuthBiz;
import com.velnofen.zzqf.mvvm.auth.fragment.panel.view.AuthPanelFragment;

public class AuthVm {

    private IAuthBiz iAuthBiz;
    private AuthPanelFragment authPanelFragment;

    public AuthVm(IAuthBiz iAuthBiz) {
        this.iAuthBiz = iAuthBiz;
    }

    public void init(){
        authPanelFragment = new AuthPanelFragment();
        FragmentManager fragmentManager = iAuthBiz.getFm();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.contentFl,authPanelFragment);
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // that the change may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void show(Fragment fragment){
        // A null fragment is ignored here and in exit.
        if(fragment == null)return;
        FragmentManager fragmentManager = iAuthBiz.getFm();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_right_in,0);
        fragmentTransaction.add(R.id.contentFl,fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void exit(Fragment fragment){
        if(fragment == null)return;
        FragmentManager fragmentManager = iAuthBiz.getFm();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only an exit animation is set, so the removed fragment slides out to the right.
        fragmentTransaction.setCustomAnimations(0, R.anim.slide_right_out);
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
