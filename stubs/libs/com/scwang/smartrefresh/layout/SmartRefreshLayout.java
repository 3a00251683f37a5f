/*
 * Thin adapter: the SmartRefreshLayout v1 view `com.scwang.smartrefresh.layout.SmartRefreshLayout`
 * (not served). It is the served 3.0.0-alpha `com.scwang.smart.refresh.layout.SmartRefreshLayout`
 * (same members) plus the two v1 listener setters, which wrap the v1 listener in a 3.0.0-alpha one.
 * The header and footer come from the layout XML (ClassicsHeader / ClassicsFooter).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** v1 setter: the listener gets this layout under its v1 type. */
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(this));
        return this;
    }

    /** v1 setter: the listener gets this layout under its v1 type. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(this));
        return this;
    }
}
