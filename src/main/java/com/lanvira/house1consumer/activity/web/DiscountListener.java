/*
 * Handles the acknowledge click on the discount envelope dialog with the same routing as
 * CashListener. The handler's newBean skip value opens through startBjWebPage when isValidUrl
 * accepts it, through startWebPage when it is otherwise non-empty, and not at all when it is
 * empty.
 */
package com.lanvira.house1consumer.activity.web;

import android.text.TextUtils;

import com.lanvira.house1consumer.dialog.HongBaoReceiveDialog;
import com.lanvira.house1consumer.util.AppUtils2;

class DiscountListener implements HongBaoReceiveDialog.OnKnowClickListener {
    final HongBaoReceiveHandler handler;

    DiscountListener(HongBaoReceiveHandler handler) {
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
