/*
 * Shows one of three list screens, chosen by the "type" extra: my applications, applications under
 * audit, or audit history. The presenter returns rows to getResult, and tapping a row opens the
 * detail activity that matches the mode. In "my apply" mode the presenter first reports whether
 * applying is allowed; when it is, the header button shows a popup of application kinds, and
 * picking one opens CommonApplyActivity. In audit mode, per-category counts are copied into a
 * MessageNumBean that the adapter also holds. Those counts are fetched again on each resume and on
 * each MessageEvent from EventBus. A worker thread reads the server's Date header and passes the
 * formatted day back through mHandler to be sent on as "times".
 */
package com.iss.androidoa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iss.androidoa.MyApplication;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.CommonSubAdapter;
import com.iss.androidoa.app.Consts;
import com.iss.androidoa.bean.CommonSubResultBean;
import com.iss.androidoa.bean.MessageEvent;
import com.iss.androidoa.bean.MessageNumBean;
import com.iss.androidoa.bean.PopMoreBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.presenter.CommonSubPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.CommonSubView;
import com.iss.androidoa.ui.widget.CommonHeadView;
import com.iss.androidoa.ui.widget.PopMoreView;
import com.iss.androidoa.utils.DateUtils;
import com.iss.androidoa.utils.SPUtil;

import es.dmoral.toasty.Toasty;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(CommonSubPresenter.class)
public class CommonSubActivity extends BaseActivity<CommonSubPresenter> implements CommonSubView {
    @BindView(R.id.lv_common_sub_list)
    ListView mLvMyApplyList;
    @BindView(R.id.ll_common_head)
    CommonHeadView mLlCommonHead;
    /**
     * Created in onCreate on the main thread; it only receives the date string sent by the worker
     * in getTie.
     */
    private Handler mHandler;

