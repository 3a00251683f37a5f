/*
 * Keeps the signed-in user's session and app settings in public static fields, and mirrors them in
 * one private SharedPreferences file named after this class. load fills the persisted fields from
 * that file, using a default for each absent key. Until load runs, the fields hold only their Java
 * defaults or initializers. Each setter first assigns the static fields, then writes the same
 * values through one editor committed with apply, so memory changes at once while the disk write
 * finishes in the background. isLogin and isRoom read only the in-memory fields, so they reflect
 * the latest setter call before the file is written.
 */
package com.lanvira.house1consumer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanvira.house1consumer.model.bean.ClientInfoBean;

public class Account {

    /**
     * Neither load nor any setter here reads or writes WEBURL, so it keeps this initializer unless
     * other code assigns it.
     */
    public static String WEBURL = "http://192.168.1.22:8080";

    public static boolean first = false;                            //是否第一次进入程序
    public static Integer companyId;                                //公司ID
    public static String ykhToken;                                  //用户令牌
    public static String ykhRefreshToken;
    public static String ykhUserId;
    public static String projectId;                                 //项目ID
    public static Integer roomId;                                   //房间号ID
    /**
     * load replaces this initializer with the stored value or an empty string, so "first" is seen
     * only before load runs.
     */
    public static String startPageUrl = "first";
    public static String pushId;
    /**
     * Boxed, so it is null until load or setDeployUrl assigns it; load falls back to true.
     */
    public static Boolean isLocalH5;

    /**
     * load and the setters share these key constants, so changing a key's text leaves data saved
     * under the old key unread.
     */
    private static final String KEY_COMPANYID = "KEY_COMPANYID";
    private static final String KEY_YKHTOKEN = "KEY_YKHTOKEN";
    private static final String KEY_YKHREFRESHTOKEN = "KEY_YKHREFRESHTOKEN";
    private static final String KEY_YKHUSERID = "KEY_YKHUSERID";
    private static final String KEY_FIRST = "KEY_FIRST";
    private static final String KEY_PROJECTID = "KEY_PROJECTID";
    private static final String KEY_ROOMID = "KEY_ROOMID";
    private static final String KEY_TESTURL = "KEY_TESTURL";
    private static final String KEY_H5URL = "KEY_H5URL";
    private static final String KEY_ISLOCALH5 = "KEY_ISLOCALH5";
    private static final String KEY_TALENT = "KEY_TALENT";
    private static final String KEY_PUSHID = "KEY_PUSHID";
    private static final String START_PAGE_URL = "START_PAGE_URL";

    /**
     * Written only by saveYkhInfo; load restores it with 0 as the default.
     */
    public static int talent;

    public static String testUrl;
    public static String h5Url;


    public static String bjInfo;                                    //用户信息参数
    public static String bjToken;                                   //用户令牌
    /**
     * load does not restore these two, so they stay null unless assigned elsewhere.
     */
    public static String mLatitude;
    public static String mLongitude;


    private static final String KEY_BAIJITOKEN = "KEY_BAIJITOKEN";
    private static final String KEY_BAIJIINFO = "KEY_BAIJIINFO";
    private static final String KEY_YKHINFO = "KEY_YKHINFO";
    private static final String KEY_LAT = "KEY_LAT";
    private static final String KEY_LON = "KEY_LON";
    private static final String KEY_XMLNAME = "KEY_XMLNAME";

    public static String ykhInfo;
    public static String phone;
    public static String xmlName;


    //接口信息
    private static final String KEY_RES = "KEY_RES";
    private static final String KEY_APPID = "KEY_APPID";
    private static final String KEY_CLIENTID = "KEY_CLIENTID";
    private static final String KEY_CLIENTSECRET = "KEY_CLIENTSECRET";
    private static final String KEY_SCOPE = "KEY_SCOPE";
    private static final String KEY_PHONE = "KEY_PHONE";

    public static String res;
    public static String appId;
    public static String clientId;
    public static String clientSecret;

    public static String scope;

