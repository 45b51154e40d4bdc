/*
 * Screen where the user pastes text holding a link or a marked code, sends the extracted part for
 * conversion, and sees the result. onClick checks the text and extracts the part to convert, then
 * CommodityLinkHelper runs the request. Its callback swaps that part inside the edit text and
 * passes the new text to one reused ChainChangeSuccessPopup. The marquee starts scrolling in
 * initView, stops in onStop and resumes in onRestart.
 */
package com.velnofen.zzqf.mvvm.chain_change.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.mvvm.chain_change.biz.IChainChangeBiz;
import com.velnofen.zzqf.mvvm.chain_change.popup.ChainChangeSuccessPopup;
import com.velnofen.zzqf.tool.link.callback.CommodityLinkCallback;
import com.velnofen.zzqf.tool.link.domain.model.LinkModel;
import com.velnofen.zzqf.tool.link.helper.CommodityLinkHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.velnofen.zzqf.utils.SystemUtil;
import com.velnofen.zzqf.widget.MarqueeTextView;

import java.util.regex.Matcher;

public class ChainChangeActivity extends MyBaseActivity implements IChainChangeBiz {

	@BindView(R.id.layoutMsg)
	LinearLayout layoutMsg;
	@BindView(R.id.marqueeTv)
	MarqueeTextView marqueeTv;
	@BindView(R.id.rootView)
	LinearLayout rootView;


	@Override
	public int getLayoutResId() {
		return R.layout.activity_chain_change;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitle("转链");
		marqueeTv.startScroll();
	}

	@BindView(R.id.contentEt)
	EditText contentEt;

	@OnClick({R.id.closeIv, R.id.clearBtn, R.id.changeBtn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.closeIv:
				layoutMsg.setVisibility(View.GONE);
				break;
			case R.id.clearBtn:
				contentEt.setText("");
				break;
			case R.id.changeBtn:
				if (StrUtils.isEmpty(getContent())) {
					MyToastUtils.showText("请输入转链内容");
					return;
				}

				String content;

				final boolean isTaoCode;

				// When the marker is present, everything after it is the part to convert. The
				// marker is four characters long, so in "abc淘口令：XYZ" i is 3 and substring(7) gives
				// "XYZ".
				if (getContent().contains("淘口令：")) {
					isTaoCode = true;
					int i = getContent().indexOf("淘口令：");
					content = getContent().substring(i + 4);
				} else {
					isTaoCode = false;
					// Without the marker, the first URL-shaped match is taken, and text with no
					// match is rejected before any request.
					Matcher matcher = Patterns.WEB_URL.matcher(getContent());
					if (matcher.find()) {
						content = matcher.group();
					} else {
						MyToastUtils.showText("内容有误");
						return;
					}
				}

				CommodityLinkHelper.getInstance().requestChainChange(this, content, new CommodityLinkCallback() {
					@Override
					public void onLinkCallback(LinkModel model) {
						super.onLinkCallback(model);
						// The clipboard is overwritten with empty text before the new content is
						// shown.
						SystemUtil.copy2Clipboard("");
						// getContent is read again here, so edits made while the request ran are
						// kept. Every occurrence of the extracted part is replaced, by the mode
						// for a code or by the click URL for a link.
						contentEt.setText(ChainChangeActivity.this.getContent().replace(content, isTaoCode ? model.getMode() : model.getClickUrl()));
						// Created on the first success and reused on later ones.
						chainChangeSuccessPopup = chainChangeSuccessPopup==null? new ChainChangeSuccessPopup(ChainChangeActivity.this) : chainChangeSuccessPopup;
						chainChangeSuccessPopup.setContent(model.getChannel(),ChainChangeActivity.this.getContent(),model.getClickUrl());
						chainChangeSuccessPopup.showPopupWindow();
					}
				});
				break;
			default:
				break;
		}
	}


	@Override
	public String getContent() {
		return contentEt.getText().toString().trim();
	}

	private ChainChangeSuccessPopup chainChangeSuccessPopup;


	@Override
	public void onStop() {
		// The null check covers a stop before the view has been bound.
		if (marqueeTv != null) {
			marqueeTv.stopScroll();
		}
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (marqueeTv != null) {
			marqueeTv.startScroll();
		}
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void toActivity(Object... parms) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void closeLoading() {

	}

	@Override
	public String getToken() {
		return "";
	}
}
