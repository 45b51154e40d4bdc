package com.velnofen.zzqf.mvvm.reward_profit.domain.model;

import lombok.Data;

/**
 * A platform award with the member it came from; money in fen.
 */
@Data
public class RewardProfitModel {

    private String imageUrl;
    private String nickName;
    private int memberType;
    private String createTime;
    private int money;
}
