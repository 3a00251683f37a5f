/*
 * Consumes the envelope-receive response as an RxJava Consumer. On code 200 it closes the advert
 * dialog that started the request, then shows a discount or cash result dialog depending on the
 * envelope type. The listener it wires in, DiscountListener or CashListener, reads activity and
 * newBean back from this handler when the user acknowledges.
 */
package com.lanvira.house1consumer.activity.web;

import com.lanvira.house1consumer.dialog.HongBaoMoneyDialog;
import com.lanvira.house1consumer.dialog.HongBaoReceiveDialog;
import com.lanvira.house1consumer.model.bean.HongBaoNewBean;
import com.lanvira.house1consumer.model.bean.HongBaoReceiveBean;

import io.reactivex.functions.Consumer;

class HongBaoReceiveHandler implements Consumer<HongBaoReceiveBean> {
    final ChatWebviewActivity activity;
    /**
     * A value of 1 selects popupAdvertDialog, and any other value selects imageAdvertDialog.
     */
    final int dialogType;
    final HongBaoNewBean newBean;

    HongBaoReceiveHandler(ChatWebviewActivity activity, int dialogType, HongBaoNewBean newBean) {
        this.activity = activity;
        this.dialogType = dialogType;
        this.newBean = newBean;
    }

    @Override
    public void accept(HongBaoReceiveBean hongBaoReceiveBean) throws Exception {
        // Any response code other than 200 is ignored, so no dialog is closed or shown.
        if (hongBaoReceiveBean.getCode() == 200) {
            if (dialogType == 1) {
                // 弹窗广告红包弹窗关闭
                if (activity.popupAdvertDialog != null) activity.popupAdvertDialog.dismiss();
            } else {
                if (activity.imageAdvertDialog != null) activity.imageAdvertDialog.dismiss();
            }
            // An envelope type other than "discount" or "cash" shows no result dialog, even though
            // the advert dialog has already been dismissed above.
            if (hongBaoReceiveBean.getData().getEnvelopeType().equals("discount")) {
                // 折扣券
                HongBaoReceiveDialog hongBaoReceiveDiscountDialog = new HongBaoReceiveDialog(activity, hongBaoReceiveBean);
                hongBaoReceiveDiscountDialog.setOnKnowListener(new DiscountListener(this));
                hongBaoReceiveDiscountDialog.show();
            } else if (hongBaoReceiveBean.getData().getEnvelopeType().equals("cash")) {
                // 现金券
                HongBaoMoneyDialog hongBaoMoneyDialog = new HongBaoMoneyDialog(activity, hongBaoReceiveBean);
                hongBaoMoneyDialog.setOnKnowListener(new CashListener(this));
                hongBaoMoneyDialog.show();
            }


        }

    }
}
