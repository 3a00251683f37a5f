/*
 * Holds one flat envelope and advertisement record: ids, a receive flag, image links, navigation
 * strings, and an advertisement name and position, all read and written through getters and
 * setters that only return or store the field.
 */
package com.lanvira.house1consumer.model.bean;

public class HongBaoNewBean {
    /**
     * Reads false when never set.
     */
    private boolean canReceiveEnvelop;
    /**
     * An int here, unlike the String field of the same name in HongBaoBean, so moving a value
     * between the two needs a conversion such as String.valueOf.
     */
    private int envelopeId;
    private String envelopeImageUrl;
    /**
     * id and advertisementId are separate ints; nothing here makes them equal, and both read 0
     * when unset.
     */
    private int advertisementId;
    private int advertType;
    private int id;
    /**
     * naviType, naviValue and skipUrlorid are free strings with no check that they agree with one
     * another.
     */
    private String naviType;
    private String naviValue;
    private String advertisementName;
    private String advertisementPosition;
    /**
     * Stored as given with no format check, like envelopeImageUrl.
     */
    private String adImageUrl;
    private String skipUrlorid;

    public int getAdvertType() {
        return advertType;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public int getAdvertisementId() {
        return advertisementId;
    }

    public String getAdvertisementName() {
        return advertisementName;
    }

    public String getAdvertisementPosition() {
        return advertisementPosition;
    }

    public int getEnvelopeId() {
        return envelopeId;
    }

    public String getEnvelopeImageUrl() {
        return envelopeImageUrl;
    }

    public int getId() {
        return id;
    }

    public String getNaviType() {
        return naviType;
    }

    public String getNaviValue() {
        return naviValue;
    }

    public boolean isCanReceiveEnvelop() {
        return canReceiveEnvelop;
    }

    public String getSkipUrlorid() {
        return skipUrlorid;
    }

    public void setCanReceiveEnvelop(boolean canReceiveEnvelop) {
        this.canReceiveEnvelop = canReceiveEnvelop;
    }

    public void setEnvelopeId(int envelopeId) {
        this.envelopeId = envelopeId;
    }

    public void setEnvelopeImageUrl(String envelopeImageUrl) {
        this.envelopeImageUrl = envelopeImageUrl;
    }

    public void setAdvertisementId(int advertisementId) {
        this.advertisementId = advertisementId;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public void setNaviType(String naviType) {
        this.naviType = naviType;
    }

    public void setAdvertisementName(String advertisementName) {
        this.advertisementName = advertisementName;
    }

    public void setAdvertisementPosition(String advertisementPosition) {
        this.advertisementPosition = advertisementPosition;
    }

    public void setNaviValue(String naviValue) {
        this.naviValue = naviValue;
    }

    public void setSkipUrlorid(String skipUrlorid) {
        this.skipUrlorid = skipUrlorid;
    }
}
