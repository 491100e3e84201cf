/*
 * Base fragment that ties a nucleus presenter of type P to a support fragment.
 */
package com.iss.androidoa.ui.base;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusSupportFragment;

public class BaseFragment<P extends Presenter> extends NucleusSupportFragment<P> {

    @Override
    public void onResume() {
        super.onResume();
    }
}
