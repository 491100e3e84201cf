/*
 * Fills each row of a list of review functions with the function name, a fixed icon and a count
 * badge. The count comes from the Shqxlb object given at construction. The row's gnmc is matched
 * against five fixed function names, each mapped to one of Shqxlb's sum getters, and any other
 * name counts as zero.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.Shqxlb;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class DaishenQuanxianListAdapter extends CommonAdapter<Shqxlb.InfoBean> {
    /**
     * Scratch value that is rewritten on every convert call before it is read, so it carries
     * nothing from one row to the next.
     */
    private int num;
    private Shqxlb shqxlb;

    public DaishenQuanxianListAdapter(Context context, int layoutId, List<Shqxlb.InfoBean> datas,Shqxlb shqxlb) {
        super(context, layoutId, datas);
        this.shqxlb = shqxlb;
    }

    @Override
    protected void convert(ViewHolder holder, Shqxlb.InfoBean infoBean, int position) {
        holder.setText(R.id.item_tv_sub_title, infoBean.getGnmc());
        holder.setImageResource(R.id.item_iv_sub_icon, R.mipmap.sn_zcgl_cgbm);
        String gnmc = infoBean.getGnmc();
        // gnmc must not be null, since a switch on a null String throws NullPointerException.
        switch (gnmc) {
            case "分管领导审核":
                num = shqxlb.getFgldsum();
                break;
            case "财务领导审核":
                num = shqxlb.getCwldsum();
                break;
            case "部门领导审核":
                num = shqxlb.getBmldsum();
                break;
            case "反馈报告审核":
                num = shqxlb.getFkbgsum();
                break;
            case "财务部门负责人审核":
                num = shqxlb.getCwbmfersum();
                break;
            default:
                num = 0;
                break;
        }
        // The badge is shown only for counts above zero, and hidden otherwise.
        if (num > 0){
            holder.setText(R.id.item_shape, num + "");
            holder.setVisible(R.id.item_shape, true);
        } else {
            holder.setVisible(R.id.item_shape, false);
        }
    }
}
