/*
 * Stand-in for the JPush SDK's JPushMessageReceiver (cn.jpush.android, push service, not served).
 * What the push service would deliver is an intent of action ACTION_RECEIVE_MESSAGE sent to this
 * receiver; onReceive hands it to the callback named by the "type" extra:
 *   register (registrationId; without it the id of JPushInterface.getRegistrationID), connected
 *   (connected), message (messageId, title, message, contentType, extras), notification_arrived /
 *   notification_opened / notification_dismissed (msgId, notificationId, title, content, extras),
 *   command (cmd, errorCode, msg, extra Bundle), alias / tag / check_tag / mobile_number (sequence,
 *   errorCode, alias, tags String[], checkTag, tagCheckStateResult, mobileNumber), multi_action (the
 *   intent itself), notification_settings (isOn, source).
 * Every callback does nothing unless overridden.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashSet;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Turns one broadcast into one typed callback. An intent with another action, one with no type,
 * and any unknown type are all dropped silently. Missing extras take the defaults chosen here:
 * connected and isOn read true, numbers read 0, tagCheckStateResult reads false, and a missing
 * extra Bundle becomes an empty one. A missing tags array stays null, while a present one becomes
 * an insertion-ordered set, so duplicate tags keep only their first occurrence. The three
 * notification types share the notification helper, and the four operation types share operation.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (type == null) {
            return;
        }
        switch (type) {
            case "register": {
                String id = intent.getStringExtra("registrationId");
                onRegister(context, id != null ? id : JPushInterface.getRegistrationID(context));
                break;
            }
            case "connected":
                onConnected(context, intent.getBooleanExtra("connected", true));
                break;
            case "message": {
                CustomMessage message = new CustomMessage();
                message.messageId = intent.getStringExtra("messageId");
                message.title = intent.getStringExtra("title");
                message.message = intent.getStringExtra("message");
                message.contentType = intent.getStringExtra("contentType");
                message.extra = intent.getStringExtra("extras");
                onMessage(context, message);
                break;
            }
            case "notification_arrived":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "notification_dismissed":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "command": {
                CmdMessage message = new CmdMessage();
                message.cmd = intent.getIntExtra("cmd", 0);
                message.errorCode = intent.getIntExtra("errorCode", 0);
                message.msg = intent.getStringExtra("msg");
                Bundle extra = intent.getBundleExtra("extra");
                message.extra = extra != null ? extra : new Bundle();
                onCommandResult(context, message);
                break;
            }
            case "alias":
                onAliasOperatorResult(context, operation(intent));
                break;
            case "tag":
                onTagOperatorResult(context, operation(intent));
                break;
            case "check_tag":
                onCheckTagOperatorResult(context, operation(intent));
                break;
            case "mobile_number":
                onMobileNumberOperatorResult(context, operation(intent));
                break;
            case "multi_action":
                onMultiActionClicked(context, intent);
                break;
            case "notification_settings":
                onNotificationSettingsCheck(context, intent.getBooleanExtra("isOn", true), intent.getIntExtra("source", 0));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("msgId");
        message.notificationId = intent.getIntExtra("notificationId", 0);
        message.notificationTitle = intent.getStringExtra("title");
        message.notificationContent = intent.getStringExtra("content");
        message.notificationExtras = intent.getStringExtra("extras");
        return message;
    }

    private static JPushMessage operation(Intent intent) {
        JPushMessage message = new JPushMessage();
        message.sequence = intent.getIntExtra("sequence", 0);
        message.errorCode = intent.getIntExtra("errorCode", 0);
        message.alias = intent.getStringExtra("alias");
        String[] tags = intent.getStringArrayExtra("tags");
        message.tags = tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags));
        message.checkTag = intent.getStringExtra("checkTag");
        message.tagCheckStateResult = intent.getBooleanExtra("tagCheckStateResult", false);
        message.mobileNumber = intent.getStringExtra("mobileNumber");
        return message;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
