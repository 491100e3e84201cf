/*
 * Binds GpsSignQueryActivity's date and department labels, their tappable rows, the query button,
 * the root layout and the department container by id. Taps on the two date rows, the department
 * row and the button are sent to the activity's onClick. The four clickable views are also kept
 * here so unbind can detach their listeners after clearing the activity's fields. Binding must
 * follow setContentView, and unbind works only once.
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

public class GpsSignQueryActivity_ViewBinding implements Unbinder {
  private GpsSignQueryActivity target;

  /**
   * Kept only for unbind, which needs the clickable views after the activity's fields have been
   * cleared.
   */
  private View llGpsQuerySdateView;
  private View llGpsQueryEdateView;
  private View llGpsQueryDepartmentView;
  private View btnGpsQueryView;

  public GpsSignQueryActivity_ViewBinding(GpsSignQueryActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the layout
    // that was set.
    this(target, target.getWindow().getDecorView());
  }

  public GpsSignQueryActivity_ViewBinding(final GpsSignQueryActivity target, View source) {
    this.target = target;

    target.mTvGpsQuerySdate = Utils.findRequiredViewAsType(source, R.id.tv_gps_query_sdate, "field 'mTvGpsQuerySdate'", TextView.class);
    View view;
    // The string names both the field and the method and is used in the error raised when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.ll_gps_query_sdate, "field 'mLlGpsQuerySdate' and method 'onClick'");
    target.mLlGpsQuerySdate = Utils.castView(view, R.id.ll_gps_query_sdate, "field 'mLlGpsQuerySdate'", LinearLayout.class);
    llGpsQuerySdateView = view;
    // All four listeners call the same onClick, which switches on the view id; the debouncing
    // wrapper drops a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGpsQueryEdate = Utils.findRequiredViewAsType(source, R.id.tv_gps_query_edate, "field 'mTvGpsQueryEdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gps_query_edate, "field 'mLlGpsQueryEdate' and method 'onClick'");
    target.mLlGpsQueryEdate = Utils.castView(view, R.id.ll_gps_query_edate, "field 'mLlGpsQueryEdate'", LinearLayout.class);
    llGpsQueryEdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGpsQueryDepartment = Utils.findRequiredViewAsType(source, R.id.tv_gps_query_department, "field 'mTvGpsQueryDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gps_query_department, "field 'mLlGpsQueryDepartment' and method 'onClick'");
    target.mLlGpsQueryDepartment = Utils.castView(view, R.id.ll_gps_query_department, "field 'mLlGpsQueryDepartment'", LinearLayout.class);
    llGpsQueryDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gps_query, "field 'mBtnGpsQuery' and method 'onClick'");
    target.mBtnGpsQuery = Utils.castView(view, R.id.btn_gps_query, "field 'mBtnGpsQuery'", Button.class);
    btnGpsQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityGpsSignQuery = Utils.findRequiredViewAsType(source, R.id.activity_gps_sign_query, "field 'mActivityGpsSignQuery'", LinearLayout.class);
    target.mLlGpsQueryDepartmentContainer = Utils.findRequiredViewAsType(source, R.id.ll_gps_query_department_container, "field 'mLlGpsQueryDepartmentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GpsSignQueryActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGpsQuerySdate = null;
    target.mLlGpsQuerySdate = null;
    target.mTvGpsQueryEdate = null;
    target.mLlGpsQueryEdate = null;
    target.mTvGpsQueryDepartment = null;
    target.mLlGpsQueryDepartment = null;
    target.mBtnGpsQuery = null;
    target.mActivityGpsSignQuery = null;
    target.mLlGpsQueryDepartmentContainer = null;

    // Listener removal comes after the fields are cleared and uses the views saved at bind time,
    // since the activity no longer references them.
    llGpsQuerySdateView.setOnClickListener(null);
    llGpsQuerySdateView = null;
    llGpsQueryEdateView.setOnClickListener(null);
    llGpsQueryEdateView = null;
    llGpsQueryDepartmentView.setOnClickListener(null);
    llGpsQueryDepartmentView = null;
    btnGpsQueryView.setOnClickListener(null);
    btnGpsQueryView = null;
  }
}
