/*
 * Handles the server reply to an envelope receive request made by MainTwoActivity.receiveHongBao.
 * On code 200 it closes the offer dialog that started the request, chosen by advertType, then
 * shows a result dialog chosen by envelope type, whose acknowledge listener gets this callback for
 * its activity and envelope. Any other code shows the reply's msg, or message when msg is empty,
 * as an error toast.
 */
package com.lanvira.house1consumer.activity;

import android.text.TextUtils;

import com.lanvira.house1consumer.dialog.HongBaoMoneyDialog;
import com.lanvira.house1consumer.dialog.HongBaoReceiveDialog;
import com.lanvira.house1consumer.model.bean.HongBaoNewBean;
import com.lanvira.house1consumer.model.bean.HongBaoReceiveBean;

import io.reactivex.functions.Consumer;

class HongBaoReceiveCallback implements Consumer<HongBaoReceiveBean> {
    final MainTwoActivity activity;
    /**
     * 1 means the offer came from the activity's envelopeDialog; any other value means
     * popupDialog. receiveHongBao passes 1 or 2.
     */
    final int advertType;
    /**
     * The envelope that was offered; the acknowledge listeners read its skip value from here.
     */
    final HongBaoNewBean hongBao;

    HongBaoReceiveCallback(MainTwoActivity mainActivity, int i, HongBaoNewBean hongBaoNewBean) {
        this.activity = mainActivity;
        this.advertType = i;
        this.hongBao = hongBaoNewBean;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(HongBaoReceiveBean hongBaoReceiveBean) throws Exception {
        if (hongBaoReceiveBean.getCode() == 200) {
            if (this.advertType == 1) {
                if (this.activity.envelopeDialog != null) {
                    this.activity.envelopeDialog.dismiss();
                }
            } else if (this.activity.popupDialog != null) {
                this.activity.popupDialog.dismiss();
            }
            // Envelope types other than discount and cash close the offer dialog and show nothing
            // more. getEnvelopeType must not be null, since equals is called on it.
            if (hongBaoReceiveBean.getData().getEnvelopeType().equals("discount")) {
                HongBaoReceiveDialog hongBaoReceiveDialog = new HongBaoReceiveDialog(this.activity, hongBaoReceiveBean);
                hongBaoReceiveDialog.setOnKnowListener(new DiscountEnvelopeListener(this));
                hongBaoReceiveDialog.show();
                return;
            } else if (hongBaoReceiveBean.getData().getEnvelopeType().equals("cash")) {
                HongBaoMoneyDialog hongBaoMoneyDialog = new HongBaoMoneyDialog(this.activity, hongBaoReceiveBean);
                hongBaoMoneyDialog.setOnKnowListener(new CashEnvelopeListener(this));
                hongBaoMoneyDialog.show();
                return;
            } else {
                return;
            }
        }
        // A failed receive leaves the offer dialog open, so the user sees the error over it.
        if (!TextUtils.isEmpty(hongBaoReceiveBean.getMsg())) {
            this.activity.showErrorToast(0, hongBaoReceiveBean.getMsg());
        } else {
            this.activity.showErrorToast(0, hongBaoReceiveBean.getMessage());
        }
    }
}
