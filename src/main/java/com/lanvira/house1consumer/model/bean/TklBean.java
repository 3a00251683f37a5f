package com.lanvira.house1consumer.model.bean;

/**
 * A share command. jCommand is filled for a JD link (getTklByUrl); data.long_model for a Taobao
 * coupon or item link (getTaobaoPrivilege).
 */
public class TklBean {

    private String jCommand;
    private DataBean data;

    public String getjCommand() {
        return jCommand;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String long_model;

        public String getLong_model() {
            return long_model;
        }
    }
}
