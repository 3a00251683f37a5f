package app.util;

import android.os.Environment;

/**
 * Whether shared (external) storage can be written.
 */
public class StorageUtils {

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isExternalStorageAvailable() {
        return isStorageAvailable();
    }
}
