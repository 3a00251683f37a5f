/*
 * Binds MainTwoActivity's content FrameLayout and its bottom navigation bar. Both are required
 * views. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.lanvira.house1consumer.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.onestravel.one.navigation.androidx.OneBottomNavigationBar;

import com.lanvira.house1consumer.R;

public class MainTwoActivity_ViewBinding implements Unbinder {
  private MainTwoActivity activity;

  @UiThread
  public MainTwoActivity_ViewBinding(MainTwoActivity target, View source) {
    this.activity = target;

    target.laContent = Utils.findRequiredViewAsType(source, R.id.la_content, "field 'laContent'", FrameLayout.class);
    // The cast checks the view's type, so the layout must contain this id as that bar class.
    target.oneBottomLayout = Utils.findRequiredViewAsType(source, R.id.oneBottomLayout, "field 'oneBottomLayout'", OneBottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTwoActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.laContent = null;
    target.oneBottomLayout = null;
  }
}
