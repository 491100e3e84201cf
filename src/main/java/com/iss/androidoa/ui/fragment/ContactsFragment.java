/*
 * Lists address-book departments in a RecyclerView, opening a department's detail screen on tap or
 * the search screen from the header icon. onCreateView builds the list and adapter and then asks
 * ContactsPresenter for data. The presenter answers through getContactsBeanList, which refills
 * that same list. onActivityCreated wires the search icon and relies on onCreateView having run
 * first.
 */
package com.iss.androidoa.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.ContactsListAdapter;
import com.iss.androidoa.presenter.ContactsPresenter;
import com.iss.androidoa.ui.activity.ContactsSearchActivity;
import com.iss.androidoa.ui.activity.DepartDetailsActivity;
import com.iss.androidoa.ui.base.BaseFragment;
import com.iss.androidoa.ui.bean.ContactsBeanResult;
import com.iss.androidoa.ui.view.ContactsView;
import com.iss.androidoa.ui.widget.MyDecoration;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ContactsPresenter.class)
public class ContactsFragment extends BaseFragment<ContactsPresenter> implements ContactsView {
    /**
     * Set by the one-argument constructor and overwritten in onAttach, so from attachment onward
     * it is the host context.
     */
    private Context mContext;
    private RecyclerView recyclerView;
    private ImageView mIv_search;
    private ArrayList<ContactsBeanResult> mContactsBeanResults;
    private ContactsListAdapter mAdapter;

    public ContactsFragment(Context context) {
        mContext = context;
    }

    /** The system makes the fragment again this way when it restores it; onAttach gives it its context. */
    public ContactsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_contacts, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_contacts_title);
        tv_title.setText("通讯录");
        mIv_search = (ImageView) view.findViewById(R.id.iv_contacts_search);
        recyclerView.addItemDecoration(new MyDecoration(mContext, LinearLayoutManager.VERTICAL));
        // Must run before setAdapter, because it creates mAdapter; otherwise the RecyclerView
        // would be given null.
        initData();
        recyclerView.setAdapter(mAdapter);
        // Data is requested only after the adapter is attached, so the result callback always has
        // an adapter to notify.
        getPresenter().getBM();
        return view;
    }

    private void initData() {
        mContactsBeanResults = new ArrayList<>();
        mAdapter = new ContactsListAdapter(mContactsBeanResults);
        mAdapter.setOnItemClickListener(new ContactsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ContactsBeanResult data) {
                // Taps with no bound item are ignored. Otherwise the department's bmid and bmmc go
                // to DepartDetailsActivity as the "deparCode" and "deparName" extras.
                if (data != null) {
                    Intent intent = new Intent(mContext, DepartDetailsActivity.class);
                    intent.putExtra("deparCode", data.getBmid());
                    intent.putExtra("deparName", data.bmmc);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mIv_search is found in onCreateView, which the lifecycle runs before onActivityCreated;
        // before that the field is null.
        mIv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ContactsSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    // 获取通讯录数据
    @Override
    public void getContactsBeanList(List<ContactsBeanResult> mBeanList) {
        // The list is cleared and refilled in place rather than replaced, and then the whole data
        // set is marked changed. An empty result empties the screen, while a null one makes addAll
        // throw.
        mContactsBeanResults.clear();
        mContactsBeanResults.addAll(mBeanList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // Errors appear only as a toast, and the list keeps its previous contents.
        Toasty.error(mContext, msg).show();
    }

    ArrayList<ContactsBeanResult> teams = new ArrayList<>();
}
