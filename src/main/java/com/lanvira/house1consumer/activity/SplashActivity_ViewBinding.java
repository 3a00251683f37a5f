/*
 * Connects SplashActivity's image and count_down views to its fields and sends their clicks to
 * goToTheLink and goToMainActivity. unbind undoes all of this, and only once. Both listeners are
 * DebouncingOnClickListener instances, which drop rapid repeat clicks.
 */
package com.lanvira.house1consumer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewImage;

  private View viewCountDown;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'goToTheLink'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTheLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.count_down, "field 'count_down' and method 'goToMainActivity'");
    target.count_down = Utils.castView(view, R.id.count_down, "field 'count_down'", TextView.class);
    viewCountDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMainActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.count_down = null;

    // Removing the listeners drops their references to the activity, along with the cleared
    // fields.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewCountDown.setOnClickListener(null);
    viewCountDown = null;
  }
}
