/*
 * Declares a placeholder page for the home pager that only supplies its circle layout. It has no
 * presenter and is built by newInstance.
 */
package com.lanvira.house1consumer.fragments.home;

import app.lifecycle.Detachable;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.BaseFragment;

public class CircleFragment extends BaseFragment {


    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }
}
