/*
 * Stand-in for Alibaba Baichuan's AlibcTrade (com.alibaba.baichuan, trade service, not served). There
 * is no Taobao app or trade SDK here: the item/coupon URL is opened for the user with an ordinary
 * ACTION_VIEW intent, and the callback hears success once it was started, or onFailure(-1, ...) when
 * there is no URL or nothing can open it.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    public static final int OPEN_OK = 0;
    public static final int OPEN_FAILED = -1;

    /** Opens url; returns OPEN_OK or OPEN_FAILED (the callback hears the same). */
    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFailure(OPEN_FAILED, "url is empty");
            }
            return OPEN_FAILED;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onFailure(OPEN_FAILED, "no app can open " + url);
            }
            return OPEN_FAILED;
        }
        if (callback != null) {
            callback.onTradeSuccess(new AlibcTradeResult(url));
        }
        return OPEN_OK;
    }
}
