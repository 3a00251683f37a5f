/*
 * Declares a placeholder page for the home pager that only supplies its activities layout. It has
 * no presenter and is created through the static factory.
 */
package com.lanvira.house1consumer.fragments.home;

import app.lifecycle.Detachable;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.BaseFragment;

public class ActivitiesFragment extends BaseFragment {


    public static ActivitiesFragment newInstance() {
        return new ActivitiesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activities;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }
}
