/*
 * Popup shown after a link is converted, showing the converted text and offering cancel, copy, or
 * opening it in an app. setContent writes to contentTv directly, so it must run after the content
 * view is bound. It also stores the channel, text and url that onClick reads later. Tapping
 * outside the popup does not dismiss it.
 */
package com.velnofen.zzqf.mvvm.chain_change.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.sdk.AppOpenHelper;
import com.velnofen.zzqf.utils.SystemUtil;

import razerdp.basepopup.BasePopupWindow;

public class ChainChangeSuccessPopup extends BasePopupWindow {

	@BindView(R.id.contentTv)
	TextView contentTv;
	private IMyBaseBiz iMyBaseBiz;
	private int  channel;
	private String content;
	private String url;

	public ChainChangeSuccessPopup(IMyBaseBiz iMyBaseBiz) {
		super(iMyBaseBiz.getActivity());
		this.iMyBaseBiz = iMyBaseBiz;
		setOutSideDismiss(false);
	}

	@Override
	public View onCreateContentView() {
		return createPopupById(R.layout.popup_chain_change_success);
	}

	@Override
	public void onViewCreated(View contentView) {
		super.onViewCreated(contentView);
		ButterKnife.bind(this, contentView);
	}

	/**
	 * The channel picks the helper in onClick: 1, 2 and 3 each open a different app with url, and
	 * any other value only dismisses the popup.
	 */
	public void setContent(int channel, String content, String url) {
		this.channel = channel;
		this.content = content;
		this.url = url;
		contentTv.setText(content);
	}

	@OnClick({R.id.cancelBtn, R.id.copyBtn, R.id.goShoppingTv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.goShoppingTv:
				dismiss();
				switch (channel) {
					case 1:
						AppOpenHelper.openJD(iMyBaseBiz.getActivity(),url);
						break;
					case 2:
						AppOpenHelper.openTB(iMyBaseBiz,url);
						break;
					case 3:
						AppOpenHelper.openPDD(iMyBaseBiz.getActivity(),url);
						break;
					default:
						break;
				}
				break;
			case R.id.cancelBtn:
				dismiss();
				break;
			case R.id.copyBtn:
				dismiss();
				// Copies the text passed to setContent, not whatever the view now shows.
				SystemUtil.copy2Clipboard(content);
				MyToastUtils.showSuccess("复制成功");
				break;
			default:
				break;
		}
	}
}
