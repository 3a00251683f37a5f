/*
 * Presenter for a BaseViewListener view that adds nothing to BasePresenter beyond passing the view
 * to its constructor.
 */
package com.lanvira.house1consumer.presenter;

import com.lanvira.house1consumer.baseImpl.BasePresenter;
import com.lanvira.house1consumer.view.BaseViewListener;

public class ConsumerPresenter extends BasePresenter<BaseViewListener> {

    public ConsumerPresenter(BaseViewListener view) {
        super(view);
    }
}
