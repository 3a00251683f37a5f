package com.lanvira.house1consumer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.lanvira.house1consumer.util.ConfigManager;
import com.lanvira.house1consumer.util.UserActionXml;

import java.io.File;

/**
 * The application: loads the saved session into {@link Account} and the configuration into
 * {@link ConfigManager} before any screen reads them, and shows toasts for code that has no
 * activity at hand.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Account.load(this);
        // Each start logs the user's taps to a new user-action file; Account.xmlName names it.
        new File(getFilesDir(), "xmlFolder").mkdirs();
        UserActionXml.createUserActionFile(this, null);
        // AppPreferences (SPUtils) and AppUtils read the application through utilcode.
        Utils.init(this);
        // Pages ask ConfigManager.config about options and themes from the first screen on.
        ConfigManager.loadConfig();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Must be called on a thread with a looper, normally the main thread.
     */
    public static void showToast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A longer toast.
     */
    public static void showMessage(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Safe from any thread: the toast is posted to the main looper.
     */
    public static void showToastOnLooper(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }
}
