/*
 * A version-upgrade popup whose views are found in onViewCreated. setAppVersionModel must come
 * after view creation, since it writes into those views. The update button runs download, which
 * fetches the package through FileHelper; install then hands the file to the system installer
 * through a content URI. After a successful download the button is rebound to install, so the user
 * can start the installer again.
 */
package com.velnofen.zzqf.common.version.popup;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.file.callback.FileCallback;
import com.velnofen.zzqf.tool.file.helper.FileHelper;
import com.velnofen.zzqf.tool.upgrade.domain.model.AppVersionModel;

import java.io.File;

import razerdp.basepopup.BasePopupWindow;

/**
 * 新版本弹窗：显示版本与更新说明，"立即更新"下载安装包后打开安装；强制更新时不能关闭
 */
public class NewVersionPopup extends BasePopupWindow {

    private AppVersionModel appVersionModel;

    private TextView versionTv;

    private TextView contentTv;

    private TextView updateBtn;

    private TextView cancelBtn;

    public NewVersionPopup(IMyBaseBiz iMyBaseBiz) {
        super(iMyBaseBiz.getActivity());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_new_version);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        versionTv = contentView.findViewById(R.id.versionTv);
        contentTv = contentView.findViewById(R.id.contentTv);
        updateBtn = contentView.findViewById(R.id.updateBtn);
        cancelBtn = contentView.findViewById(R.id.cancelBtn);
        updateBtn.setOnClickListener(v -> download());
        cancelBtn.setOnClickListener(v -> dismiss());
    }

    public void setAppVersionModel(AppVersionModel appVersionModel) {
        this.appVersionModel = appVersionModel;
        // Only a forceUpdate value of 1 counts as forced; any other value lets the user cancel.
        boolean force = appVersionModel.getForceUpdate() == 1;
        versionTv.setText("V" + appVersionModel.getVersionName());
        contentTv.setText(appVersionModel.getContent());
        // Resetting the button restores it if the popup is reused after an earlier download.
        updateBtn.setEnabled(true);
        updateBtn.setText("立即更新");
        cancelBtn.setVisibility(force ? View.GONE : View.VISIBLE);
        // When forced, outside taps and the back key are ignored and the cancel button is gone,
        // leaving no user control that closes the popup.
        setOutSideDismiss(!force);
        setBackPressEnable(!force);
    }

    private void download() {
        // Disabling the button stops repeat taps from starting parallel downloads.
        updateBtn.setEnabled(false);
        updateBtn.setText("正在下载…");
        // downloadUrl is treated as a path and appended to BASE_URL.
        FileHelper.getInstance().reset().downloadFile(Constant.BASE_URL + appVersionModel.getDownloadUrl(), new FileCallback() {
            @Override
            public void onDownloadSuccess(File file) {
                super.onDownloadSuccess(file);
                updateBtn.setEnabled(true);
                updateBtn.setText("立即安装");
                // Rebinding replaces the download listener, so later taps reinstall the same file
                // instead of downloading it again.
                updateBtn.setOnClickListener(v -> install(file));
                install(file);
            }

            @Override
            public void onDownloadFail() {
                updateBtn.setEnabled(true);
                updateBtn.setText("立即更新");
            }
        });
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared as "<package>.fileprovider"; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK allows the start from a
        // non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
