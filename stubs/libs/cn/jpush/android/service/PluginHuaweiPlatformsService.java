/*
 * Stand-in for the JPush Huawei plugin's PluginHuaweiPlatformsService (cn.jpush.android, push
 * service, not served), to which an HMS message service hands its callbacks. With no push server the
 * calls are only logged; the last HMS token is kept.
 */
package cn.jpush.android.service;

import android.util.Log;

import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService {
    private static final String TAG = "PluginHuaweiPlatforms";
    private String token;

    public PluginHuaweiPlatformsService() {
    }

    public String getToken() {
        return token;
    }

    public void onDeletedMessages() {
        Log.i(TAG, "onDeletedMessages");
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "onMessageReceived " + remoteMessage);
    }

    public void onMessageSent(String msgId) {
        Log.i(TAG, "onMessageSent " + msgId);
    }

    public void onNewToken(String token) {
        this.token = token;
        Log.i(TAG, "onNewToken " + token);
    }

    public void onSendError(String msgId, Exception exception) {
        Log.w(TAG, "onSendError " + msgId, exception);
    }
}
