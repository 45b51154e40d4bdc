/*
 * Serializable message record, passed whole to the detail screen; Lombok supplies getters,
 * setters, equality, a builder and both constructors.
 */
package com.velnofen.zzqf.mvvm.message.domain.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 消息model
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MessageModel implements Serializable {
    private String id;
    private String title;
    private String content;
    private Integer type;// 消息类型
    private String createTime;// 创建时间
}
