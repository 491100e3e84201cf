/*
 * Wires ExecutiveApplyRecordActivity's list view and loading layout to the views with those ids
 * under a source view, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set. Unbind may run only once and
 * throws if it is called again.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.widget.LoadingLayout;

public class ExecutiveApplyRecordActivity_ViewBinding implements Unbinder {
  private ExecutiveApplyRecordActivity target;

  public ExecutiveApplyRecordActivity_ViewBinding(ExecutiveApplyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExecutiveApplyRecordActivity_ViewBinding(ExecutiveApplyRecordActivity target, View source) {
    this.target = target;

    target.lvExecutiveApplyReocrd = Utils.findRequiredViewAsType(source, R.id.lv_executive_apply_reocrd, "field 'lvExecutiveApplyReocrd'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ExecutiveApplyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvExecutiveApplyReocrd = null;
    target.loadingLayout = null;
  }
}
