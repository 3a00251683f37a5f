/*
 * Thin adapter: the SmartRefreshLayout v1 refresh listener (not served); the v1
 * SmartRefreshLayout hands it on to the served 3.0.0-alpha listener.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
