package com.lanvira.house1consumer.config;

/**
 * Run-time settings: where the user is (written by the location listeners and the city picker,
 * read by the requests that need a place) and the fixed versions, ids and URLs of this build.
 * Separate from {@link com.lanvira.house1consumer.AppConfig}.
 */
public class AppConfig2 {

    // ---- current place; until a location arrives, the default city of Account.scope (360100) ----

    /**
     * Decimal strings: the goods requests parse them with Double.parseDouble.
     */
    public static String latitude = "28.682892";
    public static String longitude = "115.858197";
    public static String city = "南昌市";
    public static String cityName = "南昌市";
    public static String areaName = "南昌市";
    public static String poiName = "";
    public static String cityCode = "360100";

    // ---- this build ----

    /**
     * Banner project asked for when the user has no room.
     */
    public static final String defaultProjectId = "1";

    /**
     * configVersion of the bundled assets/configInfo.json, compared with the saved config version.
     */
    public static final String apiVersion = "1.0.0";

    /**
     * Version of the bundled H5 package, the H5 version until another is saved.
     */
    public static final String appVersion = "1.0.0";

    /**
     * Debug build; also the default of the door-page first-run flag.
     */
    public static final boolean isDebug = false;

    /**
     * Taobao affiliate pid sent with the coupon requests.
     */
    public static final String taobaoPid = "mm_0_0_0";

    /**
     * Base of the share QR code; callers append "rId=…&mob=…&pId=…" directly.
     */
    public static final String taobaoCustomerUrl = "https://fwt.house.example/taobao/customer?";
}
