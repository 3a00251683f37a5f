/*
 * Holds three strings set together by the only constructor, so the class has no no-argument
 * constructor.
 */
package com.lanvira.house1consumer.model.bean;

public class HappyLikeBean {

    /**
     * limit is text, so a value such as "10" must be parsed before any numeric use.
     */
    private String limit;
    private String tag;
    private String uuid;

    public HappyLikeBean(String limit, String tag, String uuid) {
        this.limit = limit;
        this.tag = tag;
        this.uuid = uuid;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
