/*
 * Binds each view field of WebViewActivity by looking up its ID in the source view and casting it
 * to the field's type, then clears those same fields on unbind. The constructor has to run before
 * the activity uses any bound view, and unbind may run only once.
 */
package com.lanvira.house1consumer.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'back'", ImageButton.class);
    target.forward = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'forward'", ImageButton.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'refresh'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.web_title_back, "field 'finish'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.webviewRelativeLayout, "field 'parent'", LinearLayout.class);
    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loadingTv, "field 'loadingTv'", ProgressBar.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.loadingbar, "field 'title_bar'", ProgressBar.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    target.myweb = Utils.findRequiredViewAsType(source, R.id.mychatweb, "field 'myweb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the layout's views.
    target.back = null;
    target.forward = null;
    target.refresh = null;
    target.title = null;
    target.finish = null;
    target.parent = null;
    target.loadingTv = null;
    target.title_bar = null;
    target.title_layout = null;
    target.myweb = null;
  }
}
