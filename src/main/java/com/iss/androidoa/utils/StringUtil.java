/*
 * A single static test that treats null, whitespace-only text and the text null the same way.
 */
package com.iss.androidoa.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * 字符串为空时返回 true：null、""、只含空白或为 "null"
     */
    public static boolean chkStrNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }
}
