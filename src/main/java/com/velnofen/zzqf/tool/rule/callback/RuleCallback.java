/*
 * Single-method callback given the rule model, which RuleHelper calls only when the reply carries
 * one.
 */
package com.velnofen.zzqf.tool.rule.callback;

import com.velnofen.zzqf.tool.rule.domain.model.RuleModel;

/**
 * Describe：规则回调
 */
public interface RuleCallback {

    void onCallback(RuleModel ruleModel);
}
