/*
 * Connects DeployUrlActivity's view fields to the views in source and routes three clickable views
 * to its copy methods. Most fields are looked up and cast in one step. push_id is both a field and
 * a click target, so it is found once, cast, and given a listener. The three clickable views are
 * kept here so unbind can remove their listeners after nulling every field, which drops the
 * listeners' references back to the activity.
 */
package com.lanvira.house1consumer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class DeployUrlActivity_ViewBinding implements Unbinder {
  private DeployUrlActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity has no field for this view or
   * for viewBjToken.
   */
  private View viewFuwutongToken;

  private View viewBjToken;

  private View viewPushId;

  @UiThread
  public DeployUrlActivity_ViewBinding(final DeployUrlActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.urlVersion = Utils.findRequiredViewAsType(source, R.id.url_version, "field 'urlVersion'", TextView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", EditText.class);
    target.deployTvWebUrl = Utils.findRequiredViewAsType(source, R.id.deploy_tv_web_url, "field 'deployTvWebUrl'", TextView.class);
    target.h5Version = Utils.findRequiredViewAsType(source, R.id.h5_version, "field 'h5Version'", TextView.class);
    target.h5_url = Utils.findRequiredViewAsType(source, R.id.h5_url, "field 'h5_url'", EditText.class);
    target.switch_h5 = Utils.findRequiredViewAsType(source, R.id.switch_h5, "field 'switch_h5'", Switch.class);
    target.H5_version = Utils.findRequiredViewAsType(source, R.id.H5_version, "field 'H5_version'", TextView.class);
    target.save_deploy = Utils.findRequiredViewAsType(source, R.id.save_deploy, "field 'save_deploy'", TextView.class);
    target.deploy_url = Utils.findRequiredViewAsType(source, R.id.deploy_url, "field 'deploy_url'", TextView.class);
    target.deploy_h5_url = Utils.findRequiredViewAsType(source, R.id.deploy_h5_url, "field 'deploy_h5_url'", TextView.class);
    target.config_version = Utils.findRequiredViewAsType(source, R.id.config_version, "field 'config_version'", TextView.class);
    // Found untyped first because the same view serves the field and the click method; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.push_id, "field 'push_id' and method 'getPushId'");
    target.push_id = Utils.castView(view, R.id.push_id, "field 'push_id'", TextView.class);
    viewPushId = view;
    // The debouncing listener collapses rapid repeat clicks into one call, so a double tap copies
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getPushId();
      }
    });
    // Click-only view: it is looked up and wired to getBj_token but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.bj_token, "method 'getBj_token'");
    viewBjToken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getBj_token();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuwutong_token, "method 'getFuwutong'");
    viewFuwutongToken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getFuwutong();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeployUrlActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.urlVersion = null;
    target.url = null;
    target.deployTvWebUrl = null;
    target.h5Version = null;
    target.h5_url = null;
    target.switch_h5 = null;
    target.H5_version = null;
    target.save_deploy = null;
    target.deploy_url = null;
    target.deploy_h5_url = null;
    target.config_version = null;
    target.push_id = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // refers to the activity.
    viewPushId.setOnClickListener(null);
    viewPushId = null;
    viewBjToken.setOnClickListener(null);
    viewBjToken = null;
    viewFuwutongToken.setOnClickListener(null);
    viewFuwutongToken = null;
  }
}
