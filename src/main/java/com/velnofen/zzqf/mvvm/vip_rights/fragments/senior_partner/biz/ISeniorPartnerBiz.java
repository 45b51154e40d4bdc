/*
 * Gives view-model code the senior partner screen's grid, description text, content web view and
 * upgrade button, beyond the base contract.
 */
package com.velnofen.zzqf.mvvm.vip_rights.fragments.senior_partner.biz;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface ISeniorPartnerBiz extends IMyBaseBiz {
    GridView getGridView();
    TextView getDescTv();
    WebView getContentWebView();
    Button getUpgradeBtn();
}
