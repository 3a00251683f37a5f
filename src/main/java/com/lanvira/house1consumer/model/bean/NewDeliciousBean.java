/*
 * Holds search parameters: a search type, a shop code, a first-level sort code, coordinates and an
 * area code. Its three constructors fill different subsets of these fields. Whatever a constructor
 * skips stays null for strings or 0.0 for coordinates.
 */
package com.lanvira.house1consumer.model.bean;

public class NewDeliciousBean {

    private String searchType;
    /**
     * 店铺Code
     */
    private String shopCode;
    /**
     * 分类
     */
    private String sortFirstCode;
    /**
     * lat and lon default to 0.0, which is also a valid coordinate. An unset position therefore
     * cannot be told apart from one at 0,0.
     */
    private double lon;
    private double lat;
    /**
     * Exposed through getScope/setScope.
     */
    private String areaCode;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getScope() {
        return areaCode;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getSortFirstCode() {
        return sortFirstCode;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setScope(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setSortFirstCode(String sortFirstCode) {
        this.sortFirstCode = sortFirstCode;
    }

    /**
     * Takes lat before lon, the reverse of the field declaration order. Both are doubles, so
     * swapped arguments compile without complaint.
     */
    public NewDeliciousBean(double lat,double lon, String searchType, String shopCode, String sortFirstCode, String areaCode) {
        this.lon = lon;
        this.lat = lat;
        this.searchType = searchType;
        this.shopCode = shopCode;
        this.sortFirstCode = sortFirstCode;
        this.areaCode = areaCode;
    }

    /**
     * Same as the six-argument form, but leaves sortFirstCode null.
     */
    public NewDeliciousBean(double lat, double lon, String searchType, String shopCode, String areaCode) {
        this.lon = lon;
        this.lat = lat;
        this.shopCode = shopCode;
        this.searchType = searchType;
        this.areaCode = areaCode;
    }

    /**
     * Sets only searchType. lat and lon stay 0.0, and every other field stays null.
     */
    public NewDeliciousBean(String searchType) {
        this.searchType = searchType;
    }
}
