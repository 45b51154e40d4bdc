/*
 * Wires the form activity's views for the ButterKnife Unbinder: the constructor looks up the three
 * EditText fields and the submit button in the source view and routes button clicks through a
 * DebouncingOnClickListener to target.onClick, while unbind() reverses this.
 */
package com.velnofen.zzqf.mvvm.partner_data_form.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class PartnerDataFormActivity_ViewBinding implements Unbinder {
  private PartnerDataFormActivity target;

  private View view7f080458;

  public PartnerDataFormActivity_ViewBinding(PartnerDataFormActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerDataFormActivity_ViewBinding(final PartnerDataFormActivity target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.emailEt, "field 'emailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onClick'");
    view7f080458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerDataFormActivity target = this.target;
    // A second unbind() throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.emailEt = null;

    // Detaches the click listener so the button no longer refers to the activity.
    view7f080458.setOnClickListener(null);
    view7f080458 = null;
  }
}
