/*
 * Downloads each entry in the activity's saveList as a 500×500 bitmap through Glide and passes
 * each result to the activity's saveBitmap. Glide's get() blocks the calling thread, so run()
 * belongs on a worker thread rather than the UI thread.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.graphics.Bitmap;

import com.lanvira.house1consumer.glide.GlideApp;

import java.util.concurrent.ExecutionException;

class ShareImageLoader implements Runnable {
    final TaoBaoShareActivity activity;

    ShareImageLoader(TaoBaoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.saveList.size(); i++) {
            String fileRealName = System.currentTimeMillis() + ".jpg";
            Bitmap bitmap = null;
            try {
                // into(500, 500).get() waits for the decoded bitmap. If the load fails or the
                // thread is interrupted, the exception is printed, bitmap stays null, and the loop
                // moves on to the call below.
                bitmap = GlideApp.with(activity.context)
                        .asBitmap()
                        .load(activity.saveList.get(i).getUrl())
                        .into(500, 500).get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The third argument is the total list size, not the index, so it is the same on every
            // pass.
            activity.saveBitmap(activity, bitmap, activity.saveList.size());
        }
    }


}
