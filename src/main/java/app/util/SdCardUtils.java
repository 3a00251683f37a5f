package app.util;

/**
 * Whether the SD card (shared storage) can be written.
 */
public class SdCardUtils {

    public static boolean isAvailable() {
        return StorageUtils.isStorageAvailable();
    }
}
