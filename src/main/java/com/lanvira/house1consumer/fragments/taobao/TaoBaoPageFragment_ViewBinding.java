/*
 * Connects TaoBaoPageFragment to its layout. The constructor looks up each required view by id,
 * assigns it to the fragment's bound fields, and routes clicks on the three More buttons through
 * DebouncingOnClickListener to onClicl. The button views are kept so unbind can remove their
 * listeners. unbind clears the fragment fields and listeners and nulls target, so a second call
 * throws IllegalStateException.
 */
package com.lanvira.house1consumer.fragments.taobao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;
import com.youth.banner.Banner;

public class TaoBaoPageFragment_ViewBinding implements Unbinder {
  private TaoBaoPageFragment target;

  private View hotMoreView;

  private View jiuMoreView;

  private View goodsMoreView;

  @UiThread
  public TaoBaoPageFragment_ViewBinding(final TaoBaoPageFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each button before it is stored in its own field.
    View view;
    target.smartRefreshLayoutTaobao = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_taobao, "field 'smartRefreshLayoutTaobao'", SmartRefreshLayout.class);
    target.bannerTaobao = Utils.findRequiredViewAsType(source, R.id.banner_taobao, "field 'bannerTaobao'", Banner.class);
    target.taobaoRexiao = Utils.findRequiredViewAsType(source, R.id.taobao_rexiao, "field 'taobaoRexiao'", RecyclerView.class);
    target.taobaoJiu = Utils.findRequiredViewAsType(source, R.id.taobao_jiukuaijiu, "field 'taobaoJiu'", RecyclerView.class);
    target.taobaoGoods = Utils.findRequiredViewAsType(source, R.id.taobao_goods, "field 'taobaoGoods'", RecyclerView.class);
    // findRequiredView throws if the id is absent from source, naming onClicl in the error
    // message.
    view = Utils.findRequiredView(source, R.id.hot_more, "method 'onClicl'");
    hotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicl(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiu_more, "method 'onClicl'");
    jiuMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicl(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_more, "method 'onClicl'");
    goodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicl(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoPageFragment target = this.target;
    // The null target marks bindings already cleared, making unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayoutTaobao = null;
    target.bannerTaobao = null;
    target.taobaoRexiao = null;
    target.taobaoJiu = null;
    target.taobaoGoods = null;

    hotMoreView.setOnClickListener(null);
    hotMoreView = null;
    jiuMoreView.setOnClickListener(null);
    jiuMoreView = null;
    goodsMoreView.setOnClickListener(null);
    goodsMoreView = null;
  }
}
