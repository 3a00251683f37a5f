/*
 * Connects the layout's views to the fields of TaoBaoSearchActivity and routes taps on the two
 * source labels to its clickSearch. The constructor finds each view by id and fills the fields;
 * unbind reverses this once, nulling the fields and removing both click listeners.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;

public class TaoBaoSearchActivity_ViewBinding implements Unbinder {
    private TaoBaoSearchActivity target;

    @UiThread
    public TaoBaoSearchActivity_ViewBinding(TaoBaoSearchActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field, when the id is
        // absent from the inflated layout or the view is not of the expected type.
        target.taobaoSearch = Utils.findRequiredViewAsType(source, R.id.taobao_search, "field 'taobaoSearch'", EditText.class);
        target.rvSearchRv = Utils.findRequiredViewAsType(source, R.id.rv_search_rv, "field 'rvSearchRv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tbSearchFl = Utils.findRequiredViewAsType(source, R.id.tb_search_fl, "field 'tbSearchFl'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search_tb_tv, "field 'searchTbTv' and method 'clickSearch'");
        target.searchTbTv = Utils.castView(view, R.id.search_tb_tv, "field 'searchTbTv'", TextView.class);
        searchTbView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession after one it has
        // accepted, so a fast double tap calls clickSearch only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_jd_tv, "field 'searchJdTv' and method 'clickSearch'");
        target.searchJdTv = Utils.castView(view, R.id.search_jd_tv, "field 'searchJdTv'", TextView.class);
        searchJdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch(p0);
            }
        });
        target.chooseLl = Utils.findRequiredViewAsType(source, R.id.search_choose_ll, "field 'chooseLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaoBaoSearchActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.taobaoSearch = null;
        target.rvSearchRv = null;
        target.smartRefreshLayout = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.tbSearchFl = null;
        target.searchTbTv = null;
        target.searchJdTv = null;
        target.chooseLl = null;

        // The two label views are kept in their own fields so their listeners can still be removed
        // after the activity's fields are cleared.
        searchTbView.setOnClickListener(null);
        searchTbView = null;
        searchJdView.setOnClickListener(null);
        searchJdView = null;
    }

    private View searchTbView;
    private View searchJdView;
}
