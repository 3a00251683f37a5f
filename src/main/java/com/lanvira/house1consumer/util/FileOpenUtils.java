package com.lanvira.house1consumer.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.lanvira.house1consumer.MyApplication;

import java.io.File;
import java.util.Locale;

/**
 * Builds the intent that opens a downloaded file in an app that can show it.
 */
public class FileOpenUtils {

    private static final String AUTHORITY = "com.lanvira.house1consumer.provider";

    /**
     * An ACTION_VIEW intent for the file with the MIME type of its extension (any type when the
     * extension is unknown). From Android 7 the file goes through the app's FileProvider with read
     * permission.
     * Null when the file does not exist or lies outside the provider's paths.
     */
    public static Intent getOpenIntent(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The caller may start it from a worker thread's looper or the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            } catch (IllegalArgumentException e) {
                return null;
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, getMimeType(file.getName()));
        return intent;
    }

    /**
     * Same as {@link #getOpenIntent(String)}.
     */
    public static Intent openFileIntent(String path) {
        return getOpenIntent(path);
    }

    /**
     * Same as {@link #getOpenIntent(String)}.
     */
    public static Intent getOpenFileIntent(String path) {
        return getOpenIntent(path);
    }

    static String getMimeType(String name) {
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "*/*" : type;
    }
}
