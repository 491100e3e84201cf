// Stand-in for com.sch.calendar's entity.Date: a calendar day; month is zero-based like java.util.Calendar.
package com.sch.calendar.entity;

public class Date {

    private final int year;
    private final int month;
    private final int dayOfMonth;

    public Date(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    /** Zero-based: January is 0. */
    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Date)) {
            return false;
        }
        Date d = (Date) o;
        return year == d.year && month == d.month && dayOfMonth == d.dayOfMonth;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + dayOfMonth;
    }

    @Override
    public String toString() {
        return year + "-" + (month + 1) + "-" + dayOfMonth;
    }
}
