/*
 * Bundles seven login request strings that are given to its only constructor. The class declares
 * no getters or setters, so other code cannot read or change these fields through ordinary calls.
 */
package com.lanvira.house1consumer.model.bean;

public class LoginResult {

    private String clientId;
    private String clientSecret;
    private String grantType;
    private String platformType;
    private String loginMode;
    private String mobilePhone;
    private String smsCode;
    private String refreshToken;

    /**
     * Parameters are assigned in the same order as the fields. All seven are Strings, so swapping
     * two arguments compiles without any error.
     */
    public LoginResult(String clientId, String clientSecret, String grantType, String platformType, String loginMode, String mobilePhone, String smsCode) {
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.grantType = grantType;
            this.platformType = platformType;
            this.loginMode = loginMode;
            this.mobilePhone = mobilePhone;
            this.smsCode = smsCode;
    }

}
