/*
 * Holds a response made of an int code, a message, a show flag and one nested data object, which
 * in turn carries an activity entity, a result entity and a template id. Every class here is a
 * mutable holder: each setter stores its argument as given and each getter returns the stored
 * field, with no checks, copies or derived values. Readers walk down through
 * getData().getEcActivityEntity() and getData().getEcActivityResultEntity(). No call order is
 * required, but an unset reference field reads as null, so that chain throws NullPointerException
 * when data was never set.
 */
package com.lanvira.house1consumer.model.bean;

public class HomeActivitysDetailsBena {
    /**
     * Primitive int, so a code that was never set reads as 0, and callers cannot tell it apart
     * from a real 0.
     */
    private int code;
    private DataBean data;
    /**
     * The accessors are isIsShow and setIsShow, which keep the field's Is prefix; the value is
     * false until set.
     */
    private boolean isShow;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this response.
     */
    public DataBean getData() {
        return data;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be created without an enclosing response and attached later
     * through setData.
     */
    public static class DataBean {
        private EcActivityEntityBean ecActivityEntity;
        private EcActivityResultEntityBean ecActivityResultEntity;
        /**
         * Kept as a String even when it holds digits, so comparing it with a numeric id needs an
         * explicit parse.
         */
        private String templateId;

        public EcActivityEntityBean getEcActivityEntity() {
            return ecActivityEntity;
        }

        public EcActivityResultEntityBean getEcActivityResultEntity() {
            return ecActivityResultEntity;
        }

        public String getTemplateId() {
            return templateId;
        }

        /**
         * The setters replace the reference without copying, so a later change to the passed
         * object shows through getEcActivityEntity.
         */
        public void setEcActivityEntity(EcActivityEntityBean ecActivityEntity) {
            this.ecActivityEntity = ecActivityEntity;
        }

        public void setEcActivityResultEntity(EcActivityResultEntityBean ecActivityResultEntity) {
            this.ecActivityResultEntity = ecActivityResultEntity;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        /**
         * Several id-like members here are typed Object, so they keep whatever value was set and
         * must be type-checked before a cast.
         */
        public static class EcActivityEntityBean {
            /**
             * Object here while the result entity uses int, so matching the two means converting
             * this value first; equals between boxed values of different types, such as Integer
             * and Long, returns false.
             */
            private Object activityId;
            private Object activityIdArray;
            /**
             * A long, so values past the int range fit; the class neither converts this value nor
             * compares it with beginDate or endDate.
             */
            private long addDateTime;
            private String address;
            private Object appId;
            private Object arrayId;
            /**
             * Nothing here enforces beginDate <= endDate or that the register window lies inside
             * them, so a reader that relies on that order must check it.
             */
            private long beginDate;
            private String detail;
            private long endDate;
            /**
             * The counters are plain ints that start at 0; no method here increments them, so
             * every change arrives through setFavNum, setHitNum or setUserNum.
             */
            private int favNum;
            private String groupKeyword;
            private String groupName;
            private String groupNote;
            private int hitNum;
            private int id;
            /**
             * An int, not a boolean, so any value can be stored; code that treats it as a flag
             * must choose its own test, such as != 0.
             */
            private int isHot;
            /**
             * maxNum and userNum are independent: setUserNum accepts a value above maxNum without
             * complaint.
             */
            private int maxNum;
            private String name;
            private String note;
            private String picture;
            /**
             * A double, so decimal amounts such as 0.1 are held only approximately, and a sum of
             * several prices can drift by a tiny fraction.
             */
            private double price;
            private Object projectId;
            /**
             * The three project members have different types: projectId and projectIds are Object,
             * while projectIdm is a String.
             */
            private String projectIdm;
            private Object projectIds;
            private long registerBeginTime;
            private long registerEndTime;
            private String source;
            /**
             * A bare int code with no range check; any int can be stored.
             */
            private int status;
            private String title;
            private int userNum;

            public Object getActivityId() {
                return activityId;
            }

            public Object getActivityIdArray() {
                return activityIdArray;
            }

            public long getAddDateTime() {
                return addDateTime;
            }

            public String getAddress() {
                return address;
            }

            public Object getAppId() {
                return appId;
            }

            public Object getArrayId() {
                return arrayId;
            }

            public long getBeginDate() {
                return beginDate;
            }

            public String getDetail() {
                return detail;
            }

            public long getEndDate() {
                return endDate;
            }

            public int getFavNum() {
                return favNum;
            }

            public String getGroupKeyword() {
                return groupKeyword;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getGroupNote() {
                return groupNote;
            }

            public int getHitNum() {
                return hitNum;
            }

            public int getId() {
                return id;
            }

            public int getIsHot() {
                return isHot;
            }

            public int getMaxNum() {
                return maxNum;
            }

            public String getName() {
                return name;
            }

            public String getNote() {
                return note;
            }

            public String getPicture() {
                return picture;
            }

            public double getPrice() {
                return price;
            }

            public Object getProjectId() {
                return projectId;
            }

            public String getProjectIdm() {
                return projectIdm;
            }

            public Object getProjectIds() {
                return projectIds;
            }

            public long getRegisterBeginTime() {
                return registerBeginTime;
            }

            public long getRegisterEndTime() {
                return registerEndTime;
            }

            public String getSource() {
                return source;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getUserNum() {
                return userNum;
            }

            public void setActivityId(Object activityId) {
                this.activityId = activityId;
            }

            public void setActivityIdArray(Object activityIdArray) {
                this.activityIdArray = activityIdArray;
            }

            public void setAddDateTime(long addDateTime) {
                this.addDateTime = addDateTime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAppId(Object appId) {
                this.appId = appId;
            }

            public void setArrayId(Object arrayId) {
                this.arrayId = arrayId;
            }

            public void setBeginDate(long beginDate) {
                this.beginDate = beginDate;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public void setFavNum(int favNum) {
                this.favNum = favNum;
            }

            public void setGroupKeyword(String groupKeyword) {
                this.groupKeyword = groupKeyword;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setGroupNote(String groupNote) {
                this.groupNote = groupNote;
            }

            public void setHitNum(int hitNum) {
                this.hitNum = hitNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public void setMaxNum(int maxNum) {
                this.maxNum = maxNum;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProjectId(Object projectId) {
                this.projectId = projectId;
            }

            public void setProjectIdm(String projectIdm) {
                this.projectIdm = projectIdm;
            }

            public void setProjectIds(Object projectIds) {
                this.projectIds = projectIds;
            }

            public void setRegisterBeginTime(long registerBeginTime) {
                this.registerBeginTime = registerBeginTime;
            }

            public void setRegisterEndTime(long registerEndTime) {
                this.registerEndTime = registerEndTime;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserNum(int userNum) {
                this.userNum = userNum;
            }
        }

        /**
         * Links to an activity through activityId and to a member through memberId; every id here
         * is a primitive int, so an unset one reads as 0.
         */
        public static class EcActivityResultEntityBean {
            private int activityId;
            private long addDateTime;
            private String contact;
            private int id;
            private int memberId;
            private String memberName;
            private String note;
            /**
             * Stored as given; nothing relates it to paymentAmt or to the activity's price.
             */
            private int num;
            /**
             * An int, while the activity price is a double; casting a price to int truncates
             * toward zero, so 9.99 becomes 9.
             */
            private int paymentAmt;
            /**
             * paymentCode is a String, but paymentDesc and paymentNumber below are Object, so
             * those two need a type check before use.
             */
            private String paymentCode;
            private Object paymentDesc;
            private Object paymentNumber;
            private int projectId;
            private int status;
            private String tel;

            public int getActivityId() {
                return activityId;
            }

            public long getAddDateTime() {
                return addDateTime;
            }

            public String getContact() {
                return contact;
            }

            public int getId() {
                return id;
            }

            public int getMemberId() {
                return memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getNote() {
                return note;
            }

            public int getNum() {
                return num;
            }

            public int getPaymentAmt() {
                return paymentAmt;
            }

            public String getPaymentCode() {
                return paymentCode;
            }

            public Object getPaymentDesc() {
                return paymentDesc;
            }

            public Object getPaymentNumber() {
                return paymentNumber;
            }

            public int getProjectId() {
                return projectId;
            }

            public int getStatus() {
                return status;
            }

            public String getTel() {
                return tel;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public void setAddDateTime(long addDateTime) {
                this.addDateTime = addDateTime;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPaymentAmt(int paymentAmt) {
                this.paymentAmt = paymentAmt;
            }

            public void setPaymentCode(String paymentCode) {
                this.paymentCode = paymentCode;
            }

            public void setPaymentDesc(Object paymentDesc) {
                this.paymentDesc = paymentDesc;
            }

            public void setPaymentNumber(Object paymentNumber) {
                this.paymentNumber = paymentNumber;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }
    }
}
