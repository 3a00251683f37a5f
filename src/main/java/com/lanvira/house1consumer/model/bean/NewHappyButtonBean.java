package com.lanvira.house1consumer.model.bean;

/**
 * A button of the "happy" tab. execInfomation is JSON text whose "eventInfo" holds the target.
 */
public class NewHappyButtonBean {

    private String name;
    private String iconUrl;
    private String execInfomation;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getExecInfomation() {
        return execInfomation;
    }
}
