package com.lanvira.house1consumer.model.bean;

/**
 * The OAuth token pair returned by login and refreshToken.
 */
public class NewLoginBackResult {

    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
