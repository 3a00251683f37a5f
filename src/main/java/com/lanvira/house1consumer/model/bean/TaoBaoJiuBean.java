/*
 * Holds a paged list of item records as plain mutable objects. The outer type carries an int code,
 * a String msg, an int min_id, an int total_results and a DataBeanX wrapper, and the wrapper
 * carries a List of DataBean records. Each DataBean keeps 61 String fields and implements
 * Android's Parcelable. writeToParcel flattens a single record into a Parcel, and CREATOR rebuilds
 * it through the Parcel constructor. The write and the read walk the fields in the same fixed
 * order, and that shared order is the only thing tying the two together. The outer type and the
 * wrapper are not Parcelable, so only single records can travel through a Parcel.
 */
package com.lanvira.house1consumer.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level holder with no declared constructor, so it has Java's implicit public no-argument one.
 * Every field starts at its default, 0 for the ints and null for msg and data, until a setter
 * runs.
 */
public class TaoBaoJiuBean {

    /**
     * Plain int with no range check. Nothing in this file interprets it, and it reads 0 when never
     * set, which callers cannot tell apart from an explicitly stored 0.
     */
    private int code;
    /**
     * Holds the wrapper rather than the list itself, so reaching the records takes two steps,
     * getData().getData(). Either step can return null if the matching setter was never called or
     * was given null.
     */
    private DataBeanX data;
    /**
     * Stored and returned unchanged. No arithmetic is done on it here, and nothing links it to the
     * records held in data.
     */
    private int min_id;
    /**
     * Free text that is stored and returned as given; it may be null, and nothing here reads or
     * checks it.
     */
    private String msg;
    /**
     * Independent of the size of the list in data, and nothing here keeps the two consistent. A
     * value of 50 can sit beside a list of 20 records, so code that pages or counts should decide
     * which of the two it trusts.
     */
    private int total_results;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference directly, not a copy, so changes made through it are visible to
     * every holder of this object; the result is null until setData runs.
     */
    public DataBeanX getData() {
        return data;
    }