    /**
     * Calling load again overwrites the in-memory fields with the stored values, discarding any
     * direct field assignment that did not go through a setter. On a fresh install, for example,
     * companyId becomes 222, roomId becomes 0 and every token becomes "".
     */
    public static void load(Context c) {
        final SharedPreferences sp = c.getSharedPreferences(Account.class.getName(), Context
                .MODE_PRIVATE);

        companyId = sp.getInt(KEY_COMPANYID, 222);
        bjToken = sp.getString(KEY_BAIJITOKEN, "");
        ykhToken = sp.getString(KEY_YKHTOKEN, "");
        ykhRefreshToken = sp.getString(KEY_YKHREFRESHTOKEN, "");
        first = sp.getBoolean(KEY_FIRST, false);


        bjInfo = sp.getString(KEY_BAIJIINFO, "");

        ykhInfo = sp.getString(KEY_YKHINFO, "");
        res = sp.getString(KEY_RES, "");
        appId = sp.getString(KEY_APPID, "");
        clientId = sp.getString(KEY_CLIENTID, "");
        clientSecret = sp.getString(KEY_CLIENTSECRET, "");
        phone = sp.getString(KEY_PHONE,"");


        // Unlike the other strings, scope falls back to a non-empty default, so after load it is
        // empty only if setScope stored an empty value.
        scope = sp.getString(KEY_SCOPE, "360100");
        projectId = sp.getString(KEY_PROJECTID, "");
        roomId = sp.getInt(KEY_ROOMID, 0);
        ykhUserId=sp.getString(KEY_YKHUSERID,"");


        // The deploy addresses keep these defaults until setDeployUrl stores others.
        testUrl = sp.getString(KEY_TESTURL, "https://fwt.house.example/");
        h5Url = sp.getString(KEY_H5URL, "https://fwt.house.example/client");
        isLocalH5=sp.getBoolean(KEY_ISLOCALH5,true);
        talent = sp.getInt(KEY_TALENT, 0);
        xmlName = sp.getString(KEY_XMLNAME, "");
        pushId = sp.getString(KEY_PUSHID, "");
        startPageUrl = sp.getString(START_PAGE_URL, "") ;
    }

    /**
     * Assigns nine fields, then writes all of them through a single editor, so the stored copy is
     * updated as one batch. It stores whatever it is given; empty tokens or info here make isLogin
     * return false afterwards.
     */
    public static void setLoginOut(Context c,String token,String refreshToken,String bjInfo, String bjToken, String projectId,
                                   int roomId,String appId,String userId,String phone) {
        Account.ykhToken = token;
        Account.ykhRefreshToken=refreshToken;
        Account.bjInfo = bjInfo;
        Account.bjToken = bjToken;
        Account.projectId = projectId;
        Account.roomId = roomId;
        Account.appId=appId;
        Account.ykhUserId=userId;
        Account.phone=phone;
        c.getSharedPreferences(Account.class.getName(), Context
                .MODE_PRIVATE)
                .edit()
                .putString(KEY_YKHTOKEN, ykhToken)
                .putString(KEY_YKHREFRESHTOKEN,refreshToken)
                .putString(KEY_BAIJIINFO, bjInfo)
                .putString(KEY_BAIJITOKEN, bjToken)
                .putString(KEY_PROJECTID, projectId)
                .putInt(KEY_ROOMID, roomId)
                .putString(KEY_APPID,appId)
                .putString(KEY_YKHUSERID,ykhUserId)
                .putString(KEY_PHONE,phone)
                .apply();
    }

    /**
     * Persists only companyId, and uses the application instance instead of a caller's context.
     */
    public static void login() {
        save(MyApplication.getInstance());
    }

    /**
     * All three values must be non-empty. After load on a fresh install all three are "", so the
     * result is false. saveYkhToken alone does not log in: bjToken and bjInfo must also be set,
     * through saveBjToken and saveBjInfo or through setLoginOut.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(ykhToken) && !TextUtils.isEmpty(bjToken) && !TextUtils.isEmpty(bjInfo);
    }

    /**
     * Replaces the access and refresh tokens together, so the two stored values always come from
     * the same call.
     */
    public static void saveYkhToken(Context c, String token,String refreshToken) {
        Account.ykhToken = token;
        Account.ykhRefreshToken=refreshToken;
        c.getSharedPreferences(Account.class.getName(), Context
                .MODE_PRIVATE)
                .edit()
                .putString(KEY_YKHTOKEN, ykhToken)
                .putString(KEY_YKHREFRESHTOKEN,ykhRefreshToken)
                .apply();
    }

    public static void saveYkhUserId(Context c, String userId) {
        Account.ykhUserId = userId;
        c.getSharedPreferences(Account.class.getName(), Context
                .MODE_PRIVATE)
                .edit()
                .putString(KEY_YKHUSERID, ykhUserId)
                .apply();
    }

