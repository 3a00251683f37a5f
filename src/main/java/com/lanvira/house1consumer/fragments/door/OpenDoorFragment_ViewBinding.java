/*
 * Connects an OpenDoorFragment to its inflated layout. The constructor looks up each required view
 * by resource id and stores it in the fragment's fields. Clicks on four of the views go to the
 * fragment's single onClick method through debouncing listeners. Those four clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners later. After the
 * first unbind, any further call throws, because target has already been cleared.
 */
package com.lanvira.house1consumer.fragments.door;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.weight.RandomLayout;

public class OpenDoorFragment_ViewBinding implements Unbinder {
  private OpenDoorFragment target;

  /**
   * Clickable views are held here, apart from the fragment fields, because top_open_know_tv has no
   * fragment field at all and unbind still has to clear its listener.
   */
  private View topOpenKnowView;

  private View openDoorChooseHouseView;

  private View openDoorIvView;

  private View sanOpenDoorView;

  @UiThread
  public OpenDoorFragment_ViewBinding(final OpenDoorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the member in that error message.
    target.openDoorHouseNameTv = Utils.findRequiredViewAsType(source, R.id.open_door_house_name_tv, "field 'openDoorHouseNameTv'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once, then cast to the field
    // type and wired to onClick.
    view = Utils.findRequiredView(source, R.id.open_door_choose_house_tv, "field 'openDoorChooseHouseTv' and method 'onClick'");
    target.openDoorChooseHouseTv = Utils.castView(view, R.id.open_door_choose_house_tv, "field 'openDoorChooseHouseTv'", TextView.class);
    openDoorChooseHouseView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click
    // before passing it on, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseHouse = Utils.findRequiredViewAsType(source, R.id.choose_house, "field 'chooseHouse'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.open_door_iv, "field 'openDoorIv' and method 'onClick'");
    target.openDoorIv = Utils.castView(view, R.id.open_door_iv, "field 'openDoorIv'", ImageView.class);
    openDoorIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.san_open_door, "field 'sanOpenDoor' and method 'onClick'");
    target.sanOpenDoor = Utils.castView(view, R.id.san_open_door, "field 'sanOpenDoor'", LinearLayout.class);
    sanOpenDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.randomLayout = Utils.findRequiredViewAsType(source, R.id.random, "field 'randomLayout'", RandomLayout.class);
    target.openDoorRl = Utils.findRequiredViewAsType(source, R.id.open_door_rl, "field 'openDoorRl'", RelativeLayout.class);
    target.topOpenDoorRl = Utils.findRequiredViewAsType(source, R.id.top_open_door_rl, "field 'topOpenDoorRl'", RelativeLayout.class);
    target.top_open_door_iv = Utils.findRequiredViewAsType(source, R.id.top_open_door_iv, "field 'top_open_door_iv'", ImageView.class);
    target.building = Utils.findRequiredViewAsType(source, R.id.building, "field 'building'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    // This view only gets a click handler, and the fragment keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.top_open_know_tv, "method 'onClick'");
    topOpenKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDoorFragment target = this.target;
    // Because target is nulled just below, a repeated unbind reaches this check and throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openDoorHouseNameTv = null;
    target.openDoorChooseHouseTv = null;
    target.chooseHouse = null;
    target.openDoorIv = null;
    target.sanOpenDoor = null;
    target.randomLayout = null;
    target.openDoorRl = null;
    target.topOpenDoorRl = null;
    target.top_open_door_iv = null;
    target.building = null;
    target.arrow = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the old views no
    // longer reach the fragment.
    openDoorChooseHouseView.setOnClickListener(null);
    openDoorChooseHouseView = null;
    openDoorIvView.setOnClickListener(null);
    openDoorIvView = null;
    sanOpenDoorView.setOnClickListener(null);
    sanOpenDoorView = null;
    topOpenKnowView.setOnClickListener(null);
    topOpenKnowView = null;
  }
}
