/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on the type row
 * and the search button to its onClick. unbind() reverses this and can run only once.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 审批历史界面binding
 */
public class AuditHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private AuditHistoryActivity target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View tvMyApplyRecordTypeView;
  private View mBtnApplySearchNameView;

  public AuditHistoryActivity_ViewBinding(AuditHistoryActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AuditHistoryActivity_ViewBinding(final AuditHistoryActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or is not of the expected class.
    target.llCommonHead = Utils.findRequiredViewAsType(source, R.id.ll_common_head, "field 'llCommonHead'", CommonHeadView.class);
    View view = Utils.findRequiredView(source, R.id.tv_my_apply_record_type, "field 'tvMyApplyRecordType' and method 'onClick'");
    target.tvMyApplyRecordType = Utils.castView(view, R.id.tv_my_apply_record_type, "field 'tvMyApplyRecordType'", TextView.class);
    tvMyApplyRecordTypeView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llLeaveApplyRecord = Utils.findRequiredViewAsType(source, R.id.ll_leave_apply_record, "field 'llLeaveApplyRecord'", LinearLayout.class);
    target.ediApplyName = Utils.findRequiredViewAsType(source, R.id.edi_apply_name, "field 'ediApplyName'", EditText.class);
    target.llApplyName = Utils.findRequiredViewAsType(source, R.id.ll_apply_name, "field 'llApplyName'", LinearLayout.class);
    target.lvMyApplyRecordList = Utils.findRequiredViewAsType(source, R.id.lv_my_apply_record_list, "field 'lvMyApplyRecordList'", ListView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_search_name, "field 'mBtnApplySearchName' and method 'onClick'");
    target.mBtnApplySearchName = Utils.castView(view, R.id.btn_apply_search_name, "field 'mBtnApplySearchName'", Button.class);
    mBtnApplySearchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AuditHistoryActivity target = this.target;
    // A second call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonHead = null;
    target.tvMyApplyRecordType = null;
    target.llLeaveApplyRecord = null;
    target.ediApplyName = null;
    target.llApplyName = null;
    target.lvMyApplyRecordList = null;
    target.mLoadingLayout = null;
    target.mBtnApplySearchName = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners releases their reference to the activity.
    tvMyApplyRecordTypeView.setOnClickListener(null);
    tvMyApplyRecordTypeView = null;
    mBtnApplySearchNameView.setOnClickListener(null);
    mBtnApplySearchNameView = null;
  }
}
