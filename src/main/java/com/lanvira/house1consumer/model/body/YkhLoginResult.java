package com.lanvira.house1consumer.model.body;

/**
 * The password login request: phone and password, serialised with Gson.
 */
public class YkhLoginResult {

    private String phone;
    private String password;

    public YkhLoginResult(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
