/*
 * A Lombok @Data response that holds a success flag, a total and the OrderModel rows.
 */
package com.velnofen.zzqf.mvvm.order.domain.dto;

import com.velnofen.zzqf.mvvm.order.domain.model.OrderModel;

import java.util.List;

import lombok.Data;

/**
 * 订单列表
 */
@Data
public class OrderResDTO {

    private boolean success;
    private int total;
    private List<OrderModel> retList;
}
