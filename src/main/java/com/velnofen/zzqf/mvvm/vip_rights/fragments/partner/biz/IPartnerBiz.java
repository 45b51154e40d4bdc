/*
 * Exposes the partner screen's grid, description text, content web view and upgrade button so
 * view-model code can fill them.
 */
package com.velnofen.zzqf.mvvm.vip_rights.fragments.partner.biz;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IPartnerBiz extends IMyBaseBiz {
    GridView getGridView();
    TextView getDescTv();
    WebView getContentWebView();
    Button getUpgradeBtn();
}
