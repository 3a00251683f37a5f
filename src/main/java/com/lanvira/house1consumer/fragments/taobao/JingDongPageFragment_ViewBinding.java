/*
 * Looks up the RecyclerView and the refresh layout in the fragment's root view and stores them in
 * JingDongPageFragment's fields; unbind nulls both fields and may be called only once.
 */
package com.lanvira.house1consumer.fragments.taobao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;

public class JingDongPageFragment_ViewBinding implements Unbinder {
  private JingDongPageFragment target;

  @UiThread
  public JingDongPageFragment_ViewBinding(JingDongPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type,
    // naming the field in the message.
    target.jdShopRv = Utils.findRequiredViewAsType(source, R.id.jd_shop_rv, "field 'jdShopRv'", RecyclerView.class);
    target.smartRefreshLayoutJdPage = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_jd_page, "field 'smartRefreshLayoutJdPage'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingDongPageFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdShopRv = null;
    target.smartRefreshLayoutJdPage = null;
  }
}
