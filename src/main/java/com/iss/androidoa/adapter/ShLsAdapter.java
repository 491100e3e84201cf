/*
 * Shows one entry of a review history: a status label mapped from getTaskstatus and coloured for
 * codes 1 and 2. The rest of the row is either getKshname alone or getShname with getEndtime and
 * getConment. The whole bind runs inside a try block whose exceptions are dropped.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.ShXqBean;
import com.iss.androidoa.utils.StringUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShLsAdapter extends CommonAdapter<ShXqBean.DatasetshlisetBean> {

    /**
     * Kept from the constructor so convert can resolve colour resources.
     */
    private Context mContext;

    public ShLsAdapter(Context mContext, int layoutId, List<ShXqBean.DatasetshlisetBean> mDatas) {
        super(mContext, layoutId, mDatas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(ViewHolder holder, ShXqBean.DatasetshlisetBean datasetshlisetBean, int position) {
        try {
            // Codes 0, 1 and 2 map to fixed labels, and any other code gets the fallback label.
            // Only 1 and 2 set a text colour, so the other codes leave the view's current colour
            // as it is.
            switch (datasetshlisetBean.getTaskstatus()){
                case 0:
                    holder.setText(R.id.tv_value,"待审核");
                    break;
                case 1:
                    holder.setText(R.id.tv_value,"审核通过")
                            .setTextColor(R.id.tv_value,mContext.getResources().getColor(R.color.blue));
                    break;
                case 2:
                    holder.setText(R.id.tv_value,"审核不通过")
                            .setTextColor(R.id.tv_value,mContext.getResources().getColor(R.color.common_red));
                    break;
                default:
                    holder.setText(R.id.tv_value,"未知");
                    break;
            }
            // When StringUtil.chkStrNull flags getShname, only tv_shr is filled, with getKshname;
            // tv_shsj and tv_shbz are set only in the other branch.
            if (StringUtil.chkStrNull(datasetshlisetBean.getShname())){
                holder.setText(R.id.tv_shr,datasetshlisetBean.getKshname());
            }else {
                holder.setText(R.id.tv_shr,datasetshlisetBean.getShname())
                        .setText(R.id.tv_shsj,datasetshlisetBean.getEndtime())
                        .setText(R.id.tv_shbz,datasetshlisetBean.getConment());
            }
        }catch (Exception e){

        }

    }
}
