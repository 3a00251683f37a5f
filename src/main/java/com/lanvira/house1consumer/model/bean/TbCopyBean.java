/*
 * Holds only a num_iid String with a getter and a setter.
 */
package com.lanvira.house1consumer.model.bean;

public class TbCopyBean {

    private String num_iid;

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }
}
