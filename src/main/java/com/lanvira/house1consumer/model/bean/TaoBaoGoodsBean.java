/*
 * Models one page of goods: a code, a message, a min_id cursor and a list of items. Each item is
 * Parcelable, with ten string fields written and read in one fixed order, so it can be passed
 * between screens.
 */
package com.lanvira.house1consumer.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of Taobao goods (selected or hot list). min_id is the cursor of the next page.
 */
public class TaoBaoGoodsBean {

    /**
     * code and min_id stay 0 when never set.
     */
    private int code;
    private String msg;
    private int min_id;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getMin_id() {
        return min_id;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One item; Parcelable because it goes to the detail screen as the "TaoBaoGoodsBean" extra.
     * Prices and money are yuan as text.
     */
    public static class DataBean implements Parcelable {
        /**
         * Every field is a String, even prices, money and sales counts, so any arithmetic needs
         * parsing first, and that parsing must cope with null or non-numeric text.
         */
        private String itemid;
        private String itemtitle;
        private String itemshorttitle;
        private String itempic;
        private String itemprice;
        private String itemendprice;
        private String couponmoney;
        private String tkmoney;
        private String todaysale;
        private String taobao_image;

        public DataBean() {
        }

        /**
         * Reads the ten strings in the order writeToParcel writes them. Since all of them are
         * Strings, a misordered read would not fail but would put, for example, the price text
         * into the title.
         */
        protected DataBean(Parcel in) {
            itemid = in.readString();
            itemtitle = in.readString();
            itemshorttitle = in.readString();
            itempic = in.readString();
            itemprice = in.readString();
            itemendprice = in.readString();
            couponmoney = in.readString();
            tkmoney = in.readString();
            todaysale = in.readString();
            taobao_image = in.readString();
        }

        /**
         * Writes the fields in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(itemid);
            dest.writeString(itemtitle);
            dest.writeString(itemshorttitle);
            dest.writeString(itempic);
            dest.writeString(itemprice);
            dest.writeString(itemendprice);
            dest.writeString(couponmoney);
            dest.writeString(tkmoney);
            dest.writeString(todaysale);
            dest.writeString(taobao_image);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static field by the name CREATOR when it rebuilds an item from a
         * Parcel; newArray only allocates an empty array of the given size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Getters return the stored strings as they are, which may be null.
         */
        public String getItemid() {
            return itemid;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public String getItemshorttitle() {
            return itemshorttitle;
        }

        public String getItempic() {
            return itempic;
        }

        public String getItemprice() {
            return itemprice;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public String getTkmoney() {
            return tkmoney;
        }

        public String getTodaysale() {
            return todaysale;
        }

        /**
         * The image addresses, comma-separated.
         */
        public String getTaobao_image() {
            return taobao_image;
        }
    }
}
