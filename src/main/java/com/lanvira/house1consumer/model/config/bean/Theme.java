/*
 * Theme bean of nineteen fields, eighteen Strings and one String array, each with a get/set pair
 * whose name matches the field. Because of this, each JavaBeans property name equals its field
 * name, underscores included, and renaming either side changes the property. No value is parsed or
 * checked: colours, font size and times stay text, and every field starts null.
 */
package com.lanvira.house1consumer.model.config.bean;

    //全局主题
public class Theme {

        /**
         * Field and accessors use the same spelling, backgroudColor, so the property name is
         * backgroudColor.
         */
        private String backgroudColor;
        private String descTextColor;
        /**
         * Begin and end times are plain Strings that this class never compares, so a begin after
         * the end is stored without error.
         */
        private String effectBeginTime;
        private String effectEndTime;
        /**
         * imgResource, imgResourceTest and imgResourceVersion are independent fields; setting one
         * never updates the others.
         */
        private String imgResource;
        private String imgResourceTest;
        private String imgResourceVersion;
        private String internetBuy_categoryTitleColor;
        private String majorTextColor;
        /**
         * Under the JavaBeans rule, getMine_TopTitleColor gives the property mine_TopTitleColor.
         * Only the first letter of Mine_TopTitleColor is lowered, because its second letter is
         * lowercase.
         */
        private String mine_TopTitleColor;
        private String minorTextColor;
        /**
         * navigation_titleColor and openDoor_navTitleColor are separate fields, and nothing here
         * derives one from the other.
         */
        private String navigation_titleColor;
        private String openDoor_navTitleColor;
        private String tabbar_titleColor;
        /**
         * Font size is also a String, so a value such as 14 must be parsed by whoever reads it,
         * and non-numeric text is not rejected here.
         */
        private String tabbar_titleFontSize;
        private String tabbar_titleSelectedColor;
        /**
         * The array is kept by reference: getTabbar_titleText returns the stored array, so writing
         * an element through it changes this Theme.
         */
        private String[] tabbar_titleText;
        /**
         * The getter and setter below keep this exact field spelling, so the property name is
         * effectBegtabbar_shadowColorinTime.
         */
        private String effectBegtabbar_shadowColorinTime;//活动tabbar color开始时间
        private String effectabbar_backgroundColortBeginTime;//活动tabbar 背景color开始时间

        public String getEffectBegtabbar_shadowColorinTime() {
            return effectBegtabbar_shadowColorinTime;
        }

        public void setEffectBegtabbar_shadowColorinTime(String effectBegtabbar_shadowColorinTime) {
            this.effectBegtabbar_shadowColorinTime = effectBegtabbar_shadowColorinTime;
        }

        public String getEffectabbar_backgroundColortBeginTime() {
            return effectabbar_backgroundColortBeginTime;
        }

        public void setEffectabbar_backgroundColortBeginTime(String effectabbar_backgroundColortBeginTime) {
            this.effectabbar_backgroundColortBeginTime = effectabbar_backgroundColortBeginTime;
        }
        public String getBackgroudColor() {
            return backgroudColor;
        }

        public void setBackgroudColor(String backgroudColor) {
            this.backgroudColor = backgroudColor;
        }

        public String getDescTextColor() {
            return descTextColor;
        }

        public void setDescTextColor(String descTextColor) {
            this.descTextColor = descTextColor;
        }

        public String getEffectBeginTime() {
            return effectBeginTime;
        }

        /**
         * Accepts any String, including null or empty, with no format check.
         */
        public void setEffectBeginTime(String effectBeginTime) {
            this.effectBeginTime = effectBeginTime;
        }

        public String getEffectEndTime() {
            return effectEndTime;
        }

        public void setEffectEndTime(String effectEndTime) {
            this.effectEndTime = effectEndTime;
        }

        public String getImgResource() {
            return imgResource;
        }

        public void setImgResource(String imgResource) {
            this.imgResource = imgResource;
        }

        public String getImgResourceTest() {
            return imgResourceTest;
        }

        public void setImgResourceTest(String imgResourceTest) {
            this.imgResourceTest = imgResourceTest;
        }

        public String getImgResourceVersion() {
            return imgResourceVersion;
        }

        public void setImgResourceVersion(String imgResourceVersion) {
            this.imgResourceVersion = imgResourceVersion;
        }

        public String getInternetBuy_categoryTitleColor() {
            return internetBuy_categoryTitleColor;
        }

        public void setInternetBuy_categoryTitleColor(String internetBuy_categoryTitleColor) {
            this.internetBuy_categoryTitleColor = internetBuy_categoryTitleColor;
        }

        public String getMajorTextColor() {
            return majorTextColor;
        }

        public void setMajorTextColor(String majorTextColor) {
            this.majorTextColor = majorTextColor;
        }

        public String getMine_TopTitleColor() {
            return mine_TopTitleColor;
        }

        public void setMine_TopTitleColor(String mine_TopTitleColor) {
            this.mine_TopTitleColor = mine_TopTitleColor;
        }

        public String getMinorTextColor() {
            return minorTextColor;
        }

        public void setMinorTextColor(String minorTextColor) {
            this.minorTextColor = minorTextColor;
        }

        public String getNavigation_titleColor() {
            return navigation_titleColor;
        }

        public void setNavigation_titleColor(String navigation_titleColor) {
            this.navigation_titleColor = navigation_titleColor;
        }

        public String getOpenDoor_navTitleColor() {
            return openDoor_navTitleColor;
        }

        public void setOpenDoor_navTitleColor(String openDoor_navTitleColor) {
            this.openDoor_navTitleColor = openDoor_navTitleColor;
        }

        public String getTabbar_titleColor() {
            return tabbar_titleColor;
        }

        public void setTabbar_titleColor(String tabbar_titleColor) {
            this.tabbar_titleColor = tabbar_titleColor;
        }

        public String getTabbar_titleFontSize() {
            return tabbar_titleFontSize;
        }

        public void setTabbar_titleFontSize(String tabbar_titleFontSize) {
            this.tabbar_titleFontSize = tabbar_titleFontSize;
        }

        public String getTabbar_titleSelectedColor() {
            return tabbar_titleSelectedColor;
        }

        public void setTabbar_titleSelectedColor(String tabbar_titleSelectedColor) {
            this.tabbar_titleSelectedColor = tabbar_titleSelectedColor;
        }

        public String[] getTabbar_titleText() {
            return tabbar_titleText;
        }

        /**
         * Stores the caller's array directly, so later changes the caller makes to it show through
         * this Theme.
         */
        public void setTabbar_titleText(String[] tabbar_titleText) {
            this.tabbar_titleText = tabbar_titleText;
        }
    }
