/*
 * Gson-mapped rule value, read together with isInt. For example, isInt 0 with value 150 means 1.5.
 */
package com.velnofen.zzqf.tool.rule.domain.model;

import lombok.Data;

/**
 * Describe：规则值。isInt 为1时 value 即为实际值，否则为实际值的100倍
 */
@Data
public class RuleModel {

    private String code;

    private int value;

    private int isInt;
}
