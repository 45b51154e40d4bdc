/*
 * Rule codes sent as the code parameter of RuleHelper.requestRule. Each value equals its
 * constant's name.
 */
package com.velnofen.zzqf.tool.rule.domain.model;

/**
 * Describe：规则编码
 */
public class RuleCode {

    public static final String UPGRADE_SECOND_LEVEL = "UPGRADE_SECOND_LEVEL";// 升级两星会员所需活跃值

    /**
     * The BY_MINE and BY_OTHER pairs give the personal and team thresholds for the same upgrade.
     * Each is requested separately.
     */
    public static final String UPGRADE_PRIMARY_PARTNER_BY_MINE = "UPGRADE_PRIMARY_PARTNER_BY_MINE";// 升级初级合伙人：本人活跃值

    public static final String UPGRADE_PRIMARY_PARTNER_BY_OTHER = "UPGRADE_PRIMARY_PARTNER_BY_OTHER";// 升级初级合伙人：团队活跃值

    public static final String UPGRADE_SENIOR_PARTNER_BY_MINE = "UPGRADE_SENIOR_PARTNER_BY_MINE";// 升级高级合伙人：本人活跃值

    public static final String UPGRADE_SENIOR_PARTNER_BY_OTHER = "UPGRADE_SENIOR_PARTNER_BY_OTHER";// 升级高级合伙人：团队活跃值

    public static final String RECHARGE_HEART = "RECHARGE_HEART";// 1元可充值的爱心值
}
