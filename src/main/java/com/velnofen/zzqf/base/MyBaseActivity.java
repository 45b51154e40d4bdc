/*
 * Supplies the shared setup for this app's activities. BaseActivity asks for the layout through
 * getContentViewResId, which forwards to the subclass's getLayoutResId. init then binds views,
 * applies a white title bar and status bar with dark icons, and only then calls the subclass's
 * initView. Helpers toggle a transparent status bar, hide the keyboard, and size a status-bar
 * spacer view. One reused loading popup is shown and hidden, and the view bindings are released in
 * onDestroy.
 */
package com.velnofen.zzqf.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnofen.plib.base.BaseActivity;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.popup.CustomLoadingPopup;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

abstract public class MyBaseActivity extends BaseActivity {

    /**
     * Set in init and released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    public int getContentViewResId() {
        return getLayoutResId();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Binding comes first so that the fields annotated for ButterKnife are filled before
        // initView reads them.
        unbinder = ButterKnife.bind(this);
        setTitleBarBg(Color.parseColor("#FFFFFF"));
        setTitleTextColor(Color.BLACK);
        setStatusBarColor(Color.parseColor("#FFFFFF"));
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Lets the system choose the orientation rather than locking it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setEscIcon(R.drawable.ic_back_black);
        // Runs last, so subclasses see the styling above and can override it.
        initView(savedInstanceState);
    }

    /**
     * 是否是透明状态栏
     */
    protected void setStatusBarTransparent(boolean transparent) {
        if (transparent) {
            // LAYOUT_FULLSCREEN lets the content draw beneath the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Window.setStatusBarColor exists only from API 21, so older devices keep their
            // default bar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            // Clears LAYOUT_FULLSCREEN so the content is laid out below the status bar again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm =
                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the token of the given view's window, so the view must be attached. A flag value of
        // 0 means no extra hide options.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void setStatusView() {
        // The layout must contain a view with id statusView. It gets LinearLayout params, full
        // width by the status-bar height in pixels.
        View statusBarView = findViewById(R.id.statusView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                QMUIDisplayHelper.getStatusBarHeight(this));
        statusBarView.setLayoutParams(layoutParams);
    }

    public abstract int getLayoutResId();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Created on first use and reused on later calls.
     */
    private CustomLoadingPopup customLoadingPopup;

    protected void showCustomLoading(String content) {
        // Keeps an existing popup, so repeated calls reshow one instance rather than stacking new
        // ones.
        customLoadingPopup = customLoadingPopup == null ? new CustomLoadingPopup(MyBaseActivity.this) : customLoadingPopup;
        customLoadingPopup.setTitle(content);
        customLoadingPopup.showPopupWindow();
    }

    protected void showCustomLoading() {
        // Passes a null title to the popup.
        showCustomLoading(null);
    }

    protected void hideCustomLoading() {
        // Does nothing if the popup was never shown.
        if (customLoadingPopup == null) return;
        customLoadingPopup.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes init ran, since unbinder is only set there.
        unbinder.unbind();
    }
}
