/*
 * Views a member-list screen hands to its logic: the list and its pull-to-refresh container.
 */
package com.velnofen.zzqf.mvvm.my_member.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IMyMemberBiz extends IMyBaseBiz {

    RecyclerView getRv();
    SmartRefreshLayout getRefreshLayout();

}
