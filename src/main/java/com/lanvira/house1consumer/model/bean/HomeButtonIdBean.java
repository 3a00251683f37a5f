/*
 * Holds a list response: a message, a success flag, a time string and a list of records. Each
 * record has a code, id, name, description, sort value, an empty nested holder and a set of
 * underscore-prefixed fields. The getters and setters only store and return values, so every
 * reference field stays null and sort stays 0 until it is set.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class HomeButtonIdBean {

    private String message;
    /**
     * Defaults to false, so an object whose flag was never set reads as unsuccessful.
     */
    private boolean success;
    /**
     * Kept as a String; nothing here parses it into a time value.
     */
    private String time;
    /**
     * Stored and returned by reference, so adding to the list returned by getData changes this
     * object too; a list that was never set comes back as null, not empty.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTime() {
        return time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The underscore-prefixed members keep that prefix in their accessor names too, such as
     * get_CreationUser and set_CreationUser.
     */
    public static class DataBean {
        private String code;
        private String _CreationUser;
        private String _RowVersion;
        private String _CreationTime;
        private String _Mutex;
        /**
         * The deletion and last-modification members are Object, while the creation ones are
         * String, so only the creation values can be read as text without a cast.
         */
        private Object _DeletionUser;
        private String _ExtensionData;
        private Object _DeletionTime;
        private DatasBean datas;
        private String id;
        private Object _LastModificationUser;
        private Object _LastModificationTime;
        private String name;
        private String description;
        /**
         * An int defaulting to 0; no code here orders the list by it, so any sorted view has to be
         * built by the reader.
         */
        private int sort;

        public String getCode() {
            return code;
        }

        public String get_CreationUser() {
            return _CreationUser;
        }

        public String get_RowVersion() {
            return _RowVersion;
        }

        public String get_CreationTime() {
            return _CreationTime;
        }

        public String get_Mutex() {
            return _Mutex;
        }

        public Object get_DeletionUser() {
            return _DeletionUser;
        }

        public String get_ExtensionData() {
            return _ExtensionData;
        }

        public Object get_DeletionTime() {
            return _DeletionTime;
        }

        public DatasBean getDatas() {
            return datas;
        }

        public String getId() {
            return id;
        }

        public Object get_LastModificationUser() {
            return _LastModificationUser;
        }

        public Object get_LastModificationTime() {
            return _LastModificationTime;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getSort() {
            return sort;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void set_CreationUser(String _CreationUser) {
            this._CreationUser = _CreationUser;
        }

        public void set_RowVersion(String _RowVersion) {
            this._RowVersion = _RowVersion;
        }

        public void set_CreationTime(String _CreationTime) {
            this._CreationTime = _CreationTime;
        }

        public void set_Mutex(String _Mutex) {
            this._Mutex = _Mutex;
        }

        public void set_DeletionUser(Object _DeletionUser) {
            this._DeletionUser = _DeletionUser;
        }

        public void set_ExtensionData(String _ExtensionData) {
            this._ExtensionData = _ExtensionData;
        }

        public void set_DeletionTime(Object _DeletionTime) {
            this._DeletionTime = _DeletionTime;
        }

        public void setDatas(DatasBean datas) {
            this.datas = datas;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void set_LastModificationUser(Object _LastModificationUser) {
            this._LastModificationUser = _LastModificationUser;
        }

        public void set_LastModificationTime(Object _LastModificationTime) {
            this._LastModificationTime = _LastModificationTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Declares no members, so an instance carries no data; getDatas only shows whether one was
         * set.
         */
        public static class DatasBean {
        }
    }
}
