/*
 * Holds one recommended PDD product as a mutable bean whose private fields are each read and
 * assigned directly by a public getter and setter, with no validation or copying. It shares many
 * field names with CommodityPDDModel but types several of them differently. catId, categoryId,
 * optId and merchantType are Strings, goodsGalleryUrls is a single String rather than a list, and
 * predictPromotionRate is a long, so moving values between the two classes needs explicit
 * conversion. goodsType is the only boxed numeric field and can be null, while the primitive
 * fields default to 0 or false.
 */
package com.velnofen.zzqf.tool.commodity.pdd.domain.model;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists. Every field holds its
 * default until its setter is called.
 */
public class CommodityPDDRecommendModel {
    /**
     * 分类id
     */
    private String catId;
    /**
     * 商品分类id
     */
    private String categoryId;
    /**
     * 商品分类名字
     */
    private String categoryName;
    /**
     * 优惠券面额
     */
    private long couponDiscount;
    /**
     * 优惠券结束时间
     */
    private long couponEndTime;
    /**
     * 商品券使用门槛
     */
    private long couponMinOrderAmount;
    /**
     * 优惠券价格
     */
    private String couponPrice;
    /**
     * 商品券剩余数量
     */
    private long couponRemainQuantity;
    /**
     * 优惠券开始时间
     */
    private long couponStartTime;
    /**
     * 商品券总数量
     */
    private long couponTotalQuantity;
    /**
     * 创建时间
     */
    private long createAt;
    /**
     * 描述相符评分
     */
    private String descTxt;
    /**
     * 商品描述
     */
    private String goodsDesc;
    /**
     * 商品转发语
     */
    private String shareDesc;
    /**
     * 商品标识
     */
    private String goodsSign;
    /**
     * 商品主图url
     */
    private String goodsImageUrl;
    /**
     * 商品轮播图地址
     */
    private String goodsGalleryUrls;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品佣金比例
     */
    private long goodsRate;
    /**
     * 商品缩略图url
     */
    private String goodsThumbnailUrl;
    /**
     * 商品类型
     */
    private Integer goodsType;
    /**
     * 是否有优惠券
     */
    private boolean hasCoupon;
    /**
     * 物流评分
     */
    private String lgstTxt;
    /**
     * 商户ID
     */
    private long mallId;
    /**
     * 商户name
     */
    private String mallName;
    /**
     * 营销费用
     */
    private long marketFee;
    /**
     * 商家类型
     */
    private String merchantType;
    /**
     * 拼团价格
     */
    private long minGroupPrice;
    /**
     * 单买价格
     */
    private long minNormalPrice;
    /**
     * 二维码图片地址
     */
    private String qrCodeImageUrl;
    /**
     * 销量提示文案
     */
    private String salesTip;
    /**
     * 搜索id
     */
    private String searchId;
    /**
     * 服务评分
     */
    private String servTxt;
    /**
     * 商品类目id集合
     */
    private List<Integer> catIds;

    /**
     * 商品层级ID集合
     */
    private List<Integer> optIds;
    /**
     * 佣金
     */
    private String commissionAmount;
    /**
     * 商品层级ID
     */
    private String optId;
    /**
     * 商品层级
     */
    private String optName;
    /**
     * 佣金比例
     */
    private long promotionRate;
    /**
     * 预估佣金比例
     */
    private long predictPromotionRate;

    /**
     * catId is a String here but a long in CommodityPDDModel. It returns null, not 0, when never
     * set.
     */
    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(long couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(long couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public long getCouponMinOrderAmount() {
        return couponMinOrderAmount;
    }

    public void setCouponMinOrderAmount(long couponMinOrderAmount) {
        this.couponMinOrderAmount = couponMinOrderAmount;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public long getCouponRemainQuantity() {
        return couponRemainQuantity;
    }

    public void setCouponRemainQuantity(long couponRemainQuantity) {
        this.couponRemainQuantity = couponRemainQuantity;
    }

    public long getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(long couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public long getCouponTotalQuantity() {
        return couponTotalQuantity;
    }

    public void setCouponTotalQuantity(long couponTotalQuantity) {
        this.couponTotalQuantity = couponTotalQuantity;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getDescTxt() {
        return descTxt;
    }

    public void setDescTxt(String descTxt) {
        this.descTxt = descTxt;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Holds all gallery addresses in one String. Any separator or list format inside it is left
     * entirely to whoever calls the setter.
     */
    public String getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    public void setGoodsGalleryUrls(String goodsGalleryUrls) {
        this.goodsGalleryUrls = goodsGalleryUrls;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * goodsRate, promotionRate and predictPromotionRate are three independent longs. None is
     * computed from another in this class.
     */
    public long getGoodsRate() {
        return goodsRate;
    }

    public void setGoodsRate(long goodsRate) {
        this.goodsRate = goodsRate;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    /**
     * May return null. Assigning the result to an int unboxes it and throws NullPointerException
     * when goodsType was never set.
     */
    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * The is-prefixed getter exposes the property as hasCoupon under JavaBeans introspection. The
     * flag is not tied to the coupon fields.
     */
    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getLgstTxt() {
        return lgstTxt;
    }

    public void setLgstTxt(String lgstTxt) {
        this.lgstTxt = lgstTxt;
    }

    public long getMallId() {
        return mallId;
    }

    public void setMallId(long mallId) {
        this.mallId = mallId;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    /**
     * marketFee defaults to 0 and is not used by any other member here.
     */
    public long getMarketFee() {
        return marketFee;
    }

    public void setMarketFee(long marketFee) {
        this.marketFee = marketFee;
    }

    public String getMerchantType() {
        return merchantType;
    }

    /**
     * merchantType is a String here, whereas CommodityPDDModel stores it as an int. Converting
     * from this class requires parsing.
     */
    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public long getMinGroupPrice() {
        return minGroupPrice;
    }

    public void setMinGroupPrice(long minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public long getMinNormalPrice() {
        return minNormalPrice;
    }

    public void setMinNormalPrice(long minNormalPrice) {
        this.minNormalPrice = minNormalPrice;
    }

    /**
     * optId is a single String, while optIds is a List of Integer. Neither is derived from the
     * other.
     */
    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    /**
     * Returns a long here, whereas the same-named field in CommodityPDDModel is an int. Values
     * above int range would overflow if narrowed.
     */
    public long getPredictPromotionRate() {
        return predictPromotionRate;
    }

    public void setPredictPromotionRate(long predictPromotionRate) {
        this.predictPromotionRate = predictPromotionRate;
    }

    public long getPromotionRate() {
        return promotionRate;
    }

    public void setPromotionRate(long promotionRate) {
        this.promotionRate = promotionRate;
    }

    public String getQrCodeImageUrl() {
        return qrCodeImageUrl;
    }

    public void setQrCodeImageUrl(String qrCodeImageUrl) {
        this.qrCodeImageUrl = qrCodeImageUrl;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    /**
     * searchId is stored as passed and stays null until set.
     */
    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getServTxt() {
        return servTxt;
    }

    public void setServTxt(String servTxt) {
        this.servTxt = servTxt;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    /**
     * Returns the stored list reference, or null if never set. Changes made through it affect this
     * model.
     */
    public List<Integer> getCatIds() {
        return catIds;
    }

    public void setCatIds(List<Integer> catIds) {
        this.catIds = catIds;
    }

    public List<Integer> getOptIds() {
        return optIds;
    }

    /**
     * Stores the caller's list without copying, so later edits by the caller show up through
     * getOptIds.
     */
    public void setOptIds(List<Integer> optIds) {
        this.optIds = optIds;
    }
}
