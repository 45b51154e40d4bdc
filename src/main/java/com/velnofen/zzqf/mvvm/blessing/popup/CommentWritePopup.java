/*
 * A bottom-sliding popup for writing a comment. It is built with an activity and a comment
 * handler, asks the base popup to bring up the soft keyboard on the text field, and closes itself
 * whenever the keyboard height drops to zero. Once the content view is inflated, ButterKnife binds
 * the views, and a text watcher keeps the send button enabled only while the trimmed text is
 * non-empty. Tapping send hands the trimmed text to the handler, clears the field and dismisses;
 * tapping the background only dismisses.
 */
package com.velnofen.zzqf.mvvm.blessing.popup;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingCommentBiz;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class CommentWritePopup extends BasePopupWindow {
    @BindView(R.id.commentEt)
    EditText commentEt;
    @BindView(R.id.sendBtn)
    Button sendBtn;
    @BindView(R.id.commentV)
    RelativeLayout commentV;

    /**
     * Receives the trimmed comment when send is tapped; set once in the constructor and never
     * replaced.
     */
    private IBlessingCommentBiz iBlessingCommentBiz;
    /**
     * Used for the keyboard listener registration and for looking up the input method service in
     * showInput.
     */
    Activity activity;

    public CommentWritePopup(Activity context, IBlessingCommentBiz iBlessingCommentBiz) {
        super(context);
        this.activity = context;
        this.iBlessingCommentBiz = iBlessingCommentBiz;
        setAutoShowInputMethod(commentEt, true);

        // Close the popup once the soft keyboard is hidden
        KeyboardUtils.registerSoftInputChangedListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 or less means the keyboard has closed. Every close dismisses the
                // popup, including the one that follows a send, so the field is never left open
                // without a keyboard.
                if (height <= 0) {
                    dismiss();
                }

            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_comment_write);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Must run before the text watcher is attached, because commentEt and sendBtn are only
        // assigned by this binding.
        ButterKnife.bind(this, contentView);
        setAdjustInputMethod(true);
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty: "   " trims to length 0 and disables
                // send, while " a " trims to "a" and enables it.
                if (commentEt.getText().toString().trim().length() > 0) {
                    sendBtn.setEnabled(true);
                } else {
                    sendBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    //入场动画
    @Override
    protected Animation onCreateShowAnimation() {
        Animation animation = AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
        animation.setDuration(200);
        return animation;
    }

    //退场动画
    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();
        animation.setDuration(200);
        return animation;
    }

    @OnClick({R.id.bgLayout, R.id.sendBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bgLayout:
                dismiss();
                break;
            case R.id.sendBtn:
                // The same trim as the watcher, so the handler never receives blank text. The
                // field is cleared before dismissing so a reopened popup starts empty.
                iBlessingCommentBiz.addComment(commentEt.getText().toString().trim());
                commentEt.setText("");
                dismiss();
                break;
        }
    }

    //EditText获取焦点并显示软键盘
    public void showInput(EditText editText) {
        // Focus is taken first because showSoftInput acts on the focused view.
        editText.requestFocus();
        // Focus is requested above because showSoftInput only takes effect on the focused view.
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