    String mType;
    private List<CommonSubResultBean> data;
    private CommonSubAdapter commonSubAdapter;
    /**
     * Rebuilt on every onResume; each message it gets makes the presenter fetch the counts again.
     */
    private Handler handler;
    private PopMoreView popupWindow;
    private View mRightImg;
    private MessageNumBean mMessageNumBean;
    /**
     * Stays false until getIsCanAppcly sees status "200". Until then, a tap on the header button
     * shows msg, which stays empty unless the server sent a reason.
     */
    private boolean mIsCanAppcly = false;
    private String msg = "";
    /**
     * Holds the server date as a yyyy-MM-dd string; it stays empty until the worker's message
     * arrives or if the request fails.
     */
    private String IntenetTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_sub);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // getExtras() is used directly, so the caller must start this activity with extras that
        // include "type".
        mType = intent.getExtras().getString("type");
        mMessageNumBean = new MessageNumBean();
        data = new ArrayList<>();
        // The adapter gets the same list and bean objects. Later changes to data and
        // mMessageNumBean appear once notifyDataSetChanged is called.
        commonSubAdapter = new CommonSubAdapter(this, R.layout.item_common_sub, data, mMessageNumBean, mType);
        mLvMyApplyList.setAdapter(commonSubAdapter);

        if (Consts.INTENTSTYPE.MY_APPLY.equals(mType)) {
            getPresenter().gettGetIsCanApply();
            mLlCommonHead.setTitle("我的申请");
            mLlCommonHead.setRightImg(true);
            mLlCommonHead.setRightImg(-1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at tap time, so a tap before the check returns shows the
                    // toast with an empty msg.
                    if (mIsCanAppcly) {
                        // Keeps the tapped view so that getAttendancePopList can anchor the popup
                        // under it once the presenter replies.
                        mRightImg = v;
                        getPresenter().getMyAttendancePopList();
                    } else {
                        Toasty.error(CommonSubActivity.this, msg).show();
                    }
                }
            });
        } else if (Consts.INTENTSTYPE.AUDITING.equals(mType)) {
            mLlCommonHead.setTitle("正在审核");
            getPresenter().getMessageNumBean();
        } else if (Consts.INTENTSTYPE.AUDIT_HISTRY.equals(mType)) {
            mLlCommonHead.setTitle("审核历史");
        }
        // Runs for every type; a type that matches none of the three branches gets the list but no
        // title.
        getPresenter().getCommonSubList(mType);
        // A Handler built with no arguments binds to the current thread's looper, here the main
        // thread, so IntenetTime is only written on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                IntenetTime = (String) msg.obj;
            }
        };
        // After mHandler is set, so the worker always has it to send the date to.
        getTie();
    }

    public void getTie(){
        //获取网站的资源时间
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the response headers matter; the body is never read.
                    URL url = new URL("http://server.example/app/");
                    URLConnection uc = url.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    String time = "";
                    // getDate gives the Date header in milliseconds since the epoch, or 0 when the
                    // server sends no such header.
                    time = time + DateUtils.longToString(uc.getDate(),"yyyy-MM-dd");
                    //借助Handler和message把获得的时间传递给主线程
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = time;
                    mHandler.sendMessage(message);
                    Looper.loop();
                } catch (Exception e) {
                    // On any failure the date is never sent, so IntenetTime stays "" and
                    // MyApplyRecordActivity receives an empty "times".
                    e.printStackTrace();
                }
            }

        }).start();
    }

    @Override
    public void getResult(List<CommonSubResultBean> datas) {
        data.clear();
        // When the stored "yhlx" value is not "D" and the first row is titled "出差申请审核", the last
        // row is dropped from the caller's list before copying. For example, five rows become
        // four.
        if (!"D".equals(SPUtil.get(MyApplication.getApplicationInstance(), "yhlx", ""))
                && !datas.isEmpty() && datas.get(0).title.equals("出差申请审核")) {
            datas.remove(datas.size() - 1);
        }
        data.addAll(datas);
        commonSubAdapter.notifyDataSetChanged();
        // The row listener is set again on each result and replaces the previous one; rows cannot
        // be tapped before the first result arrives.
        mLvMyApplyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonSubResultBean item = (CommonSubResultBean) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                // Positions after 1 shift up by one, so 0→0, 1→1, 2→3, 3→4 and type 2 is never
                // sent.
                bundle.putInt("type", position > 1 ? position + 1 : position);
                bundle.putString("title", item.title);
                if (Consts.INTENTSTYPE.MY_APPLY.equals(mType)) {
                    // Only the "my apply" screen passes the server date on.
                    bundle.putString("times",IntenetTime);
                    openActivity(MyApplyRecordActivity.class, bundle);
                } else if (Consts.INTENTSTYPE.AUDITING.equals(mType)) {
                    openActivity(AuditIngActivity.class, bundle);
                } else if (Consts.INTENTSTYPE.AUDIT_HISTRY.equals(mType)) {
                    openActivity(AuditHistoryActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void showError(String message) {
        Toasty.error(this, message).show();
    }

    /**
     * Neither progress hook shows anything on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counts each time the screen returns to the front, so badges reflect audits
        // finished elsewhere.
        if (Consts.INTENTSTYPE.AUDITING.equals(mType)) {
            getPresenter().getMessageNumBean();
        }
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                getPresenter().getMessageNumBean();
            }
        };
    }

    @Override
    public void getMessageNumBean(MessageNumBean bean) {
        // Fields are copied into the existing bean rather than replacing it, because the adapter
        // keeps a reference to mMessageNumBean and would not see a new object.
        mMessageNumBean.setKqwp(bean.getKqwp());
        mMessageNumBean.setKqcc(bean.getKqcc());
        mMessageNumBean.setKqbtj(bean.getKqbtj());
        mMessageNumBean.setKqqj(bean.getKqqj());
        mMessageNumBean.setKqrw(bean.getKqrw());
        mMessageNumBean.setKqcccs(bean.getKqcccs());
        mMessageNumBean.setKqccxc(bean.getKqccxc());
        mMessageNumBean.setKqccxm(bean.getKqccxm());
        mMessageNumBean.setKqhx(bean.getKqhx());
        mMessageNumBean.setKqnxj(bean.getKqnxj());
        commonSubAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAttendancePopList(List<PopMoreBean> popsList) {
        // A new popup is built for every reply, anchored under the header view saved in the click
        // handler.
        popupWindow = new PopMoreView(CommonSubActivity.this, popsList, onItemClickListener);
        popupWindow.showAsDropDown(mRightImg);
    }

    @Override
    public void getIsCanAppcly(UpadateEndDateBean upadateEndDateBean) {
        // A null reply changes nothing. Once the flag is true it is never set back to false, and
        // any other status only records the message.
        if (upadateEndDateBean != null) {
            if ("200".equals(upadateEndDateBean.getStatus())) {
                mIsCanAppcly = true;
            } else {
                msg = upadateEndDateBean.getMsg();
            }
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PopMoreBean item = (PopMoreBean) parent.getItemAtPosition(position);
            Bundle bundle = new Bundle();
            // Same position mapping as the list rows: 2 becomes 3, so type 2 is skipped.
            bundle.putInt("type", position > 1 ? position + 1 : position);
            bundle.putString("title", item.title);
            openActivity(CommonApplyActivity.class, bundle);
            // The popup is dismissed after the next activity has been requested.
            popupWindow.dismiss();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // The empty message goes to the handler built in onResume, which asks the presenter for
        // new counts.
        Message message = Message.obtain();
        handler.sendMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so that EventBus stops holding and calling this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
