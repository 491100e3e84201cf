/*
 * Binds a list of Departments entries to RecyclerView rows inflated from item_team_member, showing
 * yhmc in the name view and sjhm in the telephone view. The gddh value goes to one of two views
 * chosen by its first character: values starting with "A" fill the room view, and all others fill
 * the department-phone view, with the unused view hidden.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iss.androidoa.R;
import com.iss.androidoa.ui.bean.Departments;

import java.util.ArrayList;

public class ContactsMemberAdapter extends RecyclerView.Adapter<ContactsMemberAdapter.ViewHolder> {

    /**
     * Held by reference and may be null; getItemCount then reports zero, so onBindViewHolder is
     * never asked for a row.
     */
    private ArrayList<Departments> datas;

    private static final String TAG = "test";

    public ContactsMemberAdapter(ArrayList<Departments> datas) {
        this.datas = datas;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv_depatphone;
        public TextView tv_name;
        private final TextView tv_phone;
        public TextView tv_room;

        public ViewHolder(View itemView){
            super(itemView);

            tv_name = itemView.findViewById(R.id.contact_item_name);
            tv_depatphone = itemView.findViewById(R.id.contact_depart_phone);
            tv_phone = itemView.findViewById(R.id.contact_item_telephone);
            tv_room = itemView.findViewById(R.id.contact_room);
        }
    }

    @NonNull
    @Override
    public ContactsMemberAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.item_team_member, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsMemberAdapter.ViewHolder holder, int position) {
        // Appending "b" turns a null gddh into "nullb", so startsWith is never called on null and
        // such rows take the else branch; "A301" becomes "A301b" and is shown as a room.
        String s = datas.get(position).getGddh()+"b";
        Log.i(TAG, "onBindViewHolder: =="+s);

        //以A开头时显示为房间号
        if (s.startsWith("A")){
            // Both branches set the visibility of both the room and department-phone views because
            // holders are recycled; without this a row could keep the visibility left by the row
            // it showed before.
            holder.tv_room.setVisibility(View.VISIBLE);
            holder.tv_name.setText(datas.get(position).getYhmc());
            holder.tv_room.setText(datas.get(position).getGddh());
            holder.tv_phone.setText(datas.get(position).getSjhm());
            holder.tv_depatphone.setVisibility(View.GONE);
        }else {
            //房间号null
            holder.tv_room.setVisibility(View.GONE);
            holder.tv_depatphone.setVisibility(View.VISIBLE);
            holder.tv_name.setText(datas.get(position).getYhmc());
            holder.tv_depatphone.setText(datas.get(position).getGddh());
            holder.tv_phone.setText(datas.get(position).getSjhm());
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }
}
