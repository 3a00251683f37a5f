/*
 * Holds one splash record as plain mutable data: an int id and six String fields, each read and
 * replaced directly through its own getter and setter, with no checks or conversion.
 */
package com.lanvira.house1consumer.model.bean;

/**
 * Unlike the other beans in this package, it does not implement Serializable, so Java
 * serialization rejects it with NotSerializableException.
 */
public class SplashBean {

    private String code;
    /**
     * A primitive int that reads 0 until set, while the String fields read null.
     */
    private int id;
    private String imgUrl;
    private String scode;
    private String scodeType;
    private String skipType;
    private String skipUrlorid;

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getScode() {
        return scode;
    }

    public String getScodeType() {
        return scodeType;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getSkipUrlorid() {
        return skipUrlorid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public void setScodeType(String scodeType) {
        this.scodeType = scodeType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setSkipUrlorid(String skipUrlorid) {
        this.skipUrlorid = skipUrlorid;
    }
}
