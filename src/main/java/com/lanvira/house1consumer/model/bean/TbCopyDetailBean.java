/*
 * Holds an item detail response: a status code, a message and a list of item entries. Each entry
 * carries an id, a title, a picture, prices and sales volume as strings, plus a nested list of
 * image addresses. The entry and its image list both implement Parcelable, so each is written to
 * and read back from a Parcel field by field, in one fixed order.
 */
package com.lanvira.house1consumer.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Item details for an item id (code 200 = ok); the first entry of data is the item.
 */
public class TbCopyDetailBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Parcelable because it goes to the detail screen as the "TbCopyDetailBean" extra.
     */
    public static class DataBean implements Parcelable {
        /**
         * Prices and volume are kept as the strings received, with no numeric parsing here.
         */
        private String num_iid;
        private String title;
        private String pict_url;
        private String zk_final_price;
        private String reserve_price;
        private String volume;
        private SmallImagesBean small_images;

        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; reordering one side
         * without the other would put each value into the wrong field.
         */
        protected DataBean(Parcel in) {
            num_iid = in.readString();
            title = in.readString();
            pict_url = in.readString();
            zk_final_price = in.readString();
            reserve_price = in.readString();
            volume = in.readString();
            // Reads the nested value with its own class loader so the parcel can rebuild a
            // SmallImagesBean; a null that writeToParcel wrote reads back as null.
            small_images = in.readParcelable(SmallImagesBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(num_iid);
            dest.writeString(title);
            dest.writeString(pict_url);
            dest.writeString(zk_final_price);
            dest.writeString(reserve_price);
            dest.writeString(volume);
            // Written last to match the constructor's read order; flags are passed on to the
            // nested writeToParcel.
            dest.writeParcelable(small_images, flags);
        }

        @Override
        public int describeContents() {
            // 0 means the contents hold no file descriptors.
            return 0;
        }

        /**
         * Android uses CREATOR to rebuild entries from a Parcel, such as when the detail screen
         * reads its extra; newArray only sizes an empty array.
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

        public String getNum_iid() {
            return num_iid;
        }

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public String getVolume() {
            return volume;
        }

        public SmallImagesBean getSmall_images() {
            return small_images;
        }

        /**
         * The item's image addresses; Parcelable because it travels as the "smallImage" extra.
         */
        public static class SmallImagesBean implements Parcelable {
            private List<String> string;

            public SmallImagesBean() {
            }

            protected SmallImagesBean(Parcel in) {
                // Reads the list that writeStringList wrote; a null list reads back as null.
                string = in.createStringArrayList();
            }

            public List<String> getString() {
                return string;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeStringList(string);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SmallImagesBean> CREATOR = new Creator<SmallImagesBean>() {
                @Override
                public SmallImagesBean createFromParcel(Parcel in) {
                    return new SmallImagesBean(in);
                }

                @Override
                public SmallImagesBean[] newArray(int size) {
                    return new SmallImagesBean[size];
                }
            };
        }
    }
}
