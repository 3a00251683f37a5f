/*
 * Holds a category list response: a status code, a message and a list of entries, each with an id,
 * a name and an icon address, read back through getters only.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

/**
 * The Taobao categories (code 200 = ok).
 */
public class TaoBaoTabBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cid;
        private String name;
        private String icon;

        public DataBean() {
        }

        /**
         * A local entry without a category, such as "推荐".
         */
        public DataBean(String name) {
            // cid stays 0 and icon stays null here, since only the name is set.
            this.name = name;
        }

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
