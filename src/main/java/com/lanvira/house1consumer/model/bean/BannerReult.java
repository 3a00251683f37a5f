/*
 * Four request values fixed at construction; with no getters, only reflection, such as a JSON
 * serializer, can read them.
 */
package com.lanvira.house1consumer.model.bean;

public class BannerReult {

    private int limit;
    private int advertiseGroup;
    private String city;
    private String type;

    public BannerReult(int limit, int advertiseGroup, String city, String type) {
        super();
        this.limit = limit;
        this.advertiseGroup = advertiseGroup;
        this.city = city;
        this.type = type;
    }
}
