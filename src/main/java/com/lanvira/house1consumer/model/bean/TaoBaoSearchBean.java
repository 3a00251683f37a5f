/*
 * Holds a search result: an int code, a message, an int total and a list of DataBean items, each
 * with 48 flat fields, one of them a nested SmallImagesBean list of strings. Only DataBean and
 * SmallImagesBean implement Parcelable; the outer holder is plain getters and setters. An item is
 * written field by field in writeToParcel, with the image list embedded through writeParcelable,
 * and is rebuilt by CREATOR calling the Parcel constructor, which reads the same fields back in
 * the same order. No method validates or converts any value.
 */
package com.lanvira.house1consumer.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Has no declared constructor, so Java supplies a no-argument one; until set, code and
 * total_results read 0 and msg and data read null. No method here fills them. It does not
 * implement Parcelable, so only its DataBean items can be written to a Parcel by this code.
 */
public class TaoBaoSearchBean {


    private int code;
    private String msg;
    /**
     * Set separately from data; nothing in this class ties it to the size of the data list.
     */
    private int total_results;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal_results() {
        return total_results;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this object. setData likewise keeps the caller's reference, so later changes to that list
     * show through here.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal_results(int total_results) {
        this.total_results = total_results;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One item of a search result. In a Parcel it is a bare sequence of 48 fields with no names.
     * The reading constructor and writeToParcel must list the same fields in the same order with
     * the same types.
     */
    public static class DataBean implements Parcelable {

        private int category_id;
        private String category_name;
        /**
         * Rates, amounts, fees, prices and sales figures such as commission_rate, coupon_amount,
         * reserve_price, tk_total_sales and zk_final_price are Strings, not numbers. Any
         * arithmetic or comparison needs parsing by the caller, and an empty or null value passes
         * through the Parcel unchanged.
         */
        private String commission_rate;
        private String commission_type;
        private String coupon_amount;
        /**
         * The coupon start and end times are Strings, while the presale times below are longs, so
         * the two groups cannot be compared without converting one side.
         */
        private String coupon_end_time;
        private String coupon_id;
        private String coupon_info;
        private int coupon_remain_count;
        private String coupon_share_url;
        private String coupon_start_fee;
        private String coupon_start_time;
        private int coupon_total_count;
        private String include_dxjh;
        private String include_mkt;
        private String info_dxjh;
        private String item_description;
        /**
         * item_id, num_iid and seller_id are longs, matched by readLong and writeLong. Changing
         * one to int or String needs both the read and the write changed, or every later field is
         * read from the wrong position.
         */
        private long item_id;
        private String item_url;
        private int level_one_category_id;
        private String level_one_category_name;
        private String nick;
        private long num_iid;
        private String pict_url;
        private String presale_deposit;
        /**
         * The four presale longs are read and written as end, start, tail end, tail start. All
         * four have the same type, so swapping two of them in only one method raises no error and
         * silently exchanges their values.
         */
        private long presale_end_time;
        private long presale_start_time;
        private long presale_tail_end_time;
        private long presale_tail_start_time;
        private String provcity;
        private String real_post_fee;
        private String reserve_price;
        private long seller_id;
        private int shop_dsr;
        private String shop_title;
        private String short_title;
        /**
         * This is the only field that is an object rather than a String or primitive. It goes
         * through writeParcelable and readParcelable instead of a flat write, and a null value is
         * carried as null.
         */
        private SmallImagesBean small_images;
        private String superior_brand;
        private String title;
        private String tk_total_commi;
        private String tk_total_sales;
        private String url;
        private int user_type;
        private int volume;
        private String white_image;
        private String x_id;
        private String zk_final_price;
        /**
         * Last in both the read and the write sequence, even though its getter and setter sit
         * apart from the others.
         */
        private String coupon;

        /**
         * Protected and the only declared constructor, so DataBean has no no-argument constructor;
         * in this code, new items come through CREATOR. Nothing checks that the reads line up with
         * the writes. For example, dropping the readString for category_name would put the
         * category_name text into commission_rate and shift every later field.
         */
        protected DataBean(Parcel in) {
            category_id = in.readInt();
            category_name = in.readString();
            commission_rate = in.readString();
            commission_type = in.readString();
            coupon_amount = in.readString();
            coupon_end_time = in.readString();
            coupon_id = in.readString();
            coupon_info = in.readString();
            coupon_remain_count = in.readInt();
            coupon_share_url = in.readString();
            coupon_start_fee = in.readString();
            coupon_start_time = in.readString();
            coupon_total_count = in.readInt();
            include_dxjh = in.readString();
            include_mkt = in.readString();
            info_dxjh = in.readString();
            item_description = in.readString();
            item_id = in.readLong();
            item_url = in.readString();
            level_one_category_id = in.readInt();
            level_one_category_name = in.readString();
            nick = in.readString();
            num_iid = in.readLong();
            pict_url = in.readString();
            presale_deposit = in.readString();
            presale_end_time = in.readLong();
            presale_start_time = in.readLong();
            presale_tail_end_time = in.readLong();
            presale_tail_start_time = in.readLong();
            provcity = in.readString();
            real_post_fee = in.readString();
            reserve_price = in.readString();
            seller_id = in.readLong();
            shop_dsr = in.readInt();
            shop_title = in.readString();
            short_title = in.readString();
            // Passes SmallImagesBean's class loader because readParcelable first reads the class
            // name that writeParcelable stored and must load that class to find its CREATOR. If
            // null was written, this returns null.
            small_images = in.readParcelable(SmallImagesBean.class.getClassLoader());
            superior_brand = in.readString();
            title = in.readString();
            tk_total_commi = in.readString();
            tk_total_sales = in.readString();
            url = in.readString();
            user_type = in.readInt();
            volume = in.readInt();
            white_image = in.readString();
            x_id = in.readString();
            zk_final_price = in.readString();
            coupon = in.readString();
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public String getCommission_type() {
            return commission_type;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public int getCoupon_remain_count() {
            return coupon_remain_count;
        }

        public String getCoupon_share_url() {
            return coupon_share_url;
        }

        public String getCoupon_start_fee() {
            return coupon_start_fee;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public int getCoupon_total_count() {
            return coupon_total_count;
        }

        public String getInclude_dxjh() {
            return include_dxjh;
        }

        public String getInclude_mkt() {
            return include_mkt;
        }

        public String getInfo_dxjh() {
            return info_dxjh;
        }

        public String getItem_description() {
            return item_description;
        }

        public long getItem_id() {
            return item_id;
        }

        public String getItem_url() {
            return item_url;
        }

        public int getLevel_one_category_id() {
            return level_one_category_id;
        }

        public String getLevel_one_category_name() {
            return level_one_category_name;
        }

        public String getNick() {
            return nick;
        }

        public long getNum_iid() {
            return num_iid;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getPresale_deposit() {
            return presale_deposit;
        }

        public long getPresale_end_time() {
            return presale_end_time;
        }

        public long getPresale_start_time() {
            return presale_start_time;
        }

        public long getPresale_tail_end_time() {
            return presale_tail_end_time;
        }

        public long getPresale_tail_start_time() {
            return presale_tail_start_time;
        }

        public String getProvcity() {
            return provcity;
        }

        public String getReal_post_fee() {
            return real_post_fee;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public long getSeller_id() {
            return seller_id;
        }

        public int getShop_dsr() {
            return shop_dsr;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getShort_title() {
            return short_title;
        }

        /**
         * Returns the stored nested object, not a copy, so a list set on it through setString is
         * seen by this item.
         */
        public SmallImagesBean getSmall_images() {
            return small_images;
        }

        public String getSuperior_brand() {
            return superior_brand;
        }

        public String getTitle() {
            return title;
        }

        public String getTk_total_commi() {
            return tk_total_commi;
        }

        public String getTk_total_sales() {
            return tk_total_sales;
        }

        public String getUrl() {
            return url;
        }

        public int getUser_type() {
            return user_type;
        }

        public int getVolume() {
            return volume;
        }

        public String getWhite_image() {
            return white_image;
        }

        public String getX_id() {
            return x_id;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public void setCommission_type(String commission_type) {
            this.commission_type = commission_type;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setCoupon_info(String coupon_info) {
            this.coupon_info = coupon_info;
        }

        public void setCoupon_remain_count(int coupon_remain_count) {
            this.coupon_remain_count = coupon_remain_count;
        }

        public void setCoupon_share_url(String coupon_share_url) {
            this.coupon_share_url = coupon_share_url;
        }

        public void setCoupon_start_fee(String coupon_start_fee) {
            this.coupon_start_fee = coupon_start_fee;
        }

        public void setCoupon_start_time(String coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public void setCoupon_total_count(int coupon_total_count) {
            this.coupon_total_count = coupon_total_count;
        }

        public void setInclude_dxjh(String include_dxjh) {
            this.include_dxjh = include_dxjh;
        }

        public void setInclude_mkt(String include_mkt) {
            this.include_mkt = include_mkt;
        }

        public void setInfo_dxjh(String info_dxjh) {
            this.info_dxjh = info_dxjh;
        }

        public void setItem_description(String item_description) {
            this.item_description = item_description;
        }

        public void setItem_id(long item_id) {
            this.item_id = item_id;
        }

        public void setItem_url(String item_url) {
            this.item_url = item_url;
        }

        public void setLevel_one_category_id(int level_one_category_id) {
            this.level_one_category_id = level_one_category_id;
        }

        public void setLevel_one_category_name(String level_one_category_name) {
            this.level_one_category_name = level_one_category_name;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setNum_iid(long num_iid) {
            this.num_iid = num_iid;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public void setPresale_deposit(String presale_deposit) {
            this.presale_deposit = presale_deposit;
        }

        public void setPresale_end_time(long presale_end_time) {
            this.presale_end_time = presale_end_time;
        }

        public void setPresale_start_time(long presale_start_time) {
            this.presale_start_time = presale_start_time;
        }

        public void setPresale_tail_end_time(long presale_tail_end_time) {
            this.presale_tail_end_time = presale_tail_end_time;
        }

        public void setPresale_tail_start_time(long presale_tail_start_time) {
            this.presale_tail_start_time = presale_tail_start_time;
        }

        public void setProvcity(String provcity) {
            this.provcity = provcity;
        }

        public void setReal_post_fee(String real_post_fee) {
            this.real_post_fee = real_post_fee;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }

        public void setSeller_id(long seller_id) {
            this.seller_id = seller_id;
        }

        public void setShop_dsr(int shop_dsr) {
            this.shop_dsr = shop_dsr;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public void setShort_title(String short_title) {
            this.short_title = short_title;
        }

        public void setSmall_images(SmallImagesBean small_images) {
            this.small_images = small_images;
        }

        public void setSuperior_brand(String superior_brand) {
            this.superior_brand = superior_brand;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTk_total_commi(String tk_total_commi) {
            this.tk_total_commi = tk_total_commi;
        }

        public void setTk_total_sales(String tk_total_sales) {
            this.tk_total_sales = tk_total_sales;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public void setWhite_image(String white_image) {
            this.white_image = white_image;
        }

        public void setX_id(String x_id) {
            this.x_id = x_id;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        @Override
        public String toString() {
            // Builds a multi-line dump. Most fields are followed by a newline, but
            // coupon_remain_count, coupon_total_count and small_images are not, so the field after
            // each of them appears on the same line. Null values print as null. SmallImagesBean
            // does not override toString, so small_images prints in Object's class-name-and-hash
            // form rather than as its list.
            return "DataBean{" +
                    "category_id=" + category_id + "\n" +
                    ", category_name='" + category_name + "\n" +
                    ", commission_rate='" + commission_rate + "\n" +
                    ", commission_type='" + commission_type + "\n" +
                    ", coupon_amount='" + coupon_amount + "\n" +
                    ", coupon_end_time='" + coupon_end_time + "\n" +
                    ", coupon_id='" + coupon_id + "\n" +
                    ", coupon_info='" + coupon_info + "\n" +
                    ", coupon_remain_count=" + coupon_remain_count +
                    ", coupon_share_url='" + coupon_share_url + "\n" +
                    ", coupon_start_fee='" + coupon_start_fee + "\n" +
                    ", coupon_start_time='" + coupon_start_time + "\n" +
                    ", coupon_total_count=" + coupon_total_count +
                    ", include_dxjh='" + include_dxjh + "\n" +
                    ", include_mkt='" + include_mkt + "\n" +
                    ", info_dxjh='" + info_dxjh + "\n" +
                    ", item_description='" + item_description + "\n" +
                    ", item_id=" + item_id + "\n" +
                    ", item_url='" + item_url + "\n" +
                    ", level_one_category_id=" + level_one_category_id + "\n" +
                    ", level_one_category_name='" + level_one_category_name + "\n" +
                    ", nick='" + nick + "\n" +
                    ", num_iid=" + num_iid + "\n" +
                    ", pict_url='" + pict_url + "\n" +
                    ", presale_deposit='" + presale_deposit + "\n" +
                    ", presale_end_time=" + presale_end_time + "\n" +
                    ", presale_start_time=" + presale_start_time + "\n" +
                    ", presale_tail_end_time=" + presale_tail_end_time + "\n" +
                    ", presale_tail_start_time=" + presale_tail_start_time + "\n" +
                    ", provcity='" + provcity + "\n" +
                    ", real_post_fee='" + real_post_fee + "\n" +
                    ", reserve_price='" + reserve_price + "\n" +
                    ", seller_id=" + seller_id + "\n" +
                    ", shop_dsr=" + shop_dsr + "\n" +
                    ", shop_title='" + shop_title + "\n" +
                    ", short_title='" + short_title + "\n" +
                    ", small_images=" + small_images +
                    ", superior_brand='" + superior_brand + "\n" +
                    ", title='" + title + "\n" +
                    ", tk_total_commi='" + tk_total_commi + "\n" +
                    ", tk_total_sales='" + tk_total_sales + "\n" +
                    ", url='" + url + "\n" +
                    ", user_type=" + user_type + "\n" +
                    ", volume=" + volume + "\n" +
                    ", white_image='" + white_image + "\n" +
                    ", x_id='" + x_id + "\n" +
                    ", zk_final_price='" + zk_final_price + "\n" +
                    ", coupon='" + coupon + "\n" +
                    '}';
        }

        /**
         * Wraps one list of strings so that it can be embedded as a Parcelable inside DataBean;
         * the field named string is its whole payload. Its only constructor is protected, and
         * instances made from a Parcel come through its CREATOR.
         */
        public static class SmallImagesBean implements Parcelable {
            private List<String> string;

            protected SmallImagesBean(Parcel in) {
                // createStringArrayList reads the count that writeStringList wrote and returns a
                // new ArrayList, or null when a null list was written. A null list therefore comes
                // back as null, and an empty list as an empty list.
                string = in.createStringArrayList();
            }

            public List<String> getString() {
                return string;
            }

            public void setString(List<String> string) {
                this.string = string;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // flags is ignored. This writes the count and then each string, which is the
                // layout the constructor's createStringArrayList expects.
                parcel.writeStringList(string);
            }

            @Override
            public int describeContents() {
                // Zero declares that no file descriptors are written, which holds here because
                // only strings are written.
                return 0;
            }

            /**
             * Android looks this object up by reflection under the exact name CREATOR, so it must
             * stay public, static and final with this name. DataBean's readParcelable reaches the
             * Parcel constructor through it.
             */
            public static final Creator<SmallImagesBean> CREATOR = new Creator<SmallImagesBean>() {
                @Override
                public SmallImagesBean createFromParcel(Parcel in) {
                    return new SmallImagesBean(in);
                }

                @Override
                public SmallImagesBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size, for use when a typed array
                    // is read; the slots are filled afterwards.
                    return new SmallImagesBean[size];
                }
            };
        }

        /**
         * Found by the same reflection lookup as the nested CREATOR; createFromParcel only
         * forwards to the protected Parcel constructor.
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

        @Override
        public int describeContents() {
            // Zero for the same reason as in SmallImagesBean: only primitives, Strings and a
            // SmallImagesBean are written.
            return 0;
        }

        /**
         * The flags argument is not consulted, so the output is the same whether or not the
         * write is a return value. Adding, removing or reordering a write here needs the same
         * change in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(category_id);
            parcel.writeString(category_name);
            parcel.writeString(commission_rate);
            parcel.writeString(commission_type);
            parcel.writeString(coupon_amount);
            parcel.writeString(coupon_end_time);
            parcel.writeString(coupon_id);
            parcel.writeString(coupon_info);
            parcel.writeInt(coupon_remain_count);
            parcel.writeString(coupon_share_url);
            parcel.writeString(coupon_start_fee);
            parcel.writeString(coupon_start_time);
            parcel.writeInt(coupon_total_count);
            parcel.writeString(include_dxjh);
            parcel.writeString(include_mkt);
            parcel.writeString(info_dxjh);
            parcel.writeString(item_description);
            parcel.writeLong(item_id);
            parcel.writeString(item_url);
            parcel.writeInt(level_one_category_id);
            parcel.writeString(level_one_category_name);
            parcel.writeString(nick);
            parcel.writeLong(num_iid);
            parcel.writeString(pict_url);
            parcel.writeString(presale_deposit);
            parcel.writeLong(presale_end_time);
            parcel.writeLong(presale_start_time);
            parcel.writeLong(presale_tail_end_time);
            parcel.writeLong(presale_tail_start_time);
            parcel.writeString(provcity);
            parcel.writeString(real_post_fee);
            parcel.writeString(reserve_price);
            parcel.writeLong(seller_id);
            parcel.writeInt(shop_dsr);
            parcel.writeString(shop_title);
            parcel.writeString(short_title);
            // Stores the nested object's class name before its content, which is why the
            // constructor passes a class loader to readParcelable. The flags value is forwarded,
            // but SmallImagesBean ignores it.
            parcel.writeParcelable(small_images, flags);
            parcel.writeString(superior_brand);
            parcel.writeString(title);
            parcel.writeString(tk_total_commi);
            parcel.writeString(tk_total_sales);
            parcel.writeString(url);
            parcel.writeInt(user_type);
            parcel.writeInt(volume);
            parcel.writeString(white_image);
            parcel.writeString(x_id);
            parcel.writeString(zk_final_price);
            parcel.writeString(coupon);
        }
    }
}
