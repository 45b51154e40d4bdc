/*
 * A Lombok @Data response that holds a success flag, a total and the RewardProfitModel rows of the
 * page.
 */
package com.velnofen.zzqf.mvvm.reward_profit.domain.dto;

import com.velnofen.zzqf.mvvm.reward_profit.domain.model.RewardProfitModel;

import java.util.List;

import lombok.Data;

/**
 * One page of platform awards.
 */
@Data
public class RewardProfitResDTO {

    private boolean success;
    private int total;
    private List<RewardProfitModel> retList;
}
