/*
 * Contact search screen. The user types a key and taps search, and the presenter is asked for
 * matching Departments entries. Results come back through getDepartmentsList, which appends them
 * to datas, the list the adapter reads. Each search clears that list first, so results from one
 * search never mix with the last. Errors show as a toast.
 */
package com.iss.androidoa.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.ContactsMemberAdapter;
import com.iss.androidoa.presenter.ContactsSearchPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.bean.Departments;
import com.iss.androidoa.ui.view.ContactsSerchView;
import com.iss.androidoa.ui.widget.MyDecoration;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 通讯录 搜索
 */

@RequiresPresenter(ContactsSearchPresenter.class)
public class ContactsSearchActivity extends BaseActivity<ContactsSearchPresenter> implements ContactsSerchView {

    private EditText et_contact;
    private Button btn_search;
    private RecyclerView rv_seach;
    /**
     * Backing list shared with mAdapter. It is emptied on every search and filled only by
     * getDepartmentsList.
     */
    private ArrayList<Departments> datas = new ArrayList<>();
    private ContactsMemberAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_search);

        // Must run before the lines below, which use the RecyclerView and button it looks up.
        initWidget();

        mAdapter = new ContactsMemberAdapter(datas);
        rv_seach.setAdapter(mAdapter);
        rv_seach.setLayoutManager(new LinearLayoutManager(this));
        rv_seach.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
        //搜索
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Old results are cleared and redrawn before the request, so they vanish while the
                // new search runs.
                datas.clear();
                mAdapter.notifyDataSetChanged();
                // The key is trimmed, and an empty key is still sent to the presenter.
                String key = et_contact.getText().toString().trim();
                getPresenter().getDepartmentList(key);
            }
        });
    }

    private void initWidget() {
        TextView tv_title = (TextView) findViewById(R.id.tv_contacts_title);
        tv_title.setText("搜索联系人");
        View iv_search = findViewById(R.id.iv_contacts_search);
        // The shared header's search icon is hidden, since this screen is itself the search.
        iv_search.setVisibility(View.GONE);

        et_contact = (EditText) findViewById(R.id.et_contact);
        btn_search = (Button) findViewById(R.id.btn_contacts_seach);
        rv_seach = (RecyclerView) findViewById(R.id.rv_seach);
    }

    @Override
    public void getDepartmentsList(List<Departments> departments) {
        // Appends rather than replaces. The clear in the click handler is what keeps lists from
        // piling up.
        datas.addAll(departments);
        mAdapter.notifyDataSetChanged();
        // The input box is emptied once results arrive.
        et_contact.setText("");
    }

    @Override
    public void showError(String msg) {
        Toasty.error(this, msg).show();
    }
}
