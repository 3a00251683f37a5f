package com.lanvira.house1consumer.baseImpl;

import app.lifecycle.IView;
import lib.base.core.mvp.IPresenter;

/**
 * Holds the view it presents to until the view's screen is destroyed.
 */
public class BasePresenter<V extends IView> implements IPresenter {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }
}
