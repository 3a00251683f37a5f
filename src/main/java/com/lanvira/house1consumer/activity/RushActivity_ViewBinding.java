/*
 * Binds RushActivity's six views on construction: indicator, pager, status-bar spacer, title,
 * refresh layout and list. All are required, so a missing id fails immediately. unbind nulls every
 * field and throws if called a second time.
 */
package com.lanvira.house1consumer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RushActivity_ViewBinding implements Unbinder {
  private RushActivity activity;

  @UiThread
  public RushActivity_ViewBinding(RushActivity target, View source) {
    this.activity = target;

    target.magicIndicatorRush = Utils.findRequiredViewAsType(source, R.id.magic_indicator_rush, "field 'magicIndicatorRush'", MagicIndicator.class);
    target.viewPagerRush = Utils.findRequiredViewAsType(source, R.id.view_pager_rush, "field 'viewPagerRush'", ViewPager.class);
    // Bound as a plain View with no type cast. RushActivity casts only its layout params to
    // LinearLayout params.
    target.viewTransbarssss = Utils.findRequiredView(source, R.id.view_transbarssss, "field 'viewTransbarssss'");
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_rush, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.recyler_report = Utils.findRequiredViewAsType(source, R.id.recyler_rush, "field 'recyler_report'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushActivity target = activity;
    // The target reference is cleared first, so a repeated unbind fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.magicIndicatorRush = null;
    target.viewPagerRush = null;
    target.viewTransbarssss = null;
    target.tv_Title = null;
    target.smart_refresh_layout = null;
    target.recyler_report = null;
  }
}
