/*
 * Converts money between fen and yuan by BigDecimal scaling and formats numbers for display.
 */
package com.velnofen.zzqf.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Describe：金额工具类。金额以分为单位存取，以元展示；展示数值（活跃值等）为实际值的100倍
 */
public class AmountUtils {

    /**
     * 元（字符串）格式化为两位小数，空或非数字为0.00
     */
    public static String formatAmount(String yuan) {
        // Goes through parseDouble, so null, empty or non-numeric input gives 0.00; valueOf uses
        // the double's decimal form, so 2.345 → 2.35 by HALF_UP.
        return BigDecimal.valueOf(parseDouble(yuan)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 最多两位小数，去掉末尾的0，如 2.50 → 2.5
     */
    public static String formatDouble(double value) {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 分 → 元，两位小数，如 1288 → 12.88
     */
    public static String formatFen2Yuan(long fen) {
        // valueOf(fen, 2) only sets the scale, so the result is exact; e.g. -5 gives -0.05.
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    public static double fen2yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).doubleValue();
    }

    /**
     * 分 → 元，不补0，如 1990 → 19.9
     */
    public static String fen2yuan2(long fen) {
        BigDecimal yuan = BigDecimal.valueOf(fen, 2).stripTrailingZeros();
        // A whole multiple of 100 strips to a negative scale (10000 → 1E+2); setScale(0) brings it
        // back to scale 0, which prints as 100.
        return yuan.scale() < 0 ? yuan.setScale(0).toPlainString() : yuan.toPlainString();
    }

    public static double parseDouble(String value) {
        if (StrUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDisplayNumToDouble(int num) {
        return num / 100.0;
    }

    public static int parseDisplayNumToInt(int num) {
        // Integer division truncates toward zero: 199 → 1, -199 → -1.
        return num / 100;
    }

    /**
     * 元 → 分，四舍五入
     */
    public static Integer yuan2fen(double yuan) {
        // Shifting the decimal point avoids double multiplication, so 0.285 becomes exactly 28.5
        // and rounds to 29; intValue drops high bits if the value exceeds the int range.
        return BigDecimal.valueOf(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
    }
}
