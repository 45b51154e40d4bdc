/*
 * Connects the activity to its layout. It finds the RecyclerView and stores it in the activity's
 * field, and it attaches a click listener on the save layout that calls onClick. unbind undoes
 * both and may succeed only once.
 */
package com.velnofen.zzqf.mvvm.commodity_detail_image_save.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class CommodityDetailImageSaveActivity_ViewBinding implements Unbinder {
  private CommodityDetailImageSaveActivity target;

  private View view7f080274;

  @UiThread
  public CommodityDetailImageSaveActivity_ViewBinding(CommodityDetailImageSaveActivity target) {
    // Without an explicit root view, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailImageSaveActivity_ViewBinding(final CommodityDetailImageSaveActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutSave, "method 'onClick'");
    view7f080274 = view;
    // Clicks arriving while an earlier one is still being handled are dropped, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailImageSaveActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener holds a reference to the activity, so it is detached to release it.
    view7f080274.setOnClickListener(null);
    view7f080274 = null;
  }
}
