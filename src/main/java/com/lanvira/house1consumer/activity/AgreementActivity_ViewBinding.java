/*
 * Connects AgreementActivity's three view fields to the views with matching ids in source, and
 * clears them again in unbind. Each lookup also casts to the field's type, so a missing id or a
 * view of another class makes the constructor throw. Unbinding empties the fields and can happen
 * only once per binding.
 */
package com.lanvira.house1consumer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.agreeTitle = Utils.findRequiredViewAsType(source, R.id.agree_title, "field 'agreeTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // Clearing target below makes a second unbind land here and throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreeTitle = null;
    target.toolbar = null;
    target.agreementTv = null;
  }
}
