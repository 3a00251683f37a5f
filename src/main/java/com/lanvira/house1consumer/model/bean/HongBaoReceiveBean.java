/*
 * Holds a nested response: a top-level status code, two separate text fields, a timestamp string
 * and one DataBean, which itself holds three small static nested beans for community, shop and
 * limit details. Every class is a plain mutable holder whose getters return exactly what the
 * matching setter last stored, with no validation, parsing or copying. Unset ints and doubles read
 * as 0 and unset references as null, so callers must null-check data and each nested bean before
 * reading through them.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class HongBaoReceiveBean {

    /**
     * Defaults to 0 until setCode is called, so a fresh instance cannot be told apart from one
     * given an explicit 0.
     */
    private int code;
    private DataBean data;
    /**
     * message and msg are independent fields; setting one never fills or changes the other, so a
     * reader checking only one may see null while the other holds text.
     */
    private String message;
    private String msg;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String timestamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static, so it can be created and filled without any enclosing HongBaoReceiveBean instance;
     * the same holds for the three beans nested inside it.
     */
    public static class DataBean {

        private String availableBusiness;
        private AvailableCommunityBean availableCommunity;
        private AvailableShopBean availableShop;
        private String availableShopName;
        /**
         * Begin and end times are separate strings with no ordering check, so an end earlier than
         * the begin is stored as given.
         */
        private String effectiveBeginTime;
        private String effectiveEndTime;
        private EnvelopeLimitConfigBean envelopeLimitConfig;
        private String envelopeName;
        private String envelopeType;
        private String id;
        /**
         * Held as a double, so a value like 0.1 is stored as the nearest binary fraction and sums
         * of several amounts can show tiny rounding drift.
         */
        private double money;

        public String getAvailableBusiness() {
            return availableBusiness;
        }

        public AvailableCommunityBean getAvailableCommunity() {
            return availableCommunity;
        }

        public AvailableShopBean getAvailableShop() {
            return availableShop;
        }

        public String getAvailableShopName() {
            return availableShopName;
        }

        public String getEffectiveBeginTime() {
            return effectiveBeginTime;
        }

        public String getEffectiveEndTime() {
            return effectiveEndTime;
        }

        public EnvelopeLimitConfigBean getEnvelopeLimitConfig() {
            return envelopeLimitConfig;
        }

        public String getEnvelopeName() {
            return envelopeName;
        }

        public String getEnvelopeType() {
            return envelopeType;
        }

        public String getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public void setAvailableBusiness(String availableBusiness) {
            this.availableBusiness = availableBusiness;
        }

        public void setAvailableCommunity(AvailableCommunityBean availableCommunity) {
            this.availableCommunity = availableCommunity;
        }

        public void setAvailableShop(AvailableShopBean availableShop) {
            this.availableShop = availableShop;
        }

        public void setAvailableShopName(String availableShopName) {
            this.availableShopName = availableShopName;
        }

        public void setEffectiveBeginTime(String effectiveBeginTime) {
            this.effectiveBeginTime = effectiveBeginTime;
        }

        public void setEffectiveEndTime(String effectiveEndTime) {
            this.effectiveEndTime = effectiveEndTime;
        }

        public void setEnvelopeLimitConfig(EnvelopeLimitConfigBean envelopeLimitConfig) {
            this.envelopeLimitConfig = envelopeLimitConfig;
        }

        public void setEnvelopeName(String envelopeName) {
            this.envelopeName = envelopeName;
        }

        public void setEnvelopeType(String envelopeType) {
            this.envelopeType = envelopeType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public static class AvailableCommunityBean {

            /**
             * Typed as Object, so any value, such as a list or a map, can be stored here and the
             * caller must check its type before use.
             */
            private Object communityInfoList;
            /**
             * The wildcard lets the setter accept a list of any element type, but elements read
             * back only as Object; the getter returns the same list reference, so changes made
             * through it are seen here.
             */
            private List<?> communityList;

            public Object getCommunityInfoList() {
                return communityInfoList;
            }

            public List<?> getCommunityList() {
                return communityList;
            }

            public void setCommunityInfoList(Object communityInfoList) {
                this.communityInfoList = communityInfoList;
            }

            public void setCommunityList(List<?> communityList) {
                this.communityList = communityList;
            }
        }

        public static class AvailableShopBean {

            private List<?> goodsInfoList;
            private List<?> goodsList;
            /**
             * Primitive int, so an unset shop id reads as 0 rather than null.
             */
            private int shopId;
            private String shopName;

            public List<?> getGoodsInfoList() {
                return goodsInfoList;
            }

            public List<?> getGoodsList() {
                return goodsList;
            }

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setGoodsInfoList(List<?> goodsInfoList) {
                this.goodsInfoList = goodsInfoList;
            }

            public void setGoodsList(List<?> goodsList) {
                this.goodsList = goodsList;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }

        public static class EnvelopeLimitConfigBean {

            /**
             * Reads as 0 when never set; limitType is a free string and nothing here ties its
             * value to this number.
             */
            private int limitFull;
            private String limitType;

            public int getLimitFull() {
                return limitFull;
            }

            public String getLimitType() {
                return limitType;
            }

            public void setLimitFull(int limitFull) {
                this.limitFull = limitFull;
            }

            public void setLimitType(String limitType) {
                this.limitType = limitType;
            }
        }
    }
}
