/*
 * Pairs a URL string with a Boolean check flag, both set by the only constructor and replaceable
 * later through setters.
 */
package com.lanvira.house1consumer.model.bean;

public class TBShareBean {
    private String url;
    private Boolean check;

    public TBShareBean(String url, Boolean check) {
        this.url = url;
        this.check = check;
    }

    /**
     * May return null, and unboxing a null value in a condition throws NullPointerException.
     */
    public Boolean getCheck() {
        return check;
    }

    public String getUrl() {
        return url;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
