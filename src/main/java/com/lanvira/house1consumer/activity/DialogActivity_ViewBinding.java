/*
 * Binds DialogActivity's seven view fields to the views with matching ids in source and nulls them
 * again in unbind. Each lookup also checks the view's type, so a missing id or a view of another
 * class makes the constructor throw rather than leave a null field. No listeners are set here;
 * DialogActivity sets its own click handlers after binding, so unbind has only fields to clear.
 */
package com.lanvira.house1consumer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvira.house1consumer.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target, View source) {
    // The stored target is what unbind later clears; until then the binding keeps the activity
    // reachable.
    this.target = target;

    target.tbDlPicture = Utils.findRequiredViewAsType(source, R.id.tb_dl_picture, "field 'tbDlPicture'", ImageView.class);
    target.tbDlName = Utils.findRequiredViewAsType(source, R.id.tb_dl_name, "field 'tbDlName'", TextView.class);
    target.tbDlNowPrice = Utils.findRequiredViewAsType(source, R.id.tb_dl_now_price, "field 'tbDlNowPrice'", TextView.class);
    target.tbDlBeforePrice = Utils.findRequiredViewAsType(source, R.id.tb_dl_before_price, "field 'tbDlBeforePrice'", TextView.class);
    target.tbDlLl = Utils.findRequiredViewAsType(source, R.id.tb_dl_ll, "field 'tbDlLl'", LinearLayout.class);
    target.dlFinish = Utils.findRequiredViewAsType(source, R.id.dl_finish, "field 'dlFinish'", ImageView.class);
    target.dlJumpDetail = Utils.findRequiredViewAsType(source, R.id.dl_jump_detail, "field 'dlJumpDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogActivity target = this.target;
    // unbind works only once: target is cleared before the fields, so a second call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbDlPicture = null;
    target.tbDlName = null;
    target.tbDlNowPrice = null;
    target.tbDlBeforePrice = null;
    target.tbDlLl = null;
    target.dlFinish = null;
    target.dlJumpDetail = null;
  }
}
