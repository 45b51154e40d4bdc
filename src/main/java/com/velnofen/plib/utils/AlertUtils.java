package com.velnofen.plib.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog asking the user to confirm.
 */
public class AlertUtils {

    /**
     * Shows title and message with "取消" and "确定"; only "确定" runs onConfirm.
     */
    public static void showAlert(Context context, String title, String message, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", onConfirm)
                .show();
    }
}
