/*
 * Stand-in for JD Kepler's ApkResources (com.jd.kepler.res, other company's app, not served): the
 * SDK's own message texts, looked up by name (the name itself when unknown).
 */
package com.jd.kepler.res;

import java.util.HashMap;
import java.util.Map;

public class ApkResources {
    private static final ApkResources INSTANCE = new ApkResources();
    private final Map<String, String> strings = new HashMap<>();

    private ApkResources() {
        strings.put("kepler_check_net", "网络异常，请检查网络");
    }

    public static ApkResources getSingleton() {
        return INSTANCE;
    }

    public String getString(String name) {
        String s = strings.get(name);
        return s != null ? s : name;
    }
}
