/*
 * One class serves two roles. The constructor fills envelopeId, receiverPhone and traffickingId
 * for a request. The fields msg, code, data and timestamp, reached through getters and setters,
 * carry a response whose data is a list of DataBean entries. Each DataBean gives an envelope's id,
 * name and a receive flag, and nests an EnvelopeConfigBean holding amounts, validity settings and
 * an EnvelopeLimitConfigBean. The request fields have no accessors here, and the response fields
 * stay at their defaults (null, or 0 for code) until setters run.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class NewPeopleRedPageBean {

    private String msg;
    private int code;
    /**
     * Null until setData is called, so a caller of getData must handle null as well as an empty
     * list.
     */
    private List<DataBean> data;
    private String timestamp;

    /**
     * Set only by the constructor and without getters. Here envelopeId is a String while
     * DataBean.envelopeId is an int, so matching the two needs a conversion.
     */
    private String envelopeId;
    private String receiverPhone;
    private String traffickingId;

    /**
     * This is the only constructor, so every instance starts with these three request values and
     * gets its response fields only through the setters.
     */
    public NewPeopleRedPageBean(String envelopeId, String receiverPhone, String traffickingId) {
        this.envelopeId = envelopeId;
        this.receiverPhone = receiverPhone;
        this.traffickingId = traffickingId;
    }

    /**
     * Returns 0 when never set, since code is a primitive int.
     */
    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * One entry of the data list: pairs an envelope's id and name with a receive flag and its full
     * configuration.
     */
    public static class DataBean {
        private String advertisementPosition;
        /**
         * Read through isCanReceiveEnvelop, the boolean getter form; false when never set.
         */
        private boolean canReceiveEnvelop;
        private EnvelopeConfigBean envelopeConfig;
        /**
         * As an int it defaults to 0, which cannot be told apart from a real id of 0.
         */
        private int envelopeId;
        private String envelopeName;
        /**
         * This id is a String while envelopeId is an int, so the two identifiers in one entry use
         * different types.
         */
        private String id;

        public String getAdvertisementPosition() {
            return advertisementPosition;
        }

        /**
         * May return null when no configuration was set. A caller reaching into the limits should
         * check each level in turn: envelopeConfig first, then envelopeLimitConfig.
         */
        public EnvelopeConfigBean getEnvelopeConfig() {
            return envelopeConfig;
        }

        public int getEnvelopeId() {
            return envelopeId;
        }

        public String getEnvelopeName() {
            return envelopeName;
        }

        public String getId() {
            return id;
        }

        public boolean isCanReceiveEnvelop() {
            return canReceiveEnvelop;
        }

        public void setAdvertisementPosition(String advertisementPosition) {
            this.advertisementPosition = advertisementPosition;
        }

        public void setCanReceiveEnvelop(boolean canReceiveEnvelop) {
            this.canReceiveEnvelop = canReceiveEnvelop;
        }

        public void setEnvelopeConfig(EnvelopeConfigBean envelopeConfig) {
            this.envelopeConfig = envelopeConfig;
        }

        public void setEnvelopeId(int envelopeId) {
            this.envelopeId = envelopeId;
        }

        public void setEnvelopeName(String envelopeName) {
            this.envelopeName = envelopeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Pairs two int counts, days and times, both 0 when unset.
         */
        public static class EnvelopeTriggerLimitBean {
            private int days;
            private int times;

            public int getDays() {
                return days;
            }

            public int getTimes() {
                return times;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public void setTimes(int times) {
                this.times = times;
            }
        }

        /**
         * Configuration of one envelope: counts, money totals, validity settings and a nested
         * limit rule.
         */
        public static class EnvelopeConfigBean {
            private int absoluteEffectiveDays;
            private String availableBusiness;
            private String availableShopName;
            /**
             * envelopeAmount and envelopeAmountRemaining are int counts. Both are 0 if never set,
             * which reads the same as an explicit zero.
             */
            private int envelopeAmount;
            private int envelopeAmountRemaining;
            private String envelopeConfigStatus;
            private String envelopeDistribution;
            private EnvelopeLimitConfigBean envelopeLimitConfig;
            private String envelopeLimitConfigDesc;
            private String envelopeName;
            private String envelopeReturnRule;
            /**
             * envelopeTotalMoney is a double but envelopeTotalMoneyRemaining is an int. In an
             * expression such as total minus remaining, the int is promoted to double, so 10.5 - 3
             * gives 7.5.
             */
            private double envelopeTotalMoney;
            private int envelopeTotalMoneyRemaining;
            private String envelopeType;
            private int id;
            /**
             * The per-household and per-person limits are separate ints. Nothing in this class
             * relates them to each other or checks them against envelopeAmount.
             */
            private int limitAmountPerHousehold;
            private int limitAmountPerPerson;
            /**
             * Typed as Object, unlike the String end time, so a caller must test its runtime type
             * before casting.
             */
            private Object relativeEffectiveBeginTime;
            private String relativeEffectiveEndTime;
            private String validityPeriodType;

            public int getAbsoluteEffectiveDays() {
                return absoluteEffectiveDays;
            }

            public String getAvailableBusiness() {
                return availableBusiness;
            }

            public String getAvailableShopName() {
                return availableShopName;
            }

            public int getEnvelopeAmount() {
                return envelopeAmount;
            }

            public int getEnvelopeAmountRemaining() {
                return envelopeAmountRemaining;
            }

            public String getEnvelopeConfigStatus() {
                return envelopeConfigStatus;
            }

            public String getEnvelopeDistribution() {
                return envelopeDistribution;
            }

            public EnvelopeLimitConfigBean getEnvelopeLimitConfig() {
                return envelopeLimitConfig;
            }

            public String getEnvelopeLimitConfigDesc() {
                return envelopeLimitConfigDesc;
            }

            public String getEnvelopeName() {
                return envelopeName;
            }

            public String getEnvelopeReturnRule() {
                return envelopeReturnRule;
            }

            public double getEnvelopeTotalMoney() {
                return envelopeTotalMoney;
            }

            public int getEnvelopeTotalMoneyRemaining() {
                return envelopeTotalMoneyRemaining;
            }

            public String getEnvelopeType() {
                return envelopeType;
            }

            public int getId() {
                return id;
            }

            public int getLimitAmountPerHousehold() {
                return limitAmountPerHousehold;
            }

            public int getLimitAmountPerPerson() {
                return limitAmountPerPerson;
            }

            /**
             * Returns the stored Object as is; no conversion is done here.
             */
            public Object getRelativeEffectiveBeginTime() {
                return relativeEffectiveBeginTime;
            }

            public String getRelativeEffectiveEndTime() {
                return relativeEffectiveEndTime;
            }

            public String getValidityPeriodType() {
                return validityPeriodType;
            }

            public void setAbsoluteEffectiveDays(int absoluteEffectiveDays) {
                this.absoluteEffectiveDays = absoluteEffectiveDays;
            }

            public void setAvailableBusiness(String availableBusiness) {
                this.availableBusiness = availableBusiness;
            }

            public void setAvailableShopName(String availableShopName) {
                this.availableShopName = availableShopName;
            }

            public void setEnvelopeAmount(int envelopeAmount) {
                this.envelopeAmount = envelopeAmount;
            }

            public void setEnvelopeAmountRemaining(int envelopeAmountRemaining) {
                this.envelopeAmountRemaining = envelopeAmountRemaining;
            }

            public void setEnvelopeConfigStatus(String envelopeConfigStatus) {
                this.envelopeConfigStatus = envelopeConfigStatus;
            }

            public void setEnvelopeDistribution(String envelopeDistribution) {
                this.envelopeDistribution = envelopeDistribution;
            }

            /**
             * Replaces the nested limit object by reference; passing null clears it.
             */
            public void setEnvelopeLimitConfig(EnvelopeLimitConfigBean envelopeLimitConfig) {
                this.envelopeLimitConfig = envelopeLimitConfig;
            }

            public void setEnvelopeLimitConfigDesc(String envelopeLimitConfigDesc) {
                this.envelopeLimitConfigDesc = envelopeLimitConfigDesc;
            }

            public void setEnvelopeName(String envelopeName) {
                this.envelopeName = envelopeName;
            }

            public void setEnvelopeReturnRule(String envelopeReturnRule) {
                this.envelopeReturnRule = envelopeReturnRule;
            }

            public void setEnvelopeTotalMoney(double envelopeTotalMoney) {
                this.envelopeTotalMoney = envelopeTotalMoney;
            }

            public void setEnvelopeTotalMoneyRemaining(int envelopeTotalMoneyRemaining) {
                this.envelopeTotalMoneyRemaining = envelopeTotalMoneyRemaining;
            }

            public void setEnvelopeType(String envelopeType) {
                this.envelopeType = envelopeType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLimitAmountPerHousehold(int limitAmountPerHousehold) {
                this.limitAmountPerHousehold = limitAmountPerHousehold;
            }

            public void setLimitAmountPerPerson(int limitAmountPerPerson) {
                this.limitAmountPerPerson = limitAmountPerPerson;
            }

            public void setRelativeEffectiveBeginTime(Object relativeEffectiveBeginTime) {
                this.relativeEffectiveBeginTime = relativeEffectiveBeginTime;
            }

            public void setRelativeEffectiveEndTime(String relativeEffectiveEndTime) {
                this.relativeEffectiveEndTime = relativeEffectiveEndTime;
            }

            public void setValidityPeriodType(String validityPeriodType) {
                this.validityPeriodType = validityPeriodType;
            }

            /**
             * Limit rule attached to an envelope: a double limitFull paired with a String
             * limitType.
             */
            public static class EnvelopeLimitConfigBean {
                /**
                 * As a double, a threshold such as 99.5 keeps its fraction; it is 0.0 when unset.
                 */
                private double limitFull;
                private String limitType;

                public double getLimitFull() {
                    return limitFull;
                }

                public String getLimitType() {
                    return limitType;
                }

                public void setLimitFull(double limitFull) {
                    this.limitFull = limitFull;
                }

                public void setLimitType(String limitType) {
                    this.limitType = limitType;
                }
            }
        }
    }
}
