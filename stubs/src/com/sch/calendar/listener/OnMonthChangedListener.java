// Stand-in for com.sch.calendar's OnMonthChangedListener: called when the calendar shows another month.
package com.sch.calendar.listener;

import com.sch.calendar.entity.Date;

public interface OnMonthChangedListener {
    /** date is the first day of the month now shown (month zero-based). */
    void onMonthChanged(Date date);
}
