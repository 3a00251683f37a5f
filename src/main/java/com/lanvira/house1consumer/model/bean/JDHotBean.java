/*
 * Models one page of goods: a status code, a message, a total count and a list of items. Each item
 * nests price, commission, coupon and image parts. The item and every part implement Parcelable,
 * so an item can pass between screens and be rebuilt field by field. Each Parcel constructor must
 * read exactly the fields its writeToParcel writes, in the same order.
 */
package com.lanvira.house1consumer.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of JD goods (code 200 = ok); total_results counts all pages.
 */
public class JDHotBean {

    private int code;
    private String msg;
    /**
     * Counts results across all pages, not just this page's data, so comparing it with the items
     * gathered so far tells whether more pages remain.
     */
    private int total_results;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getTotal_results() {
        return total_results;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One JD item; Parcelable, with all its parts, because it goes to the detail screen as the
     * "JDHotBean" extra.
     */
    public static class DataBean implements Parcelable {
        private long skuId;
        private String skuName;
        private String materialUrl;
        private PriceInfo priceInfo;
        private CommissionInfo commissionInfo;
        private CouponInfo couponInfo;
        private ImageInfo imageInfo;

        /**
         * Empty constructor, so an item can also be built without a Parcel; its fields then keep 0
         * and null until set.
         */
        public DataBean() {
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them: one long, two strings,
         * then the four parts. Swapping any two reads would shift the stream and corrupt every
         * later value. Each part is read with its own class's loader, so readParcelable can load
         * the recorded class and find its CREATOR.
         */
        protected DataBean(Parcel in) {
            skuId = in.readLong();
            skuName = in.readString();
            materialUrl = in.readString();
            priceInfo = in.readParcelable(PriceInfo.class.getClassLoader());
            commissionInfo = in.readParcelable(CommissionInfo.class.getClassLoader());
            couponInfo = in.readParcelable(CouponInfo.class.getClassLoader());
            imageInfo = in.readParcelable(ImageInfo.class.getClassLoader());
        }

        /**
         * Writes each part with writeParcelable, which records the part's class and also accepts
         * null, so an item missing a part comes back with that part null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(skuId);
            dest.writeString(skuName);
            dest.writeString(materialUrl);
            dest.writeParcelable(priceInfo, flags);
            dest.writeParcelable(commissionInfo, flags);
            dest.writeParcelable(couponInfo, flags);
            dest.writeParcelable(imageInfo, flags);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static field by the name CREATOR when it rebuilds an item, for
         * example from an Intent extra; newArray only allocates an empty array of the given size.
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

        public long getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getMaterialUrl() {
            return materialUrl;
        }

        /**
         * Each getter returns the stored part itself, not a copy, and any part may be null, so
         * callers check before reading its values.
         */
        public PriceInfo getPriceInfo() {
            return priceInfo;
        }

        public CommissionInfo getCommissionInfo() {
            return commissionInfo;
        }

        public CouponInfo getCouponInfo() {
            return couponInfo;
        }

        public ImageInfo getImageInfo() {
            return imageInfo;
        }
    }

    /**
     * Prices in yuan.
     */
    public static class PriceInfo implements Parcelable {
        private double price;
        private double lowestPrice;
        private double lowestCouponPrice;

        public PriceInfo() {
        }

        /**
         * Reads the three doubles in write order: price, lowestPrice, lowestCouponPrice. All three
         * have the same type, so a misordered read would not fail but would silently swap prices.
         */
        protected PriceInfo(Parcel in) {
            price = in.readDouble();
            lowestPrice = in.readDouble();
            lowestCouponPrice = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(price);
            dest.writeDouble(lowestPrice);
            dest.writeDouble(lowestCouponPrice);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PriceInfo> CREATOR = new Creator<PriceInfo>() {
            @Override
            public PriceInfo createFromParcel(Parcel in) {
                return new PriceInfo(in);
            }

            @Override
            public PriceInfo[] newArray(int size) {
                return new PriceInfo[size];
            }
        };

        public double getPrice() {
            return price;
        }

        public double getLowestPrice() {
            return lowestPrice;
        }

        public double getLowestCouponPrice() {
            return lowestCouponPrice;
        }
    }

    /**
     * Commission in yuan, without and with the coupon.
     */
    public static class CommissionInfo implements Parcelable {
        private double commission;
        private double couponCommission;

        public CommissionInfo() {
        }

        /**
         * Reads commission, then couponCommission, matching writeToParcel; both are doubles, so a
         * swapped order would exchange the two amounts without any error.
         */
        protected CommissionInfo(Parcel in) {
            commission = in.readDouble();
            couponCommission = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(commission);
            dest.writeDouble(couponCommission);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CommissionInfo> CREATOR = new Creator<CommissionInfo>() {
            @Override
            public CommissionInfo createFromParcel(Parcel in) {
                return new CommissionInfo(in);
            }

            @Override
            public CommissionInfo[] newArray(int size) {
                return new CommissionInfo[size];
            }
        };

        public double getCommission() {
            return commission;
        }

        public double getCouponCommission() {
            return couponCommission;
        }
    }

    public static class CouponInfo implements Parcelable {
        /**
         * Has no initializer, so it is null until set, unlike the image list; callers should check
         * it before iterating.
         */
        private List<Coupon> couponList;

        public CouponInfo() {
        }

        /**
         * Rebuilds each Coupon through Coupon.CREATOR; a list written as null by writeTypedList
         * comes back as null, not as an empty list.
         */
        protected CouponInfo(Parcel in) {
            couponList = in.createTypedArrayList(Coupon.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the count and then each coupon through its own writeToParcel,
            // which createTypedArrayList reads back.
            dest.writeTypedList(couponList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
            @Override
            public CouponInfo createFromParcel(Parcel in) {
                return new CouponInfo(in);
            }

            @Override
            public CouponInfo[] newArray(int size) {
                return new CouponInfo[size];
            }
        };

        public List<Coupon> getCouponList() {
            return couponList;
        }
    }

    /**
     * A coupon; discount in yuan.
     */
    public static class Coupon implements Parcelable {
        private double discount;

        public Coupon() {
        }

        /**
         * Holds a single double, so the write and read orders cannot disagree.
         */
        protected Coupon(Parcel in) {
            discount = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(discount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
            @Override
            public Coupon createFromParcel(Parcel in) {
                return new Coupon(in);
            }

            @Override
            public Coupon[] newArray(int size) {
                return new Coupon[size];
            }
        };

        public double getDiscount() {
            return discount;
        }
    }

    public static class ImageInfo implements Parcelable {
        /**
         * Starts empty rather than null, but the Parcel constructor replaces this with whatever
         * was written, which may itself be null.
         */
        private List<Image> imageList = new ArrayList<>();

        public ImageInfo() {
        }

        protected ImageInfo(Parcel in) {
            // Replaces the empty default with the list read back through Image.CREATOR.
            imageList = in.createTypedArrayList(Image.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(imageList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Like the other CREATOR fields, found by name when readParcelable rebuilds an ImageInfo
         * inside an item.
         */
        public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
            @Override
            public ImageInfo createFromParcel(Parcel in) {
                return new ImageInfo(in);
            }

            @Override
            public ImageInfo[] newArray(int size) {
                return new ImageInfo[size];
            }
        };

        public List<Image> getImageList() {
            return imageList;
        }
    }

    public static class Image implements Parcelable {
        private String url;

        public Image() {
        }

        /**
         * writeString and readString both accept null, so an image without a url comes back with
         * url null.
         */
        protected Image(Parcel in) {
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };

        public String getUrl() {
            return url;
        }
    }
}
