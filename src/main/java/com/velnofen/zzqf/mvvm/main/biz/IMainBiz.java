/*
 * Exposes the fragment manager and bottom navigation bar that MainVm needs to build tabs and
 * switch pages.
 */
package com.velnofen.zzqf.mvvm.main.biz;

import androidx.fragment.app.FragmentManager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IMainBiz extends IMyBaseBiz {

  FragmentManager getFm();

  BottomNavigationBar getBottomNavigationBar();
}
