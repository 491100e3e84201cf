/*
 * Binds home-screen menu entries into list rows, each showing a title and an icon. Two titles can
 * also carry a badge taken from shared state: the kqall count of the MessageNumBean for "正在审核",
 * and the current text of the StringBuilder for "报销审核". Both are held by reference, so their
 * contents are read again on every bind. Rows whose title is empty are hidden.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.HomeResultBean;
import com.iss.androidoa.bean.MessageNumBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 主界面adapter
 */

public class HomeAdapter extends CommonAdapter<HomeResultBean> {
    private MessageNumBean mMessageNumBean;
    /**
     * Its contents at bind time become the "报销审核" badge; a null or empty builder shows no badge.
     */
    private StringBuilder mnum;
    public HomeAdapter(Context context, int layoutId, List<HomeResultBean> datas,MessageNumBean messageNumBean,StringBuilder num) {
        super(context, layoutId, datas);
        mMessageNumBean = messageNumBean;
        mnum = num;
    }


    @Override
    protected void convert(ViewHolder holder, HomeResultBean homeResultBean, int postion) {
        if (!TextUtils.isEmpty(homeResultBean.title)){
            // A recycled row may have been hidden for an empty title.
            holder.setVisible(R.id.re_item,true);
            notifyDataSetChanged();
           // The badge shows only for a positive count. For example, kqall 3 shows "3", while 0
           // falls through and hides the badge further down.
           if("正在审核".equals(homeResultBean.title)&&null!=mMessageNumBean&&mMessageNumBean.getKqall()>0){
               holder.setText(R.id.tv_num,mMessageNumBean.getKqall()+"");
               holder.setVisible(R.id.tv_num,true);
               holder.setText(R.id.item_home_title,homeResultBean.title).setImageResource(R.id.item_home_icon,homeResultBean.icon);
               return;
           }
            // The badge is hidden before the next check because a recycled row may still show the
            // badge of the item it held before.
            holder.setVisible(R.id.tv_num,false);
           if("报销审核".equals(homeResultBean.title)){
               if (null!=mnum&&mnum.length()>0){
                   holder.setText(R.id.tv_num,mnum.toString()+"");
                   holder.setVisible(R.id.tv_num,true);
                   holder.setText(R.id.item_home_title,homeResultBean.title).setImageResource(R.id.item_home_icon,homeResultBean.icon);
                   return;
               }
           }
            holder.setVisible(R.id.tv_num,false);
            holder.setText(R.id.item_home_title,homeResultBean.title).setImageResource(R.id.item_home_icon,homeResultBean.icon);
        }else{
            // An empty title hides the whole row instead of showing a blank entry.
            holder.setVisible(R.id.re_item,false);
        }
    }
}
