/*
 * Shows the fill-in items for one approval form, which the key extra identifies, lets the user
 * attach a picture to an item, and submits the items. onCreate reads key first, then initView
 * wires the submit button, and initData creates the list, requests the items and sets the adapter.
 * Fetched items arrive in getMsgList and are appended to mList. Picking a picture writes its
 * Base64 text into the tapped item. Submit serializes all of mList with Gson and sends it with
 * key. addMsgList reports the outcome and closes the screen only on success.
 */
package com.iss.androidoa.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.iss.androidoa.R;
import com.iss.androidoa.adapter.SpSqAdapter;
import com.iss.androidoa.bean.SpSqBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.presenter.SpSqPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.view.SpSqView;
import com.iss.androidoa.utils.CustomDialog;
import com.iss.androidoa.utils.GlideEngine;
import com.iss.androidoa.utils.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SpSqPresenter.class)
public class SpSqActivity extends BaseActivity<SpSqPresenter> implements SpSqView {

    private SpSqAdapter mSpSqAdapter;
    private ListView mListView;
    /**
     * Form key from the launching intent, used for both the fetch and the submit; it is null when
     * the extra is absent.
     */
    private String key;
    /**
     * Shared by reference with the adapter and serialized as a whole on submit, so any edits made
     * to the items are sent as they stand.
     */
    private List<SpSqBean.DataBean> mList;
    private Button mButton;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_sq);
        mContext = this;
        key = getIntent().getStringExtra("key");

        initView();
        initData();
    }

    private void initView() {
        mListView = findViewById(R.id.sq_lv);
        final Gson gson = new Gson();

        mButton = findViewById(R.id.btn_apply_submit);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String json = gson.toJson(mList);
                // The list is serialized at tap time, so every picture attached so far is
                // included, and items without one are sent as fetched.
                getPresenter().addMsgBeanList(key, gson.toJson(mList));


            }
        });


    }

    private void initData() {
        mList = new ArrayList<>();

        // mList has to exist before this call because the result is appended to it.
        getPresenter().getMsgBeanList(key);

        mSpSqAdapter = new SpSqAdapter(mContext, R.layout.item_sp_sq, mList, new SpSqAdapter.MyClickListener() {
            @Override
            public void clickListener(View v) {
                // The tag carries the row position, and it is later cast to Integer to select the
                // item, so the adapter must tag each clicked view with an Integer.
                Object tag = v.getTag();


                Toasty.success(mContext, v.getTag().toString()).show();

                    /*将参数设置给图片选择器*/
                PictureSelector.create(SpSqActivity.this)
                        .openGallery(PictureMimeType.ofAll())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .setOutputCameraPath("/ouma")
                        .cropCompressQuality(70)
                        .minimumCompressSize(300)
                        .compress(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {


                            // The picker is configured for single selection with at most one file,
                            // so the chosen file is read at index 0.
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                Log.e("=========>>1>>", list.get(0).getFileName());
                                Log.e("=========>>2>>", list.get(0).getPath());
                                Log.e("=========>>3>>", ImageUtils.imageToBase64(list.get(0).getPath()));

                                String image = ImageUtils.imageToBase64(list.get(0).getPath());

                                Toasty.error(SpSqActivity.this, "1").show();
                                // The file is encoded to Base64, and that text is stored in both
                                // the url and the status of the tapped item, with type set to 5.
                                // notifyDataSetChanged then redraws the rows.
                                mList.get((Integer) (v.getTag())).setUrl(ImageUtils.imageToBase64(list.get(0).getPath()));
                                mList.get((Integer) (v.getTag())).setType("5");
                                mList.get((Integer) (v.getTag())).setStatus(ImageUtils.imageToBase64(list.get(0).getPath()));
                                mSpSqAdapter.notifyDataSetChanged();
                            }


                            @Override
                            public void onCancel() {
                                Toasty.error(SpSqActivity.this, "2").show();
                            }

                        });


            }
        });

        mListView.setAdapter(mSpSqAdapter);
    }


    @Override
    public void showProgress() {
        showProgressDialog("加载中");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void getMsgList(SpSqBean bean) {
        // Only status 200 adds rows, and any other status is ignored without a message. equals is
        // called on the status itself, so the status must be non-null.
        if (bean.getStatus().equals("200")) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                mList.addAll(bean.getData());
                mSpSqAdapter.notifyDataSetChanged();
            } else {
                Toasty.error(mContext, "该审批暂无信息填写项").show();
            }
        }
    }

    @Override
    public void addMsgList(TypeBean bean) {
        final CustomDialog mCustomDialog;
        // On success the message appears as a toast and again in a dialog whose confirm closes the
        // screen. On failure only a toast is shown and the screen stays open, so the user can
        // submit again.
        if (bean.getStatus().equals("200")) {
            Toasty.success(mContext, bean.getMsg()).show();

            mCustomDialog = new CustomDialog(mContext);
            mCustomDialog.setMessage(bean.getMsg());
            mCustomDialog.setTitle("提示");
            mCustomDialog.show();
            mCustomDialog.setGone();
            mCustomDialog.setYesOnclickListener("确定", new CustomDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mCustomDialog.dismiss();
                    SpSqActivity.this.finish();
                }
            });
        } else {
            Toasty.error(mContext, bean.getMsg()).show();
        }

    }
}
