/*
 * Lets the user pick department members from an expandable list and returns the selection to the
 * caller. initData requests the departments. getContactsBeanList stores them as groups and
 * requests the members of the first one. Each getBMMember result then adds one child list and
 * requests the next department, so members load one department at a time, in group order. The same
 * mDepartmentsList object is given to DemoAdapter and is returned by the submit button together
 * with the position taken from the intent.
 */
package com.iss.androidoa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.DemoAdapter;
import com.iss.androidoa.presenter.SpCheckUserPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.bean.ContactsBeanResult;
import com.iss.androidoa.ui.bean.Departments;
import com.iss.androidoa.ui.view.SpCheckUser;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@SuppressWarnings({"unchecked", "deprecation"})
@RequiresPresenter(SpCheckUserPresenter.class)
public class SpCheckUserActivity extends BaseActivity<SpCheckUserPresenter> implements SpCheckUser {


    private Button mButton;
    private List<Departments> mDepartmentsList;
    // The value is -1 when the caller passed no position; it is only echoed back in the result.
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_check_user);
        initView();
        initData();
    }

    private void initData() {
        showProgress();
        getPresenter().getBM();
        position = getIntent().getIntExtra("position", -1);

    }

    DemoAdapter demoAdapter;
    private void initView() {
        mButton = (Button) findViewById(R.id.btn_apply_submit);
        mDepartmentsList = new ArrayList<>();
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("==========>>>>>>>>>>>", mDepartmentsList.toString());
                Intent mIntent = new Intent();
                mIntent.putExtra("position", position);
                // The cast works because mDepartmentsList is created as an ArrayList, which is
                // Serializable.
                mIntent.putExtra("list", (Serializable) mDepartmentsList);
                // The result code is the literal 200, not RESULT_OK, so the caller has to test for
                // 200.
                setResult(200, mIntent);
                finish();
            }
        });
        ExpandableListView listView = (ExpandableListView) findViewById(R.id.ep_lv);
        groupList = new ArrayList<>();
        childList = new ArrayList<>();


        listView.setAdapter(demoAdapter = new DemoAdapter(groupList, childList,mDepartmentsList));
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the click unconsumed, so ExpandableListView still expands
                // and collapses the group itself.
                return false;

            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });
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
    public void showError(String error) {
        Toasty.error(this, error).show();
    }
    List<ContactsBeanResult> groupList;//父
    List<List<Departments>> childList;//子
    @Override
    public void getContactsBeanList(List<ContactsBeanResult> lst) {

        // Both lists are cleared first, so a repeated department result replaces the groups
        // instead of adding to them.
        groupList.clear();
        childList.clear();
        groupList.addAll(lst);
        demoAdapter.notifyDataSetChanged();
        // With no departments, no member request is made and the list stays empty.
        if (lst.size()>0){
            getPresenter().getBMMember(lst.get(0).getBmid());
        }
        // The progress dialog closes once the groups arrive, while member lists may still be
        // loading.
        dismissProgress();
    }
    // Index of the department whose members were requested most recently; the request from
    // getContactsBeanList counts as index 0.
    int groupIndex = 0;
    @Override
    public void getBMMember(List<Departments> list) {
        // request the members of the next department, one group at a time
        if (++groupIndex<groupList.size()){
            getPresenter().getBMMember(groupList.get(groupIndex).getBmid());
        }
        Log.e("==========>", "" +childList.size());
        // Only one request is outstanding at any time, so the child lists arrive in group order.
        // For 3 groups, the results move groupIndex to 1, 2 and 3; requests stop at 3, and
        // childList ends with 3 lists matching groups 0 to 2.
        childList.add(list);
        demoAdapter.notifyDataSetChanged();
    }
}
