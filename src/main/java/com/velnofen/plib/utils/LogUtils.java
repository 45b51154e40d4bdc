/*
 * Sends debug messages to Logcat under one fixed tag; a null message is logged as "null".
 */
package com.velnofen.plib.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "plib";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
