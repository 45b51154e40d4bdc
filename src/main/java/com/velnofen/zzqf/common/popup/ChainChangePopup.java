/*
 * Turns a product link into share text and, when shown, displays that text with a copy button.
 * setModel must be called first. Both show methods run convert, which picks a link request by the
 * copy model's source and waits for the asynchronous answer. It then hands a ConvertListener the
 * link and the base text with the link or code appended. The plain show writes the result into the
 * text view and copyWriting, which the copy button reads; the callback variant skips showing and
 * forwards the pair.
 */
package com.velnofen.zzqf.common.popup;

import android.view.View;
import android.widget.TextView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.callback.CommonCallback;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.common.domain.model.CommodityChainModel;
import com.velnofen.zzqf.common.domain.model.CopyWritingModel;
import com.velnofen.zzqf.tool.link.callback.CommodityLinkCallback;
import com.velnofen.zzqf.tool.link.domain.model.LinkModel;
import com.velnofen.zzqf.tool.link.domain.model.TBLinkCodeModel;
import com.velnofen.zzqf.tool.link.domain.model.TBLinkModel;
import com.velnofen.zzqf.tool.link.helper.CommodityLinkHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.velnofen.zzqf.utils.SystemUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商品文案弹窗：把商品链接转为分享用的推广链接，拼上商品文案，可一键复制。
 * 淘宝商品再生成淘口令放进文案。
 */
public class ChainChangePopup extends BasePopupWindow {

    /**
     * Supplies the host activity and is passed to every link request.
     */
    private final IMyBaseBiz iMyBaseBiz;

    private CopyWritingModel copyWritingModel;

    private CommodityChainModel commodityChainModel;

    private TextView contentTv;

    /**
     * Null until a conversion delivers text; the copy button ignores taps while it is null or
     * empty.
     */
    private String copyWriting;

    public ChainChangePopup(IMyBaseBiz iMyBaseBiz) {
        super(iMyBaseBiz.getActivity());
        this.iMyBaseBiz = iMyBaseBiz;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_chain_change);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        contentTv = contentView.findViewById(R.id.contentTv);
        contentView.findViewById(R.id.closeTv).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.copyBtn).setOnClickListener(v -> {
            // A tap before the link arrives would otherwise copy nothing and still close the
            // popup.
            if (StrUtils.isEmpty(copyWriting)) {
                return;
            }
            SystemUtil.copy2Clipboard(copyWriting);
            MyToastUtils.showSuccess("复制成功");
            dismiss();
        });
    }

    /**
     * Must precede either show method, since convert reads both models without a null check.
     */
    public void setModel(CopyWritingModel copyWritingModel, CommodityChainModel commodityChainModel) {
        this.copyWritingModel = copyWritingModel;
        this.commodityChainModel = commodityChainModel;
    }

    /**
     * 显示弹窗，转链完成后填入文案
     */
    @Override
    public void showPopupWindow() {
        // Clearing the previous text keeps a stale result from being copied while the new request
        // is in flight.
        copyWriting = null;
        contentTv.setText("正在生成推广链接…");
        super.showPopupWindow();
        convert((url, text) -> {
            copyWriting = text;
            contentTv.setText(text);
        });
    }

    /**
     * 只转链不显示，完成后回调 onSuccess(推广链接, 文案)
     */
    public void showPopupWindow(CommonCallback callback) {
        // Does not show the popup; the converted url and text go straight to callback.onSuccess.
        convert((url, text) -> callback.onSuccess(url, text));
    }

    private interface ConvertListener {
        void onConverted(String url, String copyWriting);
    }

    /**
     * Every branch appends to the same base text from StrUtils.getShareCopyWriting, so only the
     * link part differs between sources.
     */
    private void convert(ConvertListener listener) {
        String base = StrUtils.getShareCopyWriting(copyWritingModel);
        String key = commodityChainModel.getKey();
        int type = EnumType.CHAIN_CHANGE_TYPE_SHARE;
        switch (copyWritingModel.getSource()) {
            case EnumType.COMMODITY_CHANNEL_JD:
                CommodityLinkHelper.getInstance().requestJDLink(iMyBaseBiz, type, key, commodityChainModel.getCouponUrl(), new CommodityLinkCallback() {
                    @Override
                    public void onLinkCallback(LinkModel model) {
                        super.onLinkCallback(model);
                        listener.onConverted(model.getClickUrl(), base + "\n下单链接：" + model.getClickUrl());
                    }
                });
                break;
            case EnumType.COMMODITY_CHANNEL_TB:
                // Long.parseLong throws NumberFormatException unless the key is a decimal number.
                // The first answer's clickUrl feeds a second request, and that second answer's
                // content goes into the text. The url reported to the listener is still the first
                // answer's clickUrl.
                CommodityLinkHelper.getInstance().requestTBLink(iMyBaseBiz, Long.parseLong(key), type, new CommodityLinkCallback() {
                    @Override
                    public void onTBLinkCodeCallback(TBLinkCodeModel codeModel) {
                        super.onTBLinkCodeCallback(codeModel);
                        CommodityLinkHelper.getInstance().requestTBLink(iMyBaseBiz, codeModel.getClickUrl(), type, new CommodityLinkCallback() {
                            @Override
                            public void onTBLinkCallback(TBLinkModel model) {
                                super.onTBLinkCallback(model);
                                listener.onConverted(codeModel.getClickUrl(), base + "\n复制本条信息，打开手机淘宝即可购买：" + model.getContent());
                            }
                        });
                    }
                });
                break;
            // Any source other than COMMODITY_CHANNEL_JD and COMMODITY_CHANNEL_TB, including
            // unexpected values, goes to the PDD link request.
            default:
                CommodityLinkHelper.getInstance().requestPDDLink(iMyBaseBiz, type, key, new CommodityLinkCallback() {
                    @Override
                    public void onLinkCallback(LinkModel model) {
                        super.onLinkCallback(model);
                        listener.onConverted(model.getClickUrl(), base + "\n下单链接：" + model.getClickUrl());
                    }
                });
                break;
        }
    }
}
