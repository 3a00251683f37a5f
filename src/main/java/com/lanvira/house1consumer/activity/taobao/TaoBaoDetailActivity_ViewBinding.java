/*
 * Attaches TaoBaoDetailActivity's sixteen view fields and three click handlers to the inflated
 * layout, and detaches them in unbind. The constructor resolves each id in turn and throws when a
 * required view is missing or of the wrong class, so every field is set once construction
 * completes. The home and tb_detail_taobao views are both fields and click targets, while the
 * share row is only a click target. unbind clears all sixteen fields, removes the three listeners
 * and refuses to run twice.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.weight.MyScrollView;

public class TaoBaoDetailActivity_ViewBinding implements Unbinder {
  private TaoBaoDetailActivity target;

  /**
   * The three saved views exist only so unbind can clear their listeners.
   */
  private View viewHome;

  private View viewTaobao;

  private View viewShare;

  @UiThread
  public TaoBaoDetailActivity_ViewBinding(final TaoBaoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tbDetailShopIv = Utils.findRequiredViewAsType(source, R.id.tb_detail_shop_iv, "field 'tbDetailShopIv'", ImageView.class);
    target.shopTitleName = Utils.findRequiredViewAsType(source, R.id.shop_title_name, "field 'shopTitleName'", TextView.class);
    target.priceTvDetail = Utils.findRequiredViewAsType(source, R.id.price_tv_detail, "field 'priceTvDetail'", TextView.class);
    target.priceTvDetailLl = Utils.findRequiredViewAsType(source, R.id.price_tv_detail_ll, "field 'priceTvDetailLl'", LinearLayout.class);
    target.taobaoDetailOne = Utils.findRequiredViewAsType(source, R.id.taobao_detail_one, "field 'taobaoDetailOne'", TextView.class);
    target.tbDetailJuan = Utils.findRequiredViewAsType(source, R.id.tb_detail_juan, "field 'tbDetailJuan'", TextView.class);
    target.tbDetailBeforePrice = Utils.findRequiredViewAsType(source, R.id.tb_detail_before_price, "field 'tbDetailBeforePrice'", TextView.class);
    target.tbDetailNumber = Utils.findRequiredViewAsType(source, R.id.tb_detail_number, "field 'tbDetailNumber'", TextView.class);
    target.detailRv = Utils.findRequiredViewAsType(source, R.id.detail_rv, "field 'detailRv'", RecyclerView.class);
    // The field is typed as MyScrollView, so the layout must use that class for this id or the
    // lookup throws.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", MyScrollView.class);
    // The home view is stored as a field and also calls jumpHome when tapped.
    view = Utils.findRequiredView(source, R.id.tb_detail_home, "field 'tbDetailHome' and method 'jumpHome'");
    target.tbDetailHome = Utils.castView(view, R.id.tb_detail_home, "field 'tbDetailHome'", LinearLayout.class);
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpHome();
      }
    });
    // tb_detail_taobao is stored as a field and calls the activity's onClick.
    view = Utils.findRequiredView(source, R.id.tb_detail_taobao, "field 'tbDetailTaobao' and method 'onClick'");
    target.tbDetailTaobao = Utils.castView(view, R.id.tb_detail_taobao, "field 'tbDetailTaobao'", LinearLayout.class);
    viewTaobao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // These four views are fields only; no click handling is attached to them here.
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'bottomButton'", LinearLayout.class);
    target.jump_taobao_ll = Utils.findRequiredViewAsType(source, R.id.jump_taobao_ll, "field 'jump_taobao_ll'", LinearLayout.class);
    target.tbDetailShareTv = Utils.findRequiredViewAsType(source, R.id.tb_detail_share_tv, "field 'tbDetailShareTv'", TextView.class);
    target.tb_detail_icon = Utils.findRequiredViewAsType(source, R.id.tb_detail_icon, "field 'tb_detail_icon'", ImageView.class);
    // The share row has no activity field; viewShare is its only reference here.
    view = Utils.findRequiredView(source, R.id.tb_detail_share_ll, "method 'share'");
    viewShare = view;
    // Debouncing drops repeat taps right after a handled one, so a quick double tap triggers share
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    this.target = null;

    target.tbDetailShopIv = null;
    target.shopTitleName = null;
    target.priceTvDetail = null;
    target.priceTvDetailLl = null;
    target.taobaoDetailOne = null;
    target.tbDetailJuan = null;
    target.tbDetailBeforePrice = null;
    target.tbDetailNumber = null;
    target.detailRv = null;
    target.nestedScrollView = null;
    target.tbDetailHome = null;
    target.tbDetailTaobao = null;
    target.bottomButton = null;
    target.jump_taobao_ll = null;
    target.tbDetailShareTv = null;
    target.tb_detail_icon = null;

    // Removing the listeners stops these views from calling jumpHome, onClick or share on the
    // activity after unbinding.
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewTaobao.setOnClickListener(null);
    viewTaobao = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
