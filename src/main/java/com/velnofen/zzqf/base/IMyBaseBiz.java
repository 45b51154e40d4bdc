/*
 * Extends IBaseBiz with a token getter and a matching pair of calls that show and close loading.
 */
package com.velnofen.zzqf.base;

import com.velnofen.plib.http.retrofit.IBaseBiz;

public interface IMyBaseBiz extends IBaseBiz {

    String getToken();

    void showLoading();

    void closeLoading();
}
