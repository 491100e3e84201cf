/*
 * RecyclerView adapter that shows department names and reports row taps to an optional listener.
 * Each row view carries its bound ContactsBeanResult as its tag. The adapter, registered as every
 * row's click listener, reads that tag back and passes it to the listener.
 */
package com.iss.androidoa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.bean.ContactsBeanResult;

import java.util.ArrayList;

public class ContactsListAdapter extends RecyclerView.Adapter<ContactsListAdapter.ViewHolder> implements View.OnClickListener {
    private ArrayList<ContactsBeanResult> datas;
    /**
     * Stays null until setOnItemClickListener is called; taps are ignored until then.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public ContactsListAdapter(ArrayList<ContactsBeanResult> mcontactsBeanResult){
        this.datas=mcontactsBeanResult;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(ContactsBeanResult) v.getTag());
        }
    }
    /**
     * Only notifies the view; the adapter keeps the list given to its constructor, so that list
     * must be the one changed for the update to show.
     */
    public  void  update(ArrayList<ContactsBeanResult> list){
        notifyDataSetChanged();
    }
    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , ContactsBeanResult data);
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts_depart, parent, false);
        ViewHolder holder=new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tv_name.setText(datas.get(position).getBmmc());
        // The tag is reset on each bind so recycled rows report their current item.
        holder.itemView.setTag(datas.get(position));
    }
    @Override
    public int getItemCount() {
         // A null list is treated as empty.
         if(datas!=null){
             return datas.size();
         }else{
             return 0;
         }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use the same layout, so the default single view type applies.
        return super.getItemViewType(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_contact_depart_name);
        }
    }

}
