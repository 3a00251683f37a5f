/*
 * Handles the server reply to an envelope claim started by NetWebviewActivity.receiveEnvelope. On
 * code 200 it first closes whichever offer dialog started the claim. It then shows a discount or a
 * cash result dialog, chosen by the envelope type in the reply, and hands that dialog a listener
 * holding this object so that an acknowledge tap opens the envelope's jump target. Any other code,
 * and any other envelope type, shows nothing.
 */
package com.lanvira.house1consumer.activity.web;

import com.lanvira.house1consumer.dialog.HongBaoMoneyDialog;
import com.lanvira.house1consumer.dialog.HongBaoReceiveDialog;
import com.lanvira.house1consumer.model.bean.HongBaoNewBean;
import com.lanvira.house1consumer.model.bean.HongBaoReceiveBean;

import io.reactivex.functions.Consumer;

class HongBaoReceiveCallback implements Consumer<HongBaoReceiveBean> {
    final NetWebviewActivity activity;
    final HongBaoNewBean envelope;
    /**
     * A value of 1 means the claim came from activity.envelopeDialog. Any other value means
     * activity.imageAdDialog, matching the 1 or 2 that receiveEnvelope passes.
     */
    final int dialogType;

    HongBaoReceiveCallback(NetWebviewActivity activity, int type, HongBaoNewBean envelope) {
        this.activity = activity;
        this.dialogType = type;
        this.envelope = envelope;
    }

    @Override
    public void accept(HongBaoReceiveBean response) throws Exception {
        if (response.getCode() == 200) {
            if (dialogType == 1) {
                // The dialog fields are read from the activity at reply time, so a newer dialog
                // stored in the same field is the one closed.
                if (activity.envelopeDialog != null) {
                    activity.envelopeDialog.dismiss();
                }
            } else {
                if (activity.imageAdDialog != null) {
                    activity.imageAdDialog.dismiss();
                }
            }

            // The type string is compared exactly. Case differs from "discount" or "cash", or a
            // type that is neither, leaves the offer dialog closed and shows no result dialog.
            if (response.getData().getEnvelopeType().equals("discount")) {
                HongBaoReceiveDialog hongBaoDiscountDialog = new HongBaoReceiveDialog(activity, response);
                hongBaoDiscountDialog.setOnKnowListener(new DiscountEnvelopeCallback(this));
                hongBaoDiscountDialog.show();
            } else if (response.getData().getEnvelopeType().equals("cash")) {
                HongBaoMoneyDialog hongBaoMoneyDialog = new HongBaoMoneyDialog(activity, response);
                hongBaoMoneyDialog.setOnKnowListener(new CashEnvelopeCallback(this));
                hongBaoMoneyDialog.show();
            }
        }
    }
}
