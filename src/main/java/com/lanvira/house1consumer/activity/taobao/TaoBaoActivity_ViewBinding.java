/*
 * Binds TaoBaoActivity's five view fields and three click handlers to the inflated layout, and
 * releases them in unbind. The search field and the more button are both stored on the activity
 * and clickable, while the back button is only clickable, so it is kept solely in viewBack. Each
 * lookup fails fast with the given description when the id is missing or the view has another
 * type.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaoBaoActivity_ViewBinding implements Unbinder {
  private TaoBaoActivity target;

  private View viewBack;

  private View viewSearch;

  private View viewMore;

  @UiThread
  public TaoBaoActivity_ViewBinding(final TaoBaoActivity target, View source) {
    this.target = target;

    View view;
    // castView checks the view already found against LinearLayout, so changing that view's type in
    // the layout fails here.
    view = Utils.findRequiredView(source, R.id.taobao_search_fl, "field 'taobaoSearchFl' and method 'onClickSearch'");
    target.taobaoSearchFl = Utils.castView(view, R.id.taobao_search_fl, "field 'taobaoSearchFl'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
    target.magicIndicatorTaobao = Utils.findRequiredViewAsType(source, R.id.magic_indicator_taobao, "field 'magicIndicatorTaobao'", MagicIndicator.class);
    // The more button calls onClick, which opens the tab picker for a result.
    view = Utils.findRequiredView(source, R.id.taobao_more, "field 'taobaoMore' and method 'onClick'");
    target.taobaoMore = Utils.castView(view, R.id.taobao_more, "field 'taobaoMore'", ImageView.class);
    viewMore = view;
    // Debouncing drops repeat taps right after a handled one, so one burst of taps opens one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.viewPagerTaobao = Utils.findRequiredViewAsType(source, R.id.view_pager_taobao, "field 'viewPagerTaobao'", ViewPager.class);
    target.tb_rl_back = Utils.findRequiredViewAsType(source, R.id.tb_rl_back, "field 'tb_rl_back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_tb, "method 'onClickFinish'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    this.target = null;

    target.taobaoSearchFl = null;
    target.magicIndicatorTaobao = null;
    target.taobaoMore = null;
    target.viewPagerTaobao = null;
    target.tb_rl_back = null;

    // Listeners come off all three clickable views so none can call into the activity after
    // unbinding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
