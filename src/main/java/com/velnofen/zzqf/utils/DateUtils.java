/*
 * Builds date boundaries in the device's default time zone, as a Date or as strings in PATTERN.
 * These cover the start of today, rolling 7- and 30-day windows, and the first and last second of
 * the previous, current and next month. It also counts whole days between two date strings. Every
 * boundary starts from todayStart, and monthEnd is derived from monthStart.
 */
package com.velnofen.zzqf.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Describe：日期工具类，日期串格式 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new SimpleDateFormat per call, because one instance holds mutable state and cannot be
     * shared between threads.
     */
    private static String format(Calendar calendar) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    private static Calendar todayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * 相对本月偏移 monthOffset 个月的月初 00:00:00
     */
    private static Calendar monthStart(int monthOffset) {
        Calendar calendar = todayStart();
        // Day 1 is set before the month shift, so the result is always a first day; e.g. today the
        // 31st, offset 1 → the 1st of next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthOffset);
        return calendar;
    }

    /**
     * 相对本月偏移 monthOffset 个月的月末 23:59:59
     */
    private static Calendar monthEnd(int monthOffset) {
        // The start of the following month minus one second is the last second of the target
        // month, whatever its length; e.g. offset 0 in a 30-day month → day 30 23:59:59.
        Calendar calendar = monthStart(monthOffset + 1);
        calendar.add(Calendar.SECOND, -1);
        return calendar;
    }

    public static Date getTodayStartDate() {
        return todayStart().getTime();
    }

    /**
     * 近7天（含今天）的开始时间
     */
    public static String getSevenDayStartDateStr() {
        Calendar calendar = todayStart();
        // Minus 6, not 7, because today counts as one of the seven days.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        return format(calendar);
    }

    /**
     * 近30天（含今天）的开始时间
     */
    public static String getThirtyDayStartDateStr() {
        Calendar calendar = todayStart();
        calendar.add(Calendar.DAY_OF_MONTH, -29);
        return format(calendar);
    }

    public static String getLastMonthStartDateStr() {
        return format(monthStart(-1));
    }

    public static String getLastMonthEndDateStr() {
        return format(monthEnd(-1));
    }

    public static String getCurrentMonthStartDateStr() {
        return format(monthStart(0));
    }

    public static String getCurrentMonthEndDateStr() {
        return format(monthEnd(0));
    }

    public static String getNextMonthStartDateStr() {
        return format(monthStart(1));
    }

    public static String getNextMonthEndDateStr() {
        return format(monthEnd(1));
    }

    /**
     * 今天是本月几号
     */
    public static int getToDayByNowDate() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 两个日期串相差的天数，月、日可不补0（如 2024-3-5 00:00:00）
     */
    public static long calculateSpaceTime(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d H:m:s", Locale.CHINA);
        try {
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime();
            // toDays truncates, so 47 hours apart gives 1; an end before the start gives a
            // negative count, and an unparsable string gives 0.
            return TimeUnit.MILLISECONDS.toDays(end - start);
        } catch (ParseException e) {
            return 0;
        }
    }
}
