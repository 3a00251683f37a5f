/*
 * Holds a paged list response: page and record totals, an int code, a message, a show flag and a
 * list of records. Each record bundles ids, text fields, three counters, five boolean flags and
 * two long time values. Every accessor only stores or returns its field, with no validation or
 * copying, so keeping the totals consistent with the list is up to whoever fills the object.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class HomeNoticeBean {

    /**
     * pageCount and recordCount are set independently; nothing ties them to the size of data, so a
     * page can hold fewer entries than recordCount.
     */
    private int pageCount;
    private int recordCount;
    private int code;
    private String message;
    /**
     * The accessors keep the Is prefix, as isIsShow and setIsShow; the value is false until set.
     */
    private boolean isShow;
    /**
     * Returned by reference and null until set, so check for null before iterating.
     */
    private List<DataBean> data;

    public int getPageCount() {
        return pageCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the list; its primitive fields read as 0 or false when never set, which cannot
     * be told apart from real zeros.
     */
    public static class DataBean {
        private int id;
        /**
         * type and classId are bare int codes; className holds a text label beside classId, but
         * nothing here keeps the two in step.
         */
        private int type;
        private int classId;
        private int projectId;
        private int managerId;
        private String managerName;
        private String title;
        private String bigPic;
        private String info;
        private String sourceSite;
        /**
         * Plain strings with no format check, so an empty or malformed link is kept exactly as
         * set.
         */
        private String sourceUrl;
        /**
         * addDateTime and operationTime are separate longs; no code here orders or compares them.
         */
        private long addDateTime;
        private String editor;
        private String navInfo;
        /**
         * hits, comments and likes have no increment method; a caller that adds through get and
         * set must watch for overflow, because going past 2147483647 wraps to a negative value.
         */
        private int hits;
        private int comments;
        private int likes;
        /**
         * The five flags are independent booleans, so any combination of them can be stored.
         */
        private boolean isTop;
        private boolean isPic;
        private boolean isHot;
        private boolean isRec;
        private boolean isPublic;
        private String className;
        private String operationName;
        private long operationTime;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getClassId() {
            return classId;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getManagerId() {
            return managerId;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getTitle() {
            return title;
        }

        public String getBigPic() {
            return bigPic;
        }

        public String getInfo() {
            return info;
        }

        public String getSourceSite() {
            return sourceSite;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public long getAddDateTime() {
            return addDateTime;
        }

        public String getEditor() {
            return editor;
        }

        public String getNavInfo() {
            return navInfo;
        }

        public int getHits() {
            return hits;
        }

        public int getComments() {
            return comments;
        }

        public int getLikes() {
            return likes;
        }

        /**
         * The flag accessors keep the Is prefix, giving names such as isIsTop paired with
         * setIsTop.
         */
        public boolean isIsTop() {
            return isTop;
        }

        public boolean isIsPic() {
            return isPic;
        }

        public boolean isIsHot() {
            return isHot;
        }

        public boolean isIsRec() {
            return isRec;
        }

        public boolean isIsPublic() {
            return isPublic;
        }

        public String getClassName() {
            return className;
        }

        public String getOperationName() {
            return operationName;
        }

        public long getOperationTime() {
            return operationTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setManagerId(int managerId) {
            this.managerId = managerId;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBigPic(String bigPic) {
            this.bigPic = bigPic;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setSourceSite(String sourceSite) {
            this.sourceSite = sourceSite;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setAddDateTime(long addDateTime) {
            this.addDateTime = addDateTime;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public void setNavInfo(String navInfo) {
            this.navInfo = navInfo;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public void setIsTop(boolean isTop) {
            this.isTop = isTop;
        }

        public void setIsPic(boolean isPic) {
            this.isPic = isPic;
        }

        public void setIsHot(boolean isHot) {
            this.isHot = isHot;
        }

        public void setIsRec(boolean isRec) {
            this.isRec = isRec;
        }

        public void setIsPublic(boolean isPublic) {
            this.isPublic = isPublic;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }

        public void setOperationTime(long operationTime) {
            this.operationTime = operationTime;
        }
    }
}
