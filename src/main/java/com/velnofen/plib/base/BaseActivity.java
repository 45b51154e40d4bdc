/*
 * Builds each screen as a vertical LinearLayout: a 48dp title bar created in code, then the
 * subclass's layout filling the rest of the height. onCreate inflates that layout, sets the
 * content, registers the screen in ActivityStack and only then calls init, so init can already use
 * the title-bar setters. The setters act on views created in onCreate and need it to have run
 * first. onDestroy closes the loading dialog and unregisters the screen. Permission requests check
 * the grant state first, then call permissionSucceed either at once or after the system reply, in
 * both cases only when every permission is granted.
 */
package com.velnofen.plib.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velnofen.plib.utils.ActivityStack;
import com.velnofen.plib.utils.MeasureUnitTranUtil;

/**
 * Base of the app's screens: its own title bar (back icon, title, optional "more" text) above the
 * layout of getContentViewResId(), a loading dialog, and permission requests. The screen is
 * registered in ActivityStack before init runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public interface OnTitleBarListener {
        void clickMore(View v);
    }

    /** Request code of a screen's permission request (requestPermission -> permissionSucceed). */
    protected static final int REQUEST_CODE = 1;

    /**
     * Title-bar views are assigned in createTitleBar during onCreate and stay null before it.
     */
    private FrameLayout titleBar;
    private ImageView escIv;
    private TextView titleTv;
    private TextView moreTv;
    /**
     * Created on the first showDialog and reused by every later call.
     */
    private Dialog loadingDialog;

    public abstract int getContentViewResId();

    /**
     * Runs at the very end of onCreate, after setContentView and after the screen joins
     * ActivityStack.
     */
    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bar is fixed at 48dp, converted to pixels for this screen's density.
        root.addView(createTitleBar(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, MeasureUnitTranUtil.dip2px(this, 48)));
        // Inflated against root but not attached, so the layout's root attributes resolve; its
        // LayoutParams are replaced on the next line.
        View content = LayoutInflater.from(this).inflate(getContentViewResId(), root, false);
        // Zero height with weight 1 lets the content take all the height left under the bar, or
        // the full height once hideTitleBar makes the bar GONE.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Registered before init so ActivityStack already holds this screen while init runs.
        ActivityStack.getInstance().addActivity(this);
        init(savedInstanceState);
    }

    private View createTitleBar() {
        titleBar = new FrameLayout(this);
        titleBar.setBackgroundColor(Color.WHITE);
        int padding = MeasureUnitTranUtil.dip2px(this, 12);

        escIv = new ImageView(this);
        escIv.setPadding(padding, padding, padding, padding);
        // The back icon finishes the screen; it shows no image until setEscIcon sets one.
        escIv.setOnClickListener(v -> finish());
        titleBar.addView(escIv, new FrameLayout.LayoutParams(
                MeasureUnitTranUtil.dip2px(this, 48), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        titleTv = new TextView(this);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setSingleLine();
        titleBar.addView(titleTv, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        moreTv = new TextView(this);
        moreTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        moreTv.setGravity(Gravity.CENTER_VERTICAL);
        moreTv.setPadding(padding, 0, padding, 0);
        // Stays hidden until showMoreTv makes it visible.
        moreTv.setVisibility(View.GONE);
        titleBar.addView(moreTv, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        return titleBar;
    }

    public void setTitle(String title) {
        // Keeps the Activity's own title in step with the text shown in the bar.
        super.setTitle(title);
        titleTv.setText(title);
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void hideTitle() {
        titleTv.setVisibility(View.GONE);
    }

    public void setTitleBarBg(int color) {
        titleBar.setBackgroundColor(color);
    }

    public void setTitleTextColor(int color) {
        titleTv.setTextColor(color);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setEscIcon(@DrawableRes int resId) {
        escIv.setImageResource(resId);
    }

    public void hideEsc() {
        escIv.setVisibility(View.GONE);
    }

    public void setMoreTv(String text) {
        moreTv.setText(text);
    }

    public void setMoreTvTextColor(int color) {
        moreTv.setTextColor(color);
    }

    public void showMoreTv(OnTitleBarListener listener) {
        moreTv.setVisibility(View.VISIBLE);
        // Each call replaces the previous click listener.
        moreTv.setOnClickListener(listener::clickMore);
    }

    public void showDialog() {
        // A finishing or destroyed activity cannot show a window, so the call is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                // A transparent window background leaves only the spinner visible.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Repeated calls while the dialog is shown do nothing, so a single closeDialog hides it.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Asks for the permissions not yet granted; permissionSucceed(requestCode) runs once all are.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        // When every permission is already granted, no system prompt appears and permissionSucceed
        // runs synchronously.
        if (allGranted(this, permissions)) {
            permissionSucceed(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    public void permissionSucceed(int requestCode) {
    }

    /**
     * Package-private so BaseFragment can use the same check; an empty array returns true.
     */
    static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-reads the actual grant state instead of grantResults; if any permission is still
        // denied, nothing is called.
        if (allGranted(this, permissions)) {
            permissionSucceed(requestCode);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, then the screen leaves
        // ActivityStack.
        closeDialog();
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
