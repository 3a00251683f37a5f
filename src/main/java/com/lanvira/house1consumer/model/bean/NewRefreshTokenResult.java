/*
 * Carries the six strings that a token refresh sends. The constructor sets them once, and the
 * class has no accessors for them.
 */
package com.lanvira.house1consumer.model.bean;

public class NewRefreshTokenResult {

    private String clientId;
    private String clientSecret;
    private String platformType;
    private String loginMode;
    private String mobilePhone;
    private String refreshToken;

    /**
     * 刷新token 所需参数
     */
    public NewRefreshTokenResult(String clientId, String clientSecret, String refreshToken, String  platformType, String loginMode, String mobilePhone) {
        // refreshToken is the third argument and platformType the fourth. All six are Strings, so
        // swapping two of them still compiles.
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.platformType = platformType;
        this.loginMode = loginMode;
        this.mobilePhone = mobilePhone;
        this.refreshToken = refreshToken;
    }
}
