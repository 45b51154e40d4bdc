/*
 * String constants naming news groups, of the kind NewsHelper sends as groupCode or code. Each
 * value equals its constant's name.
 */
package com.velnofen.zzqf.tool.news.code;

/**
 * Describe：资讯分组编码
 */
public class NewsCode {

    public static final String ABOUT_PLATFORM = "ABOUT_PLATFORM";// 关于平台

    public static final String HELP_SERVICE = "HELP_SERVICE";// 帮助与客服

    public static final String COMMUNITY_ARTICLE = "COMMUNITY_ARTICLE";// 社区-好物

    public static final String COMMUNITY_VIDEO = "COMMUNITY_VIDEO";// 社区-视频

    public static final String FAST_NEWS = "FAST_NEWS";// 首页快报

    public static final String PARTNER = "PARTNER";// 初级合伙人权益说明

    public static final String SENIOR_PARTNER = "SENIOR_PARTNER";// 高级合伙人权益说明

    public static final String STRATEGY_NOVICE_FIRST = "STRATEGY_NOVICE_FIRST";// 攻略-新手上路

    /**
     * The second and third novice-guide groups, which sit alongside STRATEGY_NOVICE_FIRST.
     */
    public static final String STRATEGY_NOVICE_SECOND = "STRATEGY_NOVICE_SECOND";

    public static final String STRATEGY_NOVICE_THIRD = "STRATEGY_NOVICE_THIRD";

    public static final String STRATEGY_ADVANCED_SKILL = "STRATEGY_ADVANCED_SKILL";// 攻略-进阶技巧

    public static final String STRATEGY_ADVANCED_EXTENSION = "STRATEGY_ADVANCED_EXTENSION";// 攻略-推广进阶

    public static final String STRATEGY_PROBLEM = "STRATEGY_PROBLEM";// 攻略-常见问题

    public static final String WITHDRAW_RULE = "WITHDRAW_RULE";// 提现规则
}
