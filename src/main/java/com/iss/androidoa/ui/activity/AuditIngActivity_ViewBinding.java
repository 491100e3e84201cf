/*
 * Connects AuditIngActivity's annotated fields and its onClick handler to the views of its layout.
 * The constructor finds each view by id in the source view, which is the window's decor view when
 * only the activity is given. Lookups of required views throw when an id is missing. The type text
 * view and the search button get debounced listeners that forward clicks to the activity's
 * onClick. unbind undoes this in reverse, and a second call throws.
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

public class AuditIngActivity_ViewBinding implements Unbinder {
  private AuditIngActivity target;

  /**
   * Kept so that unbind can remove the click listener from the type text view.
   */
  private View view7f0802e4;

  /**
   * Kept so that unbind can remove the click listener from the search button.
   */
  private View view7f080065;

  public AuditIngActivity_ViewBinding(AuditIngActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditIngActivity_ViewBinding(final AuditIngActivity target, View source) {
    this.target = target;

    View view;
    target.llCommonHead = Utils.findRequiredViewAsType(source, R.id.ll_common_head, "field 'llCommonHead'", CommonHeadView.class);
    // The view is looked up once and used for both the field and the click listener, so the two
    // always refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_my_apply_record_type, "field 'tvMyApplyRecordType' and method 'onClick'");
    target.tvMyApplyRecordType = Utils.castView(view, R.id.tv_my_apply_record_type, "field 'tvMyApplyRecordType'", TextView.class);
    view7f0802e4 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLeaveApplyRecord = Utils.findRequiredViewAsType(source, R.id.ll_leave_apply_record, "field 'llLeaveApplyRecord'", LinearLayout.class);
    target.ediApplyName = Utils.findRequiredViewAsType(source, R.id.edi_apply_name, "field 'ediApplyName'", EditText.class);
    target.llApplyName = Utils.findRequiredViewAsType(source, R.id.ll_apply_name, "field 'llApplyName'", LinearLayout.class);
    target.lvMyApplyRecordList = Utils.findRequiredViewAsType(source, R.id.lv_my_apply_record_list, "field 'lvMyApplyRecordList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_search_name, "field 'mBtnApplySearchName' and method 'onClick'");
    target.mBtnApplySearchName = Utils.castView(view, R.id.btn_apply_search_name, "field 'mBtnApplySearchName'", Button.class);
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    AuditIngActivity target = this.target;
    // target is null only after unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonHead = null;
    target.tvMyApplyRecordType = null;
    target.llLeaveApplyRecord = null;
    target.ediApplyName = null;
    target.llApplyName = null;
    target.lvMyApplyRecordList = null;
    target.mBtnApplySearchName = null;
    target.mLoadingLayout = null;

    // Removing the listeners drops their references to the activity, so the views do not keep it
    // alive after unbinding.
    view7f0802e4.setOnClickListener(null);
    view7f0802e4 = null;
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
  }
}
