/*
 * Groups a category name, an index and a list of ItemsBean entries, each holding one Url string.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class PhotoNewBean {
    private String Category;
    /**
     * A primitive int, so it reads 0 when unset.
     */
    private int Index;
    /**
     * Null until setItems runs, since the class has only the default constructor.
     */
    private List<ItemsBean> Items;

    public String getCategory() {
        return Category;
    }

    public int getIndex() {
        return Index;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    public static class ItemsBean {

        private String Url;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }
    }
}
