/*
 * Downloads one URL with HTTP GET into a file on whichever thread calls run(), and pushes updates
 * to a DownloadListener2. The read loop writes each chunk, then updates one reused
 * DownloadProgress to code 111 or 999 and calls the listener. Failures go through reportError,
 * which sends a fresh DownloadProgress with code -110. cancel() may be called from another thread;
 * the volatile flag ends the loop at its next check, and the streams and connection are closed in
 * finally on every path that gets past the null checks.
 */
package com.lanvira.house1consumer.helper.download;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

/**
 * 下载任务
 *
 */

public class DownloadTask implements Runnable {

    private String url;
    private String filePath;
    private DownloadListener2 listener;
    /**
     * Volatile so a cancel() from another thread is seen by the read loop without locking.
     */
    private volatile boolean cancelled = false;

    public DownloadTask(String url,String filePath,DownloadListener2 listener){
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
    }


    /**
     * Each null check returns without any callback, so a task built with a null url, path or
     * listener never reports anything.
     */
    private void download(){

        if(url == null){
            return;
        }

        if(filePath == null){
            return;
        }

        if(listener == null){
            return;
        }


        URL uri = null;
        HttpURLConnection urlc = null;
        InputStream is = null;
        FileOutputStream fs = null;
        try {
            uri = new URL(url);
            urlc = (HttpURLConnection)uri.openConnection();
            urlc.setRequestMethod("GET");
            urlc.setConnectTimeout(5*1000);
            // Only status 200 starts the transfer; any other status, such as 206 or 404, goes to
            // reportError as "HTTP <code>".
            if(urlc.getResponseCode() == 200){
                // getContentLength gives -1 when the server sends no length; total then reports as
                // 0 KB and total == len never holds, so every update carries code 111.
                int total = urlc.getContentLength();
                int len = 0;
                // Cleared here, after the response arrives, so a cancel() made before this line is
                // undone and the transfer still runs.
                cancelled = false;
                // One instance is reused for every progress callback, so a listener that keeps the
                // reference sees its values change afterwards.
                DownloadProgress downloadProgress = new DownloadProgress();

                is = urlc.getInputStream();
                File file = new File(filePath);
                fs = new FileOutputStream(file);
                // Each read returns at most 1 MiB, so one callback can cover up to 1024 KB of
                // progress.
                byte[] buff = new byte[1024*1024];
                int count = 0;
                // The read is evaluated before the flag, so after cancel() one more chunk may be
                // read but is never written.
                while((count = is.read(buff)) != -1 && !cancelled) {
                    fs.write(buff, 0, count);
                    len += count;
                    // Integer division truncates: after reading 1,500,000 bytes the update reports
                    // 1464 KB.
                    downloadProgress.setDownloaded(len/1024);
                    downloadProgress.setMessage(null);
                    downloadProgress.setTotal(total/1024);
                    // Compares byte counts, not the KB values: with total 3,000,000, the chunk
                    // that brings len to 3,000,000 sets 999.
                    if(total == len){
                        downloadProgress.setCode(999);
                    }else{
                        downloadProgress.setCode(111);
                    }
                    // Runs on the download thread, so a listener that touches views must move the
                    // work to the UI thread itself.
                    listener.onProgress(downloadProgress);
                    // Pauses 50 ms after each chunk, including the last; an interrupt here ends
                    // the download through the InterruptedException branch.
                    Thread.sleep(50);
                }

                // A cancelled transfer also reaches these lines, leaving a partial file behind
                // with no callback that reports the cancel.
                fs.flush();
                fs.close();
                is.close();

            }else{
                reportError("HTTP " + urlc.getResponseCode());
            }
        } catch (MalformedURLException e) {
            // MalformedURLException, ProtocolException and FileNotFoundException are IOException
            // subclasses, so their catches must come before the IOException one; all of them
            // report the same way.
            e.printStackTrace();
            reportError(e.getMessage());
        } catch (ProtocolException e) {
            e.printStackTrace();
            reportError(e.getMessage());
        }catch (FileNotFoundException e) {
            e.printStackTrace();
            reportError(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            reportError(e.getMessage());
        } catch (InterruptedException e) {
            reportError(e.getMessage());
            e.printStackTrace();
        } finally {
            // Covers the exception paths that skip the closes inside the try block.
            closeQuietly(fs);
            closeQuietly(is);
            if(urlc != null){
                urlc.disconnect();
            }
        }

    }

    /**
     * Callable from any thread because the flag is volatile; repeat calls neither change anything
     * nor log again.
     */
    public void cancel(){
        if(!cancelled){
            cancelled = true;
            Log.e("停止","停止指令已经执行!");
        }
    }


    @Override
    public void run() {
        download();
    }

    /**
     * Swallows IOException so that a failed close in finally cannot escape download() and run().
     */
    private void closeQuietly(Closeable c){
        if(c != null){
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only reached after download() has checked listener for null; the update leaves downloaded
     * and total at 0.
     */
    private void reportError(String msg){
        DownloadProgress downloadProgress = new DownloadProgress();
        downloadProgress.setCode(-110);
        downloadProgress.setMessage(msg);
        listener.onProgress(downloadProgress);
    }

}
