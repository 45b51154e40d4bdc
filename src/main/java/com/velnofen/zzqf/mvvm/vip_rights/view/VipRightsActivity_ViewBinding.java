/*
 * Binds VipRightsActivity's tab strip and pager fields by view id and clears them again. The
 * lookup fails if either view is missing or has the wrong type. Unbinding is single-use.
 */
package com.velnofen.zzqf.mvvm.vip_rights.view;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.google.android.material.tabs.TabLayout;

public class VipRightsActivity_ViewBinding implements Unbinder {
  private VipRightsActivity target;

  public VipRightsActivity_ViewBinding(VipRightsActivity target) {
    // With no explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VipRightsActivity_ViewBinding(VipRightsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPaper = Utils.findRequiredViewAsType(source, R.id.viewPaper, "field 'viewPaper'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    VipRightsActivity target = this.target;
    // A second unbind finds the target already nulled and throws, rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPaper = null;
  }
}
