/*
 * Holds a result envelope made of a numeric code, a message, a long timestamp and one nested Data
 * record, each reached only through plain getters and setters. Every field starts at its Java
 * default (0, null or 0L) and keeps it until the matching setter runs. Callers must therefore
 * check data and msg for null before using them. Data carries twenty String fields with no
 * validation or conversion. Values that look numeric, such as sort or clickNum, stay text and must
 * be parsed by whoever reads them.
 */
package com.lanvira.house1consumer.model.bean;

public class LaunchPageConfigurationResults {
    /**
     * Status value of the envelope. It stays 0 if never set, so a real code of 0 cannot be told
     * apart from an unset one.
     */
    private int code;
    /**
     * A single nested record, not a list. It is null until setData is called.
     */
    private Data data;
    private String msg;
    /**
     * Held as a long, so values beyond the int range fit. It is 0L when unset.
     */
    private long timestamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this object as
     * well.
     */
    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static nested type, so it can be created without an enclosing result instance. Every field
     * is a String and starts as null.
     */
    public static class Data{

        private String clickNum;
        private String code;
        private String createBy;
        private String createTime;
        /**
         * Held as a String like enable, so a check against a flag value compares text with equals
         * rather than identity with ==.
         */
        private String delFlag;
        private String enable;
        private String fristClassifyCode;
        private String fristClassifyName;
        private String id;
        private String imgSkipUrl;
        private String imgUrl;
        private String remark;
        private String scode;
        private String scodeType;
        private String searchValue;
        private String skipType;
        private String skipUrlorid;
        /**
         * Kept as text, so ordering by it needs parsing first. String order puts "10" before "9",
         * while numeric order puts 9 first.
         */
        private String sort;
        private String updateBy;
        private String updateTime;

        public String getClickNum() {
            return clickNum;
        }

        public String getCode() {
            return code;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getEnable() {
            return enable;
        }

        public String getFristClassifyCode() {
            return fristClassifyCode;
        }

        public String getFristClassifyName() {
            return fristClassifyName;
        }

        public String getId() {
            return id;
        }

        public String getImgSkipUrl() {
            return imgSkipUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRemark() {
            return remark;
        }

        public String getScode() {
            return scode;
        }

        public String getScodeType() {
            return scodeType;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getSkipType() {
            return skipType;
        }

        public String getSkipUrlorid() {
            return skipUrlorid;
        }

        public String getSort() {
            return sort;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setClickNum(String clickNum) {
            this.clickNum = clickNum;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setFristClassifyCode(String fristClassifyCode) {
            this.fristClassifyCode = fristClassifyCode;
        }

        public void setFristClassifyName(String fristClassifyName) {
            this.fristClassifyName = fristClassifyName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgSkipUrl(String imgSkipUrl) {
            this.imgSkipUrl = imgSkipUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setScode(String scode) {
            this.scode = scode;
        }

        public void setScodeType(String scodeType) {
            this.scodeType = scodeType;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setSkipType(String skipType) {
            this.skipType = skipType;
        }

        public void setSkipUrlorid(String skipUrlorid) {
            this.skipUrlorid = skipUrlorid;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

}
