/*
 * Holds one PDD product record as a mutable bean. Each private field has no initializer and is
 * read and assigned directly by a public getter and setter pair, with no validation, conversion or
 * copying. Numeric and boolean fields start at 0 or false, and String and List fields start at
 * null, so an unset value cannot be told apart from a real zero, false or null. No field is
 * computed from another, so fields can be set in any order. The six List setters store the
 * caller's list itself rather than a copy.
 */
package com.velnofen.zzqf.tool.commodity.pdd.domain.model;

import java.util.List;

/**
 * 拼多多商品model
 */
public class CommodityPDDModel {

    /**
     * 商品类目id
     */
    private long catId;
    /**
     * 商品分类id
     */
    private long categoryId;
    /**
     * 商品分类名字
     */
    private String categoryName;
    /**
     * 红包批次号
     */
    private String cltCpnBatchSn;
    /**
     * 红包金额
     */
    private long cltCpnDiscount;
    /**
     * 红包结束时间
     */
    private long cltCpnEndTime;
    /**
     * 红包最小金额
     */
    private long cltCpnMinAmt;
    /**
     * 红包总数量
     */
    private long cltCpnQuantity;
    /**
     * 红包剩余数量
     */
    private long cltCpnRemainQuantity;
    /**
     * 红包开始时间
     */
    private long cltCpnStartTime;
    /**
     * 优惠券面额
     */
    private long couponDiscount;
    /**
     * 优惠券结束时间
     */
    private long couponEndTime;
    /**
     * 优惠券最小订单金额
     */
    private long couponMinOrderAmount;
    /**
     * 优惠券剩余数量
     */
    private long couponRemainQuantity;
    /**
     * 优惠券开始时间
     */
    private long couponStartTime;
    /**
     * 优惠券总数量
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
     * 商品标识
     */
    private String goodsSign;
    /**
     * 商品主图url
     */
    private String goodsImageUrl;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品缩略图url
     */
    private String goodsThumbnailUrl;
    /**
     * 是否含有优惠券
     */
    private boolean hasCoupon;
    /**
     * 是否包含商家券
     */
    private boolean hasMallCoupon;
    /**
     * 物流相符评分
     */
    private String lgstTxt;
    /**
     * 商家券优惠比例
     */
    private int mallCouponDiscountPct;
    /**
     * 商家券结束时间
     */
    private long mallCouponEndTime;
    /**
     * 商家券优惠上限
     */
    private long mallCouponMaxDiscountAmount;
    /**
     * 商家券最低消费金额
     */
    private long mallCouponMinOrderAmount;
    /**
     * 商家券剩余数量
     */
    private long mallCouponRemainQuantity;
    /**
     * 商家券开始时间
     */
    private long mallCouponStartTime;
    /**
     * 商家券总数量
     */
    private long mallCouponTotalQuantity;
    /**
     * 商家cps
     */
    private int mallCps;
    /**
     * 商家id
     */
    private long mallId;
    /**
     * 商家名称
     */
    private String mallName;
    /**
     * 商家类型
     */
    private int merchantType;
    /**
     * 拼单价格
     */
    private long minGroupPrice;
    /**
     * 单买价格
     */
    private long minNormalPrice;
    /**
     * 是否仅场景授权商品
     */
    private boolean onlySceneAuth;
    /**
     * 层级id
     */
    private long optId;
    /**
     * 层级名称
     */
    private String optName;
    /**
     * 计划类型
     */
    private int planType;
    /**
     * 预估佣金比例
     */
    private int predictPromotionRate;
    /**
     * 佣金比例
     */
    private long promotionRate;
    /**
     * 销量提示文案
     */
    private String salesTip;
    /**
     * 服务评分
     */
    private String servTxt;
    /**
     * 招商多多客id
     */
    private long zsDuoId;
    /**
     * 商品优惠券价格
     */
    private String couponPrice;
    /**
     * 佣金
     */
    private String commissionAmount;

