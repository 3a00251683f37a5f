/*
 * Holds seven strings that are all set at once by a single constructor, then read or replaced one
 * by one through getters and setters. No field is checked or given a default, so a null or empty
 * argument is stored as given.
 */
package com.lanvira.house1consumer.model.body;

public class YkhLoginBodyBean {

    private String account;
    private String captcha;
    private String role;
    private String referer;
    private String introducer;
    private String nick;
    private String website;

    /**
     * All seven parameters are Strings, so two swapped arguments still compile. The order is
     * account, captcha, role, referer, introducer, nick, website, the same as the field order.
     */
    public YkhLoginBodyBean(String account, String captcha, String role, String referer, String introducer, String nick, String website) {
        this.account = account;
        this.captcha = captcha;
        this.role = role;
        this.referer = referer;
        this.introducer = introducer;
        this.nick = nick;
        this.website = website;
    }

    public String getAccount() {
        return account;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getIntroducer() {
        return introducer;
    }

    public String getNick() {
        return nick;
    }

    public String getReferer() {
        return referer;
    }

    public String getRole() {
        return role;
    }

    public String getWebsite() {
        return website;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
