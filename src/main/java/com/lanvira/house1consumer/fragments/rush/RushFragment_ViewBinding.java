/*
 * Looks up the refresh layout and the RecyclerView in the fragment's root view and stores them in
 * RushFragment's fields; unbind nulls both fields and may be called only once.
 */
package com.lanvira.house1consumer.fragments.rush;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;

public class RushFragment_ViewBinding implements Unbinder {
  private RushFragment target;

  @UiThread
  public RushFragment_ViewBinding(RushFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type,
    // naming the field in the message.
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_rush, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.recyler_report = Utils.findRequiredViewAsType(source, R.id.recyler_rush, "field 'recyler_report'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_layout = null;
    target.recyler_report = null;
  }
}
