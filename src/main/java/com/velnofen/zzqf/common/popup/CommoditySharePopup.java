/*
 * A bottom sheet of share targets for one product. The caller sets url and copyWriting before the
 * user taps. Every button dismisses the popup first, then hands the text to ShareHelper or the
 * clipboard; the QQ targets also get the url and a logo.
 */
package com.velnofen.zzqf.common.popup;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.velnofen.zzqf.utils.SystemUtil;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商品分享弹窗：把推广链接和文案分享到微信、QQ，或复制文案
 */
public class CommoditySharePopup extends BasePopupWindow {

    private final IMyBaseBiz iMyBaseBiz;

    /**
     * Only the QQ and QZone targets read url; the WeChat targets and copy send the text alone.
     */
    private String url;

    private String copyWriting;

    private TextView copyWritingTv;

    public CommoditySharePopup(IMyBaseBiz iMyBaseBiz) {
        super(iMyBaseBiz.getActivity());
        this.iMyBaseBiz = iMyBaseBiz;
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_commodity_share);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        copyWritingTv = contentView.findViewById(R.id.copyWritingTv);
        contentView.findViewById(R.id.shareWechatTv).setOnClickListener(v -> {
            dismiss();
            ShareHelper.getInstance().shareToWxFriends(copyWriting);
        });
        contentView.findViewById(R.id.shareMomentsTv).setOnClickListener(v -> {
            dismiss();
            ShareHelper.getInstance().shareToWxMoments(copyWriting);
        });
        contentView.findViewById(R.id.shareQQTv).setOnClickListener(v -> {
            dismiss();
            ShareHelper.getInstance().shareToQQFriends(iMyBaseBiz.getActivity(), "好物分享", copyWriting, url, Constant.WEB_SITE_HOME + "logo.png");
        });
        contentView.findViewById(R.id.shareQzoneTv).setOnClickListener(v -> {
            dismiss();
            // QZone takes a list of image URLs; here it holds the single logo.
            ArrayList<String> images = new ArrayList<>();
            images.add(Constant.WEB_SITE_HOME + "logo.png");
            ShareHelper.getInstance().shareToQZone(iMyBaseBiz.getActivity(), "好物分享", copyWriting, url, images);
        });
        contentView.findViewById(R.id.copyTv).setOnClickListener(v -> {
            dismiss();
            SystemUtil.copy2Clipboard(copyWriting);
            MyToastUtils.showSuccess("复制成功");
        });
        contentView.findViewById(R.id.cancelTv).setOnClickListener(v -> dismiss());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Writes into copyWritingTv, so the content view must already exist when this is called.
     */
    public void setCopyWriting(String copyWriting) {
        this.copyWriting = copyWriting;
        copyWritingTv.setText(copyWriting);
    }
}
