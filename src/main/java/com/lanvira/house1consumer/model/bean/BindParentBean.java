/*
 * Plain holder for four strings with getters and setters and no checks; every field is null until
 * it is set or filled from JSON.
 */
package com.lanvira.house1consumer.model.bean;

public class BindParentBean {

    private String email;
    private String inviteEncryCode;
    private String nickName;
    private String phone;

    public String getEmail() {
        return email;
    }

    public String getInviteEncryCode() {
        return inviteEncryCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInviteEncryCode(String inviteEncryCode) {
        this.inviteEncryCode = inviteEncryCode;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
