/*
 * Holds a nested result tree as plain mutable data. The outer object carries a success flag and a
 * list of ResultBean entries. Each entry carries price, reward and stock figures plus a ShopBean,
 * a ScoreCountBean and a list of ScoresBean, and each ScoresBean carries one CustomerInfoBean. No
 * method computes anything: every getter returns its field as stored and every setter replaces it,
 * so a caller builds the tree through setters and reads it back through getters. Every class in
 * the tree implements Serializable, so the graph can be written as one unit by Java serialization,
 * provided the List implementations placed in it are serializable as well.
 */
package com.lanvira.house1consumer.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the shape of the class. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize with InvalidClassException; the same holds for each nested class.
 */
public class SpecialResultBean implements Serializable {
    /**
     * Null until setResult is called, so code that iterates it must check for null first; an empty
     * list is kept as empty and is not turned into null.
     */
    private List<ResultBean> Result;
    /**
     * Primitive, so it reads false both when set to false and when never set, and the two cases
     * cannot be told apart.
     */
    private boolean Success;

    public List<ResultBean> getResult() {
        // Returns the stored list itself, not a copy, so adding or removing entries through the
        // returned list changes this bean.
        return Result;
    }

    public boolean isSuccess() {
        return Success;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show up
     * here too, and passing null clears the result.
     */
    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * One entry of the result list, made static so it can be created and serialized without an
     * enclosing SpecialResultBean instance.
     */
    public static class ResultBean implements Serializable{

        /**
         * Detail, Directory, Name, Photo and the other String fields stay null until set; nothing
         * here trims, checks or defaults them.
         */
        private String Detail;
        private String Directory;
        /**
         * Discount, PointDiscount, the prices and the reward figures are doubles, so sums of them
         * pick up binary rounding error; for example 0.1 + 0.2 gives 0.30000000000000004, so round
         * before showing or comparing such totals.
         */
        private double Discount;
        private boolean Enable;
        private boolean Favourite;
        /**
         * A primitive int, so an entry whose id was never set reads 0 rather than null.
         */
        private int Id;
        private boolean IsSelfBusiness;
        private int MemberCard;
        /**
         * MemberDiscount is an int while Discount and PointDiscount are doubles, so it cannot hold
         * a fraction; storing 8.5 needs an explicit cast, which truncates it to 8.
         */
        private int MemberDiscount;
        private double MemberPrice;
        private String Name;
        private String Photo;
        private double PointDiscount;
        private double Price;
        /**
         * Quantity and Stock are separate ints: nothing here checks one against the other or
         * rejects negative values.
         */
        private int Quantity;
        private double Reward1;
        private double Reward2;
        private double Reward3;
        private double RewardOperator;
        private double RewardPromotion;
        private int Score;
        /**
         * ScoreCount, Shop and Scores are references that stay null until their setters run,
         * unlike the primitive fields, which fall back to 0, 0.0 or false.
         */
        private ScoreCountBean ScoreCount;
        private double SharePromotion;
        private ShopBean Shop;
        private int Stock;
        private String Summary;
        private String Tag;
        private String Thumbnail;
        private String Title;
        /**
         * Independent of ScoreCount and Score: nothing keeps the size of this list equal to
         * ScoreCount.Total, or Score in line with the entries.
         */
        private List<ScoresBean> Scores;

        public String getDetail() {
            return Detail;
        }

        public String getDirectory() {
            return Directory;
        }

        public double getDiscount() {
            return Discount;
        }

        public int getId() {
            return Id;
        }

        public int getMemberCard() {
            return MemberCard;
        }

        public int getMemberDiscount() {
            return MemberDiscount;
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

        /**
         * Returns the held ScoreCountBean itself, so changing its counts through this reference
         * changes this entry.
         */
        public ScoreCountBean getScoreCount() {
            return ScoreCount;
        }

        public double getSharePromotion() {
            return SharePromotion;
        }

        /**
         * Returns the held ShopBean itself, not a copy; an entry with no shop set yields null
         * here.
         */
        public ShopBean getShop() {
            return Shop;
        }

        public int getStock() {
            return Stock;
        }

        public String getSummary() {
            return Summary;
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

        public boolean isEnable() {
            return Enable;
        }

        public boolean isFavourite() {
            return Favourite;
        }

        /**
         * The doubled prefix lets this getter and setIsSelfBusiness reduce to the same property
         * name under the is/set bean naming convention.
         */
        public boolean isIsSelfBusiness() {
            return IsSelfBusiness;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }

        public void setDirectory(String Directory) {
            this.Directory = Directory;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public void setFavourite(boolean Favourite) {
            this.Favourite = Favourite;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsSelfBusiness(boolean IsSelfBusiness) {
            this.IsSelfBusiness = IsSelfBusiness;
        }

        public void setMemberCard(int MemberCard) {
            this.MemberCard = MemberCard;
        }

        public void setMemberDiscount(int MemberDiscount) {
            this.MemberDiscount = MemberDiscount;
        }

        public void setMemberPrice(double MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public void setPointDiscount(double PointDiscount) {
            this.PointDiscount = PointDiscount;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public void setReward1(double Reward1) {
            this.Reward1 = Reward1;
        }

        public void setReward2(double Reward2) {
            this.Reward2 = Reward2;
        }

        public void setReward3(double Reward3) {
            this.Reward3 = Reward3;
        }

        public void setRewardOperator(double RewardOperator) {
            this.RewardOperator = RewardOperator;
        }

        public void setRewardPromotion(double RewardPromotion) {
            this.RewardPromotion = RewardPromotion;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        /**
         * Stores the given object by reference, and passing null clears it; the same holds for
         * setShop and setScores.
         */
        public void setScoreCount(ScoreCountBean ScoreCount) {
            this.ScoreCount = ScoreCount;
        }

        public void setSharePromotion(double SharePromotion) {
            this.SharePromotion = SharePromotion;
        }

        public void setShop(ShopBean Shop) {
            this.Shop = Shop;
        }

        public void setStock(int Stock) {
            this.Stock = Stock;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public void setThumbnail(String Thumbnail) {
            this.Thumbnail = Thumbnail;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<ScoresBean> getScores() {
            return Scores;
        }

        /**
         * Keeps the caller's list by reference, as setResult does for the outer list.
         */
        public void setScores(List<ScoresBean> scores) {
            Scores = scores;
        }

        /**
         * Two counters attached to one result entry; no other field in the tree is computed from
         * them.
         */
        public static class ScoreCountBean implements Serializable{

            /**
             * Nothing keeps Praise at or below Total. A ratio needs a guard for Total of zero and
             * a cast to double first: with Praise 45 and Total 50, integer division 45 / 50 gives
             * 0, while 45.0 / 50 gives 0.9.
             */
            private int Praise;
            private int Total;

            public int getPraise() {
                return Praise;
            }

            public int getTotal() {
                return Total;
            }

            public void setPraise(int Praise) {
                this.Praise = Praise;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }
        }

        /**
         * The shop record attached to a result entry. Its Id, Name, Photo, Tag and Enable are
         * separate from the entry's fields of the same names, and setting one never changes the
         * other.
         */
        public static class ShopBean implements Serializable{

            private String Address;
            private String Captcha;
            private String City;
            private boolean Enable;
            private int Id;
            /**
             * Latitude and Longitude default to 0.0 when never set, which cannot be told apart
             * from a real coordinate of 0.0.
             */
            private double Latitude;
            private double Longitude;
            private String Name;
            private String Phone;
            private String Photo;
            /**
             * Pinyin1 and Pinyin2 are plain stored strings, not derived from Name here, so setting
             * Name leaves them unchanged.
             */
            private String Pinyin1;
            private String Pinyin2;
            private String Province;
            private String Region;
            /**
             * Only a stored number; no class here orders shops by it, so any sorting happens in
             * the caller.
             */
            private int Sort;
            private String SubmitOperator;
            /**
             * SubmitTime and UpdateTime are kept as raw text and never parsed or checked, so
             * comparing them with compareTo orders them by characters, not by time.
             */
            private String SubmitTime;
            private String Tag;
            private String UpdateOperator;
            private String UpdateTime;
            private String WorkTime;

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

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setCaptcha(String Captcha) {
                this.Captcha = Captcha;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public void setEnable(boolean Enable) {
                this.Enable = Enable;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public void setPhoto(String Photo) {
                this.Photo = Photo;
            }

            public void setPinyin1(String Pinyin1) {
                this.Pinyin1 = Pinyin1;
            }

            public void setPinyin2(String Pinyin2) {
                this.Pinyin2 = Pinyin2;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public void setRegion(String Region) {
                this.Region = Region;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public void setSubmitOperator(String SubmitOperator) {
                this.SubmitOperator = SubmitOperator;
            }

            public void setSubmitTime(String SubmitTime) {
                this.SubmitTime = SubmitTime;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }

            public void setUpdateOperator(String UpdateOperator) {
                this.UpdateOperator = UpdateOperator;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setWorkTime(String WorkTime) {
                this.WorkTime = WorkTime;
            }
        }

        /**
         * One rating record inside a result entry, holding three numeric ratings, a comment and
         * the rating customer's details.
         */
        public static class ScoresBean implements Serializable{

            /**
             * Nothing here clears or hides CustomerInfo when Anonymous is true; the full customer
             * record is held either way, and any hiding is up to the code that reads it.
             */
            private boolean Anonymous;
            private String Comment;
            /**
             * Customer and Product are plain ints; nothing keeps Customer equal to CustomerInfo.Id
             * or Product equal to the enclosing entry's Id.
             */
            private int Customer;
            private CustomerInfoBean CustomerInfo;
            private int Environment;
            private int Id;
            private int Product;
            private String PurchaseTime;
            /**
             * Quality, Service and Environment are ints with no range check, so an average taken
             * in int arithmetic truncates: (4 + 5 + 4) / 3 gives 4, whereas dividing by 3.0 gives
             * about 4.33.
             */
            private int Quality;
            private int Service;
            private String SubmitTime;
            private String UpdateTime;

            public boolean isAnonymous() {
                return Anonymous;
            }

            public String getComment() {
                return Comment;
            }

            public int getCustomer() {
                return Customer;
            }

            public CustomerInfoBean getCustomerInfo() {
                return CustomerInfo;
            }

            public int getEnvironment() {
                return Environment;
            }

            public int getId() {
                return Id;
            }

            public int getProduct() {
                return Product;
            }

            public String getPurchaseTime() {
                return PurchaseTime;
            }

            public int getQuality() {
                return Quality;
            }

            public int getService() {
                return Service;
            }

            public String getSubmitTime() {
                return SubmitTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setAnonymous(boolean Anonymous) {
                this.Anonymous = Anonymous;
            }

            public void setComment(String Comment) {
                this.Comment = Comment;
            }

            public void setCustomer(int Customer) {
                this.Customer = Customer;
            }

            /**
             * Stores the given CustomerInfoBean by reference, and passing null clears it.
             */
            public void setCustomerInfo(CustomerInfoBean CustomerInfo) {
                this.CustomerInfo = CustomerInfo;
            }

            public void setEnvironment(int Environment) {
                this.Environment = Environment;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setProduct(int Product) {
                this.Product = Product;
            }

            public void setPurchaseTime(String PurchaseTime) {
                this.PurchaseTime = PurchaseTime;
            }

            public void setQuality(int Quality) {
                this.Quality = Quality;
            }

            public void setService(int Service) {
                this.Service = Service;
            }

            public void setSubmitTime(String SubmitTime) {
                this.SubmitTime = SubmitTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            /**
             * The customer record carried by one score, made static so it can be built and
             * serialized without an enclosing ScoresBean.
             */
            public static class CustomerInfoBean implements Serializable{

                private String Account;
                /**
                 * Activation, MailConfirm and MobileConfirm are independent primitives that
                 * default to false; nothing ties MailConfirm to Mail or MobileConfirm to Mobile
                 * being set.
                 */
                private boolean Activation;
                private String Captcha;
                /**
                 * Category, Level and Role are ints that read 0 until set, with no range check.
                 */
                private int Category;
                private int Id;
                private int Level;
                private String Mail;
                private boolean MailConfirm;
                private String Mobile;
                private boolean MobileConfirm;
                private String Name;
                private String Nick;
                /**
                 * Password and Captcha are ordinary non-transient fields, so Java serialization of
                 * the tree writes them out along with every other field.
                 */
                private String Password;
                private String Pinyin1;
                private String Pinyin2;
                private String RegisterTime;
                private int Role;
                /**
                 * Sex is free text rather than a fixed set of values, so any string, including
                 * null, is accepted.
                 */
                private String Sex;
                private String SubmitTime;
                private String UpdateOperator;
                private String UpdateTime;

                public String getAccount() {
                    return Account;
                }

                public String getCaptcha() {
                    return Captcha;
                }

                public int getCategory() {
                    return Category;
                }

                public int getId() {
                    return Id;
                }

                public int getLevel() {
                    return Level;
                }

                public String getMail() {
                    return Mail;
                }

                public String getMobile() {
                    return Mobile;
                }

                public String getName() {
                    return Name;
                }

                public String getNick() {
                    return Nick;
                }

                public String getPassword() {
                    return Password;
                }

                public String getPinyin1() {
                    return Pinyin1;
                }

                public String getPinyin2() {
                    return Pinyin2;
                }

                public String getRegisterTime() {
                    return RegisterTime;
                }

                public int getRole() {
                    return Role;
                }

                public String getSex() {
                    return Sex;
                }

                public String getSubmitTime() {
                    return SubmitTime;
                }

                public String getUpdateOperator() {
                    return UpdateOperator;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                public boolean isActivation() {
                    return Activation;
                }

                public boolean isMailConfirm() {
                    return MailConfirm;
                }

                public boolean isMobileConfirm() {
                    return MobileConfirm;
                }

                public void setAccount(String Account) {
                    this.Account = Account;
                }

                public void setActivation(boolean Activation) {
                    this.Activation = Activation;
                }

                public void setCaptcha(String Captcha) {
                    this.Captcha = Captcha;
                }

                public void setCategory(int Category) {
                    this.Category = Category;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public void setLevel(int Level) {
                    this.Level = Level;
                }

                public void setMail(String Mail) {
                    this.Mail = Mail;
                }

                public void setMailConfirm(boolean MailConfirm) {
                    this.MailConfirm = MailConfirm;
                }

                public void setMobile(String Mobile) {
                    this.Mobile = Mobile;
                }

                public void setMobileConfirm(boolean MobileConfirm) {
                    this.MobileConfirm = MobileConfirm;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setNick(String Nick) {
                    this.Nick = Nick;
                }

                public void setPassword(String Password) {
                    this.Password = Password;
                }

                public void setPinyin1(String Pinyin1) {
                    this.Pinyin1 = Pinyin1;
                }

                public void setPinyin2(String Pinyin2) {
                    this.Pinyin2 = Pinyin2;
                }

                public void setRegisterTime(String RegisterTime) {
                    this.RegisterTime = RegisterTime;
                }

                public void setRole(int Role) {
                    this.Role = Role;
                }

                public void setSex(String Sex) {
                    this.Sex = Sex;
                }

                /**
                 * SubmitTime, RegisterTime and UpdateTime are stored exactly as given and never
                 * parsed, so a malformed value only shows up when a caller parses it.
                 */
                public void setSubmitTime(String SubmitTime) {
                    this.SubmitTime = SubmitTime;
                }

                public void setUpdateOperator(String UpdateOperator) {
                    this.UpdateOperator = UpdateOperator;
                }

                public void setUpdateTime(String UpdateTime) {
                    this.UpdateTime = UpdateTime;
                }
            }
        }
    }
}
