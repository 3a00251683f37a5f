/*
 * Holds a response that pairs a success flag with a list of ResultBean entries. Each entry may
 * carry its own list of AdvertiseTagBean entries, giving a three-level tree. Nothing is validated
 * or copied: lists are stored and returned by reference, and an unset list stays null rather than
 * empty. Success defaults to false, so an object whose setter never ran reads as unsuccessful.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class LoginBackResult {

    private boolean Success;
    /**
     * Null until setResult runs, so code that iterates it must handle null as well as an empty
     * list.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public boolean isSuccess() {
        return Success;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list also change this result.
     */
    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Static nested type, so entries can be built on their own. The int fields default to 0 and
     * Enable defaults to false.
     */
    public static class ResultBean {

        private int AdvertiseGroup;
        private int Category;
        private boolean Enable;
        private int Id;
        private String Name;
        private String Photo;
        private int Sort;
        private String Url;
        /**
         * Per-entry tag list. It is null when unset and is stored by reference, like the outer
         * list.
         */
        private List<AdvertiseTagBean> AdvertiseTag;

        public int getAdvertiseGroup() {
            return AdvertiseGroup;
        }

        public int getCategory() {
            return Category;
        }

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getPhoto() {
            return Photo;
        }

        public int getSort() {
            return Sort;
        }

        public String getUrl() {
            return Url;
        }

        public boolean isEnable() {
            return Enable;
        }

        public List<AdvertiseTagBean> getAdvertiseTag() {
            return AdvertiseTag;
        }

        public void setAdvertiseGroup(int AdvertiseGroup) {
            this.AdvertiseGroup = AdvertiseGroup;
        }

        /**
         * No this. prefix is needed here because the parameter advertiseTag differs in case from
         * the field AdvertiseTag, and Java names are case-sensitive. Renaming the parameter to
         * AdvertiseTag without adding this. would make the assignment write the parameter to
         * itself and leave the field untouched.
         */
        public void setAdvertiseTag(List<AdvertiseTagBean> advertiseTag) {
            AdvertiseTag = advertiseTag;
        }

        public void setCategory(int Category) {
            this.Category = Category;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        /**
         * Nested two levels deep. It holds two int values and five strings, with SubmitTime and
         * UpdateTime kept as unparsed text.
         */
        public static class AdvertiseTagBean {

            private int Advertise;
            private int Id;
            private String SubmitOperator;
            private String SubmitTime;
            private String TypeEnum;
            private String TypeValue;
            private String UpdateTime;

            public int getAdvertise() {
                return Advertise;
            }

            public int getId() {
                return Id;
            }

            public String getSubmitOperator() {
                return SubmitOperator;
            }

            public String getSubmitTime() {
                return SubmitTime;
            }

            public String getTypeEnum() {
                return TypeEnum;
            }

            public String getTypeValue() {
                return TypeValue;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setAdvertise(int Advertise) {
                this.Advertise = Advertise;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setSubmitOperator(String SubmitOperator) {
                this.SubmitOperator = SubmitOperator;
            }

            public void setSubmitTime(String SubmitTime) {
                this.SubmitTime = SubmitTime;
            }

            public void setTypeEnum(String TypeEnum) {
                this.TypeEnum = TypeEnum;
            }

            public void setTypeValue(String TypeValue) {
                this.TypeValue = TypeValue;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }
    }
}
