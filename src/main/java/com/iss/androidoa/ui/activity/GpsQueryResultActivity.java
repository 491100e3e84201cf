/*
 * Shows the attendance query result for the date range and department passed in the launching
 * intent's extras. onCreate starts the presenter's query and reads the stored user type. When the
 * presenter calls back with the result, that type picks the list adapter and row layout, and an
 * empty or missing list switches the loading layout to its empty state. Progress and error
 * callbacks drive the loading layout and an error toast; the other view callbacks do nothing here.
 */
package com.iss.androidoa.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.GpsQueryResultAdapter;
import com.iss.androidoa.adapter.GpsQueryResultForNormalAdapter;
import com.iss.androidoa.bean.GetCcXmListBean;
import com.iss.androidoa.bean.GpsListBean;
import com.iss.androidoa.bean.GpsQueryResultBean;
import com.iss.androidoa.bean.GpsSignResultBean;
import com.iss.androidoa.presenter.GpsSignPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.GpsSignView;
import com.iss.androidoa.ui.widget.LoadingLayout;
import com.iss.androidoa.utils.SPUtil;

import es.dmoral.toasty.Toasty;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(GpsSignPresenter.class)
public class GpsQueryResultActivity extends BaseActivity<GpsSignPresenter> implements GpsSignView {
    @BindView(R.id.ll_gps_query_result_title)
    LinearLayout mLlGpsQueryResultTitle;
    @BindView(R.id.lv_gps_query_result)
    ListView mLvGpsQueryResult;
    @BindView(R.id.activity_gps_query_result)
    LinearLayout mActivityGpsQueryResult;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    /**
     * User type read from shared preferences under "yhlx"; "B" selects the titled layout and the
     * normal adapter.
     */
    private String mPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_query_result);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Expects the extras put in by GpsSignQueryActivity; departmentId may be null when no
        // department was picked.
        String sDate = bundle.getString("sDate");
        String eDate = bundle.getString("eDate");
        String departmentId = bundle.getString("departmentId");
        getPresenter().getGpsQuery(sDate, eDate, departmentId);
        mPermission = ((String) SPUtil.get(OumaApplication.getInstance(), "yhlx", ""));
        if("B".equals(mPermission)){
            mLlGpsQueryResultTitle.setVisibility(View.VISIBLE);
        }else{
            mLlGpsQueryResultTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void getResult(GpsSignResultBean bean) {

    }

    @Override
    public void getGpsQueryResult(GpsQueryResultBean bean) {
        if (bean.kqlist != null && bean.kqlist.size() > 0) {

            // Type B users get the normal row layout, with the title row made visible in onCreate;
            // everyone else gets rows in the audit-history layout, with the title row hidden.
            if("B".equals(mPermission)){
                GpsQueryResultForNormalAdapter adapter = new GpsQueryResultForNormalAdapter(this, R.layout.item_gps_query_result_normal, bean.kqlist);
                mLvGpsQueryResult.setAdapter(adapter);
            }else{
                GpsQueryResultAdapter adapter = new GpsQueryResultAdapter(this, R.layout.item_audit_history, bean.kqlist);
                mLvGpsQueryResult.setAdapter(adapter);
            }

        } else {
            // Covers both a null list and an empty one.
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getGpsList(GpsListBean bean) {

    }

    @Override
    public void getGpsLists(GetCcXmListBean bean) {

    }

    @Override
    public void showProgress() {
        mLoadingLayout.showLoading();
    }

    @Override
    public void dismissProgress() {
        mLoadingLayout.showContent();
    }

    @Override
    public void showError(String msg) {
        Toasty.error(this, msg).show();
    }
}
