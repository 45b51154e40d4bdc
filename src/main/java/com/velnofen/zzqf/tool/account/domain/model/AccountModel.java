package com.velnofen.zzqf.tool.account.domain.model;

import lombok.Data;

/**
 * Describe：账户。类型 1 佣金余额（分）、2 爱心值（分）、3 会员活跃值（展示值×100）、4 收益（分）
 */
@Data
public class AccountModel {

    private int usableBalance;// 可用余额
}
