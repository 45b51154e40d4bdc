// Stand-in for razerdp.basepopup.BasePopupWindow of BasePopup 2.x (not served: only 3.x is, and
// the app's popups override onCreateContentView, which 3.x removed). A popup window over the whole
// screen: the content from onCreateContentView is built in the constructor, placed by the popup
// gravity (else by its root's layout_gravity, else centred; or at an anchor view, kept within the
// screen) over a dimmed background, shown and dismissed with its animations; a tap outside the
// content dismisses it unless setOutSideDismiss(false), and the back key unless
// setBackPressEnable(false).
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;

public abstract class BasePopupWindow {

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context context;
    private final FrameLayout rootView;
    private final View contentView;
    private final PopupWindow popupWindow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int popupGravity = Gravity.NO_GRAVITY;
    private final int xmlGravity;
    private int backgroundColor = 0x8f000000;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private boolean dismissing;
    private OnDismissListener onDismissListener;
    private EditText autoShowInputView;

    public BasePopupWindow(Context context) {
        // A popup needs an activity's window: an application context shows over the top activity.
        Activity activity = findActivity(context);
        this.context = activity != null ? activity : context;
        rootView = new FrameLayout(this.context);
        contentView = onCreateContentView();
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        rootView.addView(contentView, params instanceof FrameLayout.LayoutParams ? params
                : new FrameLayout.LayoutParams(params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.width,
                params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
        xmlGravity = ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity;
        rootView.setOnTouchListener(this::onRootTouch);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // The window's own back-key handling ends here; dismiss() below marks its own calls.
                if (backPressEnable || dismissing) {
                    super.dismiss();
                }
            }
        };
        popupWindow.setOnDismissListener(() -> {
            dismissing = false;
            onDismiss();
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        onViewCreated(contentView);
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return ActivityUtils.getTopActivity();
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Runs just before each show; false cancels it.
     */
    protected boolean onPreShow() {
        return true;
    }

    /**
     * Runs when the popup has gone, before the OnDismissListener.
     */
    public void onDismiss() {
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, rootView, false);
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public BasePopupWindow setAdjustInputMethod(boolean adjust) {
        popupWindow.setSoftInputMode(adjust ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return this;
    }

    /**
     * On show, focuses the EditText and opens the soft keyboard for it.
     */
    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean autoShow) {
        autoShowInputView = autoShow ? editText : null;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void showPopupWindow() {
        show(null);
    }

    /**
     * Shows the content at the anchor: above it for Gravity.TOP, below it for Gravity.BOTTOM,
     * over it otherwise.
     */
    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    private void show(View anchorView) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || isShowing()) {
            return;
        }
        View decorView = ((Activity) context).getWindow().getDecorView();
        if (decorView.getWindowToken() == null) {
            // The activity's window is not attached yet: show once it is.
            decorView.post(() -> show(anchorView));
            return;
        }
        if (!onPreShow()) {
            return;
        }
        rootView.setBackgroundColor(backgroundColor);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        if (anchorView == null) {
            params.gravity = popupGravity != Gravity.NO_GRAVITY ? popupGravity
                    : xmlGravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY ? xmlGravity : Gravity.CENTER;
            params.leftMargin = params.topMargin = 0;
        } else {
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            contentView.measure(View.MeasureSpec.makeMeasureSpec(decorView.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(decorView.getHeight(), View.MeasureSpec.AT_MOST));
            int vertical = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
            params.gravity = Gravity.TOP | Gravity.START;
            params.leftMargin = Math.max(0, Math.min(location[0], decorView.getWidth() - contentView.getMeasuredWidth()));
            params.topMargin = vertical == Gravity.TOP ? location[1] - contentView.getMeasuredHeight()
                    : vertical == Gravity.BOTTOM ? location[1] + anchorView.getHeight() : location[1];
        }
        contentView.setLayoutParams(params);
        popupWindow.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
        if (autoShowInputView != null) {
            EditText editText = autoShowInputView;
            editText.requestFocus();
            editText.post(() -> ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    /**
     * Plays the dismiss animation, then closes the window and tells the listeners.
     */
    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            popupWindow.dismiss();
            return;
        }
        animation.setFillAfter(true);
        contentView.startAnimation(animation);
        handler.postDelayed(() -> {
            contentView.clearAnimation();
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }, animation.computeDurationHint());
    }

    private boolean onRootTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && outSideDismiss) {
            Rect bounds = new Rect();
            contentView.getHitRect(bounds);
            if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }
}
