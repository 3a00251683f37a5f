/*
 * Holds province and city area-code data as read-only objects: the root lists provinces, each
 * Province lists its City entries, and each City pairs a name with its code.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

/**
 * The bundled areaCode.json: provinces with their cities and area codes.
 */
public class AreaCodeBean {

    /**
     * No setter exists here, so this stays null unless filled from outside.
     */
    private List<Province> data;

    public List<Province> getData() {
        return data;
    }

    public static class Province {
        private String areaName;
        private List<City> testCityDto;

        public String getAreaName() {
            return areaName;
        }

        public List<City> getTestCityDto() {
            return testCityDto;
        }
    }

    public static class City {
        private String areaName;
        private String areaCode;

        public String getAreaName() {
            return areaName;
        }

        public String getAreaCode() {
            return areaCode;
        }
    }
}
