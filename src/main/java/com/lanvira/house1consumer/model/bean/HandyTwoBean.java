/*
 * Holds one flat record of ints and strings in two parallel sets, one plain (name, picture,
 * sequence, url) and one prefixed si, plus icon and board fields. It has only the default
 * constructor; each setter writes one field, and no value is derived from another.
 */
package com.lanvira.house1consumer.model.bean;

public class HandyTwoBean {

    /**
     * boardType and iconType are plain ints, so any value is accepted and 0 is read when unset.
     */
    private int boardType;
    private int iconId;
    private String iconName;
    private int iconType;
    private int id;
    private String name;
    private String picture;
    /**
     * sequence and siSequence are separate fields: setting one leaves the other at its old value,
     * so ordering by one says nothing about the other.
     */
    private int sequence;
    private String siName;
    private String siPicture;
    private int siSequence;
    private String siUrl;
    /**
     * Both url fields are plain strings stored without any format check.
     */
    private String url;

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getSiName() {
        return siName;
    }

    public void setSiName(String siName) {
        this.siName = siName;
    }

    public String getSiPicture() {
        return siPicture;
    }

    public void setSiPicture(String siPicture) {
        this.siPicture = siPicture;
    }

    public int getSiSequence() {
        return siSequence;
    }

    public void setSiSequence(int siSequence) {
        this.siSequence = siSequence;
    }

    public String getSiUrl() {
        return siUrl;
    }

    public void setSiUrl(String siUrl) {
        this.siUrl = siUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
