/*
 * Static helpers that format and parse dates with SimpleDateFormat in the device's default locale,
 * making a new formatter on every call. parse answers null on bad input, while stringToDate throws
 * ParseException. longToDate chains longToString into stringToDate so that only the fields in the
 * pattern survive.
 */
package com.iss.androidoa.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * 按 pattern 格式化当前时间
     */
    public static String getNow(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 当前时间
     */
    public static Date getNowDate() {
        return new Date();
    }

    /**
     * 按 pattern 解析，字符串为 null 或无法解析时返回 null
     */
    public static Date parse(String str, String pattern) {
        if (str == null || pattern == null) {
            return null;
        }
        try {
            // A fresh formatter per call avoids sharing SimpleDateFormat's mutable state between
            // threads. parse(String) reads from the start and may ignore trailing text, so
            // "09:30x" with "HH:mm" still parses.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按 pattern 格式化，date 为 null 时返回 ""
     */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String dateToString(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * 按 pattern 解析，字符串为 null 或无法解析时抛出 ParseException
     */
    public static Date stringToDate(String str, String pattern) throws ParseException {
        if (str == null) {
            // Error offset 0 marks the failure at the very start of the text.
            throw new ParseException("null", 0);
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
    }

    public static String longToString(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    /**
     * 毫秒数转为日期，先按 pattern 格式化再解析，结果只保留 pattern 中的字段
     * （如 "HH:mm:ss" 得到 1970-01-01 当天的时刻）
     */
    public static Date longToDate(long time, String pattern) throws ParseException {
        // With "yyyy-MM", a time in the middle of a month becomes midnight on the 1st of that
        // month in the default time zone.
        return stringToDate(longToString(time, pattern), pattern);
    }
}
