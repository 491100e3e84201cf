/*
 * Callback contract whose BaseView result is a GpsSignResultBean, plus three callbacks for list
 * and query results.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.GetCcXmListBean;
import com.iss.androidoa.bean.GpsListBean;
import com.iss.androidoa.bean.GpsQueryResultBean;
import com.iss.androidoa.bean.GpsSignResultBean;
import com.iss.androidoa.ui.base.BaseView;

public interface GpsSignView extends BaseView<GpsSignResultBean> {
    public void getGpsList(GpsListBean msgBean);
    public void getGpsQueryResult(GpsQueryResultBean msgBean);
    /**
     * This name differs from getGpsList by a single letter and takes a GetCcXmListBean rather than
     * a GpsListBean, so the two cannot be swapped without a compile error.
     */
    public void getGpsLists(GetCcXmListBean msgBean);
}
