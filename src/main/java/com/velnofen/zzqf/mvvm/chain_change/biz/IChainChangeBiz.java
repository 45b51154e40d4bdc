/*
 * Contract for the link-conversion screen, adding read access to its entered text.
 */
package com.velnofen.zzqf.mvvm.chain_change.biz;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IChainChangeBiz extends IMyBaseBiz {

    String getContent();
}
