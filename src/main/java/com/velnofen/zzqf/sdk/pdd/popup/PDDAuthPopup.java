/*
 * Shows an authorisation popup. Its close button dismisses it. Its auth button posts to the auth
 * endpoint, reads a URL from the response's retObj and opens that URL outside the app. The
 * IMyBaseBiz given at construction supplies the activity the popup attaches to and is passed to
 * StringCallback for the request.
 */
package com.velnofen.zzqf.sdk.pdd.popup;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.model.BaseResModel;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.utils.StrUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 拼多多授权弹窗："去授权"取授权链接并打开；授权状态在页面返回时由 OperatorHelper.refreshPDDBindStatus 刷新
 */
public class PDDAuthPopup extends BasePopupWindow {

    private final IMyBaseBiz iMyBaseBiz;

    public PDDAuthPopup(IMyBaseBiz iMyBaseBiz) {
        super(iMyBaseBiz.getActivity());
        this.iMyBaseBiz = iMyBaseBiz;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_pdd_auth);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        contentView.findViewById(R.id.closeTv).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.authBtn).setOnClickListener(v -> requestAuthUrl());
    }

    private void requestAuthUrl() {
        iMyBaseBiz.showLoading();
        RetrofitClient.getInstance()
                .post(Constant.PDD_AUTH_URL)
                .upJson(ParamHelper.getInstance().get())
                .execute(new StringCallback(iMyBaseBiz) {
                    @Override
                    public void onStringRes(String res) {
                        BaseResModel baseResModel = GsonUtils.fromJson(res, BaseResModel.class);
                        // retObj is converted with toString, so a non-string value becomes its
                        // text form; a null or empty result leaves the popup open and opens
                        // nothing.
                        String url = baseResModel.getRetObj() == null ? null : baseResModel.getRetObj().toString();
                        if (StrUtils.isEmpty(url)) {
                            return;
                        }
                        // Dismissed before launching, so the popup is already gone when the user
                        // comes back from the opened page.
                        dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets startActivity succeed even if the popup's context is not
                        // an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    }
                });
    }
}
