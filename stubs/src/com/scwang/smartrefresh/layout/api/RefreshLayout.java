// Stand-in for SmartRefreshLayout 1.0.x RefreshLayout: the calls the app makes on the layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public interface RefreshLayout {
    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Ends the load-more state after delayed ms. */
    RefreshLayout finishLoadmore(int delayed);

    /** Starts loading more as if the user had pulled up; false when disabled or already loading. */
    boolean autoLoadmore();

    boolean isLoading();
}
