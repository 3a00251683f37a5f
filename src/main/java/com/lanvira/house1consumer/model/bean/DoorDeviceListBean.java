/*
 * Wraps a response of a status code, a message and a list of door devices, each pairing a device
 * id with a display name. data has no setter and may be null.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

/**
 * The door devices the user's room may open (code 0 = ok).
 */
public class DoorDeviceListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String deviceId;
        private String deviceName;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }
}
