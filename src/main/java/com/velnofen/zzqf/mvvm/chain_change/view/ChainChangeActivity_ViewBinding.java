/*
 * Binds ChainChangeActivity's fields and click handlers to its views. The one-argument constructor
 * searches the window's decor view, and the other searches any given root. Four fields are filled
 * by required lookups that fail if an id is missing or has the wrong type. closeIv, changeBtn and
 * clearBtn each get a debouncing listener that calls the activity's onClick. unbind clears all of
 * this and can run only once.
 */
package com.velnofen.zzqf.mvvm.chain_change.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.widget.MarqueeTextView;

public class ChainChangeActivity_ViewBinding implements Unbinder {
	private ChainChangeActivity target;

	private View view7f080123;
	private View view7f080109;
	private View view7f08011d;

	public ChainChangeActivity_ViewBinding(ChainChangeActivity target) {
		// Searches the whole window, so the activity's content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * target is final so the anonymous listeners below can capture it.
	 */
	public ChainChangeActivity_ViewBinding(final ChainChangeActivity target, View source) {
		this.target = target;

		View view;
		target.layoutMsg = Utils.findRequiredViewAsType(source, R.id.layoutMsg, "field 'layoutMsg'", LinearLayout.class);
		target.marqueeTv = Utils.findRequiredViewAsType(source, R.id.marqueeTv, "field 'marqueeTv'", MarqueeTextView.class);
		target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
		target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
		view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
		view7f080123 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.changeBtn, "method 'onClick'");
		view7f080109 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.clearBtn, "method 'onClick'");
		view7f08011d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ChainChangeActivity target = this.target;
		// Clearing target before the cleanup below makes a second unbind call throw here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the activity's view fields are null, so code that runs later must check them,
		// as onStop and onRestart do for marqueeTv.
		target.layoutMsg = null;
		target.marqueeTv = null;
		target.rootView = null;
		target.contentEt = null;

		view7f080123.setOnClickListener(null);
		view7f080123 = null;
		view7f080109.setOnClickListener(null);
		view7f080109 = null;
		view7f08011d.setOnClickListener(null);
		view7f08011d = null;
	}
}
