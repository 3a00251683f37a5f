/*
 * Connects TaoBaoMoreActivity's three bound fields to the views under a given root and clears them
 * on unbind. The constructor fails if any id is missing or has another type. unbind sets the
 * fields to null and throws IllegalStateException if called a second time.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;

public class TaoBaoMoreActivity_ViewBinding implements Unbinder {
  private TaoBaoMoreActivity target;

  @UiThread
  public TaoBaoMoreActivity_ViewBinding(TaoBaoMoreActivity target, View source) {
    this.target = target;

    target.taoBaoMoreRv = Utils.findRequiredViewAsType(source, R.id.rv_list_more_rv, "field 'taoBaoMoreRv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above catch any later call.
    this.target = null;

    target.taoBaoMoreRv = null;
    target.tvTitle = null;
    target.smartRefreshLayout = null;
  }
}
