package com.lanvira.house1consumer.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of the alias, tag and mobile number operations that JPush reports to
 * {@link JpushReceiver}. The app starts none of these operations itself, so the results are only
 * logged.
 */
public class PushResultDispatcher {
    private static final String TAG = "PushResultDispatcher";

    private static final PushResultDispatcher INSTANCE = new PushResultDispatcher();

    public static PushResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "[onAliasOperatorResult] " + message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "[onTagOperatorResult] " + message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "[onCheckTagOperatorResult] " + message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "[onMobileNumberOperatorResult] " + message);
    }
}
