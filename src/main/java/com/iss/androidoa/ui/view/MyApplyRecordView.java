/*
 * Callback contract whose BaseView result is a LeaveRecordResultBean. Fifteen more methods each
 * receive one record or list bean for a different request kind, and every implementing class must
 * provide all of them.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.AssignRecordResultBean;
import com.iss.androidoa.bean.CcCsListSh;
import com.iss.androidoa.bean.CcXcListBean;
import com.iss.androidoa.bean.CcXmInfoBean;
import com.iss.androidoa.bean.HalfOfDayRecordResult;
import com.iss.androidoa.bean.HxDashenheListBean;
import com.iss.androidoa.bean.HxSqLishiListBean;
import com.iss.androidoa.bean.LeaveRecordResultBean;
import com.iss.androidoa.bean.NxjDashenheListBean;
import com.iss.androidoa.bean.OutRecordResultBean;
import com.iss.androidoa.bean.TravelRecordResultBean;
import com.iss.androidoa.bean.TypeBean;
import com.iss.androidoa.bean.UpadateEndDateBean;
import com.iss.androidoa.ui.base.BaseView;

public interface MyApplyRecordView extends BaseView<LeaveRecordResultBean> {
public void getTravelApplyRecordData(TravelRecordResultBean travelRecordResultBean);
    public void getOutApplyRecordData(OutRecordResultBean outRecordResultBean);
    public void getHalfOnDayApplyRecordData(HalfOfDayRecordResult halfOfDayRecordResult);
    public void getAssignApplyRecordData(AssignRecordResultBean assignRecordResultBean);
    /**
     * This takes the same TravelRecordResultBean as getTravelApplyRecordData. The callback that
     * gets invoked, not the bean type, tells the two results apart.
     */
    public void getRwApplyRecordData(TravelRecordResultBean travelRecordResultBean);
    public void getCcXcListBean(CcXcListBean msgBean);
    public void getCcCListBean(CcCsListSh msgBean);
    public void getCcXmListBean(CcXmInfoBean msgBean);
    public void getHxXcListBean(HxDashenheListBean msgBean);
    public void getNxjXcListBean(NxjDashenheListBean msgBean);
    public void getHxsqlishiListBean(HxSqLishiListBean msgBean);
    /**
     * This and the next two callbacks all take UpadateEndDateBean. As with the travel records,
     * only the method that gets called separates their results.
     */
    public void getMessageNumBean(UpadateEndDateBean msgBean);
    public void getMessageQxCc(UpadateEndDateBean msgBean);
    /**
     * This is the only callback here with a second argument: a status string passed alongside the
     * bean.
     */
    public void getMessageDelete(UpadateEndDateBean msgBean,String status);
    /**
     * Receives a TypeBean, unlike the neighbouring UpadateEndDateBean callbacks.
     */
    public void cancelApply(TypeBean msgBean);
 }
