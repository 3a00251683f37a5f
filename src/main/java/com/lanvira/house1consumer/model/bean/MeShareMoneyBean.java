/*
 * Holds a response with a success flag and one ResultBean, which carries counters, a profit amount
 * and a list of FriendsBean records. The three levels are linked only by reference. The outer
 * object stores the ResultBean it is given, and ResultBean stores the friends list exactly as
 * passed, with no copying, sorting or checks. Every primitive field starts at 0, 0.0 or false and
 * every object field at null. An unset Result or Friends must therefore be handled before use.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class MeShareMoneyBean {

    /**
     * A single object, unlike the list-valued Result in LoginBackResult. It is null until
     * setResult runs.
     */
    private ResultBean Result;
    /**
     * False by default, so an instance that was never passed to setSuccess reads as failed.
     */
    private boolean Success;

    public ResultBean getResult() {
        return Result;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Static nested type, so it can be created and filled without an outer instance.
     */
    public static class ResultBean {

        /**
         * Count, Day, Estimate, Id, Month and Week are ints and cannot hold fractional values.
         * Only Profit is a double.
         */
        private int Count;
        private int Day;
        private int Estimate;
        private int Id;
        private int Month;
        private boolean Operator;
        /**
         * A double stores binary fractions, so a value like 0.1 is approximated. Adding 0.1 ten
         * times gives 0.9999999999999999 rather than 1.0, which matters if profits are summed or
         * compared for equality.
         */
        private double Profit;
        private int Week;
        /**
         * Stored and returned by reference. It is null when unset, which callers that iterate it
         * must treat differently from an empty list.
         */
        private List<FriendsBean> Friends;

        public int getCount() {
            return Count;
        }

        public int getDay() {
            return Day;
        }

        public int getEstimate() {
            return Estimate;
        }

        public int getId() {
            return Id;
        }

        public int getMonth() {
            return Month;
        }

        public double getProfit() {
            return Profit;
        }

        public int getWeek() {
            return Week;
        }

        public boolean isOperator() {
            return Operator;
        }

        public List<FriendsBean> getFriends() {
            return Friends;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setDay(int Day) {
            this.Day = Day;
        }

        public void setEstimate(int Estimate) {
            this.Estimate = Estimate;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setMonth(int Month) {
            this.Month = Month;
        }

        public void setOperator(boolean Operator) {
            this.Operator = Operator;
        }

        public void setProfit(double Profit) {
            this.Profit = Profit;
        }

        public void setWeek(int Week) {
            this.Week = Week;
        }

        public void setFriends(List<FriendsBean> Friends) {
            this.Friends = Friends;
        }

        /**
         * Static nested type with twelve String, three boolean and five int fields. Each field
         * starts at null, false or 0 respectively.
         */
        public static class FriendsBean {

            private String Account;
            private String Captcha;
            private String Mobile;
            private String Nick;
            private String Password;
            private String Photo;
            private String RegisterIp;
            /**
             * Times are unparsed strings, so comparing or ordering them depends entirely on the
             * text format that was stored.
             */
            private String RegisterTime;
            private String Sex;
            private String SubmitTime;
            private String UpdateOperator;
            private String UpdateTime;
            private boolean Activation;
            private boolean MailConfirm;
            private boolean MobileConfirm;
            /**
             * Creator, Id, Introducer, Level and Role are primitive ints, so an unset value reads
             * as 0 and cannot be told apart from a stored 0.
             */
            private int Creator;
            private int Id;
            private int Introducer;
            private int Level;
            private int Role;

            public String getAccount() {
                return Account;
            }

            public String getCaptcha() {
                return Captcha;
            }

            public int getCreator() {
                return Creator;
            }

            public int getId() {
                return Id;
            }

            public int getIntroducer() {
                return Introducer;
            }

            public int getLevel() {
                return Level;
            }

            public String getMobile() {
                return Mobile;
            }

            public String getNick() {
                return Nick;
            }

            public String getPassword() {
                return Password;
            }

            public String getPhoto() {
                return Photo;
            }

            public String getRegisterIp() {
                return RegisterIp;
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

            public void setCreator(int Creator) {
                this.Creator = Creator;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setIntroducer(int Introducer) {
                this.Introducer = Introducer;
            }

            public void setLevel(int Level) {
                this.Level = Level;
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

            public void setNick(String Nick) {
                this.Nick = Nick;
            }

            public void setPassword(String Password) {
                this.Password = Password;
            }

            public void setPhoto(String Photo) {
                this.Photo = Photo;
            }

            public void setRegisterIp(String RegisterIp) {
                this.RegisterIp = RegisterIp;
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
