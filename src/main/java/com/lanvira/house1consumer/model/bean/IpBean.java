/*
 * Holds five values, two strings and three ints, each with a plain getter and setter; nothing is
 * validated or derived, unset ints read as 0 and unset strings read as null.
 */
package com.lanvira.house1consumer.model.bean;

public class IpBean {
    /**
     * Set and read independently of rs; neither is computed from the other.
     */
    private int code;
    private int rs;
    private int isDomain;
    private String ip;
    private String address;

    public void setRs(int rs) {
        this.rs = rs;
    }

    public void setIsDomain(int isDomain) {
        this.isDomain = isDomain;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRs() {
        return rs;
    }

    public int getIsDomain() {
        return isDomain;
    }

    public String getIp() {
        return ip;
    }

    public String getAddress() {
        return address;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
