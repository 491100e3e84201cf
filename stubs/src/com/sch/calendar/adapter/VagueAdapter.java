// Stand-in for com.sch.calendar's adapter.VagueAdapter<T>: supplies the day cell layout and binds each
// cell of the shown month from its data.
package com.sch.calendar.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import com.sch.calendar.entity.Date;

public abstract class VagueAdapter<T> {

    private final int itemLayoutRes;
    private final DataSetObservable observable = new DataSetObservable();
    protected T data;

    public VagueAdapter(int itemLayoutRes) {
        this.itemLayoutRes = itemLayoutRes;
    }

    public int getItemLayoutRes() {
        return itemLayoutRes;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Rebinds every day cell of the calendar showing this adapter. */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /** Fills one day cell; month is zero-based. */
    public abstract void onBindVague(View itemView, int year, int month, int dayOfMonth);

    /** Marks the cell of today. */
    public void flagToday(View todayView) {
    }

    /** Called for every other day cell. */
    public void flagNotToday(View dayView, Date date) {
    }
}
