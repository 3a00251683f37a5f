/*
 * Carries a target string and a captcha string, stored exactly as passed to the constructor, in
 * that order, and read or replaced through plain accessors.
 */
package com.lanvira.house1consumer.model.body;

public class VerifyCodeBean {
    private String target;
    private String captcha;

    public VerifyCodeBean(String target, String captcha) {
        this.target = target;
        this.captcha = captcha;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getTarget() {
        return target;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
