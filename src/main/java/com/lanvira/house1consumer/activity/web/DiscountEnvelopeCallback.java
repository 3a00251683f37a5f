/*
 * Routes the acknowledge tap on the discount envelope result dialog to the envelope's jump target.
 * A valid URL opens a new NetWebviewActivity, any other non-empty value opens the chat web page,
 * and an empty value does nothing.
 */
package com.lanvira.house1consumer.activity.web;

import android.text.TextUtils;

import com.lanvira.house1consumer.dialog.HongBaoReceiveDialog;
import com.lanvira.house1consumer.util.AppUtils2;

class DiscountEnvelopeCallback implements HongBaoReceiveDialog.OnKnowClickListener {
    /**
     * Shared claim handler that supplies both the host activity and the envelope whose jump target
     * this listener opens.
     */
    final HongBaoReceiveCallback receiveCallback;

    DiscountEnvelopeCallback(HongBaoReceiveCallback callback) {
        this.receiveCallback = callback;
    }

    @Override
    public void onKnowClick() {
        if (!TextUtils.isEmpty(receiveCallback.envelope.getSkipUrlorid())) {
            // AppUtils2.isValidUrl decides the route. A target that fails the check goes to
            // ChatWebviewActivity.startWebPage as an id or path.
            if (AppUtils2.isValidUrl(receiveCallback.envelope.getSkipUrlorid())) {
                NetWebviewActivity.start5(receiveCallback.activity, receiveCallback.envelope.getSkipUrlorid());
            } else {
                ChatWebviewActivity.startWebPage(receiveCallback.activity, receiveCallback.envelope.getSkipUrlorid());
            }
        }

    }
}
