/*
 * Holds the details of one product as plain mutable fields, and is the type that
 * ICommodityTBCallback.onCallback(CommodityDetailsTBModel) receives. No method checks or converts
 * a value: each setter stores its argument and each getter returns it. Fields that are never set
 * keep Java defaults, so strings and the image list read as null, numbers as 0 and flags as false.
 * A caller therefore cannot tell an unset value from a real zero or false.
 */
package com.velnofen.zzqf.tool.commodity.tb.domain.model;

import java.util.List;

/**
 * Describe：商品详情信息
 */

public class CommodityDetailsTBModel {

    private String catLeafName;
    private String catName;
    private boolean freeShipment;
    /**
     * The getter and setter names are built from the field names as they stand, so hGoodRate is
     * read through isHGoodRate, and hPayRate30 and iRfdRate follow the same pattern.
     */
    private boolean hGoodRate;
    private boolean hPayRate30;
    private boolean iRfdRate;
    /**
     * Because the field already starts with "is", its getter is isIsPrepay and its setter is
     * setIsPrepay.
     */
    private boolean isPrepay;
    private String itemUrl;
    /**
     * The juOnline and juPreShow times are Strings, while the juPlay, presale and
     * tmallPlayActivity times are longs, so the two groups cannot be compared without first
     * parsing the strings.
     */
    private String juOnlineEndTime;
    private String juOnlineStartTime;
    /**
     * Each start and end pair is stored independently, and nothing here keeps a start value at or
     * before its end.
     */
    private long juPlayEndTime;
    private long juPlayStartTime;
    private String juPreShowEndTime;
    private String juPreShowStartTime;
    private String kuadianPromotionInfo;
    private String materialLibType;
    private String nick;
    /**
     * numIid and sellerId are longs, so they hold values beyond the int range without overflow.
     */
    private long numIid;
    private String pictUrl;
    private String playInfo;
    /**
     * presaleDeposit and presaleDiscountFeeText are kept as the text they were given, with no
     * parsing.
     */
    private String presaleDeposit;
    private String presaleDiscountFeeText;
    private long presaleEndTime;
    private long presaleStartTime;
    private long presaleTailEndTime;
    private long presaleTailStartTime;
    private String provcity;
    /**
     * ratesum, shopDsr and userType are plain ints with no range check, so any value, including a
     * negative one, is stored.
     */
    private int ratesum;
    /**
     * reservePrice, salePrice and zkFinalPrice are Strings, so arithmetic or comparison needs
     * parsing by the caller. A null or non-numeric value passes through untouched.
     */
    private String reservePrice;
    private String salePrice;
    private long sellerId;
    private int shopDsr;
    private String title;
    private long tmallPlayActivityEndTime;
    private long tmallPlayActivityStartTime;
    private int userType;
    /**
     * volume is a long, so large counts do not overflow the way an int would above 2147483647.
     */
    private long volume;
    private String zkFinalPrice;
    /**
     * The list reference is shared with whoever set it, since neither accessor copies it.
     */
    private List<String> smallImages;

    public String getCatLeafName() {
        return catLeafName;
    }

