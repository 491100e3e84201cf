/*
 * Shows the members of one department. The department code and name come from the starting Intent,
 * the name becomes the header title, and the presenter is asked for members by code. getBMMember
 * appends the result to the list the adapter reads, or shows a no-data text when nothing comes
 * back. Errors show as a toast.
 */
package com.iss.androidoa.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.ContactsMemberAdapter;
import com.iss.androidoa.presenter.DepartDetailsPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.bean.Departments;
import com.iss.androidoa.ui.view.DepartDetailsView;
import com.iss.androidoa.ui.widget.MyDecoration;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 通讯录 部门人员
 */

@RequiresPresenter(DepartDetailsPresenter.class)
public class DepartDetailsActivity extends BaseActivity<DepartDetailsPresenter> implements DepartDetailsView {


    private static final String TAG = "DepartDetailsActivity";
    private RecyclerView mRecycleView;
    private ContactsMemberAdapter mAdapter;
    private ArrayList<Departments> datas = new ArrayList<>();
    private TextView mNoData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_details);

        // Reads the extras under the keys deparCode and deparName, so callers must use exactly
        // these spellings.
        String deptCode = getIntent().getStringExtra("deparCode");
        initWidget(getIntent().getStringExtra("deparName"));

        // initWidget has already given the RecyclerView its layout manager. The adapter reads
        // datas directly, so later additions only need a notify.
        mAdapter = new ContactsMemberAdapter(datas);
        mRecycleView.setAdapter(mAdapter);
        getPresenter().getBMMember(deptCode);
    }

    private void initWidget(String title) {
        TextView tv_title = (TextView) findViewById(R.id.tv_contacts_title);
        tv_title.setText(title);
        View iv_search = findViewById(R.id.iv_contacts_search);
        iv_search.setVisibility(View.GONE);
        mRecycleView = (RecyclerView) findViewById(R.id.rv_depart);
        mNoData = (TextView) findViewById(R.id.tv_nodata);


        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void getBMMember(List<Departments> departments) {
        // A null or empty result leaves the list untouched and only shows the no-data text.
        if (departments != null && departments.size() > 0) {
            datas.addAll(departments);
            mAdapter.notifyDataSetChanged();
            // The no-data text is hidden once members appear.
            mNoData.setVisibility(View.GONE);
        } else {
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {
        Toasty.error(this, msg).show();
    }
}
