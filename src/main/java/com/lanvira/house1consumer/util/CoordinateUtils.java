package com.lanvira.house1consumer.util;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Small text and coordinate helpers: money formatting, the "#" joined image lists passed between
 * the Taobao screens, and the Baidu (BD-09) to GCJ-02 coordinate conversion.
 */
public class CoordinateUtils {

    /**
     * Separator of the image lists that splitHashToList joins and splits.
     */
    private static final String HASH = "#";

    /**
     * Separator of the "key=value" items that splitToList splits.
     */
    private static final String COMMA = ",";

    /**
     * x_pi of the BD-09 offset: π × 3000 / 180.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * Two decimals, rounded half up, e.g. 12.345f gives "12.35" and 15f gives "15.00". The float is
     * read through its shortest decimal text, so 0.1f stays 0.1 and not 0.1000000015.
     */
    public static String formatDecimal(float value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Splits a "#" joined list, e.g. "a.jpg#b.jpg" gives [a.jpg, b.jpg]. Empty parts are dropped;
     * null or "" gives an empty list.
     */
    public static List<String> splitHashToList(String text) {
        return split(text, HASH);
    }

    /**
     * Joins the items with "#", the reverse of {@link #splitHashToList(String)}. Null gives null.
     */
    public static String splitHashToList(List<String> items) {
        if (items == null) {
            return null;
        }
        return TextUtils.join(HASH, items);
    }

    /**
     * Splits a comma separated list, e.g. "a=1,b=2" gives [a=1, b=2]. Empty parts are dropped;
     * null or "" gives an empty list.
     */
    public static List<String> splitToList(String text) {
        return split(text, COMMA);
    }

    private static List<String> split(String text, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        for (String part : text.split(Pattern.quote(separator))) {
            if (!part.isEmpty()) {
                list.add(part);
            }
        }
        return list;
    }

    /**
     * Baidu BD-09 to GCJ-02 (the coordinates AMap and the Chinese system maps use).
     */
    public static LatLng convertToGcj02(LatLng bd) {
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    /**
     * Same as {@link #convertToGcj02(LatLng)}.
     */
    public static LatLng convert(LatLng bd) {
        return convertToGcj02(bd);
    }
}
