/*
 * Holds two strings, a step and a prepayid, set together in the constructor and changed one at a
 * time through setters, with no validation of either.
 */
package com.lanvira.house1consumer.model.body;

public class PayResBean {
    private String step;
    private String prepayid;

    public PayResBean(String step, String prepayid) {
        this.step = step;
        this.prepayid = prepayid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getStep() {
        return step;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
