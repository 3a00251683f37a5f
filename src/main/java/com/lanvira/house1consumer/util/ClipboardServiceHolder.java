package com.lanvira.house1consumer.util;

import android.content.ClipboardManager;
import android.content.Context;

import com.lanvira.house1consumer.MyApplication;

/**
 * Gives the system clipboard through the application context, for callers that have no Context
 * at hand.
 */
public class ClipboardServiceHolder {

    public static ClipboardManager getClipboardManager() {
        return (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
