/*
 * Stand-in for the JPush SDK's JPushInterface (cn.jpush.android, push service, not served). There is
 * no push server here: the registration id is made up once on this device and kept in
 * SharedPreferences; an opened notification is only recorded in the log.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {
    static final String PREFS = "jpush_stand_in";
    static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String TAG = "JPushInterface";

    /** The id this device is registered under (made and stored on the first call). */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (JPushInterface.class) {
            String id = prefs.getString(KEY_REGISTRATION_ID, null);
            if (id == null || id.isEmpty()) {
                byte[] bytes = new byte[10];
                new SecureRandom().nextBytes(bytes);
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    sb.append(String.format("%02x", b));
                }
                id = sb.substring(0, 19);
                prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
            }
            return id;
        }
    }

    /** Reports that the user opened the notification msgId (delivered through ROM channel romType). */
    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        Log.i(TAG, "notification opened: msgId=" + msgId + ", romType=" + romType);
    }
}