    /**
     * 商品类目id集合
     */
    private List<Integer> catIds;
    /**
     * 商品轮播图地址
     */
    private List<String> goodsGalleryUrls;
    /**
     * 层级ID集合
     */
    private List<Integer> optIds;
    /**
     * 商品服务标签
     */
    private List<Integer> serviceTags;
    /**
     * 统一标签
     */
    private List<String> unifiedTags;
    /**
     * 商品视频地址
     */
    private List<String> videoUrls;

    /**
     * Returns 0 until setCatId runs, because the long field has no initializer. catIds further
     * down holds a separate list of category ids, and nothing keeps the two in step.
     */
    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * The setters take snake_case parameter names but assign straight to the camelCase fields. Any
     * long is kept as given, including zero or a negative id.
     */
    public void setCategoryId(long category_id) {
        this.categoryId = category_id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String category_name) {
        this.categoryName = category_name;
    }

    public String getCltCpnBatchSn() {
        return cltCpnBatchSn;
    }

    /**
     * Stores the batch string as passed, null or empty included; no format is checked.
     */
    public void setCltCpnBatchSn(String clt_cpn_batch_sn) {
        this.cltCpnBatchSn = clt_cpn_batch_sn;
    }

    public long getCltCpnDiscount() {
        return cltCpnDiscount;
    }

    /**
     * cltCpnDiscount and cltCpnMinAmt are stored independently. Nothing here compares them, so a
     * discount above the minimum amount is kept unchanged.
     */
    public void setCltCpnDiscount(long clt_cpn_discount) {
        this.cltCpnDiscount = clt_cpn_discount;
    }

    public long getCltCpnEndTime() {
        return cltCpnEndTime;
    }

    public void setCltCpnEndTime(long clt_cpn_end_time) {
        this.cltCpnEndTime = clt_cpn_end_time;
    }

    public long getCltCpnMinAmt() {
        return cltCpnMinAmt;
    }

    public void setCltCpnMinAmt(long clt_cpn_min_amt) {
        this.cltCpnMinAmt = clt_cpn_min_amt;
    }

    public long getCltCpnQuantity() {
        return cltCpnQuantity;
    }

    public void setCltCpnQuantity(long clt_cpn_quantity) {
        this.cltCpnQuantity = clt_cpn_quantity;
    }

    /**
     * The remaining count is not bounded by cltCpnQuantity. Each is stored exactly as set, so
     * remain can exceed total if a caller passes such values.
     */
    public long getCltCpnRemainQuantity() {
        return cltCpnRemainQuantity;
    }

    public void setCltCpnRemainQuantity(long clt_cpn_remain_quantity) {
        this.cltCpnRemainQuantity = clt_cpn_remain_quantity;
    }

    public long getCltCpnStartTime() {
        return cltCpnStartTime;
    }

    /**
     * cltCpnStartTime and cltCpnEndTime are plain longs with no ordering check between them. A
     * start after the end is accepted.
     */
    public void setCltCpnStartTime(long clt_cpn_start_time) {
        this.cltCpnStartTime = clt_cpn_start_time;
    }

    /**
     * couponDiscount is a long, while couponPrice further down is a String. Neither is derived
     * from the other or from minGroupPrice inside this class.
     */
    public long getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(long coupon_discount) {
        this.couponDiscount = coupon_discount;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(long coupon_end_time) {
        this.couponEndTime = coupon_end_time;
    }

    public long getCouponMinOrderAmount() {
        return couponMinOrderAmount;
    }

    public void setCouponMinOrderAmount(long coupon_min_order_amount) {
        this.couponMinOrderAmount = coupon_min_order_amount;
    }

    /**
     * The remaining and total coupon quantities are set separately, and no setter enforces remain
     * <= total.
     */
    public long getCouponRemainQuantity() {
        return couponRemainQuantity;
    }

    public void setCouponRemainQuantity(long coupon_remain_quantity) {
        this.couponRemainQuantity = coupon_remain_quantity;
    }

    public long getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(long coupon_start_time) {
        this.couponStartTime = coupon_start_time;
    }

    public long getCouponTotalQuantity() {
        return couponTotalQuantity;
    }

    public void setCouponTotalQuantity(long coupon_total_quantity) {
        this.couponTotalQuantity = coupon_total_quantity;
    }

    /**
     * createAt stays 0 until set, which reads the same as a real value of 0.
     */
    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long create_at) {
        this.createAt = create_at;
    }

