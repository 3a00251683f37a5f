/*
 * Stand-in for Huawei HMS push's HmsMessageService (com.huawei.hms.push, push service, not served):
 * the service HMS would call with messages and tokens. Nothing calls it here unless a test or the
 * host does; every callback does nothing unless overridden.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDeletedMessages() {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}
