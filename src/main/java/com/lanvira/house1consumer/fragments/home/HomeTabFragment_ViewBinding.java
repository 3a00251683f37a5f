/*
 * Butter Knife binding for HomeTabFragment. The constructor finds the two carousels, the indicator
 * and the skeleton container by id and assigns them to the fragment's fields, and unbind sets all
 * four back to null. HomeTabFragment.initView creates it through ButterKnife.bind, and
 * onDestroyView calls unbind.
 */
package com.lanvira.house1consumer.fragments.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import boby.com.common.weight.autoViewPager.AutoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.weight.IndicatorView;

public class HomeTabFragment_ViewBinding implements Unbinder {
    private HomeTabFragment target;

    @UiThread
    public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the expected class, so
        // fragment_home_tab must contain all four views.
        target.recyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'recyclerBanner'", RecyclerView.class);
        target.autoviewpage = Utils.findRequiredViewAsType(source, R.id.autoviewpage, "field 'autoviewpage'", AutoScrollViewPager.class);
        target.indicatorview = Utils.findRequiredViewAsType(source, R.id.indicatorview, "field 'indicatorview'", IndicatorView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTabFragment target = this.target;
        // A second unbind finds target already cleared and throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerBanner = null;
        target.autoviewpage = null;
        target.indicatorview = null;
        target.rl = null;
    }
}
