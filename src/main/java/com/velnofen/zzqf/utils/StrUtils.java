/*
 * String helpers: checks for phone, email and password formats, conversion between lists and
 * strings, number display, share text for a product, and completing a URL scheme.
 * getShareCopyWriting formats its prices through AmountUtils.
 */
package com.velnofen.zzqf.utils;

import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.common.domain.model.CopyWritingModel;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Describe：字符串工具类
 */
public class StrUtils {

    /**
     * A 1, then a digit from 3 to 9, then nine digits, 11 in all; a 12-digit string or a leading
     * +86 fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    // 密码：6-16位字母或数字
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isEmpty(String str) {
        // A string of only whitespace does not count as empty here.
        return str == null || str.length() == 0;
    }

    /**
     * 11位手机号
     */
    public static boolean isPhone(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    public static boolean validatePassword(String str) {
        return str != null && PASSWORD.matcher(str).matches();
    }

    /**
     * 数字展示：最多两位小数，去掉末尾的0
     */
    public static String numFormatStr(double num) {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(num);
    }

    /**
     * 按分隔符拆分，返回可修改的列表，空串返回空列表
     */
    public static List<String> str2Array(String str, String separator) {
        if (isEmpty(str)) {
            return new ArrayList<>();
        }
        // Pattern.quote makes the separator literal, so "." or "|" split as plain text; split
        // drops trailing empties ("a,b,," → [a, b]), and copying into an ArrayList makes the
        // fixed-size asList result modifiable.
        return new ArrayList<>(Arrays.asList(str.split(Pattern.quote(separator))));
    }

    public static String array2String(List<String> list, String separator) {
        return list == null ? "" : String.join(separator, list);
    }

    /**
     * 商品分享文案
     */
    public static String getShareCopyWriting(CopyWritingModel model) {
        // Any source other than the two matched channels gets the third label.
        String source = model.getSource() == EnumType.COMMODITY_CHANNEL_JD ? "京东" : model.getSource() == EnumType.COMMODITY_CHANNEL_TB ? "淘宝" : "拼多多";
        StringBuilder sb = new StringBuilder();
        sb.append("【").append(source).append("】").append(model.getName()).append("\n");
        sb.append("原价：¥").append(AmountUtils.formatAmount(String.valueOf(model.getOriginalPrice()))).append("\n");
        sb.append("券后价：¥").append(AmountUtils.formatAmount(String.valueOf(model.getPrice())));
        if (!isEmpty(model.getShopName())) {
            sb.append("\n").append("店铺：").append(model.getShopName());
        }
        if (!isEmpty(model.getDescInfo())) {
            sb.append("\n").append("推荐理由：").append(model.getDescInfo());
        }
        return sb.toString();
    }

    /**
     * "//img.x/a.jpg" 补全为 "http://img.x/a.jpg"
     */
    public static String addHttpPrefix(String url) {
        // startsWith("http") also lets https URLs through unchanged.
        if (isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return url.startsWith("//") ? "http:" + url : "http://" + url;
    }
}
