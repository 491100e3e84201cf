/*
 * Binds GpsQueryResultActivity's title row, result list, root layout and loading layout by id,
 * failing fast if any view is missing or has the wrong type, and nulls them all on unbind. The
 * one-argument form searches the window's decor view, so it must run after the content view is
 * set. A second unbind throws because target is already null.
 */
package com.iss.androidoa.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.widget.LoadingLayout;

public class GpsQueryResultActivity_ViewBinding implements Unbinder {
  private GpsQueryResultActivity target;

  public GpsQueryResultActivity_ViewBinding(GpsQueryResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GpsQueryResultActivity_ViewBinding(GpsQueryResultActivity target, View source) {
    this.target = target;

    target.mLlGpsQueryResultTitle = Utils.findRequiredViewAsType(source, R.id.ll_gps_query_result_title, "field 'mLlGpsQueryResultTitle'", LinearLayout.class);
    target.mLvGpsQueryResult = Utils.findRequiredViewAsType(source, R.id.lv_gps_query_result, "field 'mLvGpsQueryResult'", ListView.class);
    target.mActivityGpsQueryResult = Utils.findRequiredViewAsType(source, R.id.activity_gps_query_result, "field 'mActivityGpsQueryResult'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    GpsQueryResultActivity target = this.target;
    // Nulling target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlGpsQueryResultTitle = null;
    target.mLvGpsQueryResult = null;
    target.mActivityGpsQueryResult = null;
    target.mLoadingLayout = null;
  }
}
