/*
 * Shows DaishenBean entries as RecyclerView rows with xmmc, xm and a time range built from xckssj
 * and xcjssj, and passes taps to one registered listener. The adapter itself is the click listener
 * of every inflated item view. onBindViewHolder stores the row's bean as the view tag, and onClick
 * reads that tag back, so a tap delivers the bean last bound to that view.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.DaishenBean;

import java.util.ArrayList;

public class DaishenListAdapter extends RecyclerView.Adapter<DaishenListAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * Null until setOnItemClickListener is called; taps made before then are ignored by onClick.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private ArrayList<DaishenBean> datas;


    public DaishenListAdapter(ArrayList<DaishenBean> datas){
        this.datas = datas;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;
        public TextView tv_jbr;
        public TextView tv_jbsj;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_item_title);
            tv_jbr = itemView.findViewById(R.id.tv_item_jbr);
            tv_jbsj = itemView.findViewById(R.id.tv_item_jbsj);
        }
    }



    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {

            mOnItemClickListener.onItemClick(view, (DaishenBean)view.getTag());
        }
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , DaishenBean data);
    }

    public void update(ArrayList<DaishenBean> datas) {

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(DaishenListAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    @NonNull
    @Override
    public DaishenListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.item_daishen_list, parent, false);
        DaishenListAdapter.ViewHolder viewHolder = new DaishenListAdapter.ViewHolder(view);
        // One shared listener serves all rows; the row's bean is found from the tag set in
        // onBindViewHolder rather than from the position.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DaishenListAdapter.ViewHolder holder, int position) {

        holder.tv_title.setText(datas.get(position).getXmmc());
        holder.tv_jbr.setText(datas.get(position).getXm());
        // Start and end are joined by two spaces, two dashes and two spaces, e.g. start "S" and
        // end "E" give "S  --  E".
        holder.tv_jbsj.setText(datas.get(position).getXckssj()+"  --  "+datas.get(position).getXcjssj());
        holder.itemView.setTag(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }
    @Override
    public int getItemViewType(int position) {
        // Defers to the base adapter, so all rows share one view type and the single layout
        // inflated in onCreateViewHolder.
        return super.getItemViewType(position);
    }

}
