/*
 * Sets up an ordered list of approval steps (one jdBean per row) that the caller receives back as
 * JSON. The incoming intent may carry a JSON list under "mList", which replaces the single blank
 * starting row. Each row's label is set either from a three-option dialog or from the people
 * returned by SpCheckUserActivity. Rows can be inserted and reordered by long-press drag. Pressing
 * submit returns the list and the passed-through "reason" with result code 100.
 */
package com.iss.androidoa.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iss.androidoa.R;
import com.iss.androidoa.bean.MyTaskDetailResultBean;
import com.iss.androidoa.bean.jdBean;
import com.iss.androidoa.presenter.LcSzPresenter;
import com.iss.androidoa.ui.base.BaseActivity;
import com.iss.androidoa.ui.bean.Departments;
import com.iss.androidoa.ui.view.LcSzView;
import com.iss.androidoa.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LcSzPresenter.class)
public class LcSzActivity extends BaseActivity<LcSzPresenter> implements LcSzView, View.OnClickListener {

    private final String TAG = this.getClass().getSimpleName();

    private RecyclerView mRecyclerView;
    private Button mButton;
    /**
     * Backing list for ApproverAdapter, reordered in place by the drag helper and serialized on
     * submit; it is the same list object the adapter holds as stringList.
     */
    private List<jdBean> datas;
    private ApproverAdapter<jdBean> ap;
    private Gson gson;
    /**
     * Copy of datas made at submit time, used only as the object passed to Gson.
     */
    private List<jdBean> mList;
    /**
     * The intent that started this screen, reused as the result intent so extras it already
     * carries go back with the result.
     */
    private Intent mIntent2;
    private List<String> pendingNames = new ArrayList<>();
    /**
     * Role code of the last fixed option chosen in the dialog: "0" for the first option, "1" for
     * the second.
     */
    private String type;
    /**
     * Comma-joined names built in onActivityResult; it is reset before each result is read so
     * names do not pile up across picks.
     */
    private String textName = "";
    private String reason = "";
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it.
     */
    private AlertDialog alertDialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lc_sz);
        // Order matters: initView finds the RecyclerView and creates gson, initData needs the
        // RecyclerView, and setData needs gson, datas and ap.
        initView();
        initData();
        setData();
    }

    private void setData() {
        String msg = getIntent().getStringExtra("mList");
        Log.e("========>>>>",": "+msg);
        // The JSON replaces the placeholder row only when it parses to a non-empty list. An empty
        // array or a missing extra keeps the single blank row from initData.
        if (!StringUtil.chkStrNull(msg)){
            Type type = new TypeToken<List<jdBean>>() {
            }.getType();
            List<jdBean> jdBeans = gson.fromJson(msg, type);
            if (jdBeans != null && jdBeans.size() > 0) {
                datas.clear();
                datas.addAll(jdBeans);
                ap.notifyDataSetChanged();
            }
        }
    }

    /**
     * posttion is the adapter row whose label and type the chosen option will set.
     */
    public void showSingleAlertDialog(final int posttion) {
        final String[] items = {"部门负责人", "分管领导", "选择人"};
        // A one-element array so the anonymous listeners can change the selection while the
        // variable stays effectively final.
        final String[] choice = {""};
        // Matches the pre-checked index 0, so pressing confirm without tapping an item picks the
        // first option.
        choice[0] = items[0];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("这是单选框");
        builder.setSingleChoiceItems(items, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choice[0] = "" + items[which];
                    }
                });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog2.dismiss();
                        // The third option hands the row index to SpCheckUserActivity under
                        // request code 200. onActivityResult later uses that index to fill in the
                        // picked people.
                        if ("选择人".equals(choice[0])) {
                            Intent data = new Intent(LcSzActivity.this, SpCheckUserActivity.class);
                            data.putExtra("position", posttion);
                            startActivityForResult(data, 200);
                        } else if ("部门负责人".equals(choice[0])) {
                            datas.get(posttion).setYhxm("部门负责人");
                            datas.get(posttion).setType("0");
                            ap.notifyDataSetChanged();
                            type = "0";
                        } else if ("分管领导".equals(choice[0])) {
                            datas.get(posttion).setYhxm("分管领导");
                            datas.get(posttion).setType("1");
                            ap.notifyDataSetChanged();
                            type = "1";
                        }
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog2.dismiss();
                    }
                });
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    private void initData() {
        // The list starts with one empty row, so there is always a row to tap even with no
        // incoming data.
        datas = new ArrayList<>();
        jdBean jdBean = new jdBean();
        datas.add(jdBean);
        reason = getIntent().getStringExtra("reason");
        // A span count of 1 gives a single column. Because it is a GridLayoutManager,
        // getMovementFlags allows drags in all four directions.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        ap = new ApproverAdapter<>(this, datas);
        mRecyclerView.setAdapter(ap);
        // helper is created by its field initializer, which runs before onCreate, so it already
        // exists here.
        helper.attachToRecyclerView(mRecyclerView);

        mList = new ArrayList<>();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rc);
        mButton = (Button) findViewById(R.id.btn_apply_submit);
        mButton.setOnClickListener(this);
        gson = new Gson();
        mIntent2 = this.getIntent();
    }

    @Override
    public void getMsgList(MyTaskDetailResultBean msgBean) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("正在加载");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        // Submit copies the current row order into mList and puts it under the key "mlist"
        // together with reason. It then finishes with result code 100.
        if (v.getId() == R.id.btn_apply_submit) {
            mList.clear();
            mList.addAll(datas);
            mIntent2.putExtra("mlist", gson.toJson(mList).toString());
            mIntent2.putExtra("reason", reason);
            setResult(100, mIntent2);
            finish();
        }
    }

    /**
     * Generic over T, but onBindViewHolder reads the outer datas list directly. getItemCount uses
     * stringList, which initData sets to that same list.
     */
    class ApproverAdapter<T> extends RecyclerView.Adapter<ApproverAdapter<T>.ItemHolder> {
        public List<T> stringList;
        private Context context;

        public ApproverAdapter(Context context, List<T> stringList) {
            this.context = context;
            this.stringList = stringList;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row layout is inflated with no parent, so its root layout params are not
            // resolved against the RecyclerView.
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_recy_px, null));
        }

        @Override
        public void onBindViewHolder(final ItemHolder holder, final int position) {
            // The label is the row's yhxm. Tapping rv_user opens the role dialog for this row, and
            // img_add inserts a blank row directly after it.
            holder.tv.setText(datas.get(position).getYhxm());
            holder.rv_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSingleAlertDialog(position);

                }
            });
            holder.img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jdBean jdBean = new jdBean();
                    // Example: tapping add on row 0 of [A, B] gives [A, blank, B]. The full
                    // refresh rebinds every row, so each click listener captures its new position.
                    datas.add(position + 1, jdBean);
                    ap.notifyDataSetChanged();

                }
            });
        }

        @Override
        public int getItemCount() {
            return stringList.size();
        }


        public void add(T msg) {
            // The old size becomes the index of the appended item, e.g. size 3 means it is
            // inserted at 3.
            int position = stringList.size();
            stringList.add(msg);
            notifyItemInserted(position);
        }


        public void add(int position, T msg) {
            stringList.add(position, msg);
            notifyItemInserted(position);
        }


        public void remove(int position) {
            stringList.remove(position);
            // After the removal notice, the rows from position to the end are also marked changed
            // so they rebind and capture their shifted positions.
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, stringList.size());
        }


        class ItemHolder extends RecyclerView.ViewHolder {
            public TextView tv;
            public RelativeLayout rv_user;
            public ImageView img_add;

            public ItemHolder(View view) {
                super(view);
                tv = (TextView) view.findViewById(R.id.tx_sp);
                rv_user = (RelativeLayout) view.findViewById(R.id.rv_user);
                img_add = (ImageView) view.findViewById(R.id.img_add);
            }
        }


    }

    /**
     * Long-press starts a drag. Swiping is disabled by a swipe flag of 0, so onSwiped never gets a
     * direction to handle.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlag;
            int swipeFlag;
            // GridLayoutManager extends LinearLayoutManager, so the grid check must come first or
            // grids would only get vertical drags.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
                dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            else
                dragFlag = 0;
            swipeFlag = 0;
            return makeMovementFlags(dragFlag, swipeFlag);

        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int sourcePos = source.getAdapterPosition();
            int targetPos = target.getAdapterPosition();
            if (sourcePos < targetPos) {
                for (int i = sourcePos; i < targetPos; i++) {
                    Collections.swap(datas, i, i + 1);
                }
            } else {
                for (int i = sourcePos; i > targetPos; i--) {
                    Collections.swap(datas, i, i - 1);
                }
            }
            ap.notifyItemMoved(sourcePos, targetPos);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // When a drag starts (any non-idle state), the row is highlighted blue and the device
            // vibrates for 70 ms.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.BLUE);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(70);

            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            // Clears the highlight, then does a full refresh so the position-capturing click
            // listeners from onBindViewHolder match the new order.
            ap.notifyDataSetChanged();

        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles people picked in SpCheckUserActivity. Their yhmc values are joined with commas,
        // e.g. X and Y give "X,Y," and then "X,Y" after the trailing comma is cut. The list itself
        // is stored on the row. Any exception while reading the result is caught and dropped.
        if (requestCode == 200) {
            try {
                textName = "";
                List<Departments> deps = (List<Departments>) data.getExtras().getSerializable("list");
                for (Departments dep : deps) {
                    textName += dep.getYhmc() + ",";
                }
                int position = data.getIntExtra("position", -1);
                // The -1 default means no row index came back, so no row is touched.
                if (position > -1) {
                    datas.get(position).setYhxm("");
                    datas.get(position).setmYhidList(deps);

                    // With an empty list textName stays "", so the row keeps the cleared empty
                    // label.
                    if (textName.length() > 0) {
                        datas.get(position).setYhxm(textName.substring(0, textName.length() - 1));
                    }
                    ap.notifyDataSetChanged();
                }
            } catch (Exception e) {

            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }
}
