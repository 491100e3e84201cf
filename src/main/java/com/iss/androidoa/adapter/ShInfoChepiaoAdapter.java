/*
 * Renders each DsstaffBean as a row with its start and end places, its start and end times, and a
 * summary line. The summary is built from getCxlx (mapped through CodeUtils.getCxlx), getPjzs,
 * getPjje and getQtzc.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.BxdshInfo;
import com.iss.androidoa.utils.CodeUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShInfoChepiaoAdapter extends CommonAdapter<BxdshInfo.DsstaffBean> {

    public ShInfoChepiaoAdapter(Context context, int layoutId, List<BxdshInfo.DsstaffBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, BxdshInfo.DsstaffBean dsstaffBean, int position) {
        holder.setText(R.id.tv_item_adrass,dsstaffBean.getQsaxzqhmc()+" -- "+dsstaffBean.getZzaxzqhmc())
                .setText(R.id.tv_item_time,dsstaffBean.getQssj()+" -- "+dsstaffBean.getZzsj())
                .setText(R.id.tv_item_title,"类型:"+CodeUtils.getCxlx(dsstaffBean.getCxlx())+" 票数:"+dsstaffBean.getPjzs()+"  票价:￥"+dsstaffBean.getPjje()+"  其他:￥"+dsstaffBean.getQtzc());
        // getBz is shown through toString; when it is null, the remark view is not touched in this
        // bind.
        if (dsstaffBean.getBz() != null)
            holder.setText(R.id.tv_item_sm,dsstaffBean.getBz().toString());
    }
}
