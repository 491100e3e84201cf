/*
 * Binds the header, the list and the loading layout of AttendanceViewResultActivity from a root
 * view and clears them again in unbind; no listeners are attached.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.ui.widget.LoadingLayout;

public class AttendanceViewResultActivity_ViewBinding implements Unbinder {
  private AttendanceViewResultActivity target;

  public AttendanceViewResultActivity_ViewBinding(AttendanceViewResultActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceViewResultActivity_ViewBinding(AttendanceViewResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.llCommonHead = Utils.findRequiredViewAsType(source, R.id.ll_common_head, "field 'llCommonHead'", CommonHeadView.class);
    target.lvAttendanceResultList = Utils.findRequiredViewAsType(source, R.id.lv_attendance_result_list, "field 'lvAttendanceResultList'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceViewResultActivity target = this.target;
    // unbind works once; the null target marks the bindings as already cleared, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonHead = null;
    target.lvAttendanceResultList = null;
    target.loadingLayout = null;
  }
}
