/*
 * Shows each ShSqListBean.DataBean as its getCreatetime subtitle plus a status label in tv_2
 * chosen from the string getStatus. The label and colour are reset on every bind and then replaced
 * only for the codes "0", "1", "2" and "-1". The whole bind sits in a try block whose exceptions
 * are dropped.
 */
package com.iss.androidoa.adapter;

import android.content.Context;
import android.widget.TextView;

import com.iss.androidoa.R;
import com.iss.androidoa.bean.ShSqListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShSqLsAdapter extends CommonAdapter<ShSqListBean.DataBean> {

    /**
     * Used to resolve the blue and red colour resources in convert.
     */
    private Context mContext;

    public ShSqLsAdapter(Context mContext, int layoutId, List<ShSqListBean.DataBean> mDatas) {
        super(mContext, layoutId, mDatas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(ViewHolder holder, ShSqListBean.DataBean shSqListBean, int position) {
        try {
            holder.setText(R.id.item_tv_sub_title,shSqListBean.getCreatetime());
            // The same tv_2 view, fetched directly so its colour can be set outside the holder
            // chain.
            TextView textView = (TextView) holder.getView(R.id.tv_2);
            // A recycled row's status and colour are cleared first (to the layout's #333333).
            holder.setText(R.id.tv_2,"").setTextColor(R.id.tv_2,0xFF333333);
            // A null status skips the switch, so no status is shown.
            if (shSqListBean.getStatus() != null){
                // Any status text other than the four listed codes leaves the cleared, empty
                // label.
                switch (shSqListBean.getStatus()){
                    case "0":
                        holder.setText(R.id.tv_2,"待审");
                        break;
                    case "1":
                        holder.setText(R.id.tv_2,"审核中");
                        break;
                    case "2":
                        // The final colour comes from the textView call two lines down, which runs
                        // after this holder setTextColor.
                        holder.setTextColor(R.id.tv_2,R.color.btn_login_normal)
                                .setText(R.id.tv_2,"审核通过");
                        textView.setTextColor(mContext.getResources().getColor(R.color.blue));
                        break;
                    case "-1":
                        holder.setText(R.id.tv_2,"审核不通过")
                                .setTextColor(R.id.tv_2,mContext.getResources().getColor(R.color.common_red));
                        break;
                    default:
                        break;
                }
            }
        }catch (Exception e){

        }
    }
}
