/*
 * Declares a placeholder page for the home pager that only supplies its truck-space layout. It has
 * no presenter and is created through the static factory.
 */
package com.lanvira.house1consumer.fragments.home;

import app.lifecycle.Detachable;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.BaseFragment;

public class TruckSpaceFragment extends BaseFragment {


    public static TruckSpaceFragment newInstance() {
        return new TruckSpaceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_truck_space;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }
}
