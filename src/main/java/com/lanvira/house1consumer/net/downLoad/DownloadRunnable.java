/*
 * Downloads the update package from the address in an UpdateInfoBean.AppInfo into "fwt.apk" in the
 * app's internal files directory, on whatever thread runs it. The AppInfo object carries the
 * download state between runs: its content length marks whether a first download already happened,
 * and its completed length is both the resume offset and the running byte count. Another thread
 * can call stop() to end the copy loop early, and a later run then resumes with an HTTP Range
 * request.
 */
package com.lanvira.house1consumer.net.downLoad;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PathUtils;
import com.lanvira.house1consumer.model.bean.UpdateInfoBean;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRunnable extends AppCompatActivity implements Runnable {
    /**
     * Volatile so a stop() call from another thread is seen by the read loop, which checks it once
     * per buffer.
     */
    private volatile boolean stopped;
    private UpdateInfoBean.AppInfo appInfo;
    public DownloadRunnable(UpdateInfoBean.AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void stop(){
        this.stopped = true;
    }

    @Override
    public void run() {
        long len;
        // 8 KB copy buffer (8192 bytes per read at most).
        byte[] bytes = new byte[1024 * 8];
        RandomAccessFile raf = null;
        HttpURLConnection conn = null;
        BufferedInputStream bis = null;
        try{
            // The app's files directory, from which MainTwoActivity installs fwt.apk.
            String dirPath = PathUtils.getInternalAppFilesPath();
            String name = "fwt.apk";
            // 文件下载位置
            String path = dirPath + File.separator + name;
            File sevFile = new File(path);
            // 随机访问文件，支持断点下载
            raf = new RandomAccessFile(sevFile, "rwd");
            URL url = new URL(appInfo.getDownload());
            conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 120 000 ms, which is 120 s.
            conn.setConnectTimeout(1000*120);
            conn.setReadTimeout(1000 * 120);
            conn.setRequestMethod("GET");
            // A content length of 0 means no earlier run recorded a length. If the header is
            // missing, the length stays 0, so the next run takes this branch again instead of
            // resuming.
            if(appInfo.getContentLen() == 0) {
                // 首次下载
                String lenth = conn.getHeaderField("content-length");
                if (lenth != null) {
                    len = Long.parseLong(lenth);
                    appInfo.setContentLen(len);
                }
            } else {
                // 断点下载
                conn.setRequestProperty("Range", "bytes=" + appInfo.getCompletedLen() + "-");
            }
            // A 200 means the server sent the whole body rather than a 206 partial range, so the
            // offset is reset and the file is rewritten from byte 0.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 服务器返回完整内容，从头写入
                appInfo.setCompletedLen(0);
            }
            // 跳过已经下载过的字节
            raf.seek(appInfo.getCompletedLen());
            // Truncates any bytes past the offset. For example, with 4096 bytes completed, the
            // request asks for "bytes=4096-", writing starts at 4096 and the file is cut to 4096
            // bytes.
            raf.setLength(appInfo.getCompletedLen());

            conn.connect();
            bis = new BufferedInputStream(conn.getInputStream());
            int length = 0;
            while (!stopped){
                length = bis.read(bytes);
                if(-1 != length) {
                    raf.write(bytes, 0, length);
                    // The offset grows with each chunk, so a stopped or failed run leaves the
                    // correct resume point in AppInfo.
                    appInfo.setCompletedLen(appInfo.getCompletedLen() + length);
                } else {
                    break;
                }
            }
            // A length of -1 means end of stream; anything else means stop() ended the loop,
            // including stopping before the first read, when the length is still 0.
            if (length == -1){
                Log.i("tag","下载完了");

            } else {
                Log.i("tag","下载停止了");

            }
        }catch (IOException ex){
            ex.printStackTrace();
            Log.i("tag",ex.toString());
        } finally {
            closeQuietly(bis);
            closeQuietly(raf);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Swallows close failures so that one failing stream cannot skip the remaining cleanup and the
     * disconnect.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
