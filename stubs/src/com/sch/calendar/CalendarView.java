// Stand-in for com.sch.calendar's CalendarView: a month grid (Sunday first, 6 weeks) with 上月/下月 arrows.
// Each day cell is inflated from the VagueAdapter's layout; the view writes the day number into the
// cell's TextView with id tv_day_of_month (looked up by name in the app's resources), flags today,
// then lets the adapter bind it. Days of the neighbouring months are dimmed or hidden.
package com.sch.calendar;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sch.calendar.adapter.VagueAdapter;
import com.sch.calendar.entity.Date;
import com.sch.calendar.listener.OnMonthChangedListener;
import com.sch.calendar.util.DateUtil;

import java.util.Calendar;

public class CalendarView extends LinearLayout {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final float OVERFLOW_ALPHA = 0.3f;

    private final TextView title;
    private final LinearLayout grid;
    private int year;
    private int month;
    private boolean canDrag = true;
    private boolean scaleEnable = true;
    private boolean showOverflowDate = true;
    private OnMonthChangedListener onMonthChangedListener;
    private VagueAdapter<?> vagueAdapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            render();
        }
    };

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        Date today = DateUtil.today();
        year = today.getYear();
        month = today.getMonth();

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = headerText("<");
        prev.setContentDescription("上月");
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                previousMonth();
            }
        });
        TextView next = headerText(">");
        next.setContentDescription("下月");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nextMonth();
            }
        });
        title = headerText("");
        header.addView(prev, new LayoutParams(dp(48), dp(40)));
        header.addView(title, new LayoutParams(0, dp(40), 1f));
        header.addView(next, new LayoutParams(dp(48), dp(40)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String day : WEEK_DAYS) {
            TextView tv = new TextView(context);
            tv.setText(day);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.GRAY);
            week.addView(tv, new LayoutParams(0, dp(28), 1f));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setScaleEnable(boolean scaleEnable) {
        this.scaleEnable = scaleEnable;
    }

    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
        render();
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.onMonthChangedListener = listener;
    }

    public void setVagueAdapter(VagueAdapter<?> adapter) {
        if (vagueAdapter != null) {
            vagueAdapter.unregisterDataSetObserver(observer);
        }
        vagueAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        render();
    }

    /** The first day of the month shown (month zero-based). */
    public Date getCurrentMonth() {
        return new Date(year, month, 1);
    }

    public void nextMonth() {
        showMonth(month == 11 ? year + 1 : year, month == 11 ? 0 : month + 1);
    }

    public void previousMonth() {
        showMonth(month == 0 ? year - 1 : year, month == 0 ? 11 : month - 1);
    }

    /** Shows this month (zero-based) and, if it differs from the one shown, tells the OnMonthChangedListener. */
    public void showMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        int newYear = c.get(Calendar.YEAR);
        int newMonth = c.get(Calendar.MONTH);
        if (newYear == this.year && newMonth == this.month) {
            return;
        }
        this.year = newYear;
        this.month = newMonth;
        render();
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(new Date(newYear, newMonth, 1));
        }
    }

    private void render() {
        title.setText(year + "年" + (month + 1) + "月");
        grid.removeAllViews();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        Calendar day = (Calendar) first.clone();
        day.add(Calendar.DAY_OF_MONTH, -(first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        Date today = DateUtil.today();
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(getContext());
            week.setOrientation(HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                FrameLayout cell = new FrameLayout(getContext());
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                bindCell(cell, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH),
                        today);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @SuppressWarnings("unchecked")
    private void bindCell(FrameLayout cell, int y, int m, int d, Date today) {
        boolean overflow = y != year || m != month;
        if (overflow && !showOverflowDate) {
            cell.setVisibility(INVISIBLE);
        }
        View item;
        if (vagueAdapter != null) {
            item = LayoutInflater.from(getContext()).inflate(vagueAdapter.getItemLayoutRes(), cell, false);
        } else {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setMinHeight(dp(40));
            item = tv;
        }
        cell.addView(item);
        View dayView = findDayView(item);
        if (dayView instanceof TextView) {
            ((TextView) dayView).setText(String.valueOf(d));
        }
        if (overflow) {
            item.setAlpha(OVERFLOW_ALPHA);
            if (!showOverflowDate) {
                return;
            }
        }
        if (vagueAdapter == null) {
            return;
        }
        if (y == today.getYear() && m == today.getMonth() && d == today.getDayOfMonth()) {
            vagueAdapter.flagToday(item);
        } else {
            vagueAdapter.flagNotToday(item, new Date(y, m, d));
        }
        vagueAdapter.onBindVague(item, y, m, d);
    }

    private View findDayView(View item) {
        int id = getResources().getIdentifier("tv_day_of_month", "id", getContext().getPackageName());
        View found = id == 0 ? null : item.findViewById(id);
        if (found == null && item instanceof TextView) {
            found = item;
        }
        return found;
    }

    private TextView headerText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.BLACK);
        return tv;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
