/*
 * Shows a grid of home menu tiles and sends the user to a different screen for each tile. The tile
 * data is requested from HomePresenter in onCreate, and getResult turns the list into a
 * HomeAdapter on the grid. Tapping a tile picks the target activity from the tile's id string;
 * three of the ids open CommonSubActivity with a different "type" extra. The header's left image
 * logs the user out, and the back key must be pressed twice within 2000 ms to close the screen.
 */
package com.iss.androidoa.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iss.androidoa.OumaApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.HomeAdapter;
import com.iss.androidoa.app.Consts;
import com.iss.androidoa.bean.HomeResultBean;
import com.iss.androidoa.bean.MessageNumBean;
import com.iss.androidoa.bean.Shqxlb;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.presenter.HomePresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.bean.MsgListBeans;
import com.iss.androidoa.ui.view.HomeView;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.utils.DisplayUtil;
import com.iss.androidoa.utils.SPUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus creates a HomePresenter for this activity, and getPresenter() returns that instance.
 */
@RequiresPresenter(HomePresenter.class)
public class HomeActivity extends BaseActivity<HomePresenter> implements HomeView {
    @BindView(R.id.grid_home)
    GridView gridHome;
    @BindView(R.id.ll_common_head)
    CommonHeadView llCommonHead;
    private HomeAdapter mHomeAdapter;
    /**
     * Time of the last back press that showed the exit warning, in milliseconds. It starts at 0,
     * so the first press always shows the warning.
     */
    private long mExitTime;
    private MessageNumBean messageNumBean;
    /**
     * One shared builder, handed to every HomeAdapter that getResult creates.
     */
    private StringBuilder mStr = new StringBuilder();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Five dp is converted to pixels so the gap between tiles looks the same at any screen
        // density.
        gridHome.setHorizontalSpacing(DisplayUtil.dip2px(this, 5));
        gridHome.setVerticalSpacing(DisplayUtil.dip2px(this, 5));
        // A transparent selector hides the grid's default highlight when a tile is pressed.
        gridHome.setSelector(new ColorDrawable(Color.TRANSPARENT));

        llCommonHead.setLeftImg(-1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved password is overwritten with an empty string before the login screen
                // opens, so it is no longer kept after logout.
                SPUtil.put(OumaApplication.getInstance(),"userPwd","");
                openActivity(LoginActivity.class,null);
                // Finishing removes the home screen from the back stack, so pressing back on the
                // login screen does not return here.
                finish();
            }
        });

        // The grid stays empty until getResult receives a list.
        getPresenter().getHomeDatas();
        gridHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is compared as "literal".equals(bean.id), so a null id matches no branch
                // instead of throwing. An id not listed here leaves the click with no effect.
                HomeResultBean bean = (HomeResultBean) parent.getItemAtPosition(position);
                if ("100".equals(bean.id)){
                    openActivity(MyAttendanceActivity.class,null);
                }else if ("200".equals(bean.id)){
                    // Ids 200, 300 and 400 all open CommonSubActivity; only the "type" extra
                    // differs.
                    Bundle bundle = new Bundle();
                    bundle.putString("type",Consts.INTENTSTYPE.MY_APPLY);
                    openActivity(CommonSubActivity.class,bundle);
                }else if ("300".equals(bean.id)){
                    Bundle bundle = new Bundle();
                    bundle.putString("type",Consts.INTENTSTYPE.AUDITING);
                    openActivity(CommonSubActivity.class,bundle);
                }else if ("400".equals(bean.id)){
                    Bundle bundle = new Bundle();
                    bundle.putString("type",Consts.INTENTSTYPE.AUDIT_HISTRY);
                    openActivity(CommonSubActivity.class,bundle);
                }else if ("500".equals(bean.id)){
                    openActivity(ExecutiveApplyActivity.class,null);
                }else if ("600".equals(bean.id)){
                    // no action for this item
                }else if ("800".equals(bean.id)){  //考勤查看
                    openActivity(AttendanceViewActivity.class,null);
                }else if ("900".equals(bean.id)){
                    openActivity(ExecutiveApplyRecordActivity.class,null);
                }else if ("700".equals(bean.id)){
                    openActivity(GPSSignActivity.class,null);
                }
            }
        });

        llCommonHead.setRightText("关于");
    }

    /**
     * Each call builds a new adapter and replaces the previous one, so the grid shows only the
     * latest list.
     */
    @Override
    public void getResult(List<HomeResultBean> types) {
        mHomeAdapter = new HomeAdapter(this,R.layout.item_home_gird,types,messageNumBean,mStr);
        gridHome.setAdapter(mHomeAdapter);
    }

    @Override
    public void getTypeBean(TypeBean typeBean) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void getMsgList(Shqxlb msgBeans) {

    }

    @Override
    public void getMsgBeanList(MsgListBeans msgBeans) {

    }

    @Override
    public void getMessageNumBean(MessageNumBean messageNumBean) {

    }

    @Override
    public void showError(String error) {
        // Shows the presenter's error text as an error toast.
        Toasty.error(this,error).show();
    }
    /**
     * Example: the first press at 10000 ms gives 10000 - 0 > 2000, so it warns and stores 10000. A
     * press at 11500 gives a gap of 1500, so the activity finishes. A press at 12500 instead would
     * warn again. Returning true consumes the back key, and other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toasty.warning(this,"再按一次退出程序",Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
