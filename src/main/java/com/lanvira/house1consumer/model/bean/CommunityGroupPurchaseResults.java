/*
 * Gson model for a paged list: an int code, a msg, a total count and a list of RowsBean entries,
 * one per offer, whose prices, labels and times are display strings. Nothing converts or checks
 * these values; callers read them through getters and must parse any text they need as numbers or
 * dates.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class CommunityGroupPurchaseResults {


    /**
     * code : 0
     * msg : success
     * rows : [{"clustersNumber":"2件商品凑齐发货","goodsCode":"82923567198720","goodsName":"减肥茶自然堂雪源支团练","groupNumber":"5人成团","id":7,"marketPrice":"¥8781.0","offlineTime":"2020-11-30 00:00:00","pictureUrl":"","platformPrice":"5件免邮","spellGroupPrice":"¥1937.0"},{"clustersNumber":"2件商品凑齐发货","goodsCode":"82923567198720","goodsName":"减肥茶自然堂雪源支团练","groupNumber":"5人成团","id":8,"marketPrice":"¥7965.0","offlineTime":"2020-11-30 00:00:00","pictureUrl":"","platformPrice":"5件免邮","spellGroupPrice":"¥2977.0"},{"clustersNumber":"2件商品凑齐发货","goodsCode":"82923567198720","goodsName":"减肥茶自然堂雪源支团练","groupNumber":"5人成团","id":9,"marketPrice":"¥6768.0","offlineTime":"2020-11-30 00:00:00","pictureUrl":"","platformPrice":"5件免邮","spellGroupPrice":"¥2868.0"},{"clustersNumber":"2件商品凑齐发货","goodsCode":"82923567198720","goodsName":"减肥茶自然堂雪源支团练","groupNumber":"5人成团","id":10,"marketPrice":"¥6838.0","offlineTime":"2020-11-30 00:00:00","pictureUrl":"","platformPrice":"5件免邮","spellGroupPrice":"¥4456.0"},{"clustersNumber":"2件商品凑齐发货","goodsCode":"82923567198720","goodsName":"减肥茶自然堂雪源支团练","groupNumber":"5人成团","id":11,"marketPrice":"¥9748.0","offlineTime":"2020-11-30 00:00:00","pictureUrl":"","platformPrice":"5件免邮","spellGroupPrice":"¥4056.0"},{"clustersNumber":"2件商品凑齐发货","goodsCode":"82923567198720","goodsName":"减肥茶自然堂雪源支团练","groupNumber":"5人成团","id":12,"marketPrice":"¥2890.0","offlineTime":"2020-11-30 00:00:00","pictureUrl":"","platformPrice":"5件免邮","spellGroupPrice":"¥1064.0"},{"clustersNumber":"2件商品凑齐发货","goodsCode":"82923567198720","goodsName":"减肥茶自然堂雪源支团练","groupNumber":"5人成团","id":13,"marketPrice":"¥5098.0","offlineTime":"2020-11-30 00:00:00","pictureUrl":"","platformPrice":"5件免邮","spellGroupPrice":"¥2574.0"},{"clustersNumber":"2件商品凑齐发货","goodsCode":"82923567198720","goodsName":"减肥茶自然堂雪源支团练","groupNumber":"5人成团","id":14,"marketPrice":"¥8320.0","offlineTime":"2020-11-30 00:00:00","pictureUrl":"","platformPrice":"5件免邮","spellGroupPrice":"¥2010.0"},{"clustersNumber":"2件商品凑齐发货","goodsCode":"82923567198720","goodsName":"减肥茶自然堂雪源支团练","groupNumber":"5人成团","id":15,"marketPrice":"¥4091.0","offlineTime":"2020-11-30 00:00:00","pictureUrl":"","platformPrice":"5件免邮","spellGroupPrice":"¥1211.0"},{"clustersNumber":"2件商品凑齐发货","goodsCode":"82923567198720","goodsName":"减肥茶自然堂雪源支团练","groupNumber":"5人成团","id":16,"marketPrice":"¥3062.0","offlineTime":"2020-11-30 00:00:00","pictureUrl":"","platformPrice":"5件免邮","spellGroupPrice":"¥4175.0"}]
     * total : 15
     */

    private int code;
    /**
     * Null when the key is absent.
     */
    private String msg;
    /**
     * Sent by the server separately from rows and not derived from it, so it need not equal
     * rows.size(), as with a page of 10 rows and a total of 15.
     */
    private int total;
    /**
     * Null when "rows" is absent or JSON null, and empty when it is [], so callers must check for
     * both before iterating.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<RowsBean> getRows() {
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

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static, so Gson can build each list element without an outer instance.
     */
    public static class RowsBean {
        /**
         * clustersNumber : 2件商品凑齐发货
         * goodsCode : 82923567198720
         * goodsName : 减肥茶自然堂雪源支团练
         * groupNumber : 5人成团
         * id : 7
         * marketPrice : ¥8781.0
         * offlineTime : 2020-11-30 00:00:00
         * pictureUrl :
         * platformPrice : 5件免邮
         * spellGroupPrice : ¥1937.0
         */

        private String clustersNumber;
        /**
         * Held as text, so a long code such as 82923567198720 keeps every digit.
         */
        private String goodsCode;
        private String goodsName;
        /**
         * A text label such as "5人成团", not a count, so arithmetic needs it parsed first.
         */
        private String groupNumber;
        /**
         * 0 when the key is absent.
         */
        private int id;
        /**
         * Includes the currency sign and decimals, as in "¥8781.0", so any numeric use has to
         * strip the sign before parsing.
         */
        private String marketPrice;
        /**
         * Kept as a "yyyy-MM-dd HH:mm:ss" string; nothing here parses it into a date.
         */
        private String offlineTime;
        /**
         * Can be an empty string rather than null, so checking for null alone does not catch a
         * missing picture.
         */
        private String pictureUrl;
        /**
         * Can hold text with no price in it, such as "5件免邮".
         */
        private String platformPrice;
        /**
         * Same "¥" plus decimal format as marketPrice.
         */
        private String spellGroupPrice;

        public String getClustersNumber() {
            return clustersNumber;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public int getId() {
            return id;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getOfflineTime() {
            return offlineTime;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getPlatformPrice() {
            return platformPrice;
        }

        public String getSpellGroupPrice() {
            return spellGroupPrice;
        }

        /**
         * Setters store the value without checks, and Gson fills the fields directly without
         * calling them.
         */
        public void setClustersNumber(String clustersNumber) {
            this.clustersNumber = clustersNumber;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGroupNumber(String groupNumber) {
            this.groupNumber = groupNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setOfflineTime(String offlineTime) {
            this.offlineTime = offlineTime;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setPlatformPrice(String platformPrice) {
            this.platformPrice = platformPrice;
        }

        public void setSpellGroupPrice(String spellGroupPrice) {
            this.spellGroupPrice = spellGroupPrice;
        }
    }
}
