/*
 * Shows the attendance records for the filters that AttendanceViewActivity passes in. onCreate
 * reads the four extras and asks the presenter for the result, and the presenter calls back into
 * showProgress, dismissProgress, getResult or showError. A non-empty record list is shown through
 * an adapter. A null or empty one switches the loading layout to its empty state.
 */
package com.iss.androidoa.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.AttendanceViewResultAdapter;
import com.iss.androidoa.bean.AttendanceViewResultBean;
import com.iss.androidoa.presenter.AttendanceViewResultPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.AttendanceViewResultView;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.ui.widget.LoadingLayout;

import es.dmoral.toasty.Toasty;

import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(AttendanceViewResultPresenter.class)
public class AttendanceViewResultActivity extends BaseActivity<AttendanceViewResultPresenter> implements AttendanceViewResultView {
    @BindView(R.id.ll_common_head)
    CommonHeadView llCommonHead;
    @BindView(R.id.lv_attendance_result_list)
    ListView lvAttendanceResultList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    List<AttendanceViewResultBean.KqlistBean> mList;
    private AttendanceViewResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_result);
        ButterKnife.bind(this);
        // Expects the Bundle built by AttendanceViewActivity; the keys read here must match the
        // ones it writes.
        Bundle extras = getIntent().getExtras();
        String sDate = extras.getString("sDate");
        String eDate = extras.getString("eDate");
        String departmentId = extras.getString("departmentId");
        // The stage index arrives as text, e.g. "1", and is passed to the presenter unchanged.
        String selectDateStage =extras.getString("selectDateStage");
        // Issued after ButterKnife.bind so that the callbacks find the list and loading layout
        // already bound.
        getPresenter().getAttendanceViewResult(departmentId,selectDateStage,sDate,eDate);
    }

    @Override
    public void showProgress() {
        loadingLayout.showLoading();
    }

    @Override
    public void dismissProgress() {
        loadingLayout.showContent();
    }

    @Override
    public void getResult(AttendanceViewResultBean bean) {
        // Both a null list and an empty list fall through to showEmpty; a non-empty list returns
        // early and leaves the loading layout as it is.
        if (bean.kqlist != null && bean.kqlist.size() > 0){
            adapter = new AttendanceViewResultAdapter(this,R.layout.item_attendance_result, bean.kqlist);
            lvAttendanceResultList.setAdapter(adapter);
            return;
        }
        loadingLayout.showEmpty();
    }

    @Override
    public void showError(String msg) {
        Toasty.error(this,msg).show();
    }
}
