/*
 * Reads and writes app settings in the SharedPreferences file named "app" through SPUtils, mostly
 * one getter and one setter per key. Each call looks that store up by name, so a value written by
 * one method is seen at once by the others, and a getter returns its default until its key has
 * been written.
 */
package com.lanvira.house1consumer.util;

import com.blankj.utilcode.util.SPUtils;
import com.lanvira.house1consumer.config.AppConfig2;

public class AppPreferences {

    public static void saveLastUpdateNow(){
        SPUtils.getInstance( "app").put("last_update", System.currentTimeMillis());
    }

    public static void saveH5Version(String version){
        SPUtils.getInstance( "app").put("h5_version", version);
    }

    public static String getH5Version(){
        // Until saveH5Version has run, the build's AppConfig2.appVersion is reported.
        return SPUtils.getInstance( "app").getString("h5_version", AppConfig2.appVersion);
    }

    public static Long getLastUpdate(){
        return SPUtils.getInstance( "app").getLong("last_update", 0);
    }

    public static Boolean isMainLocationFirst(){
        return SPUtils.getInstance("app").getBoolean("main_location_first",true);
    }

    public static Boolean isDoorFirst() {
        // Until setDoorFirst has been called, the answer follows AppConfig2.isDebug.
        return SPUtils.getInstance("app").getBoolean("door_first", AppConfig2.isDebug);
    }

    public static String getThemeVersion(){
        return SPUtils.getInstance( "app").getString("theme_version", "0.0.0");
    }
    /**
     * True once more than three days have passed since saveLastUpdateNow: 3*24*60*60*1000 is
     * 259,200,000 ms, which fits in an int. With no saved time getLastUpdate gives 0, so an update
     * is due on a fresh install.
     */
    public static boolean isUpdateDue() {
        return (System.currentTimeMillis() - getLastUpdate()) > 3 * 24 * 60 * 60 * 1000;
    }

    public static void saveConfigVersion(String version){
        SPUtils.getInstance( "app").put("config_version", version);
    }

    public static String getConfigVersion(){
        return SPUtils.getInstance( "app").getString("config_version", "0.0.0");
    }

    public static void saveThemeVersion(String version){
        SPUtils.getInstance( "app").put("theme_version", version);
    }

    public static void setMainLocationFirst(boolean mainLocationFirst){
        SPUtils.getInstance("app").put("main_location_first",mainLocationFirst);
    }

    public static void setDoorFirst(boolean doorFirst){
        SPUtils.getInstance("app").put("door_first",doorFirst);
    }

}
