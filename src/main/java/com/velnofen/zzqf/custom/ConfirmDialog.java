/*
 * A fluent builder for a two-button alert. Callers chain the setters, and show then builds an
 * AlertDialog on whatever activity is on top at that moment.
 */
package com.velnofen.zzqf.custom;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Describe：确认对话框，显示在当前最上层的页面
 */
public class ConfirmDialog {

    /**
     * The title is shown unless showTitle(false) is called.
     */
    private boolean showTitle = true;

    private String content;

    private Runnable onConfirm;

    private ConfirmDialog() {
    }

    /**
     * 每次返回新的对话框配置
     */
    public static ConfirmDialog getInstance() {
        // A new object per call keeps one caller's content or callback out of another caller's
        // dialog.
        return new ConfirmDialog();
    }

    public ConfirmDialog showTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public ConfirmDialog content(String content) {
        this.content = content;
        return this;
    }

    public ConfirmDialog onConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        // With no live top activity the call does nothing, and onConfirm never runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(content)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // onConfirm is optional; without it the confirm button only closes the dialog.
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                });
        if (showTitle) {
            builder.setTitle("提示");
        }
        builder.show();
    }
}
