/*
 * Declares a placeholder page for the home pager that only supplies its look-room layout. It has
 * no presenter and is created through newInstance.
 */
package com.lanvira.house1consumer.fragments.home;

import app.lifecycle.Detachable;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.BaseFragment;

public class LookRoomFragment extends BaseFragment {


    public static LookRoomFragment newInstance() {
        return new LookRoomFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_room;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }



}
