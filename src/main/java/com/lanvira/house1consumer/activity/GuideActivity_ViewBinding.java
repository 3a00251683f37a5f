/*
 * Binds GuideActivity's views. The constructor assigns the ViewPager and wires the jump text's
 * clicks to onClick. unbind clears both and may be called only once.
 */
package com.lanvira.house1consumer.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity activity;

  private View jumpView;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.activity = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mViewPager'", ViewPager.class);
    jumpView = Utils.findRequiredView(source, R.id.jump_tv, "method 'onClick'");
    // The debouncing listener ignores a repeat tap that arrives right after the first, so onClick
    // does not run twice in quick succession.
    jumpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = activity;
    // A second unbind finds activity already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mViewPager = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // class.
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
