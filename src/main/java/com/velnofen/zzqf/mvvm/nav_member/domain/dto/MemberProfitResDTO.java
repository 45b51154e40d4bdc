/*
 * Holds a member profit result as a plain bean: a success flag plus a nested RetObjBean with nine
 * integer amounts, each exposed through its own getter and setter pair. The implicit no-argument
 * constructors and matching accessor names suit reflection-based mapping from a response body. No
 * field is computed or checked. Values are kept exactly as set, and an amount that is never set
 * reads as 0.
 */
package com.velnofen.zzqf.mvvm.nav_member.domain.dto;

public class MemberProfitResDTO {

    /**
     * Stays null until setRetObj is called, so readers must check it before reading any amount.
     */
    private RetObjBean retObj;
    /**
     * Defaults to false when never set.
     */
    private boolean success;

    public RetObjBean getRetObj() {
        return retObj;
    }

    public void setRetObj(RetObjBean retObj) {
        this.retObj = retObj;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created without an outer instance. Its getters and setters are
     * ordered differently from the fields but cover all nine.
     */
    public static class RetObjBean {

        /**
         * Plain int fields: totalRevenue is not derived from the other eight, and nothing here
         * keeps it equal to their sum.
         */
        private int totalRevenue;
        private int lovesAward;
        private int payCommission;
        private int buyLove;
        private int childPayCommission;
        private int platformAward;
        private int childBuyLove;
        private int promotionEarnings;
        private int shareCommission;

        public int getTotalRevenue() {
            return totalRevenue;
        }

        public void setTotalRevenue(int totalRevenue) {
            this.totalRevenue = totalRevenue;
        }

        public int getPlatformAward() {
            return platformAward;
        }

        public void setPlatformAward(int platformAward) {
            this.platformAward = platformAward;
        }

        public int getPromotionEarnings() {
            return promotionEarnings;
        }

        public void setPromotionEarnings(int promotionEarnings) {
            this.promotionEarnings = promotionEarnings;
        }

        public int getLovesAward() {
            return lovesAward;
        }

        public void setLovesAward(int lovesAward) {
            this.lovesAward = lovesAward;
        }

        public int getPayCommission() {
            return payCommission;
        }

        public void setPayCommission(int payCommission) {
            this.payCommission = payCommission;
        }

        public int getShareCommission() {
            return shareCommission;
        }

        public void setShareCommission(int shareCommission) {
            this.shareCommission = shareCommission;
        }

        public int getChildPayCommission() {
            return childPayCommission;
        }

        public void setChildPayCommission(int childPayCommission) {
            this.childPayCommission = childPayCommission;
        }

        public int getBuyLove() {
            return buyLove;
        }

        public void setBuyLove(int buyLove) {
            this.buyLove = buyLove;
        }

        public int getChildBuyLove() {
            return childBuyLove;
        }

        public void setChildBuyLove(int childBuyLove) {
            this.childBuyLove = childBuyLove;
        }
    }
}
