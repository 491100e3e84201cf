/*
 * Shows one record of six fields in text views and lets the user copy them to the clipboard.
 * onCreateView binds the views, asks ChangYongPresenter to load the record and wires the copy
 * button. The presenter then calls getMessageNumBean, which fills the views and builds the
 * ClipData that the button copies. The progress and error callbacks are empty, so failures show
 * only as toasts from getMessageNumBean.
 */
package com.iss.androidoa.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.FaPiaotaiyouBean;
import com.iss.androidoa.presenter.ChangYongPresenter;
import com.iss.androidoa.ui.base.BaseFragment;
import com.iss.androidoa.ui.view.ChangYongView;

import es.dmoral.toasty.Toasty;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ChangYongPresenter.class)
public class ChangyongFragment extends BaseFragment<ChangYongPresenter> implements ChangYongView{

    private TextView tv_title,tv1,tv2,tv3,tv4,tv5,tv6;
    private ClipboardManager cm;
    /**
     * Built in getMessageNumBean and replaced by each later result, so the button always copies
     * the latest record.
     */
    private ClipData mClipData;
    private Button mBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_changyong,null);
        tv_title = (TextView) view.findViewById(R.id.tv_contacts_title);
        tv1 = (TextView) view.findViewById(R.id.tv_1);
        tv2 = (TextView) view.findViewById(R.id.tv_2);
        tv3 = (TextView) view.findViewById(R.id.tv_3);
        tv4 = (TextView) view.findViewById(R.id.tv_4);
        tv5 = (TextView) view.findViewById(R.id.tv_5);
        tv6 = (TextView) view.findViewById(R.id.tv_6);
        mBtn = (Button) view.findViewById(R.id.btn_login_oa);
        // The load starts before cm and the button listener are set up. getMessageNumBean touches
        // only the text views and mClipData, so an early result still works.
        getPresenter().getGetChangYong();
        tv_title.setText("常用信息");
        view.findViewById(R.id.iv_contacts_search).setVisibility(View.GONE);
        view.findViewById(R.id.btn_me_update).setVisibility(View.GONE);
        cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 数据尚未加载成功时没有可复制的内容
                if (mClipData == null) {
                    return;
                }
                cm.setPrimaryClip(mClipData);
                Toasty.success(getActivity(), "复制成功！").show();
            }
        });
        return view;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void getMessageNumBean(FaPiaotaiyouBean message) {
        // A status of "100" shows the failure toast, but the code below still runs and fills in
        // whatever data is present.
        if ("100".equals(message.getStatus())){
            Toasty.error(getActivity(), "常用信息获取失败!").show();
        }
        // Any exception here, such as a null result from getData(), shows the same toast and
        // leaves mClipData as it was. Views set before the failure keep their new text.
        try {
            FaPiaotaiyouBean.DataBean data = message.getData();
            tv1.setText(data.getGsmc());
            tv2.setText(data.getNsrsbh());
            tv3.setText(data.getDz());
            tv4.setText(data.getDh());
            tv5.setText(data.getKhh());
            tv6.setText(data.getKhhzh());

            // One labelled line per field, with the bank and the account on separate lines; for
            // example, khh "A" and khhzh "1" end the text with "开户行及账号：A\n1".
            mClipData = ClipData.newPlainText("Label", "名称："+data.getGsmc()+"\n" +
                    "纳税人识别号："+data.getNsrsbh() +"\n" +
                    "地址："+ data.getDz() +"\n" +
                    "电话："+ data.getDh() +"\n" +
                    "开户行及账号："+ data.getKhh() + "\n"+ data.getKhhzh());
        } catch (Exception e) {
            Toasty.error(getActivity(), "常用信息获取失败!").show();
        }
    }
}
