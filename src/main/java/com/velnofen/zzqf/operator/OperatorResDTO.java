/*
 * Gson fills operator from either a retObj or an operator key; serialization writes retObj.
 */
package com.velnofen.zzqf.operator;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Describe：用户信息，retObj 为空表示未找到
 */
@Data
public class OperatorResDTO {

    private boolean success;

    @SerializedName(value = "retObj", alternate = "operator")
    private Operator operator;
}
