/*
 * Connects MyApplyRecordActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the type row and the search button to the activity's onClick. The constructor
 * looks up every required view at once. unbind clears those fields and listeners and may run only
 * once.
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

public class MyApplyRecordActivity_ViewBinding implements Unbinder {
  private MyApplyRecordActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View tvMyApplyRecordTypeView;
  private View btnApplySearchNameView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * first, as onCreate does before binding.
   */
  public MyApplyRecordActivity_ViewBinding(MyApplyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyApplyRecordActivity_ViewBinding(final MyApplyRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.lvMyApplyRecordList = Utils.findRequiredViewAsType(source, R.id.lv_my_apply_record_list, "field 'lvMyApplyRecordList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_apply_record_type, "field 'tvMyApplyRecordType' and method 'onClick'");
    target.tvMyApplyRecordType = Utils.castView(view, R.id.tv_my_apply_record_type, "field 'tvMyApplyRecordType'", TextView.class);
    tvMyApplyRecordTypeView = view;
    // DebouncingOnClickListener passes on one click and drops clicks that arrive before it
    // re-enables, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCommonHead = Utils.findRequiredViewAsType(source, R.id.ll_common_head, "field 'llCommonHead'", CommonHeadView.class);
    target.llLeaveApplyRecord = Utils.findRequiredViewAsType(source, R.id.ll_leave_apply_record, "field 'llLeaveApplyRecord'", LinearLayout.class);
    target.ediApplyName = Utils.findRequiredViewAsType(source, R.id.edi_apply_name, "field 'ediApplyName'", EditText.class);
    target.llApplyName = Utils.findRequiredViewAsType(source, R.id.ll_apply_name, "field 'llApplyName'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_search_name, "field 'mBtnApplySearchName' and method 'onClick'");
    target.mBtnApplySearchName = Utils.castView(view, R.id.btn_apply_search_name, "field 'mBtnApplySearchName'", Button.class);
    btnApplySearchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyApplyRecordActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyApplyRecordList = null;
    target.tvMyApplyRecordType = null;
    target.llCommonHead = null;
    target.llLeaveApplyRecord = null;
    target.ediApplyName = null;
    target.llApplyName = null;
    target.mLoadingLayout = null;
    target.mBtnApplySearchName = null;

    tvMyApplyRecordTypeView.setOnClickListener(null);
    tvMyApplyRecordTypeView = null;
    btnApplySearchNameView.setOnClickListener(null);
    btnApplySearchNameView = null;
  }
}
