/*
 * Bean for one button entry holding six String values: clickJumpUrl, imgResourcePath, params,
 * powerRequest, themePlaceHolder and title.
 */
package com.lanvira.house1consumer.model.config.bean.mineModeOptionBtnsArea;

public class OptionBtnsAct {

        /**
         * These fields have no access modifier, so classes in this package can read or write them
         * directly without the accessors below.
         */
        String clickJumpUrl;
        String imgResourcePath;
        /**
         * params is a single String, and any structure inside it is not parsed here.
         */
        String params;
        String powerRequest;
        String themePlaceHolder;
        String title;

        public String getClickJumpUrl() {
            return clickJumpUrl;
        }

        public void setClickJumpUrl(String clickJumpUrl) {
            this.clickJumpUrl = clickJumpUrl;
        }

        public String getImgResourcePath() {
            return imgResourcePath;
        }

        public void setImgResourcePath(String imgResourcePath) {
            this.imgResourcePath = imgResourcePath;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public String getPowerRequest() {
            return powerRequest;
        }

        public void setPowerRequest(String powerRequest) {
            this.powerRequest = powerRequest;
        }

        public String getThemePlaceHolder() {
            return themePlaceHolder;
        }

        public void setThemePlaceHolder(String themePlaceHolder) {
            this.themePlaceHolder = themePlaceHolder;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Accepts null or empty titles, since no check runs on set.
         */
        public void setTitle(String title) {
            this.title = title;
        }

    }
