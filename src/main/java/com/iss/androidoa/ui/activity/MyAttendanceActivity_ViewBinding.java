/*
 * Connects MyAttendanceActivity's @BindView fields and its selectCalendar click handler to views
 * in a layout, and undoes that link on unbind. The constructor looks up each required view by id,
 * casts it to the field's type, and routes clicks on the date icon to the activity. unbind clears
 * the same fields and the listener, and may be called only once.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.ui.widget.LoadingLayout;

public class MyAttendanceActivity_ViewBinding implements Unbinder {
    private MyAttendanceActivity target;

    private View ivAttendanceDataView;

    public MyAttendanceActivity_ViewBinding(MyAttendanceActivity target) {
        // With no source view given, lookups search the activity's whole window decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public MyAttendanceActivity_ViewBinding(final MyAttendanceActivity target, View source) {
        this.target = target;

        View view;
        target.tvAttendanceData = Utils.findRequiredViewAsType(source, R.id.tv_attendance_data, "field 'tvAttendanceData'", TextView.class);
        // The description string goes into the exception thrown when the id is missing, naming
        // both the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.iv_attendance_data, "field 'ivAttendanceData' and method 'selectCalendar'");
        target.ivAttendanceData = Utils.castView(view, R.id.iv_attendance_data, "field 'ivAttendanceData'", ImageView.class);
        // Kept so that unbind can detach the click listener after the typed field has been
        // cleared.
        ivAttendanceDataView = view;
        // The debouncing listener filters rapid repeated clicks before they reach selectCalendar.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCalendar(v);
            }
        });
        target.lvAttendanceList = Utils.findRequiredViewAsType(source, R.id.lv_attendance_list, "field 'lvAttendanceList'", ListView.class);
        target.llCommonHead = Utils.findRequiredViewAsType(source, R.id.ll_common_head, "field 'llCommonHead'", CommonHeadView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        MyAttendanceActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAttendanceData = null;
        target.ivAttendanceData = null;
        target.lvAttendanceList = null;
        target.llCommonHead = null;
        target.mLoadingLayout = null;

        ivAttendanceDataView.setOnClickListener(null);
        ivAttendanceDataView = null;
    }
}
