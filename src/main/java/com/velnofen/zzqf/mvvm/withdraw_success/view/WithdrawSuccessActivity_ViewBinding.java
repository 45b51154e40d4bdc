/*
 * Binds the four view fields of WithdrawSuccessActivity by id and clears them on unbind. The
 * one-argument constructor looks the views up in the activity's window decor view; each lookup
 * fails if the id is missing or the view has another type. After unbind the target is dropped, so
 * a second unbind throws IllegalStateException.
 */
package com.velnofen.zzqf.mvvm.withdraw_success.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawSuccessActivity target;

  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target, View source) {
    this.target = target;

    target.stepRv = Utils.findRequiredViewAsType(source, R.id.stepRv, "field 'stepRv'", RecyclerView.class);
    target.channelIconIv = Utils.findRequiredViewAsType(source, R.id.channelIconIv, "field 'channelIconIv'", ImageView.class);
    target.channelNameTv = Utils.findRequiredViewAsType(source, R.id.channelNameTv, "field 'channelNameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.stepRv = null;
    target.channelIconIv = null;
    target.channelNameTv = null;
    target.amountTv = null;
  }
}
