package com.velnofen.zzqf.operator;

import lombok.Data;

/**
 * Describe：当前登录用户（代理商）信息
 */
@Data
public class Operator {

    private String id;

    private String sysKey;// 评论、点赞使用的用户标识

    private String phone;

    private String nickName;

    private String imageUrl;// 头像，完整地址

    private String inviteCode;// 6位邀请码

    private int memberType;// 会员类型 1..5，见 EnumType.MEMBER_TYPE_*

    private String parentKey;// 邀请人id

    private String relationId;// 淘宝渠道关系id，空表示未授权

    private int bind;// 拼多多授权 1 已授权

    private int isVideo;// 0 可发布祝福

    private String weChatNumber;// 微信号

    private String aliPayOpenId;// 提现支付宝，""表示未绑定

    private String wxOpenId;// 提现微信，""表示未绑定
}
