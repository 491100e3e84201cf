// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): the calls chain but leave the status bar as it is.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {

    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return this;
    }

    public void init() {
    }

    public void destroy() {
    }
}
