/*
 * Callback that receives each progress, completion or error update from a download.
 */
package com.lanvira.house1consumer.helper.download;

/**
 * 下载回调方法
 *
 */
public interface DownloadListener2 {

    void onProgress(DownloadProgress downloadProgress);

}
