/*
 * Screen for building a new approval flow. The user names it and builds a list of field
 * definitions (SpZdListBean with name, type code and prompt). Process setup is done in
 * LcSzActivity, and submit sends everything through the presenter. The list starts with one text
 * field, the single-choice dialog appends more, and JdCjxActivity edits a tapped field and returns
 * its new title and prompt with the row position. The setup string returned from LcSzActivity is
 * kept in mList and handed back on the next launch. On submit the fields are sent as Gson JSON,
 * and a success status shows a dialog that closes the screen.
 */
package com.iss.androidoa.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.SpZdListAdapter;
import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.bean.SpZdListBean;
import com.iss.androidoa.presenter.CreatSpPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.CreatSpView;
import com.iss.androidoa.utils.CustomDialog;
import com.iss.androidoa.utils.ListViewForScrollView;
import com.iss.androidoa.utils.StringUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CreatSpPresenter.class)
public class CreatSpActivity extends BaseActivity<CreatSpPresenter> implements CreatSpView {
    private EditText mEditText;
    private ListViewForScrollView mListViewForScrollView;
    private RelativeLayout mRelativeLayout;
    private Context mContext;
    /**
     * Reused for every launch of LcSzActivity, so extras put on an earlier launch stay on it
     * unless overwritten.
     */
    Intent mIntent;
    /**
     * Reused for every launch of JdCjxActivity. Each item tap overwrites all five extras.
     */
    Intent mIntent2;
    private SpZdListAdapter mSpZdListAdapter;
    private LinearLayout mLinearLayout;

