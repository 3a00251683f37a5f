package com.lanvira.house1consumer.model.bean;

/**
 * A right-hand button a web page asks for: a title or a base64 icon, and the name of the
 * JavaScript function a tap calls.
 */
public class WebViewToolBarBean {

    private String title;
    private String option;
    private String icon;

    public WebViewToolBarBean(String icon, String option) {
        this.icon = icon;
        this.option = option;
    }

    public WebViewToolBarBean(String title, String option, String icon) {
        this.title = title;
        this.option = option;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getOption() {
        return option;
    }

    public String getIcon() {
        return icon;
    }
}
