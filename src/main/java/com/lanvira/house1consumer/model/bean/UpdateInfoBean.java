package com.lanvira.house1consumer.model.bean;

/**
 * Update info from getUpdateInfo: the app package, the H5 package and the config file, each with
 * its online version and download address.
 */
public class UpdateInfoBean {

    private AppInfo appInfo;
    private H5Info html5Info;
    private H5Info configInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public H5Info getHtml5Info() {
        return html5Info;
    }

    /**
     * The config file has the same shape as the H5 package: a version and a download address.
     */
    public H5Info getConfigInfo() {
        return configInfo;
    }

    /**
     * The app package. contentLen and completedLen are not sent by the server; DownloadRunnable
     * keeps its resumable download state in them.
     */
    public static class AppInfo {
        private String version;
        private String desc;
        private String download;
        private boolean must;
        private long contentLen;
        private long completedLen;

        public String getVersion() {
            return version;
        }

        public String getDesc() {
            return desc;
        }

        public String getDownload() {
            return download;
        }

        public boolean isMust() {
            return must;
        }

        /**
         * True when the entry can't be used: no version or no download address.
         */
        public boolean invalid() {
            return version == null || version.isEmpty() || download == null || download.isEmpty();
        }

        public long getContentLen() {
            return contentLen;
        }

        public void setContentLen(long contentLen) {
            this.contentLen = contentLen;
        }

        public long getCompletedLen() {
            return completedLen;
        }

        public void setCompletedLen(long completedLen) {
            this.completedLen = completedLen;
        }
    }

    public static class H5Info {
        private String version;
        private String download;

        public String getVersion() {
            return version;
        }

        public String getDownload() {
            return download;
        }
    }
}
