/*
 * Shows a list of trip entries. A row whose cfd is "项目" or "行程" acts as a section heading, and any
 * other row shows departure, destination, time and a review status. An empty cfd or time hides the
 * matching view. The status column is hidden for rows without an id, or on every detail row when
 * the adapter was built with type 2.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.TianjiaXcs;
import com.iss.androidoa.utils.StringUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class TjXcAdapter extends CommonAdapter<TianjiaXcs> {
    /**
     * Only the value 2 changes behaviour: it hides the status column on every detail row.
     */
    private  int type=0;

    public TjXcAdapter(Context context, int layoutId, List<TianjiaXcs> datas, int type) {
        super(context, layoutId, datas);
        this.type=type;
    }


    @Override
    protected void convert(ViewHolder holder, TianjiaXcs bean, int position) {
        // Heading rows hide the detail block ll_lin and show the cfd value itself as the title.
        if ("项目".equals(bean.getCfd())||"行程".equals(bean.getCfd())) {
            holder.setVisible(R.id.tv_titles, true);
            holder.setVisible(R.id.ll_lin, false);
            holder.setText(R.id.tv_titles, bean.getCfd());
        } else {
            holder.setVisible(R.id.tv_titles, false);
            // Each of these views is set both ways on every bind, so a recycled row does not keep
            // an earlier row's visibility.
            if (StringUtil.chkStrNull(bean.getCfd())){
                holder.setVisible(R.id.tv_1, false);
            }else {
                holder.setVisible(R.id.tv_1, true);
            }
            if (StringUtil.chkStrNull(bean.getXcsj())){
                holder.setVisible(R.id.tv_3, false);
            }else {
                holder.setVisible(R.id.tv_3, true);
            }
            holder.setVisible(R.id.ll_lin, true);
            holder.setText(R.id.tv_1, bean.getCfd())
                    .setText(R.id.tv_2, bean.getMdd())
                    .setText(R.id.tv_3, bean.getXcsj());

            // shzt values "0" to "3" each set a label and a colour. Any other value sets black and
            // no label.
            switch (bean.getShzt()) {
                case "0":
                    holder.setText(R.id.tv_4, "待审");
                    holder.setTextColorRes(R.id.tv_4, R.color.black);

                    break;
                case "1":
                    holder.setText(R.id.tv_4, "初审通过");
                    holder.setTextColorRes(R.id.tv_4, R.color.blue_light);

                    break;
                case "2":


                    holder.setText(R.id.tv_4, "通过");
                    holder.setTextColorRes(R.id.tv_4, R.color.btn_login_normal);
                    break;
                case "3":
                    holder.setText(R.id.tv_4, "不通过");
                    holder.setTextColorRes(R.id.tv_4, R.color.cred);
                    break;
                default:
                    holder.setText(R.id.tv_4, "");
                    holder.setTextColorRes(R.id.tv_4, R.color.black);
                    break;
            }


            // Rows without an id hide the status column; it is shown first, since a recycled row
            // may have hidden it.
            holder.setVisible(R.id.tv_4, true);
            if (StringUtil.chkStrNull(bean.getId()))

                holder.setVisible(R.id.tv_4, false);

            // Applied last, so type 2 overrides the id check and hides the status even for rows
            // that have an id.
            if(type==2){
                holder.setVisible(R.id.tv_4, false);

            }


        }
        }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
