/*
 * Marker contract that adds nothing to BaseView2, so an implementer needs only what BaseView2
 * declares.
 */
package com.iss.androidoa.ui.view;

import com.iss.androidoa.ui.base.BaseView2;

public interface ShSqLsXqView extends BaseView2 {
}
