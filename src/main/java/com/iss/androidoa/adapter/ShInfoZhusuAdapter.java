/*
 * Renders each ZsstaffBean as a row with three parts: a line built from getZff and getFjlx (both
 * mapped through CodeUtils) plus getFjdj, the getKssj to getJssj time span, and a title assembled
 * from whichever optional fields are non-null.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.BxdshInfo;
import com.iss.androidoa.utils.CodeUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShInfoZhusuAdapter extends CommonAdapter<BxdshInfo.ZsstaffBean>{


    public ShInfoZhusuAdapter(Context context, int layoutId, List<BxdshInfo.ZsstaffBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, BxdshInfo.ZsstaffBean stayBean, int position) {
        // Collects the optional title parts in the order tzxm1, tzxm2, tzsm, sm, appending each
        // one only when it is non-null.
        StringBuilder stringBuilder = new StringBuilder();
        // getFjlx is concatenated with "" so that CodeUtils.getFjlx receives the value in String
        // form.
        holder.setText(R.id.tv_item_adrass, CodeUtils.getZff(stayBean.getZff())+"  房型:"+CodeUtils.getFjlx(stayBean.getFjlx()+"")+"  单价:￥"+stayBean.getFjdj())
                .setText(R.id.tv_item_time,stayBean.getKssj()+" -- "+stayBean.getJssj());
        if (stayBean.getTzxm1() != null)
            stringBuilder.append("同住人:"+stayBean.getTzxm1());
        // The comma prefix does not depend on tzxm1; for example, with only tzxm2 set to "B", the
        // text becomes ",B".
        if (stayBean.getTzxm2() != null)
            stringBuilder.append(","+stayBean.getTzxm2());
        if (stayBean.getTzsm() != null)
            stringBuilder.append("  "+stayBean.getTzsm());
        if (stayBean.getSm() != null)
            stringBuilder.append("  "+stayBean.getSm());
        // When no part is present, the title view is not set at all.
        if (stringBuilder.length() > 0)
            holder.setText(R.id.tv_item_title, stringBuilder.toString());

    }
}
