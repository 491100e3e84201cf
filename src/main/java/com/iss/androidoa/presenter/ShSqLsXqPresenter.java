/*
 * A presenter for ShSqLsXqView that registers no requests and adds no behavior of its own.
 */
package com.iss.androidoa.presenter;

import com.iss.androidoa.ui.view.ShSqLsXqView;

import nucleus.presenter.RxPresenter;

public class ShSqLsXqPresenter extends RxPresenter<ShSqLsXqView>{

}
