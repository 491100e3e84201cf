/*
 * Shows a fixed menu of approval entries in a list and opens a different screen for the tapped
 * entry. onCreate inflates the layout and finds the list. initDate then builds the entry list and
 * adapter, and only after that does setLis attach the click handler, so data is filled before any
 * tap can arrive. Taps are routed by the tapped entry's title text, not its position, so
 * reordering entries in initDate keeps routing intact while renaming one stops it from opening
 * anything.
 */
package com.iss.androidoa.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.iss.androidoa.R;
import com.iss.androidoa.adapter.CommonSubAdapter;
import com.iss.androidoa.bean.CommonSubResultBean;
import com.iss.androidoa.bean.MessageNumBean;
import com.iss.androidoa.presenter.SpMainPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.SpMainView;
import com.iss.androidoa.ui.widget.CommonHeadView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SpMainPresenter.class)
public class SpMainActivity extends BaseActivity<SpMainPresenter> implements SpMainView {

    /**
     * Looked up by id in onCreate; both initDate and setLis use it, so it must be assigned before
     * either runs.
     */
    ListView mLvMyApplyList;

    /**
     * Menu entries in display order; the adapter and the click handler index into this same list
     * object.
     */
    private List<CommonSubResultBean> data;

    private CommonSubAdapter commonSubAdapter;
    @BindView(R.id.ll_common_head)
    CommonHeadView mLlCommonHead;

    String mType;

    /**
     * Created empty in initDate and handed to the adapter together with mType; nothing in this
     * class fills it.
     */
    private MessageNumBean mMessageNumBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_main);
        mLvMyApplyList = findViewById(R.id.lv_common_sub_list);
        initDate();
        setLis();
    }

    private void setLis() {
        mLvMyApplyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch reads the title at the tapped position, and a title with no matching
                // branch does nothing. Example: position 2 is the third entry added in initDate,
                // which opens SpShActivity.
                if (data.get(position).title.equals("用印申请")) {
                    openActivity(YySpActivity.class, null);
                } else if (data.get(position).title.equals("流程创建")) {
                    openActivity(CreatSpActivity.class, null);
                } else if (data.get(position).title.equals("工作流申请")) {
                    openActivity(SpLcListActivity.class, null);
                } else if (data.get(position).title.equals("待审核列表")) {
                    openActivity(SpShActivity.class, null);
                } else if (data.get(position).title.equals("我的申请")) {
                    openActivity(ShSqLsActivity.class, null);
                } else if (data.get(position).title.equals("审核历史")) {
                    openActivity(ShLsActivity.class, null);
                }   else if (data.get(position).title.equals("测试")) {
                    openActivity(UpPicActivity.class, null);
                }
            }
        });
    }

    private void initDate() {
        mMessageNumBean = new MessageNumBean();
        data = new ArrayList<>();
        data.add(new CommonSubResultBean("流程创建", R.drawable.icon_travel_record));
        data.add(new CommonSubResultBean("工作流申请", R.drawable.icon_travel_record));
        data.add(new CommonSubResultBean("待审核列表", R.drawable.icon_travel_record));
        data.add(new CommonSubResultBean("我的申请", R.drawable.icon_travel_record));
        data.add(new CommonSubResultBean("审核历史",R.drawable.icon_travel_record));
        // The adapter receives the same list object as data, so the click handler's position
        // always refers to the row the adapter drew.
        commonSubAdapter = new CommonSubAdapter(this, R.layout.item_common_sub, data, mMessageNumBean, mType);
        mLvMyApplyList.setAdapter(commonSubAdapter);

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showError(String message) {

    }
}
