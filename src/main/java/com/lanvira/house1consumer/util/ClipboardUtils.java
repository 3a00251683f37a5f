package com.lanvira.house1consumer.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;

import com.lanvira.house1consumer.MyApplication;

/**
 * Reads and clears the clipboard (the home screen looks there for a copied Taobao command).
 */
public class ClipboardUtils {

    /**
     * The text of the clipboard's first item, or null when the clipboard is empty.
     */
    public static String getClipboardText() {
        ClipboardManager manager = ClipboardServiceHolder.getClipboardManager();
        if (manager == null || !manager.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(MyApplication.getInstance());
        return text == null ? null : text.toString();
    }

    /**
     * Empties the clipboard, so the same command is not handled again.
     */
    public static void clearClipboard() {
        ClipboardManager manager = ClipboardServiceHolder.getClipboardManager();
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.clearPrimaryClip();
        } else {
            manager.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }
}