    public String getDescTxt() {
        return descTxt;
    }

    public void setDescTxt(String desc_txt) {
        this.descTxt = desc_txt;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goods_desc) {
        this.goodsDesc = goods_desc;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public void setGoodsSign(String goods_sign) {
        this.goodsSign = goods_sign;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goods_image_url) {
        this.goodsImageUrl = goods_image_url;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goods_name) {
        this.goodsName = goods_name;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public void setGoodsThumbnailUrl(String goods_thumbnail_url) {
        this.goodsThumbnailUrl = goods_thumbnail_url;
    }

    /**
     * Under JavaBeans introspection, the is-prefixed getter exposes the property as hasCoupon.
     * Renaming this method therefore renames that property. The flag is independent of
     * couponDiscount, so true with a zero discount is possible.
     */
    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    /**
     * hasMallCoupon is not tied to the mallCoupon fields. The flag can be false while those fields
     * hold nonzero values.
     */
    public boolean isHasMallCoupon() {
        return hasMallCoupon;
    }

    public void setHasMallCoupon(boolean hasMallCoupon) {
        this.hasMallCoupon = hasMallCoupon;
    }

    public String getLgstTxt() {
        return lgstTxt;
    }

    public void setLgstTxt(String lgst_txt) {
        this.lgstTxt = lgst_txt;
    }

    public int getMallCouponDiscountPct() {
        return mallCouponDiscountPct;
    }

    /**
     * Takes an int percentage with no range check, so values such as 150 or -5 are stored as
     * passed.
     */
    public void setMallCouponDiscountPct(int mall_coupon_discount_pct) {
        this.mallCouponDiscountPct = mall_coupon_discount_pct;
    }

    public long getMallCouponEndTime() {
        return mallCouponEndTime;
    }

    public void setMallCouponEndTime(long mall_coupon_end_time) {
        this.mallCouponEndTime = mall_coupon_end_time;
    }

    /**
     * mallCouponMaxDiscountAmount and mallCouponMinOrderAmount are separate longs. Nothing here
     * applies one to the other.
     */
    public long getMallCouponMaxDiscountAmount() {
        return mallCouponMaxDiscountAmount;
    }

    public void setMallCouponMaxDiscountAmount(long mall_coupon_max_discount_amount) {
        this.mallCouponMaxDiscountAmount = mall_coupon_max_discount_amount;
    }

    public long getMallCouponMinOrderAmount() {
        return mallCouponMinOrderAmount;
    }

    public void setMallCouponMinOrderAmount(long mall_coupon_min_order_amount) {
        this.mallCouponMinOrderAmount = mall_coupon_min_order_amount;
    }

    public long getMallCouponRemainQuantity() {
        return mallCouponRemainQuantity;
    }

    public void setMallCouponRemainQuantity(long mall_coupon_remain_quantity) {
        this.mallCouponRemainQuantity = mall_coupon_remain_quantity;
    }

    public long getMallCouponStartTime() {
        return mallCouponStartTime;
    }

    public void setMallCouponStartTime(long mall_coupon_start_time) {
        this.mallCouponStartTime = mall_coupon_start_time;
    }

    public long getMallCouponTotalQuantity() {
        return mallCouponTotalQuantity;
    }

    public void setMallCouponTotalQuantity(long mall_coupon_total_quantity) {
        this.mallCouponTotalQuantity = mall_coupon_total_quantity;
    }

    /**
     * mallCps is an int, unlike the long amount fields around it. Larger values must fit in int
     * range before they reach this setter.
     */
    public int getMallCps() {
        return mallCps;
    }

    public void setMallCps(int mall_cps) {
        this.mallCps = mall_cps;
    }

    public long getMallId() {
        return mallId;
    }

    public void setMallId(long mall_id) {
        this.mallId = mall_id;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mall_name) {
        this.mallName = mall_name;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(int merchant_type) {
        this.merchantType = merchant_type;
    }

    /**
     * minGroupPrice and minNormalPrice are stored side by side with no comparison. Either can be
     * the larger one.
     */
    public long getMinGroupPrice() {
        return minGroupPrice;
    }

    public void setMinGroupPrice(long min_group_price) {
        this.minGroupPrice = min_group_price;
    }

    public long getMinNormalPrice() {
        return minNormalPrice;
    }

    public void setMinNormalPrice(long min_normal_price) {
        this.minNormalPrice = min_normal_price;
    }

    /**
     * Exposed as the onlySceneAuth property because the getter uses the is prefix on a boolean.
     */
    public boolean isOnlySceneAuth() {
        return onlySceneAuth;
    }

    public void setOnlySceneAuth(boolean only_scene_auth) {
        this.onlySceneAuth = only_scene_auth;
    }

    public long getOptId() {
        return optId;
    }

    public void setOptId(long opt_id) {
        this.optId = opt_id;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String opt_name) {
        this.optName = opt_name;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int plan_type) {
        this.planType = plan_type;
    }

    /**
     * predictPromotionRate is an int here, but promotionRate is a long. In
     * CommodityPDDRecommendModel both are long, so copying across narrows this one.
     */
    public int getPredictPromotionRate() {
        return predictPromotionRate;
    }

    public void setPredictPromotionRate(int predict_promotion_rate) {
        this.predictPromotionRate = predict_promotion_rate;
    }

    public long getPromotionRate() {
        return promotionRate;
    }

    public void setPromotionRate(long promotion_rate) {
        this.promotionRate = promotion_rate;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public void setSalesTip(String sales_tip) {
        this.salesTip = sales_tip;
    }

    public String getServTxt() {
        return servTxt;
    }

    public void setServTxt(String serv_txt) {
        this.servTxt = serv_txt;
    }

    public long getZsDuoId() {
        return zsDuoId;
    }

    public void setZsDuoId(long zs_duo_id) {
        this.zsDuoId = zs_duo_id;
    }

    /**
     * couponPrice is text. Arithmetic on it needs parsing by the caller, and a null is returned if
     * it was never set.
     */
    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String coupon_price) {
        this.couponPrice = coupon_price;
    }

    /**
     * commissionAmount is a String and is not calculated from promotionRate or any price field in
     * this class.
     */
    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commission_amount) {
        this.commissionAmount = commission_amount;
    }

    /**
     * Returns the stored list reference itself, or null if never set. Adding to or clearing the
     * returned list changes this model.
     */
    public List<Integer> getCatIds() {
        return catIds;
    }

    /**
     * Keeps the passed reference, so the caller and this model share one list. Passing null clears
     * it.
     */
    public void setCatIds(List<Integer> cat_ids) {
        this.catIds = cat_ids;
    }

    public List<String> getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    /**
     * This field is a List here, whereas CommodityPDDRecommendModel holds goodsGalleryUrls as a
     * single String.
     */
    public void setGoodsGalleryUrls(List<String> goods_gallery_urls) {
        this.goodsGalleryUrls = goods_gallery_urls;
    }

    public List<Integer> getOptIds() {
        return optIds;
    }

    public void setOptIds(List<Integer> opt_ids) {
        this.optIds = opt_ids;
    }

    public List<Integer> getServiceTags() {
        return serviceTags;
    }

    /**
     * serviceTags holds Integer elements. Null elements are not filtered, so readers unboxing them
     * can throw NullPointerException.
     */
    public void setServiceTags(List<Integer> service_tags) {
        this.serviceTags = service_tags;
    }

    public List<String> getUnifiedTags() {
        return unifiedTags;
    }

    public void setUnifiedTags(List<String> unified_tags) {
        this.unifiedTags = unified_tags;
    }

    public List<String> getVideoUrls() {
        return videoUrls;
    }

    /**
     * Same sharing rule as the other List setters: the model keeps the caller's list, not a copy.
     */
    public void setVideoUrls(List<String> video_urls) {
        this.videoUrls = video_urls;
    }
}
