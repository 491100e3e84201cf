/*
 * RecyclerView adapter listing MsgBean entries with their title, fbr and fbsj text. Click handling
 * uses tags: binding stores the item on the row view, and the shared onClick reads it back and
 * passes it to the registered callback. update asks the RecyclerView to rebind every row from the
 * held list.
 */
package com.iss.androidoa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.MsgBean;

import java.util.ArrayList;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> implements View.OnClickListener{
    /**
     * This is the caller's list, held by reference, so changes made to it appear after update or
     * another notify call.
     */
    private ArrayList<MsgBean> datas;
    /**
     * It stays null until setOnItemClickListener is called, and clicks are ignored until then.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public MsgListAdapter(ArrayList<MsgBean> datas) {
        this.datas = datas;
    }
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(MsgBean)v.getTag());
        }
    }

    public void update(ArrayList<MsgBean> datas) {
        // All rows are rebound, because no specific insert or change positions are reported.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_msg_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // One listener instance serves every row. The item is identified by the view's tag, not by
        // its position.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // All three texts come from the same entry, so a recycled row is fully overwritten on each
        // bind.
        viewHolder.tv_title.setText(datas.get(position).getTitle());
        viewHolder.tv_jbr.setText(datas.get(position).getFbr());
        viewHolder.tv_jbsj.setText(datas.get(position).getFbsj());

        /**
         * 这里把数据设在Tag里，后面会在onClick方法里获取数据
         */
        viewHolder.itemView.setTag(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This returns the default type, so all rows share one layout and onCreateViewHolder can
        // ignore viewType.
        return super.getItemViewType(position);
    }

    /**
     * Looks up the three text views once per created row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_jbr;
        public TextView tv_jbsj;

        public ViewHolder(View itemView) {
            super(itemView);
            /**
             * 这里findViewById的ID是item的layout文件中的组件ID
             * */
            tv_title = (TextView) itemView.findViewById(R.id.tv_item_title);
            tv_jbr = (TextView) itemView.findViewById(R.id.tv_item_jbr);
            tv_jbsj = (TextView) itemView.findViewById(R.id.tv_item_jbsj);
        }
    }
    /**
     * Callback that receives the clicked row view and its MsgBean.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, MsgBean MsgBean);
    }

}
