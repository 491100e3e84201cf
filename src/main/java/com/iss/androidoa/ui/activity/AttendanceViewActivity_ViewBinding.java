/*
 * Wires AttendanceViewActivity's annotated fields to views found under a root view and routes
 * clicks on the five clickable views to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. Each clickable view is kept in its own field so that
 * unbind can detach its listener. unbind also nulls every bound field on the target and can
 * succeed only once.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.widget.CommonHeadView;

public class AttendanceViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private AttendanceViewActivity target;

  /**
   * Kept only so that unbind can clear the listener on this clickable view; the same holds for the
   * four View fields below.
   */
  private View view2131231093;

  private View view2131231090;

  private View view2131231094;

  private View view2131231091;

  private View view2131230824;

  public AttendanceViewActivity_ViewBinding(AttendanceViewActivity target) {
    // Binding from the decor view lets the lookups reach every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceViewActivity_ViewBinding(final AttendanceViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout change shows up at bind time.
    target.tvAttendanceViewMen = Utils.findRequiredViewAsType(source, R.id.tv_attendance_view_men, "field 'tvAttendanceViewMen'", TextView.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener, because
    // the same view serves both the field and onClick.
    view = Utils.findRequiredView(source, R.id.ll_attendance_view_men, "field 'llAttendanceViewMen' and method 'onClick'");
    target.llAttendanceViewMen = Utils.castView(view, R.id.ll_attendance_view_men, "field 'llAttendanceViewMen'", LinearLayout.class);
    view2131231093 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap does not open two screens; each listener forwards the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAttendanceViewDate = Utils.findRequiredViewAsType(source, R.id.tv_attendance_view_date, "field 'tvAttendanceViewDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attendance_view_date, "field 'llAttendanceViewDate' and method 'onClick'");
    target.llAttendanceViewDate = Utils.castView(view, R.id.ll_attendance_view_date, "field 'llAttendanceViewDate'", LinearLayout.class);
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAttendanceViewSdate = Utils.findRequiredViewAsType(source, R.id.tv_attendance_view_sdate, "field 'tvAttendanceViewSdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attendance_view_sdate, "field 'llAttendanceViewSdate' and method 'onClick'");
    target.llAttendanceViewSdate = Utils.castView(view, R.id.ll_attendance_view_sdate, "field 'llAttendanceViewSdate'", LinearLayout.class);
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAttendanceViewEdate = Utils.findRequiredViewAsType(source, R.id.tv_attendance_view_edate, "field 'tvAttendanceViewEdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attendance_view_edate, "field 'llAttendanceViewEdate' and method 'onClick'");
    target.llAttendanceViewEdate = Utils.castView(view, R.id.ll_attendance_view_edate, "field 'llAttendanceViewEdate'", LinearLayout.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The inquire button has no TextView partner, so only this one lookup is made for it.
    view = Utils.findRequiredView(source, R.id.btn_attendance_view_inquire, "field 'btnAttendanceViewInquire' and method 'onClick'");
    target.btnAttendanceViewInquire = Utils.castView(view, R.id.btn_attendance_view_inquire, "field 'btnAttendanceViewInquire'", Button.class);
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header and the two date-row containers get no listener; the activity's stage callback
    // toggles the containers.
    target.llCommonHead = Utils.findRequiredViewAsType(source, R.id.ll_common_head, "field 'llCommonHead'", CommonHeadView.class);
    target.llAttendanceViewSdateContainer = Utils.findRequiredViewAsType(source, R.id.ll_attendance_view_sdate_container, "field 'llAttendanceViewSdateContainer'", LinearLayout.class);
    target.llAttendanceViewEdateContainer = Utils.findRequiredViewAsType(source, R.id.ll_attendance_view_edate_container, "field 'llAttendanceViewEdateContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceViewActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a retry after a failure in the steps below still
    // throws.
    this.target = null;

    target.tvAttendanceViewMen = null;
    target.llAttendanceViewMen = null;
    target.tvAttendanceViewDate = null;
    target.llAttendanceViewDate = null;
    target.tvAttendanceViewSdate = null;
    target.llAttendanceViewSdate = null;
    target.tvAttendanceViewEdate = null;
    target.llAttendanceViewEdate = null;
    target.btnAttendanceViewInquire = null;
    target.llCommonHead = null;
    target.llAttendanceViewSdateContainer = null;
    target.llAttendanceViewEdateContainer = null;

    // Listeners are removed before the references are dropped so that the views no longer hold
    // callbacks into the target.
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
