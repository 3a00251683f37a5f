/*
 * Connects TaoBaoDialogActivity's @BindView fields to the views under a given root, and releases
 * them again. The constructor looks up each id in source and assigns it to the matching field,
 * failing if a view is missing or has another type. unbind sets every field back to null. It may
 * run once per binding; a second call throws IllegalStateException.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class TaoBaoDialogActivity_ViewBinding implements Unbinder {
  /**
   * Held only between the constructor and unbind; null afterwards marks the binding as cleared.
   */
  private TaoBaoDialogActivity target;

  @UiThread
  public TaoBaoDialogActivity_ViewBinding(TaoBaoDialogActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent or the view is not a
    // TextView.
    target.tbDlName = Utils.findRequiredViewAsType(source, R.id.tb_dl_name, "field 'tbDlName'", TextView.class);
    target.tbDlNowPrice = Utils.findRequiredViewAsType(source, R.id.tb_dl_now_price, "field 'tbDlNowPrice'", TextView.class);
    target.tbDlBeforePrice = Utils.findRequiredViewAsType(source, R.id.tb_dl_before_price, "field 'tbDlBeforePrice'", TextView.class);
    target.tbDlMoney = Utils.findRequiredViewAsType(source, R.id.tb_dl_money, "field 'tbDlMoney'", TextView.class);
    target.tbErcode = Utils.findRequiredViewAsType(source, R.id.tb_ercode, "field 'tbErcode'", ImageView.class);
    target.tbDlWxFriend = Utils.findRequiredViewAsType(source, R.id.tb_dl_wx_friend, "field 'tbDlWxFriend'", LinearLayout.class);
    target.tbDlWxCircle = Utils.findRequiredViewAsType(source, R.id.tb_dl_wx_circle, "field 'tbDlWxCircle'", LinearLayout.class);
    target.tbDlPicture = Utils.findRequiredViewAsType(source, R.id.tb_dl_picture, "field 'tbDlPicture'", ImageView.class);
    target.dlFinish = Utils.findRequiredViewAsType(source, R.id.dl_finish, "field 'dlFinish'", ImageView.class);
    target.tb_dl_ll = Utils.findRequiredViewAsType(source, R.id.tb_dl_ll, "field 'tb_dl_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind fails at the check
    // above instead of clearing again.
    this.target = null;

    target.tbDlName = null;
    target.tbDlNowPrice = null;
    target.tbDlBeforePrice = null;
    target.tbDlMoney = null;
    target.tbErcode = null;
    target.tbDlWxFriend = null;
    target.tbDlWxCircle = null;
    target.tbDlPicture = null;
    target.dlFinish = null;
    target.tb_dl_ll = null;
  }
}
