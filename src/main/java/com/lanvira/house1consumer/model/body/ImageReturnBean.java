/*
 * Pairs an image path string with an image data string. Both are set by the constructor and can be
 * replaced through setters, and neither is checked, so either may be null or empty.
 */
package com.lanvira.house1consumer.model.body;

public class ImageReturnBean {

    private String imgPath;
    private String imgData;

    public ImageReturnBean(String imgPath, String imgData) {
        this.imgPath = imgPath;
        this.imgData = imgData;
    }

    public String getImgData() {
        return imgData;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
