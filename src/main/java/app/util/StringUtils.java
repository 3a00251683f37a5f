package app.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.lib.util.ListUtils;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * The reverse of {@link ListUtils#listToString(List)}: "" or null gives an empty list.
     */
    public static List<String> splitToList(String text) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(text.split(ListUtils.SEPARATOR, -1)));
    }
}
