package com.velnofen.plib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates getLayoutResId(), hands the root to initBindInject, then
 * runs init. Also the host's loading dialog and permission requests.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;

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

    /** The loading dialog is the host activity's (every screen of the app is a BaseActivity). */
    public void showDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showDialog();
        }
    }

    public void closeDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).closeDialog();
        }
    }

    /**
     * Asks for the permissions not yet granted; permissionSucceed(requestCode) runs once all are.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        if (BaseActivity.allGranted(mContext, permissions)) {
            permissionSucceed(requestCode);
        } else {
            requestPermissions(permissions, requestCode);
        }
    }

    public void permissionSucceed(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (BaseActivity.allGranted(mContext, permissions)) {
            permissionSucceed(requestCode);
        }
    }
}