    public void setCatLeafName(String catLeafName) {
        this.catLeafName = catLeafName;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public boolean isFreeShipment() {
        return freeShipment;
    }

    public void setFreeShipment(boolean freeShipment) {
        this.freeShipment = freeShipment;
    }

    /**
     * The boolean accessors use the "is" prefix, unlike the "get" accessors used for the other
     * field types.
     */
    public boolean isHGoodRate() {
        return hGoodRate;
    }

    public void setHGoodRate(boolean hGoodRate) {
        this.hGoodRate = hGoodRate;
    }

    public boolean isHPayRate30() {
        return hPayRate30;
    }

    public void setHPayRate30(boolean hPayRate30) {
        this.hPayRate30 = hPayRate30;
    }

    public boolean isIRfdRate() {
        return iRfdRate;
    }

    public void setIRfdRate(boolean iRfdRate) {
        this.iRfdRate = iRfdRate;
    }

    /**
     * The doubled "Is" comes from adding the getter prefix to the field name isPrepay.
     */
    public boolean isIsPrepay() {
        return isPrepay;
    }

    public void setIsPrepay(boolean isPrepay) {
        this.isPrepay = isPrepay;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getJuOnlineEndTime() {
        return juOnlineEndTime;
    }

    public void setJuOnlineEndTime(String juOnlineEndTime) {
        this.juOnlineEndTime = juOnlineEndTime;
    }

    public String getJuOnlineStartTime() {
        return juOnlineStartTime;
    }

    public void setJuOnlineStartTime(String juOnlineStartTime) {
        this.juOnlineStartTime = juOnlineStartTime;
    }

    public long getJuPlayEndTime() {
        return juPlayEndTime;
    }

    /**
     * The long time setters accept any value, including 0 or negative, with no unit conversion.
     */
    public void setJuPlayEndTime(long juPlayEndTime) {
        this.juPlayEndTime = juPlayEndTime;
    }

    public long getJuPlayStartTime() {
        return juPlayStartTime;
    }

    public void setJuPlayStartTime(long juPlayStartTime) {
        this.juPlayStartTime = juPlayStartTime;
    }

    public String getJuPreShowEndTime() {
        return juPreShowEndTime;
    }

    public void setJuPreShowEndTime(String juPreShowEndTime) {
        this.juPreShowEndTime = juPreShowEndTime;
    }

    public String getJuPreShowStartTime() {
        return juPreShowStartTime;
    }

    public void setJuPreShowStartTime(String juPreShowStartTime) {
        this.juPreShowStartTime = juPreShowStartTime;
    }

    public String getKuadianPromotionInfo() {
        return kuadianPromotionInfo;
    }

    public void setKuadianPromotionInfo(String kuadianPromotionInfo) {
        this.kuadianPromotionInfo = kuadianPromotionInfo;
    }

    public String getMaterialLibType() {
        return materialLibType;
    }

    public void setMaterialLibType(String materialLibType) {
        this.materialLibType = materialLibType;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getNumIid() {
        return numIid;
    }

    public void setNumIid(long numIid) {
        this.numIid = numIid;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }

    public String getPresaleDeposit() {
        return presaleDeposit;
    }

    public void setPresaleDeposit(String presaleDeposit) {
        this.presaleDeposit = presaleDeposit;
    }

    public String getPresaleDiscountFeeText() {
        return presaleDiscountFeeText;
    }

    public void setPresaleDiscountFeeText(String presaleDiscountFeeText) {
        this.presaleDiscountFeeText = presaleDiscountFeeText;
    }

    public long getPresaleEndTime() {
        return presaleEndTime;
    }

    public void setPresaleEndTime(long presaleEndTime) {
        this.presaleEndTime = presaleEndTime;
    }

    public long getPresaleStartTime() {
        return presaleStartTime;
    }

    public void setPresaleStartTime(long presaleStartTime) {
        this.presaleStartTime = presaleStartTime;
    }

    public long getPresaleTailEndTime() {
        return presaleTailEndTime;
    }

    public void setPresaleTailEndTime(long presaleTailEndTime) {
        this.presaleTailEndTime = presaleTailEndTime;
    }

    public long getPresaleTailStartTime() {
        return presaleTailStartTime;
    }

    public void setPresaleTailStartTime(long presaleTailStartTime) {
        this.presaleTailStartTime = presaleTailStartTime;
    }

    public String getProvcity() {
        return provcity;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    /**
     * Returns 0 when ratesum was never set, which looks the same as a real count of zero.
     */
    public int getRatesum() {
        return ratesum;
    }

    public void setRatesum(int ratesum) {
        this.ratesum = ratesum;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public int getShopDsr() {
        return shopDsr;
    }

    public void setShopDsr(int shopDsr) {
        this.shopDsr = shopDsr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTmallPlayActivityEndTime() {
        return tmallPlayActivityEndTime;
    }

    public void setTmallPlayActivityEndTime(long tmallPlayActivityEndTime) {
        this.tmallPlayActivityEndTime = tmallPlayActivityEndTime;
    }

    public long getTmallPlayActivityStartTime() {
        return tmallPlayActivityStartTime;
    }

    public void setTmallPlayActivityStartTime(long tmallPlayActivityStartTime) {
        this.tmallPlayActivityStartTime = tmallPlayActivityStartTime;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * model and by anyone else holding the same list.
     */
    public List<String> getSmallImages() {
        return smallImages;
    }

    /**
     * Keeps the caller's list reference as it is; null is accepted and is later returned by
     * getSmallImages.
     */
    public void setSmallImages(List<String> smallImages) {
        this.smallImages = smallImages;
    }

}
