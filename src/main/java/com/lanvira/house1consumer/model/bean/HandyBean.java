/*
 * Holds one flat record of ints, strings, a long and three fields typed Object, with a getter and
 * setter for each and only the default constructor. An object starts with nulls, zeros and false
 * and is filled field by field; nothing is checked or derived.
 */
package com.lanvira.house1consumer.model.bean;

public class HandyBean {

    /**
     * Defaults to false, so an unset status reads the same as an explicit false.
     */
    private boolean status;
    private String apiId;
    private int id;
    private String name;
    private String note;
    private int mallId;
    /**
     * parentId is a plain int that reads 0 when unset, and nothing here checks that it differs
     * from id or refers to any other record.
     */
    private int parentId;
    private String picture;
    private String path;
    private int sequence;
    /**
     * A long holds values past the int limit of 2,147,483,647.
     */
    private long addDateTime;
    /**
     * These three are typed Object, so any value fits and callers must test with instanceof before
     * casting; a wrong cast throws ClassCastException.
     */
    private Object operationTime;
    private Object operationName;
    private Object children;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getApiId() {
        return apiId;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getAddDateTime() {
        return addDateTime;
    }

    public void setAddDateTime(long addDateTime) {
        this.addDateTime = addDateTime;
    }

    public Object getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(Object operationTime) {
        this.operationTime = operationTime;
    }

    public Object getOperationName() {
        return operationName;
    }

    public void setOperationName(Object operationName) {
        this.operationName = operationName;
    }

    public Object getChildren() {
        return children;
    }

    public void setChildren(Object children) {
        this.children = children;
    }
}
