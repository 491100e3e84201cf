/*
 * A DatePickerDialog whose title shows only the year and month, rebuilt on creation and on every
 * date change.
 */
package com.iss.androidoa.ui.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * @Title: 选择器，显示月
 * @com.iss.androidoa.ui.widget.MonPickerDialog.java
 */
public class MonPickerDialog extends DatePickerDialog {

    public MonPickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        // The month is zero-based, so monthOfYear 0 is shown as month 1.
        setTitle(year + "年" + (monthOfYear + 1) + "月");
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // Runs after the superclass update, so it replaces the title the base dialog sets.
        setTitle(year + "年" + (month + 1) + "月");
    }

}
