/*
 * Binds BannerNoUrlActivity's PhotoView and RelativeLayout fields to the views with matching ids
 * in source, and unbind nulls both again. A missing id or a view of another class makes the
 * constructor throw. unbind works once, since it clears target before the fields.
 */
package com.lanvira.house1consumer.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

import uk.co.senab.photoview.PhotoView;

public class BannerNoUrlActivity_ViewBinding implements Unbinder {
  private BannerNoUrlActivity target;

  @UiThread
  public BannerNoUrlActivity_ViewBinding(BannerNoUrlActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerNoUrlActivity target = this.target;
    // Reached on a second unbind, after target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.relativeLayout = null;
  }
}
