/*
 * Connects a DeliciousFragment to its layout. The constructor finds the refresh layout, the
 * recycler and three sort tabs by id, stores them in the fragment, and routes clicks on each tab
 * through a debouncing listener to onShopSortClick. The tab views are also kept here, so unbind
 * can remove their listeners after nulling the fragment's fields. After the first unbind, any
 * repeat call throws.
 */
package com.lanvira.house1consumer.fragments.happy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;

public class DeliciousFragment_ViewBinding implements Unbinder {
  private DeliciousFragment target;

  /**
   * These are the same view objects as the fragment's tab fields, kept here so their listeners can
   * still be removed after unbind nulls those fields.
   */
  private View tvShopAllView;

  private View tvShopNearView;

  private View tvShopSellView;

  @UiThread
  public DeliciousFragment_ViewBinding(final DeliciousFragment target, View source) {
    this.target = target;

    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.recyler_report = Utils.findRequiredViewAsType(source, R.id.recyler_report, "field 'recyler_report'", RecyclerView.class);
    View view;
    // The error text names both the field and the method because this one view supplies both; a
    // missing id fails here with that message.
    view = Utils.findRequiredView(source, R.id.tv_shop_all, "field 'tvShopAll' and method 'onShopSortClick'");
    target.tvShopAll = Utils.castView(view, R.id.tv_shop_all, "field 'tvShopAll'", TextView.class);
    tvShopAllView = view;
    // All three tabs call the same method, and onShopSortClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopSortClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_near, "field 'tvShopNear' and method 'onShopSortClick'");
    target.tvShopNear = Utils.castView(view, R.id.tv_shop_near, "field 'tvShopNear'", TextView.class);
    tvShopNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopSortClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_sell, "field 'tvShopSell' and method 'onShopSortClick'");
    target.tvShopSell = Utils.castView(view, R.id.tv_shop_sell, "field 'tvShopSell'", TextView.class);
    tvShopSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopSortClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliciousFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_layout = null;
    target.recyler_report = null;
    target.tvShopAll = null;
    target.tvShopNear = null;
    target.tvShopSell = null;

    // Listeners are removed through this object's own references, because the fragment's tab
    // fields were already set to null above.
    tvShopAllView.setOnClickListener(null);
    tvShopAllView = null;
    tvShopNearView.setOnClickListener(null);
    tvShopNearView = null;
    tvShopSellView.setOnClickListener(null);
    tvShopSellView = null;
  }
}
