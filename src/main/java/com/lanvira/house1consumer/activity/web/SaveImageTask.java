/*
 * Decodes a base64 image string into a Bitmap with CameraUtils, asks the activity to save it to
 * the gallery, and shows a success or failure toast depending on the boolean that save returns.
 */
package com.lanvira.house1consumer.activity.web;

import android.graphics.Bitmap;

import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.util.CameraUtils;

class SaveImageTask implements Runnable {
  final ChatWebviewActivity activity;
  final String imageUrl;

  SaveImageTask(ChatWebviewActivity activity, String imageUrl) {
    this.activity = activity;
    this.imageUrl = imageUrl;
  }

  @Override
  public void run() {
    //在这里使用保存图片的方法保存图片
    ChatWebviewActivity chatWebviewActivity = this.activity;
    Bitmap bitmap = CameraUtils.base64ToBitmap(this.imageUrl);
    boolean saveSuccess = chatWebviewActivity.saveBitmapToGallery(chatWebviewActivity, bitmap);
    if (saveSuccess) {
      MyApplication.showToastOnLooper("保存成功");
    } else {
      MyApplication.showToastOnLooper("保存失败");
    }

  }
}
