/*
 * Sends one download-progress update: message 100 goes to the activity's handler with the
 * percentage as an Integer, the percentage is logged rounded to whole units (0.456 gives "46"),
 * and then the thread pauses 200 ms. An interrupt during the pause dismisses the activity's
 * download dialog if it exists.
 */
package com.lanvira.house1consumer.activity.web;

import app.util.LogUtils2;

import android.os.Message;

import java.text.DecimalFormat;

class ProgressRunnable implements Runnable {
  final ChatWebviewActivity activity;
  final double progress;

  ProgressRunnable(ChatWebviewActivity activity, double progress) {
    this.activity = activity;
    this.progress = progress;
  }

  @Override
  public void run() {
    try {
      Message msg = activity.handler.obtainMessage();
      msg.what = 100;
      // parseInt needs formatNumber to return plain integer text; other text throws past the catch
      // below, which handles only InterruptedException.
      msg.obj = Integer.parseInt(activity.formatNumber(progress * 100));
      DecimalFormat df = new DecimalFormat("0");
      String format = df.format(progress * 100);
      LogUtils2.logInfo("progress=====>" + format);
      activity.handler.sendMessage(msg);
      Thread.sleep(200);

    } catch (InterruptedException e) {
      e.printStackTrace();
      if (activity.downloadDialog != null)
        activity.downloadDialog.dismiss();
    }
  }
}
