/*
 * Connects JingDongActivity's annotated fields and click handlers to views in the inflated layout,
 * and undoes that link in unbind. The constructor looks up each view by id and fails fast when a
 * required view is absent or has the wrong type. It keeps the two clickable views so their
 * listeners can be removed later. unbind may run only once; a second call throws.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JingDongActivity_ViewBinding implements Unbinder {
    private JingDongActivity target;

    /**
     * Kept so unbind can remove the listeners; the back button has no field on the activity, so
     * viewBack is its only reference here.
     */
    private View viewSearch;
    private View viewBack;

    @UiThread
    public JingDongActivity_ViewBinding(final JingDongActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.jd_search_fl, "field 'jdSearchFl' and method 'onClickSearch'");
        target.jdSearchFl = Utils.castView(view, R.id.jd_search_fl, "field 'jdSearchFl'", RelativeLayout.class);
        viewSearch = view;
        // The debouncing listener drops repeat clicks that arrive right after a handled one, so a
        // quick double tap does not open search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearch();
            }
        });
        target.magicIndicatorJd = Utils.findRequiredViewAsType(source, R.id.magic_indicator_jd, "field 'magicIndicatorJd'", MagicIndicator.class);
        target.jdShopRv = Utils.findRequiredViewAsType(source, R.id.jd_shop_rv, "field 'jdShopRv'", RecyclerView.class);
        target.smartRefreshLayoutTaobao = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_taobao, "field 'smartRefreshLayoutTaobao'", SmartRefreshLayout.class);
        target.viewPagerJd = Utils.findRequiredViewAsType(source, R.id.view_pager_jd, "field 'viewPagerJd'", ViewPager.class);
        target.jd_rl_back = Utils.findRequiredViewAsType(source, R.id.jd_rl_back, "field 'jd_rl_back'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_jd, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JingDongActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes any later unbind call hit the check above.
        this.target = null;

        target.jdSearchFl = null;
        target.magicIndicatorJd = null;
        target.jdShopRv = null;
        target.smartRefreshLayoutTaobao = null;
        target.viewPagerJd = null;
        target.jd_rl_back = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbinding.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
