/*
 * Holds six String fields for one item, including two separately stored relation id fields, each
 * with a plain getter and setter and no other logic.
 */
package com.lanvira.house1consumer.model.bean;

public class TaoBaoisLoginBean {

    private String relationId;
    /**
     * Separate from relationId: setting one leaves the other unchanged, and nothing copies between
     * them.
     */
    private String relation_id;
    private String coupon_click_url;
    /**
     * A String here, while DataBean holds num_iid as a long, so moving the value between the two
     * needs a conversion.
     */
    private String num_iid;
    private String item_url;
    private String coupon;

    public String getRelationId() {
        return relationId;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    @Override
    public String toString() {
        // Leaves out num_iid, so two objects that differ only there print the same.
        return "TaoBaoisLoginBean{" +
                "relationId='" + relationId + "\n" +
                ", relation_id='" + relation_id + "\n" +
                ", coupon_click_url='" + coupon_click_url + "\n" +
                ", coupon='" + coupon + "\n" +
                ", item_url='" + item_url + "\n" +
                '}';
    }
}
