package com.velnofen.zzqf.mvvm.order.domain.model;

import lombok.Data;

/**
 * 订单
 */
@Data
public class OrderModel {

    /**
     * 1 爱心值，2 淘宝，3 京东，4 拼多多
     */
    private int channel;

    private String title;// 标题

    private String createTime;// 下单时间

    /**
     * 1 待付款，2 已付款，3 已完成，4 已取消，6 已收货
     */
    private int status;

    private long money;// 金额（分）

    private int num;// 数量

    private String channelTradeNo;// 订单号

    private String cover;// 封面

    private long memberFee;// 预估收益（分）
}
