package app.util;

/**
 * Time stamps for the requests and the user-action log.
 */
public class TimeUtils {

    /**
     * Seconds since 1970-01-01 UTC.
     */
    public static long getUnixTime() {
        return System.currentTimeMillis() / 1000;
    }
}
