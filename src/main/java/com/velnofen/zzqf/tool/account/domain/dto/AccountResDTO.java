/*
 * Gson target for an account reply: a success flag and one AccountModel in retObj.
 */
package com.velnofen.zzqf.tool.account.domain.dto;

import com.velnofen.zzqf.tool.account.domain.model.AccountModel;

import lombok.Data;

/**
 * Describe：账户信息
 */
@Data
public class AccountResDTO {

    private boolean success;

    private AccountModel retObj;
}
