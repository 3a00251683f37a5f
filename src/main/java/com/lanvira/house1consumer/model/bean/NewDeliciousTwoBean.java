/*
 * Holds a search type, a shop code and coordinates. The single constructor sets all four fields,
 * and each can later be replaced through its setter.
 */
package com.lanvira.house1consumer.model.bean;

public class NewDeliciousTwoBean {

  private String searchType;
    private String shopCode;//店铺
    private double lon;
    private double lat;

    /**
     * Takes lat before lon, opposite to the field declaration order. Both are doubles, so swapped
     * arguments compile without any warning.
     */
    public NewDeliciousTwoBean(double lat, double lon, String searchType, String shopCode) {
        this.lon = lon;
        this.lat = lat;
        this.shopCode=shopCode;
        this.searchType=searchType;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }
}
