/*
 * Lets the user pick one entry from a code list fetched by the presenter and returns it to the
 * activity that started it. The "type" extra decides which list to request. getResult loads the
 * rows into the adapter. A tapped row is sent back as "code" and "title" under RESULT_CODE, and
 * then the activity finishes.
 */
package com.iss.androidoa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.CommonTypeAdapter;
import com.iss.androidoa.bean.CommonTypeResultBean;
import com.iss.androidoa.presenter.CommonTypePresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.CommonTypeView;
import com.iss.androidoa.ui.widget.CommonHeadView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CommonTypePresenter.class)
public class CommonTypeActivity extends BaseActivity<CommonTypePresenter> implements CommonTypeView {

    /**
     * Returned as the result code instead of RESULT_OK, so the caller must check for 1001.
     */
    public static final int RESULT_CODE = 1001;
    @BindView(R.id.ll_common_head)
    CommonHeadView llCommonHead;
    @BindView(R.id.lv_common_type_list)
    ListView lvCommonTypeList;
    @BindView(R.id.activity_common_type)
    LinearLayout activityCommonType;
    private CommonTypeAdapter commonTypeAdapter;
    private List<CommonTypeResultBean.CodelistEntity> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_type);
        ButterKnife.bind(this);
        commonTypeAdapter = new CommonTypeAdapter(this, R.layout.item_common_type, mList);
        lvCommonTypeList.setAdapter(commonTypeAdapter);
        getCommonTypeData();
        lvCommonTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonTypeResultBean.CodelistEntity item = (CommonTypeResultBean.CodelistEntity) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("code", item.code);
                intent.putExtra("title", item.content);
                // "title" carries the entry's content text, not a separate title field.
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    private void getCommonTypeData() {
        Intent intent = getIntent();
        // Extras must be present. getInt returns 0 when "type" is absent, which selects "CCJD".
        int type = intent.getExtras().getInt("type");
        String code = "";
        // Types 3 and 4 request "QJLX" and types 0 and 1 request "CCJD". Any other type, such as
        // 2, sends an empty code.
        if (type == 3 || type == 4) {
            code = "QJLX";
        } else if (type == 0 || type == 1) {
            code = "CCJD";
        }
        showProgress();
        getPresenter().getTypesList(code);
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
    public void getResult(CommonTypeResultBean commonTypeResultBean) {
        List<CommonTypeResultBean.CodelistEntity> lists = commonTypeResultBean.codelist;
        // A null or empty list leaves the adapter as it was, which is empty on first load.
        if (lists != null && lists.size() > 0) {
            commonTypeAdapter.setDatas(lists);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
