package com.velnofen.zzqf.mvvm.push.manager;

import java.io.Serializable;
import java.util.Map;

import lombok.Builder;
import lombok.Data;

/**
 * 推送消息实体
 */
@Data
@Builder
public class PushNotice implements Serializable {
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 扩展
     */
    private Map<String,String> extMap;
}
