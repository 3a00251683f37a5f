/*
 * Wires LoginActivity to its layout. The constructor looks up each view by id, casts it, assigns
 * it to the matching activity field, and attaches debouncing click listeners that call the
 * activity's @OnClick methods. unbind reverses this by clearing the fields and listeners; the view
 * references kept here exist only so those listeners can be removed, and a second unbind throws.
 */
package com.lanvira.house1consumer.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this as its already-cleared check.
     */
    private LoginActivity target;

    /**
     * These are held only for the views that got a click listener, so unbind can detach each one.
     */
    private View viewLoginPhoneTv;
    private View viewLoginPassTv;
    private View viewYhxyTv;
    private View viewYinsi;
    private View viewDeleteIv;
    private View viewCheckbox;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description text
        // names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.login_phone_tv, "field 'loginPhoneTv' and method 'onClickCar'");
        target.loginPhoneTv = Utils.castView(view, R.id.login_phone_tv, "field 'loginPhoneTv'", TextView.class);
        viewLoginPhoneTv = view;
        // The debouncing listener forwards to the activity method, ignoring rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_pass_tv, "field 'loginPassTv' and method 'onClickHouse'");
        target.loginPassTv = Utils.castView(view, R.id.login_pass_tv, "field 'loginPassTv'", TextView.class);
        viewLoginPassTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHouse();
            }
        });
        // These views only need a field and get no listener, so they are looked up and cast in one
        // call.
        target.loginTab = Utils.findRequiredViewAsType(source, R.id.login_tab, "field 'loginTab'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.codeEtTwo = Utils.findRequiredViewAsType(source, R.id.code_et_two, "field 'codeEtTwo'", EditText.class);
        target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", Button.class);
        target.flTwo = Utils.findRequiredViewAsType(source, R.id.fl_two, "field 'flTwo'", FrameLayout.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        target.flOne = Utils.findRequiredViewAsType(source, R.id.fl_one, "field 'flOne'", FrameLayout.class);
        target.getCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'getCode'", TextView.class);
        target.checkboxTrue = Utils.findRequiredViewAsType(source, R.id.checkbox_true, "field 'checkboxTrue'", ImageView.class);
        target.checkboxFalse = Utils.findRequiredViewAsType(source, R.id.checkbox_false, "field 'checkboxFalse'", ImageView.class);
        // These views only need a click handler and are never stored in an activity field.
        view = Utils.findRequiredView(source, R.id.yhxy_tv, "method 'onClickYhxy'");
        viewYhxyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickYhxy();
            }
        });
        view = Utils.findRequiredView(source, R.id.yinsi, "method 'onClickYinsi'");
        viewYinsi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickYinsi();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_iv, "method 'onDelete'");
        viewDeleteIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox, "method 'checkBox'");
        viewCheckbox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // checkBox is the only handler that receives the clicked view.
                target.checkBox(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // This check makes a second unbind throw instead of clearing state that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.loginPhoneTv = null;
        target.loginPassTv = null;
        target.loginTab = null;
        target.toolbar = null;
        target.tvPhone = null;
        target.llOne = null;
        target.codeEtTwo = null;
        target.tvGetcode = null;
        target.flTwo = null;
        target.codeEt = null;
        target.flOne = null;
        target.getCode = null;
        target.checkboxTrue = null;
        target.checkboxFalse = null;

        // Each listener is removed before the reference is dropped, so the views no longer call
        // back into the activity.
        viewLoginPhoneTv.setOnClickListener(null);
        viewLoginPhoneTv = null;
        viewLoginPassTv.setOnClickListener(null);
        viewLoginPassTv = null;
        viewYhxyTv.setOnClickListener(null);
        viewYhxyTv = null;
        viewYinsi.setOnClickListener(null);
        viewYinsi = null;
        viewDeleteIv.setOnClickListener(null);
        viewDeleteIv = null;
        viewCheckbox.setOnClickListener(null);
        viewCheckbox = null;
    }
}
