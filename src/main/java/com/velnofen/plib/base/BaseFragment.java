package com.velnofen.plib.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates getLayoutResId(), hands the root to initBindInject, then
 * runs init. Also a loading dialog and permission requests.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    private Dialog loadingDialog;

    public abstract int getLayoutResId();

    public abstract void initBindInject(Object target, View root);

    public abstract void init(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResId(), container, false);
        initBindInject(this, root);
        init(savedInstanceState);
        return root;
    }

    public void showDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showDialog();
            return;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(mActivity);
            loadingDialog.setContentView(new ProgressBar(mActivity));
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).closeDialog();
        } else if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Asks for the permissions not yet granted; permissionSucceed(requestCode) runs once all are.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        if (allGranted(permissions)) {
            permissionSucceed(requestCode);
        } else {
            requestPermissions(permissions, requestCode);
        }
    }

    public void permissionSucceed(int requestCode) {
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (allGranted(permissions)) {
            permissionSucceed(requestCode);
        }
    }
}
