/*
 * Contract the view model uses to reach the user screen: it reads the refresh layout, list and
 * member key from the screen, and hands back the loaded profile and follow-state changes.
 */
package com.velnofen.zzqf.mvvm.blessing_user.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.mvvm.blessing_user.model.BlessingUserInfoModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IBlessingUserBiz extends IMyBaseBiz {
    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRecyclerView();

    String getMemberKey();

    void setUserInfo(BlessingUserInfoModel.RetObjBean obj);

    void setFocusStatus(Boolean status);
}
