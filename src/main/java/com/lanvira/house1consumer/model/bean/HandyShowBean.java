/*
 * Holds a titled group with an ordering number and a list of InfoListBean items, each item
 * carrying its own ids, order, title and text value. Both classes use default constructors and
 * plain setters, so lists and strings start null and ints start at 0.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class HandyShowBean {

    private int etId;
    private int order;
    private String title;
    /**
     * The list reference is stored and returned as is, so changes made through either side are
     * shared.
     */
    private List<InfoListBean> infoList;

    public int getEtId() {
        return etId;
    }

    public void setEtId(int etId) {
        this.etId = etId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    public static class InfoListBean {

        private int eiid;
        /**
         * etid is a separate field from the outer etId, and nothing here keeps an item's etid
         * equal to the group's etId.
         */
        private int etid;
        private int order;
        private String title;
        /**
         * Stored as an int rather than a boolean, so any int value is kept as given.
         */
        private int isCentCourse;
        private String eiIco;

        public int getEiid() {
            return eiid;
        }

        public void setEiid(int eiid) {
            this.eiid = eiid;
        }

        public int getEtid() {
            return etid;
        }

        public void setEtid(int etid) {
            this.etid = etid;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsCentCourse() {
            return isCentCourse;
        }

        public void setIsCentCourse(int isCentCourse) {
            this.isCentCourse = isCentCourse;
        }

        public String getEiIco() {
            return eiIco;
        }

        public void setEiIco(String eiIco) {
            this.eiIco = eiIco;
        }
    }
}
