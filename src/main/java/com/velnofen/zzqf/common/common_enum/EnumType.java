/*
 * Holds the app's shared constants: integer codes for banner, commodity, order, pay, account
 * record, share, notification, chain change and member types, plus preference keys, a push extra
 * key and page addresses built on Constant.WEB_SITE_HOME. The codes are plain ints and each group
 * has its own numbering, so the same platform can carry different values in different groups;
 * compare a value only against its own group.
 */
package com.velnofen.zzqf.common.common_enum;

import com.velnofen.zzqf.main.Constant;

/**
 * 功能描述：枚举类型
 */
public class EnumType {

    public static final String NOTIFICATION_CHANNEL_ALI_PUSH = "ALI_PUSH_NOTIFICATION_CHANNEL";

    public static final String TB_PUB_PID = "YOUR_TB_PUB_PID";

    public static final int BANNER_TYPE_JD = 1;// 京东
    public static final int BANNER_TYPE_TB = 2;// 淘宝
    public static final int BANNER_TYPE_PDD = 3;// 拼多多
    public static final int BANNER_TYPE_NEWS = 4;// 新闻

    /**
     * CommodityAdapter switches on these; TM (4) has no case of its own there, so it is shown with
     * the PDD labels and an empty count.
     */
    public static final int COMMODITY_CHANNEL_JD = 1;// 京东
    public static final int COMMODITY_CHANNEL_TB = 2;// 淘宝
    public static final int COMMODITY_CHANNEL_PDD = 3;// 拼多多
    public static final int COMMODITY_CHANNEL_TM = 4;// 天猫

    /**
     * Order channels put the platform at 1, so JD is 3 here but 1 in the commodity group.
     */
    public static final int ORDER_CHANNEL_PLATFORM = 1;// 平台
    public static final int ORDER_CHANNEL_TB = 2;// 淘宝
    public static final int ORDER_CHANNEL_JD = 3;// 京东
    public static final int ORDER_CHANNEL_PDD = 4;// 拼多多

    public static final int PAY_CHANNEL_ALIPAY = 1;// 支付宝
    public static final int PAY_CHANNEL_WECHAT = 2;// 微信
    public static final int PAY_CHANNEL_COMMISSION = 3;// 佣金

    /**
     * The numbering skips 3.
     */
    public static final int ACCOUNT_RECORD_TYPE_YJ = 1;// 佣金
    public static final int ACCOUNT_RECORD_TYPE_AXZ = 2;// 爱心值
    public static final int ACCOUNT_RECORD_TYPE_YG = 4;// 鱼钩

    public static final int SHARE_TYPE_WX_FRIENDS = 1;// 微信好友
    public static final int SHARE_TYPE_WX_MOMENTS = 2;// 微信朋友圈
    public static final int SHARE_TYPE_SINA = 3;// 新浪微博
    public static final int SHARE_TYPE_QQ_FRIENDS = 4;// QQ好友
    public static final int SHARE_TYPE_QZONE = 5;// QQ空间

    public static final String SP_TAG_KEY_AGREEMENT = "agree_policy";

    public static final String AGREEMENT_USER = Constant.WEB_SITE_HOME + "h5/user_agreement/user_agreement.html";
    public static final String PRIVACY_POLICY = Constant.WEB_SITE_HOME + "h5/privacy_policy/privacy_policy.html";
    public static final String AGREEMENT_RECHARGE = Constant.WEB_SITE_HOME + "h5/recharge_agreement/recharge_agreement.html";

    public static final int NOTIFY_ID_UPGRADE = 1;// 更新
    public static final int NOTIFY_ID_ALI_PUSH = 2;// 阿里云推送

    public static final int CHAIN_CHANGE_TYPE_BUY = 1;// 购买
    public static final int CHAIN_CHANGE_TYPE_SHARE = 2;// 分享

    /**
     * 普通用户
     */
    public static final int MEMBER_TYPE_USER_INITIAL = 1;// 初始
    /**
     * Member levels rise with the value: 1 to 3 are ordinary users and 4 and 5 are partners.
     */
    public static final int MEMBER_TYPE_USER_ONE = 2;// 一星会员
    public static final int MEMBER_TYPE_USER_TWO = 3;// 两星会员

    /**
     * 合伙人
     */
    public static final int MEMBER_TYPE_PARTNER_LOW = 4;// 初级合伙人
    public static final int MEMBER_TYPE_PARTNER_HIGH = 5;// 高级合伙人

    public static final String PUSH_EXT_TARGET_ACTIVITY_KEY = "target";

}
