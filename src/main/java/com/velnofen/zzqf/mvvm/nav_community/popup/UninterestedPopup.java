/*
 * Popup anchored to the top that, when its close icon or close layout is tapped, asks NewsHelper
 * to mark the item named by key as uninterested and reports through the NewsCallback. setKey must
 * be called before the tap, or the request goes out with a null key.
 */
package com.velnofen.zzqf.mvvm.nav_community.popup;

import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * 取消
 */
public class UninterestedPopup extends BasePopupWindow {
    private IMyBaseBiz iMyBaseBiz;
    private String key;
    private NewsCallback newsCallback;

    public UninterestedPopup(IMyBaseBiz iMyBaseBiz, NewsCallback newsCallback) {
        // The popup is hosted on the activity of the given IMyBaseBiz, and the same object is
        // passed on to the request.
        super(iMyBaseBiz.getActivity());
        this.iMyBaseBiz = iMyBaseBiz;
        this.newsCallback = newsCallback;
        setPopupGravity(Gravity.TOP);
    }

    /**
     * 该弹窗的key，告知服务器用来判断是哪个内容取消感兴趣
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_community_content_close);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);

    }

    @OnClick({R.id.layoutClose, R.id.closeIv})
    public void onClick(View v) {
        // 取消感兴趣
        NewsHelper.getInstance().requestUninterested(iMyBaseBiz, key, newsCallback);
    }
}
