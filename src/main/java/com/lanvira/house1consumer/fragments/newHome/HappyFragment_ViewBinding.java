/*
 * Connects HappyFragment's layout to its fields and tap handlers. The constructor finds thirty
 * views by id, casts them to the field types and stores them on the fragment. It attaches
 * debouncing click listeners to seven of them: search, four sort tabs that all call onSortClick
 * with the tapped view, and left and right image buttons. Each view with a listener is also kept
 * here, so that unbind, which may run only once, can null the fields and remove those listeners.
 */
package com.lanvira.house1consumer.fragments.newHome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import boby.com.common.weight.autoViewPager.AutoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.weight.MyScrollView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HappyFragment_ViewBinding implements Unbinder {
  private HappyFragment target;

  /**
   * One reference per listener is kept apart from the fragment fields, so unbind can still reach
   * the views after nulling those fields.
   */
  private View happySearchView;

  private View sortAllView;

  private View sortDistanceView;

  private View sortCommentView;

  private View sortSellView;

  private View happyJgRightView;

  private View happyJgLeftView;

  @UiThread
  public HappyFragment_ViewBinding(final HappyFragment target, View source) {
    this.target = target;

    View view;
    // Several ids differ from the field names. For example, happy_autoviewpage fills autoviewpage
    // and rv_list_happy fills rv_list. The quoted text names the field, so a missing view is
    // reported under the field name.
    target.autoviewpage = Utils.findRequiredViewAsType(source, R.id.happy_autoviewpage, "field 'autoviewpage'", AutoScrollViewPager.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list_happy, "field 'rv_list'", RecyclerView.class);
    target.special_rv = Utils.findRequiredViewAsType(source, R.id.special_rv, "field 'special_rv'", RecyclerView.class);
    target.like_rv = Utils.findRequiredViewAsType(source, R.id.like_rv, "field 'like_rv'", RecyclerView.class);
    target.rush_rv = Utils.findRequiredViewAsType(source, R.id.rush_rv, "field 'rush_rv'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The cast is to the app's MyScrollView, so the layout must use that class or binding throws.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", MyScrollView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_happy, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    // recyler_happy fills recyler_report. The id and field share no name, so edits to the layout
    // must follow the id.
    target.recyler_report = Utils.findRequiredViewAsType(source, R.id.recyler_happy, "field 'recyler_report'", RecyclerView.class);
    target.text_location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'text_location'", TextView.class);
    // findRequiredView followed by castView is used where a view needs both a field and a
    // listener. The quoted text names both, so a failure points at either.
    view = Utils.findRequiredView(source, R.id.happy_search, "field 'happy_search' and method 'search'");
    target.happy_search = Utils.castView(view, R.id.happy_search, "field 'happy_search'", ImageView.class);
    happySearchView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap normally calls search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    // The four sort tabs share one handler and pass the tapped view v, so onSortClick receives
    // which tab was pressed.
    view = Utils.findRequiredView(source, R.id.tv_sort_all, "field 'tvSortAll' and method 'onSortClick'");
    target.tvSortAll = Utils.castView(view, R.id.tv_sort_all, "field 'tvSortAll'", TextView.class);
    sortAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_distance, "field 'tvSortDistance' and method 'onSortClick'");
    target.tvSortDistance = Utils.castView(view, R.id.tv_sort_distance, "field 'tvSortDistance'", TextView.class);
    sortDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_comment, "field 'tvSortComment' and method 'onSortClick'");
    target.tvSortComment = Utils.castView(view, R.id.tv_sort_comment, "field 'tvSortComment'", TextView.class);
    sortCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sell, "field 'tvSortSell' and method 'onSortClick'");
    target.tvSortSell = Utils.castView(view, R.id.tv_sort_sell, "field 'tvSortSell'", TextView.class);
    sortSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClick(v);
      }
    });
    // Three containers are bound as plain ViewGroup, so any layout class fits them.
    target.containerCheap = Utils.findRequiredViewAsType(source, R.id.container_cheap, "field 'containerCheap'", ViewGroup.class);
    target.containerLike = Utils.findRequiredViewAsType(source, R.id.container_like, "field 'containerLike'", ViewGroup.class);
    target.containerShare = Utils.findRequiredViewAsType(source, R.id.container_share, "field 'containerShare'", ViewGroup.class);
    target.bannerHappy = Utils.findRequiredViewAsType(source, R.id.banner_happy, "field 'bannerHappy'", Banner.class);
    target.happyRl = Utils.findRequiredViewAsType(source, R.id.happy_rl, "field 'happyRl'", RelativeLayout.class);
    target.rushRl = Utils.findRequiredViewAsType(source, R.id.rush_rl, "field 'rushRl'", RelativeLayout.class);
    target.banner_rl = Utils.findRequiredViewAsType(source, R.id.banner_rl, "field 'banner_rl'", RelativeLayout.class);
    // icon_bg and main_line use findRequiredView with no type, so any View in the layout is
    // accepted.
    target.icon_bg = Utils.findRequiredView(source, R.id.icon_bg, "field 'icon_bg'");
    target.main_line = Utils.findRequiredView(source, R.id.main_line, "field 'main_line'");
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.vp_happy, "field 'viewPager2'", ViewPager2.class);
    target.magic_indicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magic_indicator1'", MagicIndicator.class);
    // The right and left image buttons call separate handlers, happyClick and happyClickLeft, with
    // no view argument.
    view = Utils.findRequiredView(source, R.id.happy_jg_right_iv, "field 'happy_jg_right_iv' and method 'happyClick'");
    target.happy_jg_right_iv = Utils.castView(view, R.id.happy_jg_right_iv, "field 'happy_jg_right_iv'", ImageView.class);
    happyJgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.happyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.happy_jg_left_iv, "field 'happy_jg_left_iv' and method 'happyClickLeft'");
    target.happy_jg_left_iv = Utils.castView(view, R.id.happy_jg_left_iv, "field 'happy_jg_left_iv'", ImageView.class);
    happyJgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.happyClickLeft();
      }
    });
    // The last two views get no listener.
    target.happy_top_rl = Utils.findRequiredViewAsType(source, R.id.happy_top_rl, "field 'happy_top_rl'", RelativeLayout.class);
    target.location_icon = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'location_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyFragment target = this.target;
    // A second unbind throws IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so later calls fail the check even if a step below
    // throws.
    this.target = null;

    // All thirty fields are nulled, so the fragment stops referencing views from a destroyed
    // layout.
    target.autoviewpage = null;
    target.rv_list = null;
    target.special_rv = null;
    target.like_rv = null;
    target.rush_rv = null;
    target.banner = null;
    target.nestedScrollView = null;
    target.smart_refresh_layout = null;
    target.recyler_report = null;
    target.text_location = null;
    target.happy_search = null;
    target.tvSortAll = null;
    target.tvSortDistance = null;
    target.tvSortComment = null;
    target.tvSortSell = null;
    target.containerCheap = null;
    target.containerLike = null;
    target.containerShare = null;
    target.bannerHappy = null;
    target.happyRl = null;
    target.rushRl = null;
    target.banner_rl = null;
    target.icon_bg = null;
    target.main_line = null;
    target.viewPager2 = null;
    target.magic_indicator1 = null;
    target.happy_jg_right_iv = null;
    target.happy_jg_left_iv = null;
    target.happy_top_rl = null;
    target.location_icon = null;

    // Each of the seven listeners is removed before its reference is dropped, so the views no
    // longer hold listeners that capture the fragment.
    happySearchView.setOnClickListener(null);
    happySearchView = null;
    sortAllView.setOnClickListener(null);
    sortAllView = null;
    sortDistanceView.setOnClickListener(null);
    sortDistanceView = null;
    sortCommentView.setOnClickListener(null);
    sortCommentView = null;
    sortSellView.setOnClickListener(null);
    sortSellView = null;
    happyJgRightView.setOnClickListener(null);
    happyJgRightView = null;
    happyJgLeftView.setOnClickListener(null);
    happyJgLeftView = null;
  }
}
