/*
 * Binds ChatWebviewActivity's layout views into the activity's fields and routes eight of them to
 * click handler methods. The constructor looks up each required view by id and casts it to the
 * field's type. For clickable views it also keeps the view in a private field and attaches a
 * debouncing listener. unbind() undoes this once: it clears target, nulls every bound field and
 * detaches each listener, so a second call throws.
 */
package com.lanvira.house1consumer.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class ChatWebviewActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and that is how a repeated unbind is detected.
   */
  private ChatWebviewActivity target;

  /**
   * Clickable views are kept here so that unbind can still reach them to remove their listeners
   * after the activity's fields have been nulled.
   */
  private View backView;

  private View forwardView;

  private View refreshView;

  private View finishView;

  private View followView;

  private View shareView;

  private View webInviteView;

  private View shareRedTitleBackgroundView;

  /**
   * source is the root to search. findRequiredView throws when an id is absent, and castView
   * throws when the view has another type, so the layout and the field types must agree. The
   * quoted descriptions name the field or method in those errors.
   */
  @UiThread
  public ChatWebviewActivity_ViewBinding(final ChatWebviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'back' and method 'btn_back'");
    target.back = Utils.castView(view, R.id.btn_back, "field 'back'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls btn_back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'forward' and method 'btn_go'");
    target.forward = Utils.castView(view, R.id.btn_go, "field 'forward'", ImageButton.class);
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_go();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'refresh' and method 'btn_refresh'");
    target.refresh = Utils.castView(view, R.id.btn_refresh, "field 'refresh'", ImageButton.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_refresh();
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a private
    // field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_title_back, "field 'finish' and method 'web_title_back'");
    target.finish = Utils.castView(view, R.id.web_title_back, "field 'finish'", LinearLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.web_title_back();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.webviewRelativeLayout, "field 'parent'", LinearLayout.class);
    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loadingTv, "field 'loadingTv'", ProgressBar.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.loadingbar, "field 'title_bar'", ProgressBar.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    target.myweb = Utils.findRequiredViewAsType(source, R.id.mychatweb, "field 'myweb'", WebView.class);
    // Four views share target.onClick, which receives the clicked view as p0 so one method can
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.follow_iv, "field 'followIv' and method 'onClick'");
    target.followIv = Utils.castView(view, R.id.follow_iv, "field 'followIv'", ImageView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_invite_tv, "field 'webInviteTv' and method 'onClick'");
    target.webInviteTv = Utils.castView(view, R.id.web_invite_tv, "field 'webInviteTv'", TextView.class);
    webInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_red_title_background, "field 'share_red_title_background' and method 'onClick'");
    target.share_red_title_background = Utils.castView(view, R.id.share_red_title_background, "field 'share_red_title_background'", LinearLayout.class);
    shareRedTitleBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // share_red_title is bound last and, like titleTv, has no listener.
    target.share_red_title = Utils.findRequiredViewAsType(source, R.id.share_red_title, "field 'share_red_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatWebviewActivity target = this.target;
    // The null check reads the field before it is cleared just below, so only the first unbind
    // gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.back = null;
    target.forward = null;
    target.refresh = null;
    target.titleTv = null;
    target.finish = null;
    target.parent = null;
    target.loadingTv = null;
    target.title_bar = null;
    target.title_layout = null;
    target.myweb = null;
    target.followIv = null;
    target.shareIv = null;
    target.webInviteTv = null;
    target.share_red_title_background = null;
    target.share_red_title = null;

    // Each listener captures target, so detaching them stops the views from keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    followView.setOnClickListener(null);
    followView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    webInviteView.setOnClickListener(null);
    webInviteView = null;
    shareRedTitleBackgroundView.setOnClickListener(null);
    shareRedTitleBackgroundView = null;
  }
}
