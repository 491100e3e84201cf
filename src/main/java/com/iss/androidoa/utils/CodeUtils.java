/*
 * Turns codes on reimbursement forms into Chinese labels using five fixed tables that the static
 * block fills once. Every public getter hands its table and code to lookup. lookup trims the code
 * and falls back to the code itself when the table has no entry.
 */
package com.iss.androidoa.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 报销单代码转文字: each method maps a server code to its label. A code not in the table comes back
 * unchanged (the server may already send the text); null or "null" gives "".
 */
public class CodeUtils {

    /** 报销单状态 */
    private static final Map<String, String> BXDZT = new HashMap<>();
    /** 报销人员类型 */
    private static final Map<String, String> BXLX = new HashMap<>();
    /** 出行类型 */
    private static final Map<String, String> CXLX = new HashMap<>();
    /** 住宿方式 */
    private static final Map<String, String> ZFF = new HashMap<>();
    /** 房型 */
    private static final Map<String, String> FJLX = new HashMap<>();

    static {
        // Two codes, "3" and "-1", share the label 不通过.
        BXDZT.put("0", "待审核");
        BXDZT.put("1", "审核中");
        BXDZT.put("2", "通过");
        BXDZT.put("3", "不通过");
        BXDZT.put("-1", "不通过");

        BXLX.put("1", "内部人员");
        BXLX.put("2", "外部人员");

        CXLX.put("1", "飞机");
        CXLX.put("2", "火车");
        CXLX.put("3", "汽车");
        CXLX.put("4", "轮船");
        CXLX.put("5", "其他");

        ZFF.put("1", "自行安排");
        ZFF.put("2", "统一安排");

        FJLX.put("1", "单人间");
        FJLX.put("2", "双人间");
        FJLX.put("3", "套间");
    }

    /**
     * 报销单状态; "不通过" is the label BxdshActivity shows in red.
     */
    public static String getBxdzt(String code) {
        return lookup(BXDZT, code);
    }

    /**
     * 报销人员类型
     */
    public static String getBxlx(String code) {
        return lookup(BXLX, code);
    }

    /**
     * 出行类型
     */
    public static String getCxlx(Object code) {
        // Takes Object, so an Integer 1 maps to 飞机. A Double 1.0, however, becomes the key "1.0",
        // is not in the table and comes back as "1.0".
        return lookup(CXLX, code);
    }

    /**
     * 住宿方式
     */
    public static String getZff(Object code) {
        return lookup(ZFF, code);
    }

    /**
     * 房型
     */
    public static String getFjlx(String code) {
        return lookup(FJLX, code);
    }

    /**
     * String.valueOf plus trim turns the Integer 2 and the string " 2 " into the same key "2". A
     * code absent from the table, such as "9", comes back as "9".
     */
    private static String lookup(Map<String, String> table, Object code) {
        if (code == null) {
            return "";
        }
        String key = String.valueOf(code).trim();
        // Only the exact text "null", after trimming, counts as blank; "NULL" misses the table and
        // is returned as it is.
        if ("null".equals(key)) {
            return "";
        }
        String label = table.get(key);
        return label != null ? label : key;
    }
}
