/*
 * Thin adapter: the SmartRefreshLayout v1 name `com.scwang.smartrefresh.layout.api.RefreshLayout`
 * (not served) over the served 3.0.0-alpha interface `com.scwang.smart.refresh.layout.api.RefreshLayout`,
 * which has the same members under a new package.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
