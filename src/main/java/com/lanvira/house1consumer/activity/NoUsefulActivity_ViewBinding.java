/*
 * Binds NoUsefulActivity's views. The back_button view fills the back field and also receives a
 * debounced click handler that calls back(). The title and message text views are bound as
 * required views. unbind clears every field and the click handler, and throws on a second call.
 */
package com.lanvira.house1consumer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class NoUsefulActivity_ViewBinding implements Unbinder {
  private NoUsefulActivity activity;

  private View backView;

  @UiThread
  public NoUsefulActivity_ViewBinding(final NoUsefulActivity target, View source) {
    this.activity = target;

    View view;
    // Looked up once and used for both the field and the click handler. The description names both
    // uses so a lookup failure reports them together.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'back' and method 'back'");
    // castView checks that the view is a LinearLayout before assigning it.
    target.back = Utils.castView(view, R.id.back_button, "field 'back'", LinearLayout.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoUsefulActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.back = null;
    target.title = null;
    target.textViewMessage = null;

    // The listener is removed through the stored view because target.back has already been set to
    // null above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