    /**
     * Ties bjToken to the project and room. Passing roomId 0 here makes isRoom return false.
     */
    public static void saveBjToken(Context c, String token, String projectId, int roomId) {
        Account.bjToken = token;
        Account.projectId = projectId;
        Account.roomId = roomId;
        c.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_BAIJITOKEN, bjToken)
                .putString(KEY_PROJECTID, projectId)
                .putInt(KEY_ROOMID, roomId)
                .apply();
    }

    /**
     * Reads both values from the bean's getters. A null bean throws before any field changes.
     */
    public static void saveClientInfo(Context c,ClientInfoBean clientInfoBean){
        clientId=clientInfoBean.getClientId();
        clientSecret=clientInfoBean.getClientSecret();
        c.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_CLIENTID, clientInfoBean.getClientId())
                .putString(KEY_CLIENTSECRET, clientInfoBean.getClientSecret())
                .apply();
    }

    /**
     * Updates the memory fields, talent included, and stores them in one edit.
     */
    public static void saveYkhInfo(Context c, String info,String phone, int talent) {
        Account.ykhInfo = info;
        Account.phone=phone;
        Account.talent = talent;
        c.getSharedPreferences(Account.class.getName(), Context
                .MODE_PRIVATE)
                .edit()
                .putString(KEY_YKHINFO, ykhInfo)
                .putString(KEY_PHONE,phone)
                .putInt(KEY_TALENT, talent)
                .apply();
    }

    public static void saveBjInfo(Context c, String info) {
        Account.bjInfo = info;
        c.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_BAIJIINFO, bjInfo)
                .apply();
    }

    public static void setAppId(Context c, String appId) {
        Account.appId = appId;
        c.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_APPID, appId)
                .apply();
    }

    /**
     * Updates the flag that load restores from KEY_FIRST, where it defaults to false.
     */
    public static void setFirst(Context c, boolean first) {
        Account.first = first;
        c.getSharedPreferences(Account.class.getName(), Context
                .MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_FIRST, first)
                .apply();
    }

    /**
     * 0 means no room; load's default is 0. For example, saveBjToken with roomId 5 makes this
     * true, and with 0 makes it false.
     */
    public static boolean isRoom() {
        return roomId != 0;
    }

    /**
     * Writes only companyId; it is reached through login.
     */
    private static void save(Context c) {
        c.getSharedPreferences(Account.class.getName(), Context
                .MODE_PRIVATE)
                .edit()
                .putInt(KEY_COMPANYID, companyId)
                .apply();
    }

    //保存上一次的城市
    public static void saveLastCity(Context c, String url) {
        // Stored under the literal key "city" and not mirrored in any static field, so the value
        // is read back only through getLastCity.
        c.getSharedPreferences(Account.class.getName(), Context
                .MODE_PRIVATE)
                .edit()
                .putString("city", url)
                .apply();
    }

    //读取上一次保存的城市
    public static String getLastCity(Context c) {
        // Returns "" when no city has been saved.
        return c.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE).getString("city", "");
    }

    public static void setScope(Context c, String scope) {
        Account.scope = scope;
        c.getSharedPreferences(Account.class.getName(), Context
                .MODE_PRIVATE)
                .edit()
                .putString(KEY_SCOPE, scope)
                .apply();
    }

    public static void setRes(Context c, String res) {
        Account.res = res;
        c.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_RES, res)
                .apply();
    }

    /**
     * Fills xmlName, the field load restores from KEY_XMLNAME.
     */
    public static void setXmaName(Context c, String xmaName) {
        Account.xmlName = xmaName;
        c.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_XMLNAME, xmaName)
                .apply();
    }

    public static void setPushId(Context c, String pushId) {
        Account.pushId = pushId;
        c.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_PUSHID, pushId)
                .apply();
    }

    /**
     * The three deploy settings are written in one edit; load restores them with their defaults.
     */
    public static void setDeployUrl(Context c, String testUrl,String h5Url,boolean isLocalH5) {
        Account.testUrl = testUrl;
        Account.h5Url = h5Url;
        Account.isLocalH5=isLocalH5;

        c.getSharedPreferences(Account.class.getName(), Context
                .MODE_PRIVATE)
                .edit()
                .putString(KEY_TESTURL, testUrl)
                .putString(KEY_H5URL, h5Url)
                .putBoolean(KEY_ISLOCALH5,isLocalH5)
                .apply();
    }

    /**
     * The field is assigned first and then its value is persisted, so the stored and in-memory
     * copies match.
     */
    public static void saveStartPageUrl(Context c, String pageUrl) {
        Account.startPageUrl = pageUrl;
        c.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString(START_PAGE_URL, startPageUrl)
                .apply();
    }
}