    public int getMin_id() {
        return min_id;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal_results() {
        return total_results;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference as given, and null is accepted. A later getData returns this same
     * object.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMin_id(int min_id) {
        this.min_id = min_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal_results(int total_results) {
        this.total_results = total_results;
    }

    /**
     * Only wraps the list and adds no behaviour. It is not Parcelable, so passing records through
     * a Parcel means handling the DataBean elements rather than this wrapper.
     */
    public static class DataBeanX {
        /**
         * Null until setData runs; there is no empty-list default, so callers iterating it must
         * check for null first.
         */
        private List<DataBean> data;

        /**
         * Returns the list reference itself. Adding or removing elements through it changes the
         * list held here and in any other place sharing that reference.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the caller's list without copying it, so the caller and this wrapper share one
         * list from then on.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record of 61 String fields. It declares only the protected Parcel constructor, so
         * there is no no-argument constructor: code outside the package and its subclasses cannot
         * construct one directly, and the usual route from a Parcel is CREATOR.
         */
        public static class DataBean implements Parcelable{

            /**
             * Field declaration order here is the same order used by the Parcel constructor,
             * writeToParcel and toString. A new field has to be placed at the same spot in all
             * three, or the Parcel round trip shifts values between fields.
             */
            private String activity_type;
            private String activityid;
            private String coupon_condition;
            private String couponexplain;
            private String couponurl;
            private String deposit;
            private String deposit_deduct;
            private String discount;
            private String general_index;
            private String guide_article;
            private String is_brand;
            private String is_explosion;
            private String is_live;
            private String is_shipping;
            private String isquality;
            private String itemdesc;
            /**
             * Held as text like every field in this record, so any arithmetic or comparison needs
             * a parse first, and that parse must cope with null or non-numeric text.
             */
            private String itemendprice;
            private String itemid;
            private String itempic;
            private String itempic_copy;
            private String itemprice;
            private String itemsale;
            /**
             * A separate field from itemsale. No code here copies, compares or derives one from
             * the other.
             */
            private String itemsale2;
            private String itemshorttitle;
            private String itemtitle;
            private String me;
            private String online_users;
            private String original_article;
            private String original_img;
            private String planlink;
            private String report_status;
            private String seller_id;
            private String seller_name;
            private String sellernick;
            private String shopid;
            private String shopname;
            private String shoptype;
            private String son_category;
            private String start_time;
            /**
             * Distinct from start_time declared just above. Each has its own getter, setter and
             * Parcel slot, and they are never synchronised.
             */
            private String starttime;
            private String taobao_image;
            private String tkmoney;
            private String tkrates;
            private String tktype;
            private String todaycouponreceive;
            private String todaysale;
            private String userid;
            private String videoid;
            private String xid;
            /**
             * Declared after xid rather than beside the other coupon fields, and the Parcel order
             * follows this declaration order, so couponreceive occupies the 50th string slot.
             */
            private String couponreceive;
            private String fqcat;
            private String end_time;
            private String down_type;
            private String cuntao;
            private String couponsurplus;
            private String couponstarttime;
            /**
             * Independent of couponreceive; the two are read, written and printed as separate
             * values.
             */
            private String couponreceive2;
            private String couponnum;
            private String couponmoney;
            private String couponendtime;
            /**
             * Last field, and therefore the 61st string read and written. Appending here, and at
             * the end of both Parcel methods, is the simplest way to add a field without
             * disturbing earlier slots.
             */
            private String product_id;

            /**
             * Rebuilds a record by reading 61 strings in exactly the order writeToParcel wrote
             * them. Parcel values are positional, not keyed, so if one read were dropped, every
             * later field would take its neighbour's value, and anything read from the Parcel
             * after this object would start at the wrong position.
             */
            protected DataBean(Parcel in) {
                // First read must match the first write, activity_type; readString returns null
                // where null was written, so null fields survive the round trip.
                activity_type = in.readString();
                activityid = in.readString();
                coupon_condition = in.readString();
                couponexplain = in.readString();
                couponurl = in.readString();
                deposit = in.readString();
                deposit_deduct = in.readString();
                discount = in.readString();
                general_index = in.readString();
                guide_article = in.readString();
                is_brand = in.readString();
                is_explosion = in.readString();
                is_live = in.readString();
                is_shipping = in.readString();
                isquality = in.readString();
                itemdesc = in.readString();
                itemendprice = in.readString();
                itemid = in.readString();
                itempic = in.readString();
                itempic_copy = in.readString();
                itemprice = in.readString();
                itemsale = in.readString();
                itemsale2 = in.readString();
                itemshorttitle = in.readString();
                itemtitle = in.readString();
                me = in.readString();
                online_users = in.readString();
                original_article = in.readString();
                original_img = in.readString();
                planlink = in.readString();
                report_status = in.readString();
                seller_id = in.readString();
                seller_name = in.readString();
                sellernick = in.readString();
                shopid = in.readString();
                shopname = in.readString();
                shoptype = in.readString();
                son_category = in.readString();
                start_time = in.readString();
                starttime = in.readString();
                taobao_image = in.readString();
                tkmoney = in.readString();
                tkrates = in.readString();
                tktype = in.readString();
                todaycouponreceive = in.readString();
                todaysale = in.readString();
                userid = in.readString();
                videoid = in.readString();
                xid = in.readString();
                // couponreceive is read 50th, straight after xid, matching its slot in
                // writeToParcel rather than its place among the alphabetical getters.
                couponreceive = in.readString();
                fqcat = in.readString();
                end_time = in.readString();
                down_type = in.readString();
                cuntao = in.readString();
                couponsurplus = in.readString();
                couponstarttime = in.readString();
                couponreceive2 = in.readString();
                couponnum = in.readString();
                couponmoney = in.readString();
                couponendtime = in.readString();
                // product_id is read last, mirroring the final writeString call; the read count
                // here and the write count there must stay equal.
                product_id = in.readString();
            }

            /**
             * Getters and setters below run alphabetically, unlike the declaration order. Their
             * order has no effect on the Parcel layout or on toString.
             */
            public String getActivity_type() {
                return activity_type;
            }

            public String getActivityid() {
                return activityid;
            }

            public String getCoupon_condition() {
                return coupon_condition;
            }

            /**
             * Returned as stored text; no parsing into a date or time happens here, and the value
             * may be null.
             */
            public String getCouponendtime() {
                return couponendtime;
            }

            public String getCouponexplain() {
                return couponexplain;
            }

            public String getCouponmoney() {
                return couponmoney;
            }

            public String getCouponnum() {
                return couponnum;
            }

            public String getCouponreceive() {
                return couponreceive;
            }

            public String getCouponreceive2() {
                return couponreceive2;
            }

            public String getCouponstarttime() {
                return couponstarttime;
            }

            public String getCouponsurplus() {
                return couponsurplus;
            }

            public String getCouponurl() {
                return couponurl;
            }

            public String getCuntao() {
                return cuntao;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getDeposit_deduct() {
                return deposit_deduct;
            }

            public String getDiscount() {
                return discount;
            }

            public String getDown_type() {
                return down_type;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getFqcat() {
                return fqcat;
            }

            public String getGeneral_index() {
                return general_index;
            }

            public String getGuide_article() {
                return guide_article;
            }

            public String getIs_brand() {
                return is_brand;
            }

            public String getIs_explosion() {
                return is_explosion;
            }

            public String getIs_live() {
                return is_live;
            }

            public String getIs_shipping() {
                return is_shipping;
            }

            public String getIsquality() {
                return isquality;
            }

            public String getItemdesc() {
                return itemdesc;
            }

            /**
             * Returns the raw string as stored. Callers that compare it with getItemprice must
             * parse both values themselves.
             */
            public String getItemendprice() {
                return itemendprice;
            }

            /**
             * Returned unchanged and possibly null. Nothing here enforces uniqueness of this value
             * across records in the list.
             */
            public String getItemid() {
                return itemid;
            }

            public String getItempic() {
                return itempic;
            }

            public String getItempic_copy() {
                return itempic_copy;
            }

            /**
             * Returned as text exactly as stored. A caller needing a number must parse it and
             * handle null or non-numeric text itself.
             */
            public String getItemprice() {
                return itemprice;
            }

            public String getItemsale() {
                return itemsale;
            }

            public String getItemsale2() {
                return itemsale2;
            }

            public String getItemshorttitle() {
                return itemshorttitle;
            }

            public String getItemtitle() {
                return itemtitle;
            }

            /**
             * Plain getter for the me field, returning whatever String was set or read from a
             * Parcel.
             */
            public String getMe() {
                return me;
            }

            public String getOnline_users() {
                return online_users;
            }

            public String getOriginal_article() {
                return original_article;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public String getPlanlink() {
                return planlink;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getReport_status() {
                return report_status;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public String getSellernick() {
                return sellernick;
            }

            public String getShopid() {
                return shopid;
            }

            public String getShopname() {
                return shopname;
            }

            public String getShoptype() {
                return shoptype;
            }

            public String getSon_category() {
                return son_category;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getTaobao_image() {
                return taobao_image;
            }

            public String getTkmoney() {
                return tkmoney;
            }

            public String getTkrates() {
                return tkrates;
            }

            public String getTktype() {
                return tktype;
            }

            public String getTodaycouponreceive() {
                return todaycouponreceive;
            }

            public String getTodaysale() {
                return todaysale;
            }

            public String getUserid() {
                return userid;
            }

            public String getVideoid() {
                return videoid;
            }

            public String getXid() {
                return xid;
            }

            /**
             * Setters accept any String, null included, with no trimming or validation. A null
             * stored through a setter is written by writeToParcel and read back as null.
             */
            public void setActivity_type(String activity_type) {
                this.activity_type = activity_type;
            }

            public void setActivityid(String activityid) {
                this.activityid = activityid;
            }

            public void setCoupon_condition(String coupon_condition) {
                this.coupon_condition = coupon_condition;
            }

            public void setCouponendtime(String couponendtime) {
                this.couponendtime = couponendtime;
            }

            public void setCouponexplain(String couponexplain) {
                this.couponexplain = couponexplain;
            }

            public void setCouponmoney(String couponmoney) {
                this.couponmoney = couponmoney;
            }

            public void setCouponnum(String couponnum) {
                this.couponnum = couponnum;
            }

            public void setCouponreceive(String couponreceive) {
                this.couponreceive = couponreceive;
            }

            public void setCouponreceive2(String couponreceive2) {
                this.couponreceive2 = couponreceive2;
            }

            public void setCouponstarttime(String couponstarttime) {
                this.couponstarttime = couponstarttime;
            }

            public void setCouponsurplus(String couponsurplus) {
                this.couponsurplus = couponsurplus;
            }

            public void setCouponurl(String couponurl) {
                this.couponurl = couponurl;
            }

            public void setCuntao(String cuntao) {
                this.cuntao = cuntao;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public void setDeposit_deduct(String deposit_deduct) {
                this.deposit_deduct = deposit_deduct;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setDown_type(String down_type) {
                this.down_type = down_type;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setFqcat(String fqcat) {
                this.fqcat = fqcat;
            }

            public void setGeneral_index(String general_index) {
                this.general_index = general_index;
            }

            public void setGuide_article(String guide_article) {
                this.guide_article = guide_article;
            }

            public void setIs_brand(String is_brand) {
                this.is_brand = is_brand;
            }

            public void setIs_explosion(String is_explosion) {
                this.is_explosion = is_explosion;
            }

            public void setIs_live(String is_live) {
                this.is_live = is_live;
            }

            public void setIs_shipping(String is_shipping) {
                this.is_shipping = is_shipping;
            }

            public void setIsquality(String isquality) {
                this.isquality = isquality;
            }

            public void setItemdesc(String itemdesc) {
                this.itemdesc = itemdesc;
            }

            public void setItemendprice(String itemendprice) {
                this.itemendprice = itemendprice;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public void setItempic(String itempic) {
                this.itempic = itempic;
            }

            public void setItempic_copy(String itempic_copy) {
                this.itempic_copy = itempic_copy;
            }

            public void setItemprice(String itemprice) {
                this.itemprice = itemprice;
            }

            public void setItemsale(String itemsale) {
                this.itemsale = itemsale;
            }

            public void setItemsale2(String itemsale2) {
                this.itemsale2 = itemsale2;
            }

            public void setItemshorttitle(String itemshorttitle) {
                this.itemshorttitle = itemshorttitle;
            }

            public void setItemtitle(String itemtitle) {
                this.itemtitle = itemtitle;
            }

            public void setMe(String me) {
                this.me = me;
            }

            public void setOnline_users(String online_users) {
                this.online_users = online_users;
            }

            public void setOriginal_article(String original_article) {
                this.original_article = original_article;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }

            public void setPlanlink(String planlink) {
                this.planlink = planlink;
            }

            /**
             * Sets the field that sits last in the Parcel order; changing it does not affect any
             * other field.
             */
            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setReport_status(String report_status) {
                this.report_status = report_status;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            public void setSeller_name(String seller_name) {
                this.seller_name = seller_name;
            }

            public void setSellernick(String sellernick) {
                this.sellernick = sellernick;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public void setShoptype(String shoptype) {
                this.shoptype = shoptype;
            }

            public void setSon_category(String son_category) {
                this.son_category = son_category;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setTaobao_image(String taobao_image) {
                this.taobao_image = taobao_image;
            }

            public void setTkmoney(String tkmoney) {
                this.tkmoney = tkmoney;
            }

            public void setTkrates(String tkrates) {
                this.tkrates = tkrates;
            }

            public void setTktype(String tktype) {
                this.tktype = tktype;
            }

            public void setTodaycouponreceive(String todaycouponreceive) {
                this.todaycouponreceive = todaycouponreceive;
            }

            public void setTodaysale(String todaysale) {
                this.todaysale = todaysale;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public void setXid(String xid) {
                this.xid = xid;
            }

            /**
             * Builds a one-line dump of all 61 fields in declaration order, each as name='value'.
             * A null field prints as name='null', so a missing value and the literal text null
             * look the same. For example, with itemid null and itemtitle set to abc, the output
             * contains itemid='null' and later itemtitle='abc'.
             */
            @Override
            public String toString() {
                // Plain string concatenation of every field, done on each call; nothing is cached
                // between calls.
                return "DataBean{" +
                        "activity_type='" + activity_type + '\'' +
                        ", activityid='" + activityid + '\'' +
                        ", coupon_condition='" + coupon_condition + '\'' +
                        ", couponexplain='" + couponexplain + '\'' +
                        ", couponurl='" + couponurl + '\'' +
                        ", deposit='" + deposit + '\'' +
                        ", deposit_deduct='" + deposit_deduct + '\'' +
                        ", discount='" + discount + '\'' +
                        ", general_index='" + general_index + '\'' +
                        ", guide_article='" + guide_article + '\'' +
                        ", is_brand='" + is_brand + '\'' +
                        ", is_explosion='" + is_explosion + '\'' +
                        ", is_live='" + is_live + '\'' +
                        ", is_shipping='" + is_shipping + '\'' +
                        ", isquality='" + isquality + '\'' +
                        ", itemdesc='" + itemdesc + '\'' +
                        ", itemendprice='" + itemendprice + '\'' +
                        ", itemid='" + itemid + '\'' +
                        ", itempic='" + itempic + '\'' +
                        ", itempic_copy='" + itempic_copy + '\'' +
                        ", itemprice='" + itemprice + '\'' +
                        ", itemsale='" + itemsale + '\'' +
                        ", itemsale2='" + itemsale2 + '\'' +
                        ", itemshorttitle='" + itemshorttitle + '\'' +
                        ", itemtitle='" + itemtitle + '\'' +
                        ", me='" + me + '\'' +
                        ", online_users='" + online_users + '\'' +
                        ", original_article='" + original_article + '\'' +
                        ", original_img='" + original_img + '\'' +
                        ", planlink='" + planlink + '\'' +
                        ", report_status='" + report_status + '\'' +
                        ", seller_id='" + seller_id + '\'' +
                        ", seller_name='" + seller_name + '\'' +
                        ", sellernick='" + sellernick + '\'' +
                        ", shopid='" + shopid + '\'' +
                        ", shopname='" + shopname + '\'' +
                        ", shoptype='" + shoptype + '\'' +
                        ", son_category='" + son_category + '\'' +
                        ", start_time='" + start_time + '\'' +
                        ", starttime='" + starttime + '\'' +
                        ", taobao_image='" + taobao_image + '\'' +
                        ", tkmoney='" + tkmoney + '\'' +
                        ", tkrates='" + tkrates + '\'' +
                        ", tktype='" + tktype + '\'' +
                        ", todaycouponreceive='" + todaycouponreceive + '\'' +
                        ", todaysale='" + todaysale + '\'' +
                        ", userid='" + userid + '\'' +
                        ", videoid='" + videoid + '\'' +
                        ", xid='" + xid + '\'' +
                        ", couponreceive='" + couponreceive + '\'' +
                        ", fqcat='" + fqcat + '\'' +
                        ", end_time='" + end_time + '\'' +
                        ", down_type='" + down_type + '\'' +
                        ", cuntao='" + cuntao + '\'' +
                        ", couponsurplus='" + couponsurplus + '\'' +
                        ", couponstarttime='" + couponstarttime + '\'' +
                        ", couponreceive2='" + couponreceive2 + '\'' +
                        ", couponnum='" + couponnum + '\'' +
                        ", couponmoney='" + couponmoney + '\'' +
                        ", couponendtime='" + couponendtime + '\'' +
                        ", product_id='" + product_id + '\'' +
                        '}';
            }

            /**
             * Writes the 61 fields as strings in declaration order, and flags is not used because
             * only strings are written. The reading constructor relies on this exact sequence.
             * Swapping two writes, such as discount before deposit_deduct, would swap those two
             * values on the receiving side without any error or exception.
             */
            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // First write, matching the first readString in the Parcel constructor;
                // writeString accepts null, so unset fields need no special handling.
                parcel.writeString(activity_type);
                parcel.writeString(activityid);
                parcel.writeString(coupon_condition);
                parcel.writeString(couponexplain);
                parcel.writeString(couponurl);
                parcel.writeString(deposit);
                parcel.writeString(deposit_deduct);
                parcel.writeString(discount);
                parcel.writeString(general_index);
                parcel.writeString(guide_article);
                parcel.writeString(is_brand);
                parcel.writeString(is_explosion);
                parcel.writeString(is_live);
                parcel.writeString(is_shipping);
                parcel.writeString(isquality);
                parcel.writeString(itemdesc);
                parcel.writeString(itemendprice);
                parcel.writeString(itemid);
                parcel.writeString(itempic);
                parcel.writeString(itempic_copy);
                parcel.writeString(itemprice);
                parcel.writeString(itemsale);
                parcel.writeString(itemsale2);
                parcel.writeString(itemshorttitle);
                parcel.writeString(itemtitle);
                parcel.writeString(me);
                parcel.writeString(online_users);
                parcel.writeString(original_article);
                parcel.writeString(original_img);
                parcel.writeString(planlink);
                parcel.writeString(report_status);
                parcel.writeString(seller_id);
                parcel.writeString(seller_name);
                parcel.writeString(sellernick);
                parcel.writeString(shopid);
                parcel.writeString(shopname);
                parcel.writeString(shoptype);
                parcel.writeString(son_category);
                parcel.writeString(start_time);
                parcel.writeString(starttime);
                parcel.writeString(taobao_image);
                parcel.writeString(tkmoney);
                parcel.writeString(tkrates);
                parcel.writeString(tktype);
                parcel.writeString(todaycouponreceive);
                parcel.writeString(todaysale);
                parcel.writeString(userid);
                parcel.writeString(videoid);
                parcel.writeString(xid);
                // couponreceive is written 50th, just after xid, which must match the 50th
                // readString call.
                parcel.writeString(couponreceive);
                parcel.writeString(fqcat);
                parcel.writeString(end_time);
                parcel.writeString(down_type);
                parcel.writeString(cuntao);
                parcel.writeString(couponsurplus);
                parcel.writeString(couponstarttime);
                parcel.writeString(couponreceive2);
                parcel.writeString(couponnum);
                parcel.writeString(couponmoney);
                parcel.writeString(couponendtime);
                // Last write, product_id, pairing with the final read; adding a field means adding
                // its write here and its read at the same position.
                parcel.writeString(product_id);
            }

            /**
             * Required by Parcelable.
             */
            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written; every field goes out as a
                // String.
                return 0;
            }

            /**
             * Android locates the factory for a Parcelable through a public static final field
             * named CREATOR, so renaming it or making it non-static would stop records from being
             * unparcelled.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                // Delegates to the protected constructor, which consumes exactly 61 strings from
                // the Parcel's current position.
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                // Used when the Parcel methods build an array of records. The array is returned
                // full of nulls for callers to fill; a size of 0 gives an empty array.
                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };
        }
    }
}
