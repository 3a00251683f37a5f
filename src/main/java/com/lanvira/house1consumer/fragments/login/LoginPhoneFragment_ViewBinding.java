/*
 * Binds the SMS login fragment's eight views by id and routes taps on get_code, through a
 * debouncing listener, to onClick. unbind, allowed once, nulls them again. tv_getcode's click
 * listener is set by the fragment itself, so unbind does not detach it.
 */
package com.lanvira.house1consumer.fragments.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class LoginPhoneFragment_ViewBinding implements Unbinder {
  private LoginPhoneFragment target;

  private View getCodeView;

  @UiThread
  public LoginPhoneFragment_ViewBinding(final LoginPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", Button.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.code_et_two = Utils.findRequiredViewAsType(source, R.id.code_et_two, "field 'code_et_two'", EditText.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.fl_one = Utils.findRequiredViewAsType(source, R.id.fl_one, "field 'fl_one'", FrameLayout.class);
    target.fl_two = Utils.findRequiredViewAsType(source, R.id.fl_two, "field 'fl_two'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'onClick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    // Kept only so that unbind can remove the listener.
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Each lookup stands alone, so tv_phone being bound after the get_code wiring has no effect on
    // the result.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneFragment target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_getcode = null;
    target.code_et = null;
    target.code_et_two = null;
    target.ll_one = null;
    target.fl_one = null;
    target.fl_two = null;
    target.get_code = null;
    target.tv_phone = null;

    // Removing the listener releases the anonymous class that captures the fragment.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
