/*
 * Handles the acknowledge click on the cash envelope dialog by opening the skip target from the
 * handler's newBean. A value that passes isValidUrl goes to startBjWebPage with true. Any other
 * non-empty value goes to startWebPage, and an empty or null value does nothing.
 */
package com.lanvira.house1consumer.activity.web;

import android.text.TextUtils;

import com.lanvira.house1consumer.dialog.HongBaoMoneyDialog;
import com.lanvira.house1consumer.util.AppUtils2;

class CashListener implements HongBaoMoneyDialog.OnKnowClickListener {
    final HongBaoReceiveHandler handler;

    CashListener(HongBaoReceiveHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onKnowClick() {
        if (!TextUtils.isEmpty(handler.newBean.getSkipUrlorid())) {
            if (AppUtils2.isValidUrl(handler.newBean.getSkipUrlorid())) {
                ChatWebviewActivity.startBjWebPage(handler.activity, handler.newBean.getSkipUrlorid(), true);
            } else {
                ChatWebviewActivity.startWebPage(handler.activity, handler.newBean.getSkipUrlorid());
            }
        }
    }
}
