/*
 * Huawei HMS push service that passes each callback (deleted messages, received message, sent, new
 * token, send error) straight to a JPush plugin service, so JPush handles Huawei channel traffic.
 */
package com.lanvira.house1consumer.push;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * 华为推送接收器
 */
public class FWTHmsMessageService extends HmsMessageService {
    /**
     * One plugin instance per service object, and every override delegates to it.
     */
    final PluginHuaweiPlatformsService pluginService = new PluginHuaweiPlatformsService();

    @Override
    public void onDeletedMessages() {
        pluginService.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        pluginService.onMessageReceived(remoteMessage);
    }

    @Override
    public void onMessageSent(String msgId) {
        pluginService.onMessageSent(msgId);
    }

    @Override
    public void onNewToken(String token) {
        pluginService.onNewToken(token);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        pluginService.onSendError(msgId, exception);
    }
}
