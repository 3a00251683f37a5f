/*
 * Connects a HandyFragment to its layout. The constructor finds the recycler and the refresh
 * layout by id and stores them in the fragment's fields. unbind nulls those fields and throws on
 * any further call.
 */
package com.lanvira.house1consumer.fragments.handy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;

public class HandyFragment_ViewBinding implements Unbinder {
  private HandyFragment target;

  @UiThread
  public HandyFragment_ViewBinding(HandyFragment target, View source) {
    this.target = target;

    target.handyRecycler = Utils.findRequiredViewAsType(source, R.id.handy_recycler, "field 'handyRecycler'", RecyclerView.class);
    target.smartRefreshLayoutMater = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_mater, "field 'smartRefreshLayoutMater'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandyFragment target = this.target;
    // Nulling target right after this check is what makes a second unbind fail here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handyRecycler = null;
    target.smartRefreshLayoutMater = null;
  }
}
