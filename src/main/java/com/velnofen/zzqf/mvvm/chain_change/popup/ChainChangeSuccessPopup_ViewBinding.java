/*
 * Connects ChainChangeSuccessPopup to its inflated view. The constructor looks up contentTv and
 * the three buttons and fails when a required view is missing. It routes each button's clicks
 * through a debouncing listener to the popup's onClick. unbind undoes this once by clearing the
 * field and listeners, and a second call throws.
 */
package com.velnofen.zzqf.mvvm.chain_change.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;

public class ChainChangeSuccessPopup_ViewBinding implements Unbinder {
	private ChainChangeSuccessPopup target;

	/**
	 * Kept only so unbind can detach the listener from the same view.
	 */
	private View view7f0801dc;
	private View view7f0800fc;
	private View view7f080146;

	public ChainChangeSuccessPopup_ViewBinding(ChainChangeSuccessPopup target, View source) {
		this.target = target;

		View view;
		target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.goShoppingTv, "method 'onClick'");
		view7f0801dc = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClick'");
		view7f0800fc = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.copyBtn, "method 'onClick'");
		view7f080146 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ChainChangeSuccessPopup target = this.target;
		// Clearing target first makes unbind single-use, so a repeat call fails this check and
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.contentTv = null;

		view7f0801dc.setOnClickListener(null);
		view7f0801dc = null;
		view7f0800fc.setOnClickListener(null);
		view7f0800fc = null;
		view7f080146.setOnClickListener(null);
		view7f080146 = null;
	}
}
