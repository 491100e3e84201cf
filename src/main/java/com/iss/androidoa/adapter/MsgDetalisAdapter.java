/*
 * RecyclerView adapter that lists Dsatta entries by their getWjmc text. Every row view uses this
 * adapter as its click listener. Binding stores the row's item in the view's tag, and onClick
 * reads the tag back and passes the view and item to the registered callback. The list is held by
 * reference.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.Dsatta;

import java.util.List;

public class MsgDetalisAdapter extends RecyclerView.Adapter<MsgDetalisAdapter.ViewHolder> implements View.OnClickListener {
    private List<Dsatta> mList;
    /**
     * It stays null until setOnItemClickListener is called, and clicks are ignored until then.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mcContext;

    public MsgDetalisAdapter(List<Dsatta> mList, Context mcContext) {
        this.mList = mList;
        this.mcContext = mcContext;

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MsgDetalisAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_msgdd_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // One listener serves all rows. The clicked item comes from the view's tag, not from a
        // position.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tv_title.setText(mList.get(position).getWjmc());
        // The tag is replaced on each bind, so a recycled view reports the item it currently
        // shows.
        viewHolder.itemView.setTag(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (Dsatta) v.getTag());
        }
    }


    /**
     * Looks up the title view once per created row, so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            /**
             * 这里findViewById的ID是item的layout文件中的组件ID
             */
            tv_title = (TextView) itemView.findViewById(R.id.tv_de);
        }
    }

    /**
     * Callback that receives the clicked row view and the Dsatta bound to it.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Dsatta dsatta);
    }
}
