/*
 * JPush broadcast receiver that reacts to push-SDK events. Alias, tag, tag-check and mobile-number
 * results go to the PushResultDispatcher singleton, and then to the base implementation. Custom
 * messages and registration are rebroadcast as app-local intents, and registration also stores the
 * registration id through Account. An opened notification launches MainTwoActivity. The other
 * callbacks only log.
 */
package com.lanvira.house1consumer.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.activity.MainTwoActivity;

public class JpushReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        // The dispatcher is notified before super, so its handling happens first.
        PushResultDispatcher.getInstance().onAliasOperatorResult(context, message);
        super.onAliasOperatorResult(context, message);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        PushResultDispatcher.getInstance().onCheckTagOperatorResult(context, message);
        super.onCheckTagOperatorResult(context, message);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage message) {
        Log.e("PushMessageReceiver", "[onCommandResult] " + message);
        // Only command 10000 with extras is handled; it reports a vendor push token. The platform
        // code is mapped to a label only for the log line.
        if (message != null && message.cmd == 10000 && message.extra != null) {
            String token = message.extra.getString("token");
            String ts;
            // For example, platform 2 logs "华为" with its token. Codes 7 and any others not listed
            // fall to "unkown".
            switch (message.extra.getInt("platform")) {
                case 1:
                    ts = "小米";
                    break;
                case 2:
                    ts = "华为";
                    break;
                case 3:
                    ts = "魅族";
                    break;
                case 4:
                    ts = "OPPO";
                    break;
                case 5:
                    ts = "VIVO";
                    break;
                case 6:
                    ts = "ASUS";
                    break;
                case 8:
                    ts = "FCM";
                    break;
                default:
                    ts = "unkown";
                    break;
            }
            Log.e("PushMessageReceiver", "获取到 " + ts + " 的token:" + token);
        }
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        Log.e("PushMessageReceiver", "[onConnected] " + connected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);
        // Rebroadcasts the custom message text under the "msg" extra for any listener registered
        // for this action.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        PushResultDispatcher.getInstance().onMobileNumberOperatorResult(context, message);
        super.onMobileNumberOperatorResult(context, message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Only the three listed extra values are recognised, and each one only logs which
        // notification button was pressed.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Log.d("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
        } else if (nActionExtra.equals("my_extra1")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e("PushMessageReceiver", "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e("PushMessageReceiver", "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e("PushMessageReceiver", "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e("PushMessageReceiver", "[onNotifyMessageOpened] " + message);
        try {
            //打开自定义的Activity
            Intent i = new Intent(context, MainTwoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            i.putExtras(bundle);
            // NEW_TASK is required when starting an activity from a non-activity context such as
            // this receiver. CLEAR_TOP brings an existing MainTwoActivity forward and closes the
            // activities above it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Throwable t) {

        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e("PushMessageReceiver", "[onRegister] " + registrationId);
        // The registration id is saved before the broadcast, so listeners can read it from Account
        // when they receive the broadcast.
        Account.setPushId(context, registrationId);
        Intent msgIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {
        PushResultDispatcher.getInstance().onTagOperatorResult(context, message);
        super.onTagOperatorResult(context, message);
    }
}
