/*
 * Gson-mapped rule response whose retObj is the RuleModel itself, with no extra wrapper.
 */
package com.velnofen.zzqf.tool.rule.domain.dto;

import com.velnofen.zzqf.tool.rule.domain.model.RuleModel;

import lombok.Data;

/**
 * Describe：规则
 */
@Data
public class RuleResDTO {

    private boolean success;

    private RuleModel retObj;
}
