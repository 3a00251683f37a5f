/*
 * Binds the tab activity's grid RecyclerView by id, throwing if it is missing or of another type,
 * and clears it on unbind; a second unbind throws IllegalStateException.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class TaoBaoTabActivity_ViewBinding implements Unbinder {
  private TaoBaoTabActivity target;

  @UiThread
  public TaoBaoTabActivity_ViewBinding(TaoBaoTabActivity target, View source) {
    this.target = target;

    target.taoBaoTabRv = Utils.findRequiredViewAsType(source, R.id.rv_list_tab_rv, "field 'taoBaoTabRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that repeated unbind calls fail at the null check.
    this.target = null;

    target.taoBaoTabRv = null;
  }
}
