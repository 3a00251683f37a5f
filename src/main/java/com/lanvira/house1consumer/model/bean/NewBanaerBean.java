/*
 * Holds one record of fourteen fields with plain getters and setters and no other logic. Six
 * fields are typed Object, so whatever value is stored keeps its own runtime type, and callers
 * must check or cast it before use. The enable, id and sort fields are ints defaulting to 0; the
 * remaining fields are Strings defaulting to null.
 */
package com.lanvira.house1consumer.model.bean;

public class NewBanaerBean {

    private String code;
    /**
     * Typed as Object, so getCommunityName returns whatever instance was stored. Casting the
     * result to String throws ClassCastException if some other type was stored.
     */
    private Object communityName;
    private String createTime;
    /**
     * An int here, unlike the String enable in LaunchPageConfigurationResults.Data, so 0 is both
     * the default and a storable value.
     */
    private int enable;
    private int id;
    private Object imgSkipUrl;
    private String imgUrl;
    private Object regionCode;
    private Object regionName;
    /**
     * Typed as Object like scodeType, so two stored values compare correctly only through equals
     * on their actual runtime types.
     */
    private Object scode;
    private Object scodeType;
    private String skipType;
    private String skipUrlorid;
    /**
     * An int, so it orders numerically: 9 comes before 10, whereas text ordering would put "10"
     * first.
     */
    private int sort;

    public String getCode() {
        return code;
    }

    public Object getCommunityName() {
        return communityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnable() {
        return enable;
    }

    public int getId() {
        return id;
    }

    public Object getImgSkipUrl() {
        return imgSkipUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Object getRegionCode() {
        return regionCode;
    }

    public Object getRegionName() {
        return regionName;
    }

    public Object getScode() {
        return scode;
    }

    public Object getScodeType() {
        return scodeType;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getSkipUrlorid() {
        return skipUrlorid;
    }

    public int getSort() {
        return sort;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommunityName(Object communityName) {
        this.communityName = communityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgSkipUrl(Object imgSkipUrl) {
        this.imgSkipUrl = imgSkipUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRegionCode(Object regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(Object regionName) {
        this.regionName = regionName;
    }

    public void setScode(Object scode) {
        this.scode = scode;
    }

    public void setScodeType(Object scodeType) {
        this.scodeType = scodeType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setSkipUrlorid(String skipUrlorid) {
        this.skipUrlorid = skipUrlorid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
