/*
 * Loads and shows one commodity's details for the source that ICommodityDetailBiz reports, and
 * runs the actions offered on that screen. init picks one of three loaders by source. Each loader
 * requests details through CommodityHelper, stores the result in its own model field, and fills
 * the banner, price, coupon, commission, name and code views that the biz object exposes. That
 * stored model is the state the later actions share: isLoadFinish checks it, and copyWriting,
 * share and open return early until it is set. refreshSharePush reads the push status on its own,
 * while toGeneralPoster and open pass the same loaded data on to the poster screen or to a link
 * request.
 */
package com.velnofen.zzqf.mvvm.commodity_detail.vm;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.callback.CommonCallback;
import com.velnofen.zzqf.common.domain.model.CommodityChainModel;
import com.velnofen.zzqf.common.domain.model.CopyWritingModel;
import com.velnofen.zzqf.common.popup.ChainChangePopup;
import com.velnofen.zzqf.common.popup.CommoditySharePopup;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.model.BaseResModel;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.commodity_detail.biz.ICommodityDetailBiz;
import com.velnofen.zzqf.mvvm.commodity_detail.popup.CommodityImagePopup;
import com.velnofen.zzqf.mvvm.generate_poster.model.GeneralPosterCommodityModel;
import com.velnofen.zzqf.mvvm.generate_poster.view.GeneratePosterActivity;
import com.velnofen.zzqf.mvvm.nav_home.adapter.MyImageAdapter;
import com.velnofen.zzqf.mvvm.nav_home.domain.model.BannerModel;
import com.velnofen.zzqf.sdk.AppOpenHelper;
import com.velnofen.zzqf.tool.commodity.helper.CommodityHelper;
import com.velnofen.zzqf.tool.commodity.jd.callback.CommodityJDRequestCallback;
import com.velnofen.zzqf.tool.commodity.jd.domain.model.CommodityJDDetailsModel;
import com.velnofen.zzqf.tool.commodity.pdd.callback.CommodityPDDCallback;
import com.velnofen.zzqf.tool.commodity.pdd.domain.model.CommodityPDDModel;
import com.velnofen.zzqf.tool.commodity.tb.callback.CommodityTBCallback;
import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityTBModel;
import com.velnofen.zzqf.tool.link.callback.CommodityLinkCallback;
import com.velnofen.zzqf.tool.link.domain.model.LinkModel;
import com.velnofen.zzqf.tool.link.domain.model.TBLinkCodeModel;
import com.velnofen.zzqf.tool.link.helper.CommodityLinkHelper;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.StrUtils;
import com.kevin.photo_browse.PhotoBrowse;
import com.kevin.photo_browse.ShowType;
import com.kevin.photo_browse.callabck.ClickCallback;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommodityDetailVm {
    /**
     * Supplies the source, the key, the activity and every view this class writes to. It is also
     * passed as the context for requests and popups.
     */
    private ICommodityDetailBiz iCommodityDetailBiz;
    /**
     * Rebuilt on each initBanner call. It holds one BannerModel per image URL, in the order the
     * source returned them.
     */
    private List<BannerModel> bannerModelList;
    /**
     * Only the field that matches the current source is ever set, by its loader's callback.
     * isLoadFinish reads that field to decide whether the actions may run.
     */
    private CommodityJDDetailsModel commodityJDDetailsModel;
    private CommodityTBModel commodityTBModel;
    private CommodityPDDModel commodityPDDModel;
    /**
     * Created lazily by copyWriting or share and then reused, so both actions share one popup
     * instance and its last model.
     */
    private ChainChangePopup chainChangePopup;
    /**
     * A new instance is made on each successful link conversion in share, so no share popup
     * carries over from an earlier call.
     */
    private CommoditySharePopup commoditySharePopup;
    /**
     * Reassigned on every long press in the photo browser. It holds only the most recent image
     * popup.
     */
    CommodityImagePopup commodityImagePopup;

    public CommodityDetailVm(ICommodityDetailBiz iCommodityDetailBiz) {
        this.iCommodityDetailBiz = iCommodityDetailBiz;
    }

    /**
     * Starts the details load for the current source. For a source value other than 1, 2 or 3, no
     * request is made, and isLoadFinish stays false for the life of this object.
     */
    public void init() {
        // source: 1 = JD, 2 = TB, 3 = PDD
        switch (iCommodityDetailBiz.getSource()) {
            case 1:
                loadJDCommodityDetails();
                break;
            case 3:
                loadPDDCommodityDetails();
                break;
            case 2:
                loadTBCommodityDetails();
                break;
        }
    }

    private void loadJDCommodityDetails() {
        // The result arrives asynchronously in onCallback. Until it does, commodityJDDetailsModel
        // stays null and the gated actions do nothing.
        CommodityHelper.getInstance().requestJDCommodityDetails(iCommodityDetailBiz, iCommodityDetailBiz.getKey(), new CommodityJDRequestCallback() {
            @Override
            public void onCallback(CommodityJDDetailsModel model) {
                super.onCallback(model);
                commodityJDDetailsModel = model;
                // picurls is a single comma-separated string. Splitting it gives the banner one
                // page per URL; for example, "a,b" gives two pages.
                initBanner(Arrays.asList(model.getPicurls().split(",")));
                iCommodityDetailBiz.getOriginPriceTv().setText("京东价¥" + AmountUtils.formatAmount(model.getPrice()));
                // Comments is passed as a string and parsed to a long inside formatCommentsTips,
                // so it must hold digits only.
                iCommodityDetailBiz.getCommentTv().setText(formatCommentsTips(model.getComments()));
                iCommodityDetailBiz.getPriceTv().setText(AmountUtils.formatAmount(model.getPriceAfter()));
                iCommodityDetailBiz.getCommodityCopyWritingTv().setText(StrUtils.getShareCopyWriting(
                        CopyWritingModel.builder()
                                .source(iCommodityDetailBiz.getSource())
                                .name(model.getGoodsName())
                                .originalPrice(AmountUtils.parseDouble(model.getPrice()))
                                .price(AmountUtils.parseDouble(model.getPriceAfter()))
                                .shopName(model.getShopName())
                                .descInfo(model.getGoodsDesc())
                                .build()
                ));
                // A coupon counts as present only when the discount is non-empty and not the exact
                // string "0". The same test picks the text here, the text colour on the next line
                // and the background drawable after it, so these three must change together.
                iCommodityDetailBiz.getCouponTv().setText(!StrUtils.isEmpty(model.getDiscount()) && !model.getDiscount().equals("0") ? "优惠券 ¥" + AmountUtils.formatAmount(model.getDiscount()) : "暂无优惠券");
                iCommodityDetailBiz.getCouponTv().setTextColor(Color.parseColor(!StrUtils.isEmpty(model.getDiscount()) && !model.getDiscount().equals("0") ? "#FFFFFF" : "#BFBFBF"));
                iCommodityDetailBiz.getCouponTv().setBackgroundResource(!StrUtils.isEmpty(model.getDiscount()) && !model.getDiscount().equals("0") ? R.drawable.ic_bg_coupon_red : R.drawable.ic_bg_coupon_gray);
                iCommodityDetailBiz.getPromotionIncomeTv().setText("推广收益 ¥" + AmountUtils.formatAmount(model.getCommission()));
                iCommodityDetailBiz.getNameTv().setText(model.getGoodsName());
                iCommodityDetailBiz.getCommodityCodeTv().setText(model.getGoodsId());
            }
        });
    }

    /**
     * Fills the same views as the JD loader, taking values from the TB model's fields instead.
     */
    private void loadTBCommodityDetails() {
        CommodityHelper.getInstance().requestTBCommodityDetails(iCommodityDetailBiz, iCommodityDetailBiz.getKey(), new CommodityTBCallback() {
            @Override
            public void onCallback(CommodityTBModel model) {
                super.onCallback(model);
                commodityTBModel = model;
                initBanner(model.getSmallImages());
                iCommodityDetailBiz.getOriginPriceTv().setText("淘宝价¥" + AmountUtils.formatAmount(model.getZkFinalPrice()));
                // Volume is turned into a string and then parsed back in formatCommentsTips, so
                // source 2 shows a 30-day sales figure rather than a review count.
                iCommodityDetailBiz.getCommentTv().setText(formatCommentsTips(String.valueOf(model.getVolume())));
                iCommodityDetailBiz.getPriceTv().setText(AmountUtils.formatAmount(model.getCouponPrice()));
                iCommodityDetailBiz.getCommodityCopyWritingTv().setText(StrUtils.getShareCopyWriting(
                        CopyWritingModel.builder()
                                .source(iCommodityDetailBiz.getSource())
                                .name(model.getTitle())
                                .originalPrice(AmountUtils.parseDouble(model.getZkFinalPrice()))
                                .price(AmountUtils.parseDouble(model.getCouponPrice()))
                                .shopName(model.getShopTitle())
                                .descInfo(model.getItemDescription())
                                .build()
                ));
                iCommodityDetailBiz.getCouponTv().setText(!StrUtils.isEmpty(model.getCouponAmount()) && !model.getCouponAmount().equals("0") ? "优惠券 ¥" + AmountUtils.formatAmount(model.getCouponAmount()) : "暂无优惠券");
                iCommodityDetailBiz.getCouponTv().setTextColor(Color.parseColor(!StrUtils.isEmpty(model.getCouponAmount()) && !model.getCouponAmount().equals("0") ? "#FFFFFF" : "#BFBFBF"));
                iCommodityDetailBiz.getCouponTv().setBackgroundResource(!StrUtils.isEmpty(model.getCouponAmount()) && !model.getCouponAmount().equals("0") ? R.drawable.ic_bg_coupon_red : R.drawable.ic_bg_coupon_gray);
                iCommodityDetailBiz.getPromotionIncomeTv().setText("推广收益 ¥" + AmountUtils.formatAmount(model.getCommissionAmount()));
                iCommodityDetailBiz.getNameTv().setText(model.getTitle());
                // The item id is not a string here, so String.valueOf converts it before it is
                // shown.
                iCommodityDetailBiz.getCommodityCodeTv().setText(String.valueOf(model.getItemId()));
            }
        });
    }

    /**
     * The PDD request returns a list. Only its first element is used.
     */
    private void loadPDDCommodityDetails() {
        CommodityHelper.getInstance().requestPDDCommodityDetail(iCommodityDetailBiz, iCommodityDetailBiz.getKey(), new CommodityPDDCallback() {
            @Override
            public void onCallback(List<CommodityPDDModel> list, boolean isFind) {
                super.onCallback(list, isFind);
                // With an empty list nothing is stored or shown, and commodityPDDModel stays null,
                // so copyWriting, share and open keep returning early.
                if (list.size() > 0) {
                    commodityPDDModel = list.get(0);
                    CommodityPDDModel model = list.get(0);
                    initBanner(model.getGoodsGalleryUrls());
                    // The minimum group price goes through fen2yuan2 before display, while the
                    // coupon price on the price line is passed to formatAmount as it is.
                    iCommodityDetailBiz.getOriginPriceTv().setText("拼多多价¥" + AmountUtils.fen2yuan2(model.getMinGroupPrice()));
                    iCommodityDetailBiz.getCommentTv().setText("销量" + model.getSalesTip());
                    iCommodityDetailBiz.getPriceTv().setText(AmountUtils.formatAmount(model.getCouponPrice()));
                    iCommodityDetailBiz.getCommodityCopyWritingTv().setText(StrUtils.getShareCopyWriting(
                            CopyWritingModel.builder()
                                    .source(iCommodityDetailBiz.getSource())
                                    .name(model.getGoodsName())
                                    .originalPrice(Double.valueOf(AmountUtils.fen2yuan(model.getMinGroupPrice())))
                                    .price(AmountUtils.parseDouble(model.getCouponPrice()))
                                    .shopName(model.getMallName())
                                    .descInfo(model.getGoodsDesc())
                                    .build()
                    ));
                    // couponDiscount is numeric, so "no coupon" here means exactly 0. Any other
                    // value is passed through fen2yuan2 for the label. The colour and background
                    // below use the same test with the branches swapped.
                    iCommodityDetailBiz.getCouponTv().setText(model.getCouponDiscount() == 0 ? "暂无优惠券" : "优惠券 ¥" + AmountUtils.fen2yuan2(model.getCouponDiscount()));
                    iCommodityDetailBiz.getCouponTv().setTextColor(Color.parseColor(model.getCouponDiscount() == 0 ? "#BFBFBF" : "#FFFFFF"));
                    iCommodityDetailBiz.getCouponTv().setBackgroundResource(model.getCouponDiscount() == 0 ? R.drawable.ic_bg_coupon_gray : R.drawable.ic_bg_coupon_red);
                    iCommodityDetailBiz.getPromotionIncomeTv().setText("推广收益 ¥" + AmountUtils.formatAmount(model.getCommissionAmount()));
                    iCommodityDetailBiz.getNameTv().setText(model.getGoodsName());
                    // The code line shows goodsSign for this source, not a numeric goods id.
                    iCommodityDetailBiz.getCommodityCodeTv().setText(model.getGoodsSign());
                }
            }
        });
    }

    /**
     * Asks the server whether this commodity, named by channel (the source) and materialId (the
     * key), has already been pushed, then restyles the status badge to match.
     */
    public void refreshSharePush() {
        RetrofitClient.getInstance()
                .post(Constant.COMMODITY_IS_SHARE)
                .upJson(ParamHelper.getInstance()
                        .add("channel", iCommodityDetailBiz.getSource())
                        .add("materialId", iCommodityDetailBiz.getKey())
                        .get())
                .execute(new StringCallback(iCommodityDetailBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // retObj must deserialize to a boolean. The cast unboxes it, so a null or
                        // non-boolean value throws at this point.
                        boolean isShare = (boolean) GsonUtils.fromJson(res, BaseResModel.class).getRetObj();
                        // The cast assumes the status layout's background is a
                        // QMUIRoundButtonDrawable. Its colour is changed on that drawable, and the
                        // drawable is then set back on the layout.
                        QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) iCommodityDetailBiz.getLayoutShareStatus().getBackground();
                        background.setBgData(ColorStateList.valueOf(Color.parseColor(isShare ? "#CCCCCC" : "#FFECE3")));
                        iCommodityDetailBiz.getLayoutShareStatus().setBackground(background);
                        iCommodityDetailBiz.getShareStatusTv().setText(isShare ? "已推送" : "未推送");
                        iCommodityDetailBiz.getShareStatusTv().setTextColor(Color.parseColor(isShare ? "#FFFFFF" : "#FF6010"));
                    }
                });
    }

    /**
     * Builds the banner adapter from the URLs and opens a multi-image photo browser at the tapped
     * position. bigImageUrls is captured by the listener, so every tap browses the same list this
     * call built.
     */
    private void initBanner(List<String> imageUrls) {
        bannerModelList = new ArrayList<>();
        List<String> bigImageUrls = new ArrayList<>();
        for (String url : imageUrls) {
            bannerModelList.add(BannerModel.builder().imageUrl(url).build());
            bigImageUrls.add(url);
        }
        MyImageAdapter myImageAdapter = new MyImageAdapter(bannerModelList);
        // The position handed to PhotoBrowse is the banner index, which matches the index in
        // bigImageUrls because both lists were filled in the same loop.
        myImageAdapter.setOnBannerListener((data, position) -> PhotoBrowse.with(iCommodityDetailBiz.getActivity())
                .showType(ShowType.MULTIPLE_URL)
                .url(bigImageUrls)
                .position(position)
                .callback(new ClickCallback() {
                    @Override
                    public void onClick(Activity activity, String url, int position) {
                        super.onClick(activity, url, position);
                        // A single tap closes the photo browser activity and returns to the detail
                        // screen.
                        activity.finish();
                    }

                    @Override
                    public void onLongClick(Activity activity, String url, int position) {
                        super.onLongClick(activity, url, position);
                        // The image popup is made on the photo browser of this long press, as an
                        // earlier browser has finished on its single tap.
                        commodityImagePopup = new CommodityImagePopup(activity);
                        commodityImagePopup.setImageUrl(url);
                        commodityImagePopup.showPopupWindow();
                    }
                })
                .show());
        // The indicator is created with the screen's activity. The adapter is replaced each time a
        // loader calls initBanner.
        iCommodityDetailBiz.getBanner()
                .setAdapter(myImageAdapter)
                .setIndicator(new RoundLinesIndicator(iCommodityDetailBiz.getActivity()));
    }

    /**
     * Turns a count into a label for source 1 (reviews) or source 2 (30-day sales). Values of
     * 10000 or more are shown in units of ten thousand. For example, 25000 becomes 25000 / 10000.0
     * = 2.5, which is passed to formatDouble before the suffix is added. Source 3 and any other
     * source get an empty string.
     */
    private String formatCommentsTips(String countText) {
        // countText must be a whole number string. An empty or non-numeric value throws
        // NumberFormatException.
        long count = Long.parseLong(countText);
        switch (iCommodityDetailBiz.getSource()) {
            case 1:
                // Below 10000, source 1 shows the original text while source 2 shows the parsed
                // number. For a digits-only input these read the same unless it has leading zeros.
                if (count < 10000) {
                    return "好评" + countText;
                } else {
                    return "好评" + AmountUtils.formatDouble(count / 10000.0) + "万";
                }
            case 2:
                if (count < 10000) {
                    return "30天销量" + count;
                } else {
                    return "30天销量" + AmountUtils.formatDouble(count / 10000.0) + "万";
                }
            // Source 3 never reaches here from its loader, which builds its own sales label. It
            // falls through to the empty result.
            case 3:
                break;
        }
        return "";
    }

    /**
     * Opens the link-conversion popup with the commodity's copy-writing fields, and does nothing
     * until details have loaded.
     */
    public void copyWriting() {
        if (!isLoadFinish()) {
            return;
        }
        // Reuses the existing popup if there is one, so repeated taps do not stack new instances.
        chainChangePopup = chainChangePopup == null ? new ChainChangePopup(iCommodityDetailBiz) : chainChangePopup;
        // Each field is picked by the same chain: source 1 reads the JD model, source 2 the TB
        // model, and any other source the PDD model. Because isLoadFinish passed, the chosen model
        // is non-null. couponUrl is filled only for source 1 with a non-empty coupon URL, and is
        // null otherwise.
        chainChangePopup.setModel(
                CopyWritingModel.builder()
                        .source(iCommodityDetailBiz.getSource())
                        .name(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getGoodsName()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getTitle()
                                : commodityPDDModel.getGoodsName())
                        .originalPrice(AmountUtils.parseDouble(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getPrice()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getZkFinalPrice()
                                : AmountUtils.fen2yuan2(commodityPDDModel.getMinGroupPrice())))
                        .price(AmountUtils.parseDouble(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getPriceAfter()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getCouponPrice()
                                : commodityPDDModel.getCouponPrice()))
                        .shopName(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getShopName()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getShopTitle()
                                : commodityPDDModel.getMallName())
                        .descInfo(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getGoodsDesc()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getItemDescription()
                                : commodityPDDModel.getGoodsDesc())
                        .build(),
                CommodityChainModel.builder()
                        .key(iCommodityDetailBiz.getKey())
                        .couponUrl(iCommodityDetailBiz.getSource() == 1 && !StrUtils.isEmpty(commodityJDDetailsModel.getCouponUrl()) ? commodityJDDetailsModel.getCouponUrl() : null)
                        .build()
        );
        // Shown without a callback, so any result of the conversion stays inside the popup.
        chainChangePopup.showPopupWindow();
    }

    /**
     * Builds the same two models as copyWriting, then waits for the converted link before opening
     * a share popup.
     */
    public void share() {
        if (!isLoadFinish()) {
            return;
        }
        chainChangePopup = chainChangePopup == null ? new ChainChangePopup(iCommodityDetailBiz) : chainChangePopup;
        chainChangePopup.setModel(
                CopyWritingModel.builder()
                        .source(iCommodityDetailBiz.getSource())
                        .name(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getGoodsName()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getTitle()
                                : commodityPDDModel.getGoodsName())
                        .originalPrice(AmountUtils.parseDouble(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getPrice()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getZkFinalPrice()
                                : AmountUtils.fen2yuan2(commodityPDDModel.getMinGroupPrice())))
                        .price(AmountUtils.parseDouble(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getPriceAfter()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getCouponPrice()
                                : commodityPDDModel.getCouponPrice()))
                        .shopName(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getShopName()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getShopTitle()
                                : commodityPDDModel.getMallName())
                        .descInfo(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getGoodsDesc()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getItemDescription()
                                : commodityPDDModel.getGoodsDesc())
                        .build(),
                CommodityChainModel.builder()
                        .key(iCommodityDetailBiz.getKey())
                        .couponUrl(iCommodityDetailBiz.getSource() == 1 && !StrUtils.isEmpty(commodityJDDetailsModel.getCouponUrl()) ? commodityJDDetailsModel.getCouponUrl() : null)
                        .build()
        );
        // The popup reports its result through onSuccess. The code reads values[0] as the link URL
        // and values[1] as the copy-writing text.
        chainChangePopup.showPopupWindow(new CommonCallback() {
            @Override
            public void onSuccess(String... values) {
                super.onSuccess(values);
                // Fewer than two values means the conversion gave no usable pair. A short toast is
                // shown and no share popup opens.
                if (values.length < 2) {
                    ToastUtils.showShort("转链异常");
                    return;
                }
                commoditySharePopup = new CommoditySharePopup(iCommodityDetailBiz);
                commoditySharePopup.setUrl(values[0]);
                commoditySharePopup.setCopyWriting(values[1]);
                commoditySharePopup.showPopupWindow();
            }
        });
    }

    /**
     * Sends the loaded commodity data to GeneratePosterActivity as a Serializable under the key
     * "model". It reads the current source's model directly, so it needs the details request to
     * have finished.
     */
    public void toGeneralPoster() {
        // Prices and the coupon amount are formatted with formatAmount first. For source 3, the
        // values that are not yet converted go through fen2yuan2 first, so every source hands the
        // poster screen amounts in the same form.
        PRouter.getInstance()
                .withSerializable("model", GeneralPosterCommodityModel.builder()
                        .source(iCommodityDetailBiz.getSource())
                        .key(iCommodityDetailBiz.getKey())
                        .name(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getGoodsName()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getTitle()
                                : commodityPDDModel.getGoodsName())
                        .originalPrice(AmountUtils.formatAmount(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getPrice()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getZkFinalPrice()
                                : AmountUtils.fen2yuan2(commodityPDDModel.getMinGroupPrice())))
                        .price(AmountUtils.formatAmount(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getPriceAfter()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getCouponPrice()
                                : commodityPDDModel.getCouponPrice()))
                        .cover(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getPicurl()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getPictUrl()
                                : commodityPDDModel.getGoodsImageUrl())
                        .couponPrice(AmountUtils.formatAmount(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getDiscount()
                                : iCommodityDetailBiz.getSource() == 2
                                ? commodityTBModel.getCouponAmount()
                                : AmountUtils.fen2yuan2(commodityPDDModel.getCouponDiscount())))
                        .commentOrSales(iCommodityDetailBiz.getSource() == 1
                                ? commodityJDDetailsModel.getComments()
                                : iCommodityDetailBiz.getSource() == 2
                                ? String.valueOf(commodityTBModel.getVolume())
                                : commodityPDDModel.getSalesTip())
                        .couponUrl(iCommodityDetailBiz.getSource() == 1 && !StrUtils.isEmpty(commodityJDDetailsModel.getCouponUrl()) ? commodityJDDetailsModel.getCouponUrl() : null)
                        .build())
                .navigation(iCommodityDetailBiz.getActivity(), GeneratePosterActivity.class);
    }

    /**
     * Requests a click link for the commodity and opens it in the matching app. It does nothing
     * until details have loaded.
     */
    public void open() {
        if (!isLoadFinish()) {
            return;
        }
        // The loading indicator is shown before the request. Hiding it is left to the link helper
        // and its callback.
        iCommodityDetailBiz.showLoading();
        if (iCommodityDetailBiz.getSource() == 1) {
            // Source 1 sends the coupon URL when one exists and null otherwise, the same rule the
            // popups use for couponUrl.
            CommodityLinkHelper.getInstance().requestJDLink(iCommodityDetailBiz, 1, iCommodityDetailBiz.getKey(),
                    StrUtils.isEmpty(commodityJDDetailsModel.getCouponUrl()) ? null : commodityJDDetailsModel.getCouponUrl(),
                    new CommodityLinkCallback() {
                @Override
                public void onLinkCallback(LinkModel model) {
                    super.onLinkCallback(model);
                    // After a successful link, an event with code 7 is sent before the app opens.
                    // The source 2 and 3 branches do the same.
                    EventManager.sendMessage(EventMessage.builder().code(7).build());
                    AppOpenHelper.openJD(iCommodityDetailBiz.getActivity(), model.getClickUrl());
                }
            });
        } else if (iCommodityDetailBiz.getSource() == 2) {
            // Source 2 parses the key as a long, so that key must be numeric or Long.parseLong
            // throws. The result arrives through onTBLinkCodeCallback, not onLinkCallback.
            CommodityLinkHelper.getInstance().requestTBLink(iCommodityDetailBiz, Long.parseLong(iCommodityDetailBiz.getKey()), 1, new CommodityLinkCallback() {
                @Override
                public void onTBLinkCodeCallback(TBLinkCodeModel model) {
                    super.onTBLinkCodeCallback(model);
                    EventManager.sendMessage(EventMessage.builder().code(7).build());
                    AppOpenHelper.openTB(iCommodityDetailBiz, model.getClickUrl());
                }
            });
        } else {
            // Every source other than 1 and 2 takes the PDD link path. Because of the isLoadFinish
            // guard, in practice this is only source 3.
            CommodityLinkHelper.getInstance().requestPDDLink(iCommodityDetailBiz, 1, iCommodityDetailBiz.getKey(), new CommodityLinkCallback() {
                @Override
                public void onLinkCallback(LinkModel model) {
                    super.onLinkCallback(model);
                    EventManager.sendMessage(EventMessage.builder().code(7).build());
                    AppOpenHelper.openPDD(iCommodityDetailBiz.getActivity(), model.getClickUrl());
                }
            });
        }
    }

    /**
     * 判断加载是否完成
     */
    public boolean isLoadFinish() {
        // Stays false for any source outside 1 to 3. For a known source it is true once that
        // source's loader callback has stored its model.
        boolean isFinish = false;
        switch (iCommodityDetailBiz.getSource()) {
            case 1:
                isFinish = commodityJDDetailsModel != null;
                break;
            case 2:
                isFinish = commodityTBModel != null;
                break;
            case 3:
                isFinish = commodityPDDModel != null;
                break;
        }
        return isFinish;
    }
}
