/*
 * Two constructors fill one set of request strings: the first with grantType and smsCode, the
 * second with refreshToken instead. Four further values (advertiseGroup, city, limit, type) are
 * changed only through setters. The credential strings have no accessors in this class, so they
 * are fixed once the object is built.
 */
package com.lanvira.house1consumer.model.bean;

public class NewLoginResult {

    /**
     * Neither constructor sets these four, so they start at 0 or null until a setter runs.
     */
    private int advertiseGroup;
    private int city;
    private int limit;
    private String type;

    private String clientId;
    private String clientSecret;
    private String grantType;
    private String mobilePhone;
    private String smsCode;

    public int getAdvertiseGroup() {
        return advertiseGroup;
    }

    public int getCity() {
        return city;
    }

    public int getLimit() {
        return limit;
    }

    public String getType() {
        return type;
    }

    public void setAdvertiseGroup(int advertiseGroup) {
        this.advertiseGroup = advertiseGroup;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String  platformType;
    private String refreshToken;
    private String loginMode;



    /**
     * 构造方法
     */
    public NewLoginResult(String clientId, String clientSecret, String grantType, String platformType, String loginMode, String mobilePhone, String smsCode) {
        // Leaves refreshToken null, since this path carries grantType and smsCode instead.
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.grantType = grantType;
        this.platformType = platformType;
        this.loginMode = loginMode;
        this.mobilePhone = mobilePhone;
        this.smsCode = smsCode;
    }

    /**
     * 刷新TOKENS
     */
    public NewLoginResult(String clientId, String clientSecret, String platformType, String loginMode, String mobilePhone, String refreshToken) {
        // Sets refreshToken but leaves grantType and smsCode null, the reverse of the first
        // constructor.
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.platformType = platformType;
        this.loginMode = loginMode;
        this.mobilePhone = mobilePhone;
        this.refreshToken = refreshToken;
    }
}
