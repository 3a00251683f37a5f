/*
 * Wires the fragment's annotated view fields and its single click method to views found in the
 * inflated layout. The constructor looks up each id in `source`, stores the view in the fragment,
 * and routes clicks from six views to `onClicl` through debouncing listeners. References to those
 * six clickable views are kept here, so that `unbind` can remove their listeners after nulling the
 * fragment's fields. `unbind` may run only once per binding.
 */
package com.lanvira.house1consumer.fragments.taobao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;
import com.youth.banner.Banner;

public class ShopPageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`; a null value marks the binding as already released.
   */
  private ShopPageFragment target;

  /**
   * Each `...View` field keeps one click target so its listener can be removed in `unbind`;
   * `jump_tb_ll` and `jump_jd_ll` have no fragment field.
   */
  private View hotMoreView;

  private View hotMoreJdView;

  private View shopJdView;

  private View shopTbView;

  private View jumpTbView;

  private View jumpJdView;

  @UiThread
  public ShopPageFragment_ViewBinding(final ShopPageFragment target, View source) {
    this.target = target;

    target.bannerTaobao = Utils.findRequiredViewAsType(source, R.id.banner_taobao, "field 'bannerTaobao'", Banner.class);
    View view;
    // One lookup serves both the field cast and the listener, and the description string names
    // both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.hot_more, "field 'hotMore' and method 'onClicl'");
    target.hotMore = Utils.castView(view, R.id.hot_more, "field 'hotMore'", LinearLayout.class);
    hotMoreView = view;
    // The debouncing wrapper forwards only the first of rapid repeated taps to `onClicl`, which
    // receives the tapped view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicl(p0);
      }
    });
    target.taobaoRexiao = Utils.findRequiredViewAsType(source, R.id.taobao_rexiao, "field 'taobaoRexiao'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hot_more_jd, "field 'hotMoreJd' and method 'onClicl'");
    target.hotMoreJd = Utils.castView(view, R.id.hot_more_jd, "field 'hotMoreJd'", LinearLayout.class);
    hotMoreJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicl(p0);
      }
    });
    target.jdRexiao = Utils.findRequiredViewAsType(source, R.id.jd_rexiao, "field 'jdRexiao'", RecyclerView.class);
    target.shopJdTv = Utils.findRequiredViewAsType(source, R.id.shop_jd_tv, "field 'shopJdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_jd_ll, "field 'shopJdLl' and method 'onClicl'");
    target.shopJdLl = Utils.castView(view, R.id.shop_jd_ll, "field 'shopJdLl'", LinearLayout.class);
    shopJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicl(p0);
      }
    });
    target.shopTbTv = Utils.findRequiredViewAsType(source, R.id.shop_tb_tv, "field 'shopTbTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_tb_ll, "field 'shopTbLl' and method 'onClicl'");
    target.shopTbLl = Utils.castView(view, R.id.shop_tb_ll, "field 'shopTbLl'", LinearLayout.class);
    shopTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicl(p0);
      }
    });
    target.shopGoods = Utils.findRequiredViewAsType(source, R.id.shop_goods, "field 'shopGoods'", RecyclerView.class);
    target.smartRefreshLayoutTaobao = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_taobao, "field 'smartRefreshLayoutTaobao'", SmartRefreshLayout.class);
    // Found only for its click, since the fragment declares no field for it.
    view = Utils.findRequiredView(source, R.id.jump_tb_ll, "method 'onClicl'");
    jumpTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_jd_ll, "method 'onClicl'");
    jumpJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicl(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPageFragment target = this.target;
    // A second call finds `target` already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's view references so the fragment no longer holds views after its view
    // is destroyed.
    target.bannerTaobao = null;
    target.hotMore = null;
    target.taobaoRexiao = null;
    target.hotMoreJd = null;
    target.jdRexiao = null;
    target.shopJdTv = null;
    target.shopJdLl = null;
    target.shopTbTv = null;
    target.shopTbLl = null;
    target.shopGoods = null;
    target.smartRefreshLayoutTaobao = null;

    // Detaching each listener drops the anonymous classes that refer to the fragment, then the
    // stored view is released.
    hotMoreView.setOnClickListener(null);
    hotMoreView = null;
    hotMoreJdView.setOnClickListener(null);
    hotMoreJdView = null;
    shopJdView.setOnClickListener(null);
    shopJdView = null;
    shopTbView.setOnClickListener(null);
    shopTbView = null;
    jumpTbView.setOnClickListener(null);
    jumpTbView = null;
    jumpJdView.setOnClickListener(null);
    jumpJdView = null;
  }
}
