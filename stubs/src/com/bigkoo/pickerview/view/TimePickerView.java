// Stand-in for Android-PickerView's TimePickerView: one wheel per column switched on by the boolean[6]
// type (year, month, day, hours, minutes, seconds), starting at now; 确定 (or the select() test hook)
// calls OnTimeSelectListener with the date, then dismisses. Hidden columns keep the current time.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    /** Chooses this date as 确定 would (test hook): calls the listener and dismisses. */
    public void select(Date date) {
        if (mPickerOptions.timeSelectListener != null) {
            // The real TimePickerView passes the clicked view as the second argument; this stub
            // always passes null, also when called from returnData().
            mPickerOptions.timeSelectListener.onTimeSelect(date, null);
        }
        dismiss();
    }

    @Override
    protected void returnData() {
        Calendar c = (Calendar) selected.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : selected.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.MILLISECOND, 0);
        select(c.getTime());
    }

    @Override
    protected View createContentView() {
        LinearLayout row = new LinearLayout(mPickerOptions.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        // These ranges are fixed here: the real picker takes its year span and start date from the
        // builder's range and date settings, which this stub never reads; 1900 to 2100 is only its
        // default span.
        int[][] ranges = {{START_YEAR, END_YEAR}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (mPickerOptions.type == null || i >= mPickerOptions.type.length || !mPickerOptions.type[i]) {
                continue;
            }
            NumberPicker wheel = newWheel();
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(selected.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            String label = mPickerOptions.labels != null && i < mPickerOptions.labels.length
                    ? mPickerOptions.labels[i] : null;
            if (label != null && !label.isEmpty()) {
                TextView tv = new TextView(mPickerOptions.context);
                tv.setText(label);
                tv.setTextColor(mPickerOptions.textColorCenter);
                row.addView(tv);
            }
        }
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(dayRange);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(dayRange);
        }
        fitDays();
        return row;
    }

    /** Limits the day wheel to the days of the chosen month. */
    private void fitDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar c = (Calendar) selected.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            c.set(Calendar.YEAR, wheels[0].getValue());
        }
        if (wheels[1] != null) {
            c.set(Calendar.MONTH, wheels[1].getValue() - 1);
        }
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
