/*
 * Handles the acknowledge tap on the HongBaoReceiveDialog, shown for discount envelopes, by
 * opening the envelope's skip target in a web page. It gets the activity and envelope from the
 * HongBaoReceiveCallback that created it, so the tap acts on the envelope just received.
 */
package com.lanvira.house1consumer.activity;

import android.text.TextUtils;

import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.dialog.HongBaoReceiveDialog;
import com.lanvira.house1consumer.util.AppUtils2;

class DiscountEnvelopeListener implements HongBaoReceiveDialog.OnKnowClickListener {
    /**
     * Holds the activity and envelope that belong to the receive reply that showed the dialog.
     */
    final HongBaoReceiveCallback callback;

    DiscountEnvelopeListener(HongBaoReceiveCallback hongBaoReceiveCallback) {
        this.callback = hongBaoReceiveCallback;
    }

    @Override // com.lanvira.house1consumer.dialog.HongBaoReceiveDialog.OnKnowClickListener
    public void onKnowClick() {
        // Nothing happens when the skip value is null or empty.
        if (!TextUtils.isEmpty(this.callback.hongBao.getSkipUrlorid())) {
            // isValidUrl picks the page type: valid values open through startBjWebPage with true,
            // and every other non-empty value opens through startWebPage.
            if (AppUtils2.isValidUrl(this.callback.hongBao.getSkipUrlorid())) {
                HongBaoReceiveCallback hongBaoReceiveCallback = this.callback;
                ChatWebviewActivity.startBjWebPage(hongBaoReceiveCallback.activity, hongBaoReceiveCallback.hongBao.getSkipUrlorid(), true);
                return;
            }
            HongBaoReceiveCallback hongBaoReceiveCallback2 = this.callback;
            ChatWebviewActivity.startWebPage(hongBaoReceiveCallback2.activity, hongBaoReceiveCallback2.hongBao.getSkipUrlorid());
        }
    }
}
