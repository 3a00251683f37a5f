package app.util;

import com.google.gson.Gson;

/**
 * JSON for request bodies and saved beans.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson2(Object object) {
        return GSON.toJson(object);
    }
}
