package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Files the camera and other apps are given.
 */
public class FileUtils {

    public static boolean isSdcardMounted() {
        return StorageUtils.isStorageAvailable();
    }

    /**
     * A content:// Uri for file through the app's FileProvider, whose authority is the package
     * name plus ".provider" (as in the manifest).
     */
    public static Uri getUriForFile(File file, Context context, String packageName) {
        return FileProvider.getUriForFile(context, packageName + ".provider", file);
    }
}
