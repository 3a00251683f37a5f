/*
 * Holds a list result made up of a code, a message, a total count and a list of RowsBean items
 * describing goods. The outer class and RowsBean each declare only a one-argument constructor, so
 * neither has a no-argument constructor. Building one needs either a rows list or a picture URL.
 * Prices and sales are strings, the discount and share amounts are BigDecimal, and the stock and
 * tag fields are boxed Integer values that may be null.
 */
package com.lanvira.house1consumer.model.bean;

import java.math.BigDecimal;
import java.util.List;

public class NewDeliciousResultBean {

    private int code;
    private String msg;
    /**
     * Nothing ties total to rows.size(), because the two are set independently and may hold
     * different numbers.
     */
    private int total;
    private List<RowsBean> rows;

    /**
     * Stores the list reference as given. code and total stay 0, and msg stays null, until their
     * setters run.
     */
    public NewDeliciousResultBean(List<RowsBean> rows) {
        this.rows = rows;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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

    public static class RowsBean {

        private int id;
        private String goodsCode;
        private String goodsName;
        /**
         * Prices are held as text, so any arithmetic needs parsing first, for example new
         * BigDecimal("12.50") before adding amounts.
         */
        private String marketPrice;
        private String platformPrice;
        private String monthlySales;
        /**
         * A boxed Integer, so it can be null. Unboxing a null value into an int throws
         * NullPointerException.
         */
        private Integer quantityStock;
        private Integer sellOutTag;
        private String pictureUrl;
        /**
         * 距离
         */
        private String distance;

        /**
         * 店铺
         */
        private String shopName;

        /**
         * A primitive boolean that the constructor does not set, so it is false unless
         * setDisplayOrNot is called.
         */
        private boolean displayOrNot;


        /**
         * 二级分类名称
         */
        private String sortSecondName;


        /*
         * 打折金额*/
        private BigDecimal underDiscountAmount;


        /**
         *  分享金额*/
        private BigDecimal shareAmount;
        /**
         * Boxed like quantityStock and sellOutTag, so it may be null. Comparing two Integer values
         * with == checks identity rather than value.
         */
        private Integer offLineTag;

        /**
         * The only constructor, and it takes just the picture URL. id defaults to 0, displayOrNot
         * to false and every other field to null.
         */
        public RowsBean(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getDistance() {
            return distance;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getId() {
            return id;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getMonthlySales() {
            return monthlySales;
        }

        public Integer getOffLineTag() {
            return offLineTag;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getPlatformPrice() {
            return platformPrice;
        }

        public Integer getQuantityStock() {
            return quantityStock;
        }

        public Integer getSellOutTag() {
            return sellOutTag;
        }

        /**
         * Returns the stored BigDecimal. BigDecimal is immutable, so callers cannot change this
         * row's amount through the returned value.
         */
        public BigDecimal getShareAmount() {
            return shareAmount;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSortSecondName() {
            return sortSecondName;
        }

        public BigDecimal getUnderDiscountAmount() {
            return underDiscountAmount;
        }

        public boolean isDisplayOrNot() {
            return displayOrNot;
        }

        public void setDisplayOrNot(boolean displayOrNot) {
            this.displayOrNot = displayOrNot;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setMonthlySales(String monthlySales) {
            this.monthlySales = monthlySales;
        }

        public void setOffLineTag(Integer offLineTag) {
            this.offLineTag = offLineTag;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setPlatformPrice(String platformPrice) {
            this.platformPrice = platformPrice;
        }

        public void setQuantityStock(Integer quantityStock) {
            this.quantityStock = quantityStock;
        }

        public void setSellOutTag(Integer sellOutTag) {
            this.sellOutTag = sellOutTag;
        }

        public void setShareAmount(BigDecimal shareAmount) {
            this.shareAmount = shareAmount;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSortSecondName(String sortSecondName) {
            this.sortSecondName = sortSecondName;
        }

        public void setUnderDiscountAmount(BigDecimal underDiscountAmount) {
            this.underDiscountAmount = underDiscountAmount;
        }
    }
}
