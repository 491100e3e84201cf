/*
 * Shows the department list in a ListView and returns the tapped entry to the screen that started
 * it. onCreate binds the adapter to mList, shows the progress dialog and asks the presenter for
 * data. getResult refills that same mList and calls notifyDataSetChanged, while showError only
 * shows the message.
 */
package com.iss.androidoa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.DepartmentListAdapter;
import com.iss.androidoa.bean.DepartmentListResultBean;
import com.iss.androidoa.presenter.DepartmentListPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.DepartmentListView;
import com.iss.androidoa.ui.widget.CommonHeadView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 选择部门: lists the departments; a tap returns RESULT_CODE with the "id" (bmid) and "title"
 * (bmmc) extras and closes the screen.
 */
@RequiresPresenter(DepartmentListPresenter.class)
public class DepartmentListActivity extends BaseActivity<DepartmentListPresenter> implements DepartmentListView {

    /**
     * Result code the callers (AttendanceViewActivity, GpsSignQueryActivity) check for.
     */
    public static final int RESULT_CODE = 4000;

    CommonHeadView llCommonHead;
    ListView lvDepartmentList;
    private DepartmentListAdapter mAdapter;
    /**
     * Starts empty so the adapter has a list before any data arrives; getResult changes it in
     * place.
     */
    private List<DepartmentListResultBean.BmlistEntity> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_list);
        llCommonHead = (CommonHeadView) findViewById(R.id.ll_common_head);
        lvDepartmentList = (ListView) findViewById(R.id.lv_department_list);
        // Each row uses the item_common_type layout.
        mAdapter = new DepartmentListAdapter(this, R.layout.item_common_type, mList);
        lvDepartmentList.setAdapter(mAdapter);
        lvDepartmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item for the tapped row; the cast
                // assumes every row is a BmlistEntity.
                DepartmentListResultBean.BmlistEntity item =
                        (DepartmentListResultBean.BmlistEntity) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("id", item.bmid);
                intent.putExtra("title", item.bmmc);
                // Uses the custom code 4000 instead of RESULT_OK, so a caller that checks for
                // RESULT_OK will not match.
                setResult(RESULT_CODE, intent);
                // Closing right after setResult delivers the chosen department to the caller.
                finish();
            }
        });
        // Nothing in this class hides the dialog again; dismissProgress is the view callback for
        // that.
        showProgress();
        getPresenter().getDepartmentList();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void getResult(DepartmentListResultBean departmentListResultBean) {
        // A null bean, a null list and an empty list all show the toast and keep the rows already
        // shown.
        if (departmentListResultBean != null && departmentListResultBean.bmlist != null
                && departmentListResultBean.bmlist.size() > 0) {
            // Clearing first makes a second delivery replace the rows instead of adding to them.
            mList.clear();
            mList.addAll(departmentListResultBean.bmlist);
            mAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "暂无部门数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String message) {
        // The message is shown as given; the progress dialog is not dismissed here.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
