/*
 * Gson-mapped news page. NewsHelper passes only retList on and judges whether more pages exist by
 * its size, not by total.
 */
package com.velnofen.zzqf.tool.news.domain.dto;

import com.velnofen.zzqf.tool.news.domain.model.NewsModel;

import java.util.List;

import lombok.Data;

/**
 * Describe：资讯列表
 */
@Data
public class NewsListResDTO {

    private boolean success;

    private int total;

    private List<NewsModel> retList;
}
