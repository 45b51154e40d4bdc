/*
 * Single-method callback handed an AccountModel, so it can be written as a lambda.
 */
package com.velnofen.zzqf.tool.account.callback;

import com.velnofen.zzqf.tool.account.domain.model.AccountModel;

/**
 * Describe：账户信息回调
 */
public interface AccountRequestCallback {

    void onCallback(AccountModel accountModel);
}
