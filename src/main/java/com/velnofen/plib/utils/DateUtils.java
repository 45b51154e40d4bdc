/*
 * Reads the current time from the system clock, either as epoch milliseconds or as a formatted
 * local date-time string.
 */
package com.velnofen.plib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Now, in milliseconds.
     */
    public static long getTimeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateStr() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
