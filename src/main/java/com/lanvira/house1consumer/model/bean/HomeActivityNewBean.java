/*
 * Holds a response made of a code, a message, a total and a list of Rows, each row a flat set of
 * strings and ints. Both classes use the default constructor and are filled through setters, so
 * until set the list is null and ints read 0.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class HomeActivityNewBean {

    private int code;
    private String msg;
    /**
     * total is stored apart from rows: nothing sets it from rows.size(), so a total of 50 with a
     * list of 10 rows is kept as is.
     */
    private int total;
    /**
     * Returned as the stored reference, so callers share the same list and must handle null before
     * iterating.
     */
    private List<Rows> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class Rows {

        /**
         * id is a String while communityId is an int, so an id such as "7" must be compared as
         * text with equals, not with ==.
         */
        private String id;
        private String activityAddr;
        private String activityUrl;
        /**
         * The two time fields are unparsed strings; compareTo orders them by character, which
         * matches time order only for a fixed-width format.
         */
        private String enrollEndTime;
        private int communityId;
        private int activityState;
        private String name;
        private String startTime;
        private String userAcc;
        /**
         * userNum is an int that reads 0 when unset, with no check that it is non-negative.
         */
        private int userNum;

        public String getActivityAddr() {
            return activityAddr;
        }

        public int getActivityState() {
            return activityState;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public int getCommunityId() {
            return communityId;
        }

        public String getEnrollEndTime() {
            return enrollEndTime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUserAcc() {
            return userAcc;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setActivityAddr(String activityAddr) {
            this.activityAddr = activityAddr;
        }

        public void setActivityState(int activityState) {
            this.activityState = activityState;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public void setEnrollEndTime(String enrollEndTime) {
            this.enrollEndTime = enrollEndTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUserAcc(String userAcc) {
            this.userAcc = userAcc;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }
    }
}
