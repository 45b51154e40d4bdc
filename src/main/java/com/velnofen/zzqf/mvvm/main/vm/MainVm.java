/*
 * Drives the main screen's bottom navigation through IMainBiz. initMenu fills the bar with five
 * tabs, hooks tab selection to showPage and opens tab 0. showPage creates each tab's fragment on
 * its first visit, adds it to frameContent and keeps it in a field. showFragment hides every
 * created fragment and then shows the chosen one in the same transaction. handleExit closes the
 * app only on a second back press within two seconds.
 */
package com.velnofen.zzqf.mvvm.main.vm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.blessing.view.BlessingFragment;
import com.velnofen.zzqf.mvvm.main.biz.IMainBiz;
import com.velnofen.zzqf.mvvm.nav_community.view.CommunityFragment;
import com.velnofen.zzqf.mvvm.nav_home.view.HomeFragment;
import com.velnofen.zzqf.mvvm.nav_member.view.MemberFragment;
import com.velnofen.zzqf.mvvm.nav_mine.view.MineFragment;

public class MainVm {

  private BottomNavigationBar bottomNavigationBar;

  private HomeFragment homeFragment;

  private CommunityFragment communityFragment;

  private MemberFragment memberFragment;

  private BlessingFragment blessingFragment;

  private MineFragment mineFragment;

  /**
   * Time in milliseconds of the last back press that showed the exit toast; its starting value of
   * 0 makes the first press show the toast.
   */
  private Long exitTime = 0L;

  private IMainBiz iMainBiz;

  public MainVm(IMainBiz iMainBiz) {
    this.iMainBiz = iMainBiz;
  }

  /**
   * 初始化菜单
   */
  public void initMenu() {
    bottomNavigationBar = iMainBiz.getBottomNavigationBar();
    // Items are added in the order home, community, blessing, member, mine, so bar positions 0 to
    // 4 match the cases in showPage.
    bottomNavigationBar
        .addItem(new BottomNavigationItem(R.drawable.ic_menu_home_selected,
            iMainBiz.getActivity().getString(R.string.bottom_menu_home))
            .setInactiveIconResource(R.drawable.ic_menu_home_normal))
        .addItem(new BottomNavigationItem(R.drawable.ic_menu_community_selected,
            iMainBiz.getActivity().getString(R.string.bottom_menu_community))
            .setInactiveIconResource(R.drawable.ic_menu_community_normal))
        .addItem(new BottomNavigationItem(R.drawable.ic_menu_blessing_selected,
            iMainBiz.getActivity().getString(R.string.bottom_blessing))
            .setInactiveIconResource(R.drawable.ic_menu_blessing_normal))
        .addItem(new BottomNavigationItem(R.drawable.ic_menu_member_selected,
            iMainBiz.getActivity().getString(R.string.bottom_menu_member))
            .setInactiveIconResource(R.drawable.ic_menu_member_normal))
        .addItem(new BottomNavigationItem(R.drawable.ic_menu_mine_selected,
            iMainBiz.getActivity().getString(R.string.bottom_menu_mine))
            .setInactiveIconResource(R.drawable.ic_menu_mine_normal))
        .initialise();

    // Only a change of tab switches pages; reselecting the current tab or leaving a tab does
    // nothing.
    bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
      @Override
      public void onTabSelected(int position) {
        showPage(position);
      }

      @Override
      public void onTabUnselected(int position) {

      }

      @Override
      public void onTabReselected(int position) {

      }
    });

    // The first page is shown directly rather than through the listener.
    showPage(0);
  }

  /**
   * 选择指定的tab
   * @param index
   */
  public void selectTab(int index) {
    // Needs initMenu to have run first, since bottomNavigationBar is null until then.
    bottomNavigationBar.selectTab(index);
  }

  /**
   * 处理tab点击
   */
  private void showPage(int index) {
    FragmentManager fm = iMainBiz.getFm();
    FragmentTransaction transaction = fm.beginTransaction();

    switch (index) {
      case 0:
        if(homeFragment == null) {
          homeFragment = new HomeFragment();
          // A fragment is added only once, and later visits reuse the instance kept in its field.
          transaction.add(R.id.frameContent, homeFragment);
        }
        showFragment(transaction, homeFragment);
        break;
      case 1:
        if(communityFragment == null) {
          communityFragment = new CommunityFragment();
          transaction.add(R.id.frameContent, communityFragment);
        }
        showFragment(transaction, communityFragment);
        break;
      case 2:
        if(blessingFragment == null) {
          blessingFragment = new BlessingFragment();
          transaction.add(R.id.frameContent, blessingFragment);
        }
        showFragment(transaction, blessingFragment);
        break;
      case 3:
        if(memberFragment == null) {
          memberFragment = new MemberFragment();
          transaction.add(R.id.frameContent, memberFragment);
        }
        showFragment(transaction, memberFragment);
        break;
      case 4:
        if(mineFragment == null) {
          mineFragment = new MineFragment();
          transaction.add(R.id.frameContent, mineFragment);
        }
        showFragment(transaction, mineFragment);
        break;
    }
  }

  /**
   * The target is hidden along with the others, but its show is queued after the hides in the same
   * transaction, so it ends up visible. Example: going from home to tab 2 for the first time, the
   * transaction adds blessing, hides home and blessing, then shows blessing.
   */
  private void showFragment(FragmentTransaction transaction, Fragment fragment) {
    if (homeFragment != null) {
      transaction.hide(homeFragment);
    }

    if (communityFragment != null) {
      transaction.hide(communityFragment);
    }

    if (memberFragment != null) {
      transaction.hide(memberFragment);
    }

    if (blessingFragment != null) {
      transaction.hide(blessingFragment);
    }

    if (mineFragment != null) {
      transaction.hide(mineFragment);
    }

    transaction.show(fragment);
    transaction.commit();
  }

  /**
   * 处理退出
   */
  public void handleExit() {
    // Example: with exitTime 0, a press at 10000 ms gives 10000 > 2000, so the toast shows and
    // exitTime becomes 10000. A press at 11500 then gives 1500, which is not over 2000, so the
    // activity finishes and the process exits. A gap of exactly 2000 ms also exits.
    if(System.currentTimeMillis() - exitTime > 2000){
      ToastUtils.showShort("再按一次退出程序。");
      exitTime = System.currentTimeMillis();
    }else{
      iMainBiz.getActivity().finish();
      System.exit(0);
    }
  }

}
