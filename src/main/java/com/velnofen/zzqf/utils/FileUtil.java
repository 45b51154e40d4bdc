/*
 * Extracts the last path segment of a URL, without its query string.
 */
package com.velnofen.zzqf.utils;

/**
 * Describe：文件工具类
 */
public class FileUtil {

    /**
     * 取url中带后缀的文件名，去掉参数，如 http://a/b/c.jpg?x=1 → c.jpg
     */
    public static String getFileNameWithSuffix(String url) {
        if (StrUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // With no '/' lastIndexOf is -1, so the whole string is returned; a trailing '/' returns
        // an empty string.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
