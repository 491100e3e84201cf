/*
 * Lists locally stored operation-log records (CaozuoLIshiJIlu) read through LitePal, newest first.
 * Tapping a filter re-queries the records whose name column equals a fixed string and highlights
 * that filter. The two "_zw" filters are shown only when the "ydzgzt" preference is not "0". The
 * layout fields are filled by LogHisActivity_ViewBinding through ButterKnife.bind in onCreate.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.androidoa.MyApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.LogHisAdapter;
import com.iss.androidoa.bean.CaozuoLIshiJIlu;
import com.iss.androidoa.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LogHisActivity extends AppCompatActivity {

    @BindView(R.id.iv_contacts_search)
    public ImageView mIm;
    @BindView(R.id.iv_back)
    public ImageView mBack;
    @BindView(R.id.tv_all)
    public TextView mTvAll;
    @BindView(R.id.tv_sign_in)
    public TextView mTvSignIn;
    @BindView(R.id.tv_sign_in_zw)
    public TextView mTvSignInZw;
    @BindView(R.id.tv_sign_out)
    public TextView mTvSignOut;
    @BindView(R.id.tv_sign_out_zw)
    public TextView mTvSignOutZw;
    @BindView(R.id.lv)
    public ListView mListView;
    @BindView(R.id.tv_contacts_title)
    public TextView tv_title;

    private Context mContext;
    private List<CaozuoLIshiJIlu> mLIshiJIlus;
    private LogHisAdapter mLogHisAdapter;
    /**
     * View id of the currently highlighted filter, or 0 before any filter has been tapped.
     */
    private int clicknum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_his);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        mContext = this;

        initDate();
    }

    private void initDate() {
        mLIshiJIlus = new ArrayList<>();
        // The first view shows every record sorted by time descending, with no name filter.
        List<CaozuoLIshiJIlu> all = LitePal.order("time desc").find(CaozuoLIshiJIlu.class);
        if (all != null) {
            mLIshiJIlus.addAll(all);
        }

        mLogHisAdapter = new LogHisAdapter(mContext, R.layout.item_gps_list, mLIshiJIlus);
        mListView.setAdapter(mLogHisAdapter);
        // A missing preference reads as "", which is not "0", so the two extra filters are shown
        // in that case too.
        String ydzgzt = SPUtil.get(MyApplication.getApplicationInstance(), "ydzgzt", "").toString();
        mTvSignInZw.setVisibility(View.GONE);
        mTvSignOutZw.setVisibility(View.GONE);
        if (!"0".equals(ydzgzt)) {
            mTvSignInZw.setVisibility(View.VISIBLE);
            mTvSignOutZw.setVisibility(View.VISIBLE);
        }
        tv_title.setText("操作日志");
        mIm.setVisibility(View.GONE);
        mBack.setVisibility(View.VISIBLE);
    }

    /**
     * Each filter maps to a fixed record name and a highlight number. The tv_all filter queries
     * records named "login", unlike the unfiltered initial load.
     */
    @OnClick({R.id.tv_all, R.id.tv_sign_in, R.id.tv_sign_out_zw, R.id.tv_sign_in_zw, R.id.tv_sign_out, R.id.iv_back})
    public void onLogin(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                getDate(1, "login");
                setBackColor(1);
                break;
            case R.id.tv_sign_in:
                getDate(2, "btn_gps_sign_in");
                setBackColor(2);
                break;
            case R.id.tv_sign_in_zw:
                setBackColor(4);
                getDate(4, "btn_gps_sign_ins");
                break;
            case R.id.tv_sign_out:
                setBackColor(5);
                getDate(5, "btn_gps_sign_out");
                break;
            case R.id.tv_sign_out_zw:
                getDate(3, "btn_gps_sign_outs");
                setBackColor(3);
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    private void getDate(int id, String name) {
        // The list is emptied and the adapter notified before the query, so a null result leaves
        // the list empty instead of showing the previous filter's rows.
        mLIshiJIlus.clear();
        mLogHisAdapter.notifyDataSetChanged();
        List<CaozuoLIshiJIlu> all = LitePal.where("name=?", name).order("time desc").find(CaozuoLIshiJIlu.class);
        if (all != null) {
            mLIshiJIlus.addAll(all);
            mLogHisAdapter.notifyDataSetChanged();


        }
    }

    public void setBackColor(int num) {
        // Resets the previously highlighted filter to bg_shap first, so at most one filter carries
        // bg_shaps. A num outside 1 to 5 only clears the old highlight and leaves clicknum as it
        // was.
        if (clicknum != 0) {
            findViewById(clicknum).setBackgroundResource(R.drawable.bg_shap);
        }
        switch (num) {
            case 1:
                clicknum = R.id.tv_all;
                mTvAll.setBackgroundResource(R.drawable.bg_shaps);
                break;
            case 2:
                clicknum = R.id.tv_sign_in;
                mTvSignIn.setBackgroundResource(R.drawable.bg_shaps);
                break;
            case 3:
                clicknum = R.id.tv_sign_out_zw;
                mTvSignOutZw.setBackgroundResource(R.drawable.bg_shaps);
                break;
            case 4:
                clicknum = R.id.tv_sign_in_zw;
                mTvSignInZw.setBackgroundResource(R.drawable.bg_shaps);
                break;
            case 5:
                clicknum = R.id.tv_sign_out;
                mTvSignOut.setBackgroundResource(R.drawable.bg_shaps);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
