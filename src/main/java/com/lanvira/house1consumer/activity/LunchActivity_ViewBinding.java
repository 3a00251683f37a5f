/*
 * Binds LunchActivity's image view on construction and clears it in unbind. A second unbind throws
 * because the target reference is already null.
 */
package com.lanvira.house1consumer.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class LunchActivity_ViewBinding implements Unbinder {
  private LunchActivity activity;

  @UiThread
  public LunchActivity_ViewBinding(LunchActivity target, View source) {
    this.activity = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LunchActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.imageView = null;
  }
}
