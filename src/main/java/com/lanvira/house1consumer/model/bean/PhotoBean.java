/*
 * Groups a category name, an index and an array of strings, and can be written with Java
 * serialization.
 */
package com.lanvira.house1consumer.model.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {

    private String Category;
    /**
     * An Integer, so it may be null, unlike the int Index in PhotoNewBean.
     */
    private Integer Index;
    private String[] Items;

    public PhotoBean(String category, Integer index, String[] items) {
        Category = category;
        Index = index;
        Items = items;
    }

    public String getCategory() {
        return Category;
    }

    public Integer getIndex() {
        return Index;
    }

    /**
     * Returns the stored array itself, so a caller's changes to its elements show up in this bean.
     */
    public String[] getItem() {
        return Items;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setIndex(Integer index) {
        Index = index;
    }

    public void setItem(String[] item) {
        Items = item;
    }
}
