package app.core.lib.util;

import android.text.TextUtils;

import java.util.List;

/**
 * Lists passed as one string extra; {@link app.util.StringUtils#splitToList(String)} reverses it.
 */
public class ListUtils {

    public static final String SEPARATOR = ",";

    /**
     * The items joined by ","; an empty list gives "".
     */
    public static String listToString(List<String> list) {
        return TextUtils.join(SEPARATOR, list);
    }
}
