package com.lanvira.house1consumer.model.bean;

/**
 * The OAuth client credentials from getClientInfo, stored by Account.saveClientInfo.
 */
public class ClientInfoBean {

    private String clientId;
    private String clientSecret;

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
