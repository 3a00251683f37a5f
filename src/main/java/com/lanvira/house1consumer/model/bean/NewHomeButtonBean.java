/*
 * Holds five String values for one button, with plain getters and setters. Each value is null
 * until it is set.
 */
package com.lanvira.house1consumer.model.bean;

public class NewHomeButtonBean {

    private String code;
    private String iconUrl;
    private String name;
    private String params;
    /**
     * Typed as a String rather than a boolean, so any check must compare text. An unset value is
     * null, not false.
     */
    private String selected;

    public String getCode() {
        return code;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getParams() {
        return params;
    }

    public String getSelected() {
        return selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
