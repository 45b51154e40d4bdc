/*
 * Gson target holding just retList, the MessageModel entries of a message list.
 */
package com.velnofen.zzqf.mvvm.message.domain.dto;

import com.velnofen.zzqf.mvvm.message.domain.model.MessageModel;

import java.util.List;

import lombok.Data;

/**
 * @description: 消息列表返回
 */
@Data
public class MessageResDTO {

    private List<MessageModel> retList;
}
