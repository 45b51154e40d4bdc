package com.velnofen.zzqf.tool.link.domain.model;

import lombok.Data;

/**
 * Describe：转链结果
 */
@Data
public class LinkModel {

    private String clickUrl;// 推广链接

    private String mode;// 淘口令文案

    private int channel;// 1 京东、2 淘宝、3 拼多多
}
