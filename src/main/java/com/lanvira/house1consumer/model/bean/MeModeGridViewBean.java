/*
 * Holds six String attributes for one grid item, each with a plain getter and setter and each null
 * until set.
 */
package com.lanvira.house1consumer.model.bean;

public class MeModeGridViewBean {

    /**
     * One declaration gives all six fields the type String and package access. Other classes in
     * this package can therefore read or write them directly, bypassing the setters.
     */
    String clickJumpUrl, imgResourcePath, params, powerRequest, themePlaceHolder, title;

    public String getClickJumpUrl() {
        return clickJumpUrl;
    }

    public String getImgResourcePath() {
        return imgResourcePath;
    }

    public String getParams() {
        return params;
    }

    public String getPowerRequest() {
        return powerRequest;
    }

    public String getThemePlaceHolder() {
        return themePlaceHolder;
    }

    public String getTitle() {
        return title;
    }

    public void setClickJumpUrl(String clickJumpUrl) {
        this.clickJumpUrl = clickJumpUrl;
    }

    public void setImgResourcePath(String imgResourcePath) {
        this.imgResourcePath = imgResourcePath;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPowerRequest(String powerRequest) {
        this.powerRequest = powerRequest;
    }

    public void setThemePlaceHolder(String themePlaceHolder) {
        this.themePlaceHolder = themePlaceHolder;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
