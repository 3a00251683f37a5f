/*
 * Nests a lookup result as content, then address_detail, then city. Any level may be null, so
 * callers must check each step before reading the city.
 */
package com.lanvira.house1consumer.model.bean;

/**
 * The city of an IP address, as getLocationByIp returns it.
 */
public class BaiduLocationBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private AddressDetailBean address_detail;

        public AddressDetailBean getAddress_detail() {
            return address_detail;
        }
    }

    public static class AddressDetailBean {
        private String city;

        public String getCity() {
            return city;
        }
    }
}
