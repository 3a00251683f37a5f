/*
 * Mutable holder for one download update: sizes, a status code and an optional message, filled by
 * DownloadTask and handed to a DownloadListener2.
 */
package com.lanvira.house1consumer.helper.download;

/**
 * 文件下载信息
 *
 */
public class DownloadProgress {

    /**
     * Bytes received so far, stored in whole kilobytes because DownloadTask passes len / 1024.
     */
    private int downloaded;
    private int code;
    /**
     * Null on progress and completion updates; on failure it carries the exception text or "HTTP
     * <code>", and it can still be null when the exception had no message.
     */
    private String message;
    /**
     * Expected size in whole kilobytes; 0 on error updates, because reportError never sets it.
     */
    private int total;

    public DownloadProgress() {
        super();
    }

    public int getDownloaded() {
        return downloaded;
    }

    public String getMessage() {
        return message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * code
     * -110 下载失败
     * 111 下载中
     * 999 下载完成
     */
    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
