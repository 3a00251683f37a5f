/*
 * Gson response model with an int code, a message, an isShow flag and a nested DataBean of
 * account, room, project and location fields. Fields typed Object take whatever JSON value
 * arrives, while primitive fields stay 0 or false when their key is missing. Nothing here
 * validates or converts values; callers read them through the getters and must check types
 * themselves.
 */
package com.lanvira.house1consumer.model.bean;

import com.google.gson.annotations.SerializedName;

public class BjLoginBean {

    /**
     * code : 0
     * isShow : false
     * message : success
     */

    private int code;
    /**
     * Null when the response has no "data" key or sends JSON null for it.
     */
    private DataBean data;
    /**
     * Gson matches the key "isShow" to this field; the getter's name plays no part, because Gson
     * reads fields directly.
     */
    private boolean isShow;
    private String message;

    /**
     * An int, so a response with no code and a response with code 0 both read as 0 here.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Returns false when the key was absent, the same as an explicit false.
     */
    public boolean isIsShow() {
        return isShow;
    }

    public String getMessage() {
        return message;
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

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so Gson can build it on its own without an outer BjLoginBean instance.
     */
    public static class DataBean {
        /**
         * accountName : null
         * accountNumber : null
         * addDateTime : null
         * address :
         * appId :
         * areaId : null
         * areaName : null
         * areaPath : null
         * bankName : null
         * baseId : null
         * buildId : 4
         * carLicense : null
         * class : moos
         * comId : null
         * commentNum : null
         * commission : null
         * companyId : 2
         * contact : null
         * deliveryPrice : null
         * distance : null
         * email : null
         * endDate : null
         * facePicture : null
         * fromComId : null
         * fromComName : null
         * geohash : null
         * idNumber :
         * idPicture : null
         * imei : null
         * imsi : null
         * info : null
         * inviteMemberId : null
         * isCash : null
         * isOpen : null
         * isRecommend : null
         * isTop : null
         * isVerification : null
         * lastLoginDateTime : null
         * lastLoginIp : null
         * lat : null
         * lng : null
         * loc : null
         * loginName : null
         * loginNum : null
         * managerMobile : null
         * managerRealName : null
         * memberId : null
         * minMinute : null
         * minPrice : null
         * mold : 9
         * money : null
         * openId : null
         * openTime : null
         * operationName : null
         * password : null
         * photo : null
         * point : null
         * politic : null
         * projectId : 1
         * realName : 业主
         * recommendId : null
         * recommendMoney : null
         * recommendMoneyOver : null
         * roomId : 822
         * safeLogin : null
         * sex : 男
         * star : null
         * startDate : null
         * status : null
         * storeId : 0
         * support : 0
         * tel : null
         * weiXinId : null
         * weixin : null
         */

        private Object accountName;
        /**
         * Object-typed fields get Gson's default types: a JSON string becomes String, a number
         * Double, an object a map and an array a list, while JSON null leaves the field null.
         */
        private Object accountNumber;
        private Object addDateTime;
        private String address;
        private String appId;
        private Object areaId;
        private Object areaName;
        private Object areaPath;
        private Object bankName;
        private Object baseId;
        /**
         * A long, so a numeric value beyond int range still fits; 0 when the key is absent.
         */
        private long birthday;
        /**
         * Gson's int reading accepts a plain or quoted whole number, but a fraction or an
         * out-of-range value makes the whole parse throw.
         */
        private int buildId;
        private String buildName;
        private Object carLicense;
        /**
         * "class" is a Java keyword, so the field is named classX and this annotation binds it to
         * the JSON key "class".
         */
        @SerializedName("class")
        private String classX;
        /**
         * Separate from the outer code; both default to 0 when their key is missing.
         */
        private int code;
        private Object comId;
        private Object commentNum;
        private Object commission;
        private int companyId;
        private Object contact;
        private Object deliveryPrice;
        private Object distance;
        private Object email;
        private Object endDate;
        private Object facePicture;
        private Object fromComId;
        private Object fromComName;
        private Object geohash;
        /**
         * 0 when absent, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String idNumber;
        private Object idPicture;
        private Object imei;
        private Object imsi;
        private Object info;
        private Object inviteMemberId;
        private Object isCash;
        private Object isOpen;
        private Object isRecommend;
        private Object isTop;
        private Object isVerification;
        private Object lastLoginDateTime;
        private Object lastLoginIp;
        /**
         * A coordinate sent as a JSON number arrives as Double, and a quoted one as String, so
         * readers must handle both.
         */
        private Object lat;
        private Object lng;
        private Object loc;
        private Object loginName;
        private Object loginNum;
        private Object managerMobile;
        private Object managerRealName;
        private Object memberId;
        private Object minMinute;
        private Object minPrice;
        private String mobile;
        private int mold;
        private Object money;
        private Object openId;
        private Object openTime;
        private Object operationName;
        private Object password;
        private Object photo;
        private Object point;
        private Object politic;
        private int projectId;
        private String projectName;
        private String realName;
        private Object recommendId;
        private Object recommendMoney;
        private Object recommendMoneyOver;
        private int roomId;
        private String roomName;
        private Object safeLogin;
        private String sex;
        private Object star;
        private Object startDate;
        private Object status;
        private int storeId;
        private int support;
        private Object tel;
        /**
         * Null when the key was absent or JSON null.
         */
        private String token;
        private Object weiXinId;
        private Object weixin;

        /**
         * Object return values need an instanceof check before casting; a numeric value sent as 5
         * comes back as Double 5.0, so a cast to Integer throws ClassCastException.
         */
        public Object getAccountName() {
            return accountName;
        }

        public Object getAccountNumber() {
            return accountNumber;
        }

        public Object getAddDateTime() {
            return addDateTime;
        }

        /**
         * An empty JSON string stays empty here and is not turned into null.
         */
        public String getAddress() {
            return address;
        }

        public String getAppId() {
            return appId;
        }

        public Object getAreaId() {
            return areaId;
        }

        public Object getAreaName() {
            return areaName;
        }

        public Object getAreaPath() {
            return areaPath;
        }

        public Object getBankName() {
            return bankName;
        }

        public Object getBaseId() {
            return baseId;
        }

        /**
         * 0 when the key was missing; the value is returned exactly as Gson read it.
         */
        public long getBirthday() {
            return birthday;
        }

        public int getBuildId() {
            return buildId;
        }

        public String getBuildName() {
            return buildName;
        }

        public Object getCarLicense() {
            return carLicense;
        }

        /**
         * Returns the value of the JSON key "class".
         */
        public String getClassX() {
            return classX;
        }

        /**
         * The code inside "data", independent of BjLoginBean.getCode.
         */
        public int getCode() {
            return code;
        }

        public Object getComId() {
            return comId;
        }

        public Object getCommentNum() {
            return commentNum;
        }

        public Object getCommission() {
            return commission;
        }

        public int getCompanyId() {
            return companyId;
        }

        public Object getContact() {
            return contact;
        }

        public Object getDeliveryPrice() {
            return deliveryPrice;
        }

        public Object getDistance() {
            return distance;
        }

        public Object getEmail() {
            return email;
        }

        public Object getEndDate() {
            return endDate;
        }

        public Object getFacePicture() {
            return facePicture;
        }

        public Object getFromComId() {
            return fromComId;
        }

        public Object getFromComName() {
            return fromComName;
        }

        public Object getGeohash() {
            return geohash;
        }

        /**
         * Returns 0 both for a missing key and for an explicit 0.
         */
        public int getId() {
            return id;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public Object getIdPicture() {
            return idPicture;
        }

        public Object getImei() {
            return imei;
        }

        public Object getImsi() {
            return imsi;
        }

        public Object getInfo() {
            return info;
        }

        public Object getInviteMemberId() {
            return inviteMemberId;
        }

        public Object getIsCash() {
            return isCash;
        }

        public Object getIsOpen() {
            return isOpen;
        }

        public Object getIsRecommend() {
            return isRecommend;
        }

        public Object getIsTop() {
            return isTop;
        }

        public Object getIsVerification() {
            return isVerification;
        }

        public Object getLastLoginDateTime() {
            return lastLoginDateTime;
        }

        public Object getLastLoginIp() {
            return lastLoginIp;
        }

        /**
         * May be Double, String or null, depending on how the server sent the value.
         */
        public Object getLat() {
            return lat;
        }

        public Object getLng() {
            return lng;
        }

        public Object getLoc() {
            return loc;
        }

        public Object getLoginName() {
            return loginName;
        }

        public Object getLoginNum() {
            return loginNum;
        }

        public Object getManagerMobile() {
            return managerMobile;
        }

        public Object getManagerRealName() {
            return managerRealName;
        }

        public Object getMemberId() {
            return memberId;
        }

        public Object getMinMinute() {
            return minMinute;
        }

        public Object getMinPrice() {
            return minPrice;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * An int as Gson parsed it, including a quoted number such as "9".
         */
        public int getMold() {
            return mold;
        }

        public Object getMoney() {
            return money;
        }

        public Object getOpenId() {
            return openId;
        }

        public Object getOpenTime() {
            return openTime;
        }

        public Object getOperationName() {
            return operationName;
        }

        public Object getPassword() {
            return password;
        }

        public Object getPhoto() {
            return photo;
        }

        public Object getPoint() {
            return point;
        }

        public Object getPolitic() {
            return politic;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRealName() {
            return realName;
        }

        public Object getRecommendId() {
            return recommendId;
        }

        public Object getRecommendMoney() {
            return recommendMoney;
        }

        public Object getRecommendMoneyOver() {
            return recommendMoneyOver;
        }

        /**
         * 0 when the key is missing, so callers cannot tell a missing room from an id of 0.
         */
        public int getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public Object getSafeLogin() {
            return safeLogin;
        }

        public String getSex() {
            return sex;
        }

        public Object getStar() {
            return star;
        }

        public Object getStartDate() {
            return startDate;
        }

        public Object getStatus() {
            return status;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getSupport() {
            return support;
        }

        public Object getTel() {
            return tel;
        }

        /**
         * Null when the key was missing; no trimming or checks are applied.
         */
        public String getToken() {
            return token;
        }

        public Object getWeiXinId() {
            return weiXinId;
        }

        public Object getWeixin() {
            return weixin;
        }

        /**
         * Setters store the argument without copying or checking it; Gson fills fields directly
         * and never calls them.
         */
        public void setAccountName(Object accountName) {
            this.accountName = accountName;
        }

        public void setAccountNumber(Object accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAddDateTime(Object addDateTime) {
            this.addDateTime = addDateTime;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public void setAreaPath(Object areaPath) {
            this.areaPath = areaPath;
        }

        public void setBankName(Object bankName) {
            this.bankName = bankName;
        }

        public void setBaseId(Object baseId) {
            this.baseId = baseId;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setBuildId(int buildId) {
            this.buildId = buildId;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public void setCarLicense(Object carLicense) {
            this.carLicense = carLicense;
        }

        /**
         * Changes the value that Gson writes under the key "class" if this object is serialized
         * again.
         */
        public void setClassX(String classX) {
            this.classX = classX;
        }

        /**
         * Sets only the inner code; the outer BjLoginBean code is unaffected.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public void setComId(Object comId) {
            this.comId = comId;
        }

        public void setCommentNum(Object commentNum) {
            this.commentNum = commentNum;
        }

        public void setCommission(Object commission) {
            this.commission = commission;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setContact(Object contact) {
            this.contact = contact;
        }

        public void setDeliveryPrice(Object deliveryPrice) {
            this.deliveryPrice = deliveryPrice;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public void setFacePicture(Object facePicture) {
            this.facePicture = facePicture;
        }

        public void setFromComId(Object fromComId) {
            this.fromComId = fromComId;
        }

        public void setFromComName(Object fromComName) {
            this.fromComName = fromComName;
        }

        public void setGeohash(Object geohash) {
            this.geohash = geohash;
        }

        /**
         * No range check; any int is stored.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setIdPicture(Object idPicture) {
            this.idPicture = idPicture;
        }

        public void setImei(Object imei) {
            this.imei = imei;
        }

        public void setImsi(Object imsi) {
            this.imsi = imsi;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public void setInviteMemberId(Object inviteMemberId) {
            this.inviteMemberId = inviteMemberId;
        }

        public void setIsCash(Object isCash) {
            this.isCash = isCash;
        }

        public void setIsOpen(Object isOpen) {
            this.isOpen = isOpen;
        }

        public void setIsRecommend(Object isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setIsTop(Object isTop) {
            this.isTop = isTop;
        }

        public void setIsVerification(Object isVerification) {
            this.isVerification = isVerification;
        }

        public void setLastLoginDateTime(Object lastLoginDateTime) {
            this.lastLoginDateTime = lastLoginDateTime;
        }

        public void setLastLoginIp(Object lastLoginIp) {
            this.lastLoginIp = lastLoginIp;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        public void setLoc(Object loc) {
            this.loc = loc;
        }

        public void setLoginName(Object loginName) {
            this.loginName = loginName;
        }

        public void setLoginNum(Object loginNum) {
            this.loginNum = loginNum;
        }

        public void setManagerMobile(Object managerMobile) {
            this.managerMobile = managerMobile;
        }

        public void setManagerRealName(Object managerRealName) {
            this.managerRealName = managerRealName;
        }

        public void setMemberId(Object memberId) {
            this.memberId = memberId;
        }

        public void setMinMinute(Object minMinute) {
            this.minMinute = minMinute;
        }

        public void setMinPrice(Object minPrice) {
            this.minPrice = minPrice;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMold(int mold) {
            this.mold = mold;
        }

        public void setMoney(Object money) {
            this.money = money;
        }

        public void setOpenId(Object openId) {
            this.openId = openId;
        }

        public void setOpenTime(Object openTime) {
            this.openTime = openTime;
        }

        public void setOperationName(Object operationName) {
            this.operationName = operationName;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setPhoto(Object photo) {
            this.photo = photo;
        }

        public void setPoint(Object point) {
            this.point = point;
        }

        public void setPolitic(Object politic) {
            this.politic = politic;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRecommendId(Object recommendId) {
            this.recommendId = recommendId;
        }

        public void setRecommendMoney(Object recommendMoney) {
            this.recommendMoney = recommendMoney;
        }

        public void setRecommendMoneyOver(Object recommendMoneyOver) {
            this.recommendMoneyOver = recommendMoneyOver;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setSafeLogin(Object safeLogin) {
            this.safeLogin = safeLogin;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStar(Object star) {
            this.star = star;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public void setTel(Object tel) {
            this.tel = tel;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setWeiXinId(Object weiXinId) {
            this.weiXinId = weiXinId;
        }

        public void setWeixin(Object weixin) {
            this.weixin = weixin;
        }
    }
}