    /**
     * Field definitions shown by mSpZdListAdapter and serialized on submit. Their indexes match
     * the list rows, which is how returned edits find their bean.
     */
    private List<SpZdListBean> mListBeans;
    /**
     * Holds the label picked in the add-field dialog. It is reset to the first item each time the
     * dialog opens.
     */
    final String[] checkedItem = {""};
    /**
     * Labels offered in the add-field dialog. The dialog's index selects one of these.
     */
    final String[] items = {
            "文本输入",
            "数字输入",
            "日期",
            "图片",
    };
    AlertDialog alertDialog2;
    private Button mButton;
    private Gson gson;
    /**
     * Process setup string returned by LcSzActivity. It is null until that screen has returned
     * one.
     */
    private String mList;
    private String reason;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_sp);
        mEditText = findViewById(R.id.ed_sq_ys);
        mListViewForScrollView = findViewById(R.id.lv_for_scroll);
        mLinearLayout = findViewById(R.id.ll);
        mButton = findViewById(R.id.btn_apply_submit);
        gson = new Gson();
        mListBeans = new ArrayList<>();
        // Every new flow starts with one text-input field, with type code 1 and the default input
        // prompt.
        SpZdListBean spshenpibean = new SpZdListBean();
        spshenpibean.setName("文本输入");
        spshenpibean.setType("1");
        spshenpibean.setTs("请输入");
        mListBeans.add(spshenpibean);
        mIntent2=new Intent(this,JdCjxActivity.class);

        mContext=this;
        mSpZdListAdapter = new SpZdListAdapter(
                mContext,
                R.layout.item_sp_zd, mListBeans);
        mListViewForScrollView.setAdapter(mSpZdListAdapter);
        mIntent = new Intent(this, LcSzActivity.class);
        mRelativeLayout = findViewById(R.id.rv1);
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String spName = mEditText.getText().toString();
                // A name that StringUtil.chkStrNull flags stops here with an error toast, and
                // process setup is not opened.
                if (StringUtil.chkStrNull(mEditText.getText().toString())) {
                    Toasty.error(mContext, "请输出审批名称").show();
                    return;
                }
                // The flow name is passed along under the reason key.
                mIntent.putExtra("reason",mEditText.getText().toString());
                Log.e("========>>>>2", ": "+mList);
                // Earlier setup is sent back only once one exists, so LcSzActivity can start from
                // it.
                if (!StringUtil.chkStrNull(mList)) {
                    mIntent.putExtra("mList",mList);
                }
                // Request code 100 is what onActivityResult matches to read the setup back.
                startActivityForResult(mIntent,100);
            }
        });

        mListViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Sends the tapped field's title, prompt, type and the whole bean. The position
                // goes too, so the returned edits land on the same row.
                mIntent2.putExtra("title", mListBeans.get(i).getName());
                mIntent2.putExtra("ts", mListBeans.get(i).getTs());
                mIntent2.putExtra("type", mListBeans.get(i).getType());
                mIntent2.putExtra("beans", mListBeans.get(i));
                mIntent2.putExtra("position", i);
                Log.e("=========>>>>>>2", "" + mListBeans.get(i));
                // Request code 200. The result, though, is matched by resultCode 200 in
                // onActivityResult.
                startActivityForResult(mIntent2, 200);
            }
        });

        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSingleAlertDialog();
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field list goes as a Gson JSON array. mList is still null here if process
                // setup never returned a value.
                getPresenter().addSp("", "", mEditText.getText().toString(), gson.toJson(mListBeans).toString(), mList);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch tests the result code, not the request code. A result code of 200 rewrites
        // the prompt and name of the bean at the returned position; for example, editing row 0
        // returns position 0 and replaces that bean's values, then the list redraws.
        if (200 == resultCode) {
            int position = data.getIntExtra("position", -1);
            mListBeans.get(position).setTs(data.getStringExtra("ts"));
            mListBeans.get(position).setName(data.getStringExtra("title"));
            mSpZdListAdapter.notifyDataSetChanged();

        } else if (100 == requestCode) {
            // Any other result for request 100 stores the returned setup string. If there is no
            // data Intent, the empty catch leaves mList at its old value.
            try {
                mList = data.getStringExtra("mlist");
                Log.e("========>>>>3", ": "+mList);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 单选的AlertDialog
     */
    public void showSingleAlertDialog() {
        // Matches the preselected index 0, so confirming without tapping a choice adds a
        // text-input field.
        checkedItem[0] = items[0];
        AlertDialog.Builder builder = new AlertDialog.Builder(CreatSpActivity.this);
        builder.setTitle("这是单选框");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores the label rather than the index, because the switch below matches on
                // labels.
                checkedItem[0] = items[which].toString() + "";

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialog2.dismiss();
                SpZdListBean spshenpibean = new SpZdListBean();
                // Mapping happens in two steps, label to index and then index to name, type code
                // and prompt, with the type code one above the index. For example, the
                // number-input label gives types 1 and type code 2.
                int types = -1;
                switch (checkedItem[0]) {

                    case "文本输入":
                        types = 0;
                        break;
                    case "数字输入":
                        types = 1;
                        break;
                    case "单选框":
                        types = 2;
                        break;
                    case "日期":
                        types = 3;
                        break;
                    case "图片":
                        types = 4;
                        break;
                    case "附件":
                        types = 5;
                        break;

                }

                switch (types) {
                    case 0:
                        spshenpibean.setName("文本输入");
                        spshenpibean.setType("1");
                        spshenpibean.setTs("请输入");
                        break;
                    case 1:
                        spshenpibean.setName("数字输入");
                        spshenpibean.setType("2");
                        spshenpibean.setTs("请输入数字");
                        break;
                    case 2:
                        spshenpibean.setName("单选框");
                        spshenpibean.setType("3");
                        spshenpibean.setTs("请选择");
                        break;
                    case 3:
                        spshenpibean.setName("日期");
                        spshenpibean.setType("4");
                        spshenpibean.setTs("请选择日期");
                        break;
                    case 4:
                        spshenpibean.setName("图片");
                        spshenpibean.setType("5");
                        spshenpibean.setTs("请选择图片");
                        break;
                    // Index 5 adds nothing. It shows a not-yet-available toast and returns before
                    // the add.
                    case 5:
                        Toasty.error(mContext,"该功能暂未开放").show();
                        return;
                }
                // The new field goes to the end of the list and the adapter redraws.
                mListBeans.add(spshenpibean);
                mSpZdListAdapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialog2.dismiss();
            }
        });
        // Kept in a field so the button listeners can dismiss it.
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    @Override
    public void showProgress() {
        showProgressDialog("提交中。。。。");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showError(String message) {
        Toasty.error(mContext, message).show();
    }

    @Override
    public void getMsgList(MyTaskDetailResultBean bean) {
        // Status is compared as the string 200. Any other status toasts the server's msg instead.
        if ("200".equals(bean.status)) {
            CustomDialog mCustomDialog = new CustomDialog(mContext);
            mCustomDialog.setMessage("流程创建成功");
            mCustomDialog.setTitle("提示");
            mCustomDialog.show();
            mCustomDialog.setGone();
            mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mCustomDialog.dismiss();
                    // Confirming the success dialog also closes this screen.
                    finish();
                }
            });

        }else {

            Toasty.error(mContext,bean.msg).show();
        }
    }


}
