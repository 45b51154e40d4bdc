/*
 * Tells the user that a needed app is missing and offers a download link, using the
 * popup_tripartite_not_install layout. The constructor keeps the download URL, and ButterKnife
 * binds contentTv and the two buttons once the view is made, so setContent must come after that.
 * The cancel button closes the popup. The jump button hands the URL to whatever app handles an
 * ACTION_VIEW intent for it.
 */
package com.velnofen.zzqf.common.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.utils.StrUtils;

import razerdp.basepopup.BasePopupWindow;

public class TripartiteAppNotInstallPopup extends BasePopupWindow {

    @BindView(R.id.contentTv)
    TextView contentTv;
    
    private String apkDownloadUrl;

    public TripartiteAppNotInstallPopup(Context context, String apkDownloadUrl) {
        super(context);
        
        this.apkDownloadUrl = apkDownloadUrl;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_tripartite_not_install);
    }
    
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
    }
    
    public void setContent(String content) {
        contentTv.setText(content);
    }
    
    @OnClick({R.id.cancelBtn, R.id.jumpBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.jumpBtn:
                
                // When StrUtils.isEmpty reports the URL as empty, the click returns without
                // starting anything.
                if ( StrUtils.isEmpty(apkDownloadUrl) ) 
                    return;
                
                Uri uri = Uri.parse(apkDownloadUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                getContext().startActivity(intent);
                
                break;
        }
    }
}
