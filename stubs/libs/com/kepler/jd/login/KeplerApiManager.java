/*
 * Stand-in for JD Kepler's KeplerApiManager (com.kepler.jd, other company's app, not served). There
 * is no JD app or SDK here: openAppWebViewPage reports OpenAppAction_start (1), opens the URL with an
 * ordinary ACTION_VIEW intent and reports OpenAppAction_result_APP (0) — or NoJDAPP (3) with the URL
 * when nothing can open it, ErrorScheme (2) when there is no URL.
 */
package com.kepler.jd.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                                         OpenAppAction action) {
        KelperTask task = new KelperTask();
        action.onStatus(OpenAppAction.OpenAppAction_start, url);
        if (url == null || url.isEmpty()) {
            action.onStatus(OpenAppAction.OpenAppAction_result_ErrorScheme, url);
            return task;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            action.onStatus(OpenAppAction.OpenAppAction_result_NoJDAPP, url);
            return task;
        }
        action.onStatus(OpenAppAction.OpenAppAction_result_APP, url);
        return task;
    }
}
