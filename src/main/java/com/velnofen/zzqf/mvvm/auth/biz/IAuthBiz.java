/*
 * Adds to the base contract a getter for a FragmentManager.
 */
package com.velnofen.zzqf.mvvm.auth.biz;

import androidx.fragment.app.FragmentManager;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IAuthBiz extends IMyBaseBiz {
    FragmentManager getFm();
}
