/*
 * Holds a result tree: an outer object with a success flag and a result, the result with a count
 * and a list of value entries, and each value entry with one nested shop record. None of the
 * classes declares a constructor, so each is built empty through its default constructor and
 * filled through setters; until then object fields are null, numbers 0 and flags false. The nested
 * classes are static, so for example new DeliciousResultBean.ResultBean.ValueBean() works without
 * any outer instance. Every getter returns the stored reference or value with no checks or
 * copying.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class DeliciousResultBean {

    private ResultBean Result;
    /**
     * A boolean defaults to false, so an object whose flag was never set reads the same as one set
     * to false.
     */
    private boolean Success;

    /**
     * Returns null until setResult has been called, so callers reading getResult().getValue() must
     * check for null first.
     */
    public ResultBean getResult() {
        return Result;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public static class ResultBean {

        /**
         * Count is kept apart from Value: nothing here sets it from the list size, so a Count of
         * 20 alongside a list of 5 entries is stored without complaint.
         */
        private int Count;
        private List<ValueBean> Value;

        public int getCount() {
            return Count;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * object; it is null until setValue is called.
         */
        public List<ValueBean> getValue() {
            return Value;
        }

        public void setCount(int count) {
            Count = count;
        }

        public void setValue(List<ValueBean> value) {
            Value = value;
        }

        /**
         * Each entry's fields are independent: setting Stock to 0 does not change Enable or
         * Quantity, and no rule linking them is kept here.
         */
        public static class ValueBean {

            /**
             * Id, Quantity, Score and Stock are primitive ints that read 0 when never set, so a
             * real zero cannot be told apart from a missing value.
             */
            private int Id;
            private boolean Enable;
            private String Name;
            private String Title;
            private String Shop;
            private String Thumbnail;
            private String Photo;
            private int Quantity;
            private String Directory;
            /**
             * The money-like fields are binary doubles, so sums carry rounding error; for example
             * 0.1 + 0.2 gives 0.30000000000000004, not 0.3, which matters when totals are compared
             * for equality or shown without rounding.
             */
            private double Discount;
            private double Price;
            private double MemberPrice;
            private double SharePromotion;
            private double Share1Point;
            private double RewardOperator;
            private double RewardPromotion;
            private double Reward1;
            private double Reward2;
            private double Reward3;
            private double PointDiscount;
            /**
             * Because the field name already starts with Is, the getter is isIsSelfBusiness and
             * the setter setIsSelfBusiness; under JavaBeans naming both map to one property called
             * isSelfBusiness.
             */
            private boolean IsSelfBusiness;
            private String Detail;
            private String Description;
            private String Tag;
            /**
             * Times are stored as plain strings with no parsing, so comparing two of them with
             * compareTo orders them character by character, which matches time order only if every
             * value uses the same fixed-width format.
             */
            private String SubmitTime;
            private String UpdateTime;
            /**
             * Null until setShopInfo is called; its own Id, Name, Tag, Photo and time fields are
             * separate from the fields of the same names on this entry, and nothing copies values
             * between them.
             */
            private ShopInfoBean ShopInfo;
            private int Score;
            private int Stock;

            public String getDescription() {
                return Description;
            }

            public String getDetail() {
                return Detail;
            }

            public String getDirectory() {
                return Directory;
            }

            /**
             * Returned as stored; nothing here relates Discount, Price, MemberPrice or
             * PointDiscount to one another or keeps any of them non-negative.
             */
            public double getDiscount() {
                return Discount;
            }

            public int getId() {
                return Id;
            }

            public double getMemberPrice() {
                return MemberPrice;
            }

            public String getName() {
                return Name;
            }

            public String getPhoto() {
                return Photo;
            }

            public double getPointDiscount() {
                return PointDiscount;
            }

            public double getPrice() {
                return Price;
            }

            public int getQuantity() {
                return Quantity;
            }

            public double getReward1() {
                return Reward1;
            }

            public double getReward2() {
                return Reward2;
            }

            public double getReward3() {
                return Reward3;
            }

            public double getRewardOperator() {
                return RewardOperator;
            }

            public double getRewardPromotion() {
                return RewardPromotion;
            }

            public int getScore() {
                return Score;
            }

            public double getShare1Point() {
                return Share1Point;
            }

            public double getSharePromotion() {
                return SharePromotion;
            }

            public String getShop() {
                return Shop;
            }

            /**
             * May return null, so chained calls such as getShopInfo().getCity() throw
             * NullPointerException on an entry whose shop record was never set.
             */
            public ShopInfoBean getShopInfo() {
                return ShopInfo;
            }

            public int getStock() {
                return Stock;
            }

            public String getSubmitTime() {
                return SubmitTime;
            }

            public String getTag() {
                return Tag;
            }

            public String getThumbnail() {
                return Thumbnail;
            }

            public String getTitle() {
                return Title;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public boolean isEnable() {
                return Enable;
            }

            public boolean isIsSelfBusiness() {
                return IsSelfBusiness;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public void setDetail(String detail) {
                Detail = detail;
            }

            public void setDirectory(String directory) {
                Directory = directory;
            }

            public void setDiscount(double discount) {
                Discount = discount;
            }

            public void setEnable(boolean enable) {
                Enable = enable;
            }

            public void setId(int id) {
                Id = id;
            }

            public void setIsSelfBusiness(boolean isSelfBusiness) {
                IsSelfBusiness = isSelfBusiness;
            }

            public void setMemberPrice(double memberPrice) {
                MemberPrice = memberPrice;
            }

            public void setName(String name) {
                Name = name;
            }

            public void setPhoto(String photo) {
                Photo = photo;
            }

            public void setPointDiscount(double pointDiscount) {
                PointDiscount = pointDiscount;
            }

            public void setPrice(double price) {
                Price = price;
            }

            /**
             * Accepts any int, including negative values, and nothing compares it with Stock.
             */
            public void setQuantity(int quantity) {
                Quantity = quantity;
            }

            public void setReward1(double reward1) {
                Reward1 = reward1;
            }

            public void setReward2(double reward2) {
                Reward2 = reward2;
            }

            public void setReward3(double reward3) {
                Reward3 = reward3;
            }

            public void setRewardOperator(double rewardOperator) {
                RewardOperator = rewardOperator;
            }

            public void setRewardPromotion(double rewardPromotion) {
                RewardPromotion = rewardPromotion;
            }

            public void setScore(int score) {
                Score = score;
            }

            public void setShare1Point(double share1Point) {
                Share1Point = share1Point;
            }

            public void setSharePromotion(double sharePromotion) {
                SharePromotion = sharePromotion;
            }

            public void setShop(String shop) {
                Shop = shop;
            }

            /**
             * Stores the reference given, so later changes made through that shop object show up
             * on this entry, and one shop object set on several entries is shared by all of them.
             */
            public void setShopInfo(ShopInfoBean shopInfo) {
                ShopInfo = shopInfo;
            }

            public void setStock(int stock) {
                Stock = stock;
            }

            public void setSubmitTime(String submitTime) {
                SubmitTime = submitTime;
            }

            public void setTag(String tag) {
                Tag = tag;
            }

            public void setThumbnail(String thumbnail) {
                Thumbnail = thumbnail;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public void setUpdateTime(String updateTime) {
                UpdateTime = updateTime;
            }

            public static class ShopInfoBean {

                private int Id;
                /**
                 * Enable here is a separate flag from the entry's own Enable, so setting one
                 * leaves the other unchanged.
                 */
                private boolean Enable;
                private String Name;
                private String Tag;
                private String City;
                private String Region;
                private String Province;
                private String Address;
                /**
                 * Latitude and Longitude are doubles with no range check, so values outside
                 * -90..90 or -180..180 are stored unchanged; both read 0.0 when unset, which is
                 * itself a valid coordinate.
                 */
                private double Latitude;
                private double Longitude;
                /**
                 * Phone and the other text fields are stored exactly as given, with no trimming or
                 * format check.
                 */
                private String Phone;
                private String Captcha;
                private String WorkTime;
                private String Photo;
                private String Pinyin1;
                private String Pinyin2;
                private String SubmitTime;
                private String UpdateTime;
                /**
                 * SubmitOperator and UpdateOperator are plain strings, and no setter here fills
                 * them in.
                 */
                private String SubmitOperator;
                private String UpdateOperator;
                /**
                 * Sort is an int defaulting to 0, so records that never had it set all share the
                 * value 0 and tie with any record set to 0.
                 */
                private int Sort;

                public String getAddress() {
                    return Address;
                }

                public String getCaptcha() {
                    return Captcha;
                }

                public String getCity() {
                    return City;
                }

                public int getId() {
                    return Id;
                }

                public double getLatitude() {
                    return Latitude;
                }

                public double getLongitude() {
                    return Longitude;
                }

                public String getName() {
                    return Name;
                }

                public String getPhone() {
                    return Phone;
                }

                public String getPhoto() {
                    return Photo;
                }

                public String getPinyin1() {
                    return Pinyin1;
                }

                public String getPinyin2() {
                    return Pinyin2;
                }

                public String getProvince() {
                    return Province;
                }

                public String getRegion() {
                    return Region;
                }

                public int getSort() {
                    return Sort;
                }

                public String getSubmitOperator() {
                    return SubmitOperator;
                }

                /**
                 * These time strings carry the same compareTo caveat as the entry's own time
                 * fields, and no setter here updates them.
                 */
                public String getSubmitTime() {
                    return SubmitTime;
                }

                public String getTag() {
                    return Tag;
                }

                public String getUpdateOperator() {
                    return UpdateOperator;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                public String getWorkTime() {
                    return WorkTime;
                }

                public boolean isEnable() {
                    return Enable;
                }

                /**
                 * Stored as given; Address, City, Region and Province are independent strings, and
                 * nothing here checks that they agree.
                 */
                public void setAddress(String address) {
                    Address = address;
                }

                public void setCaptcha(String captcha) {
                    Captcha = captcha;
                }

                public void setCity(String city) {
                    City = city;
                }

                public void setEnable(boolean enable) {
                    Enable = enable;
                }

                public void setId(int id) {
                    Id = id;
                }

                public void setLatitude(double latitude) {
                    Latitude = latitude;
                }

                public void setLongitude(double longitude) {
                    Longitude = longitude;
                }

                public void setName(String name) {
                    Name = name;
                }

                public void setPhone(String phone) {
                    Phone = phone;
                }

                public void setPhoto(String photo) {
                    Photo = photo;
                }

                public void setPinyin1(String pinyin1) {
                    Pinyin1 = pinyin1;
                }

                public void setPinyin2(String pinyin2) {
                    Pinyin2 = pinyin2;
                }

                public void setProvince(String province) {
                    Province = province;
                }

                public void setRegion(String region) {
                    Region = region;
                }

                public void setSort(int sort) {
                    Sort = sort;
                }

                public void setSubmitOperator(String submitOperator) {
                    SubmitOperator = submitOperator;
                }

                public void setSubmitTime(String submitTime) {
                    SubmitTime = submitTime;
                }

                public void setTag(String tag) {
                    Tag = tag;
                }

                public void setUpdateOperator(String updateOperator) {
                    UpdateOperator = updateOperator;
                }

                public void setUpdateTime(String updateTime) {
                    UpdateTime = updateTime;
                }

                public void setWorkTime(String workTime) {
                    WorkTime = workTime;
                }
            }
        }
    }
}
