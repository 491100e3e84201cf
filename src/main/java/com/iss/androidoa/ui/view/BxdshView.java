/*
 * Callback contract on BaseView2 with three result methods: getDasehnList receives a BxdshInfo,
 * and getShehetongguo and getshenhebutongguo each receive a plain String.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.bean.BxdshInfo;
import com.iss.androidoa.ui.base.BaseView2;

public interface BxdshView extends BaseView2 {
    public void getDasehnList(BxdshInfo msgBean);
    public void getShehetongguo(String msgBean);
    public void getshenhebutongguo(String msgBean);
}
