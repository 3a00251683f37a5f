/*
 * Connects the password login fragment to its layout. The constructor finds each required view by
 * id, stores it in the fragment's field, and attaches debouncing click listeners that call login
 * and swotchIv. unbind undoes this once, clearing the fields and the listeners.
 */
package com.lanvira.house1consumer.fragments.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class LoginPaswFragment_ViewBinding implements Unbinder {
  private LoginPaswFragment target;

  private View passLoginView;

  private View visibIvView;

  @UiThread
  public LoginPaswFragment_ViewBinding(final LoginPaswFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time, and the message names the quoted
    // field.
    target.pass_et = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'pass_et'", EditText.class);
    target.pass_phone_et = Utils.findRequiredViewAsType(source, R.id.pass_phone_et, "field 'pass_phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_login, "field 'pass_login' and method 'login'");
    target.pass_login = Utils.castView(view, R.id.pass_login, "field 'pass_login'", Button.class);
    // The view is also kept here so that unbind can detach its listener after the target's field
    // has been nulled.
    passLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.visib_iv, "field 'visib_iv' and method 'swotchIv'");
    target.visib_iv = Utils.castView(view, R.id.visib_iv, "field 'visib_iv'", ImageView.class);
    visibIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swotchIv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPaswFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pass_et = null;
    target.pass_phone_et = null;
    target.pass_login = null;
    target.visib_iv = null;

    // Removing the listener drops the anonymous class that holds the fragment.
    passLoginView.setOnClickListener(null);
    passLoginView = null;
    visibIvView.setOnClickListener(null);
    visibIvView = null;
  }
}
