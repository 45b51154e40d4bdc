/*
 * Fills an OpeningTripartiteAppPopup's titleTv and targetIconIv from its content view, casting
 * each to its widget type, and clears both fields on unbind. The required lookups throw if either
 * id is missing, and unbind throws if it is called a second time.
 */
package com.velnofen.zzqf.common.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class OpeningTripartiteAppPopup_ViewBinding implements Unbinder {
  private OpeningTripartiteAppPopup target;

  public OpeningTripartiteAppPopup_ViewBinding(OpeningTripartiteAppPopup target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.targetIconIv = Utils.findRequiredViewAsType(source, R.id.targetIconIv, "field 'targetIconIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the popup's fields be cleared after this.target has been set to null.
    OpeningTripartiteAppPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.targetIconIv = null;
  }
}
