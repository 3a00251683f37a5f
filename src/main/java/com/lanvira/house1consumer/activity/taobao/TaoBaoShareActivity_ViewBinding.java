/*
 * Connects the share activity's views by id: each bound field is looked up in the source view and
 * cast to its declared type. The four clickable views also get a listener that forwards to the
 * activity's onClick, which then switches on the view id. References to those four views are kept
 * so that unbind can detach their listeners. unbind clears every field and listener and may run
 * only once; a second call throws IllegalStateException.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class TaoBaoShareActivity_ViewBinding implements Unbinder {
  private TaoBaoShareActivity target;

  private View copyView;

  private View saveView;

  private View copyKlView;

  private View shareView;

  @UiThread
  public TaoBaoShareActivity_ViewBinding(final TaoBaoShareActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw IllegalStateException, naming the field in the given
    // text, when the id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbShareMoney = Utils.findRequiredViewAsType(source, R.id.tb_share_money, "field 'tbShareMoney'", TextView.class);
    target.tbShareName = Utils.findRequiredViewAsType(source, R.id.tb_share_name, "field 'tbShareName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_share_copy, "field 'tbShareCopy' and method 'onClick'");
    target.tbShareCopy = Utils.castView(view, R.id.tb_share_copy, "field 'tbShareCopy'", TextView.class);
    copyView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // reset has run, so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tbShareRv = Utils.findRequiredViewAsType(source, R.id.tb_share_rv, "field 'tbShareRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tb_share_save, "field 'tbShareSave' and method 'onClick'");
    target.tbShareSave = Utils.castView(view, R.id.tb_share_save, "field 'tbShareSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_share_copy_kl, "field 'tbShareCopyKl' and method 'onClick'");
    target.tbShareCopyKl = Utils.castView(view, R.id.tb_share_copy_kl, "field 'tbShareCopyKl'", TextView.class);
    copyKlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_share_tv, "field 'tbShareTv' and method 'onClick'");
    target.tbShareTv = Utils.castView(view, R.id.tb_share_tv, "field 'tbShareTv'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'bottomButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind fails at the null
    // check above.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tbShareMoney = null;
    target.tbShareName = null;
    target.tbShareCopy = null;
    target.tbShareRv = null;
    target.tbShareSave = null;
    target.tbShareCopyKl = null;
    target.tbShareTv = null;
    target.bottomButton = null;

    // Detaching the listeners drops their references to the activity held through the captured
    // target.
    copyView.setOnClickListener(null);
    copyView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    copyKlView.setOnClickListener(null);
    copyKlView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
