/*
 * Immutable: the color is fixed at construction and has no setter.
 */
package com.iss.androidoa.bean;

/**
 * 考勤日历中某一天的打卡标记，color 为该天的状态颜色（如 "#e01e32"）
 */
public class Checkin {
    private String color;

    public Checkin(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}
