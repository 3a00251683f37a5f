package com.lanvira.house1consumer.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.dialog.CameraControlDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

/**
 * Gets pictures for the web pages: a camera/album chooser, the activity results with request
 * codes {@link #REQUEST_CAMERA} and {@link #REQUEST_ALBUM}, and each picture handed to the
 * callback as its path plus a downscaled JPEG in Base64.
 */
public class PhotoPicker {

    public static final int REQUEST_CAMERA = 100;

    public static final int REQUEST_ALBUM = 9054;

    private static final String AUTHORITY = "com.lanvira.house1consumer.provider";

    private static final String KEY_CAMERA_PATH = "photo_picker_camera_path";

    /**
     * JPEG quality of the Base64 copy.
     */
    private static final int QUALITY = 80;

    private final Activity activity;

    /**
     * Most pictures taken from one album pick.
     */
    private final int maxCount;

    /**
     * The Base64 copy is 1/cropSize of the picture's width and height.
     */
    private int cropSize = 1;

    private Callback callback;

    /**
     * File the camera writes to; kept in the saved state, since the activity may be recreated
     * while the camera is open.
     */
    private String cameraPath;

    public PhotoPicker(Activity activity, int maxCount) {
        this.activity = activity;
        this.maxCount = Math.max(1, maxCount);
    }

    /**
     * Shrinks the Base64 copy to 1/cropSize in each direction (values below 1 count as 1).
     */
    public void setCropSize(int cropSize) {
        this.cropSize = Math.max(1, cropSize);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Asks whether to take a photo or pick from the album, then opens that screen.
     */
    public void showDialog() {
        new CameraControlDialog(activity, new CameraControlDialog.CameraActionListener() {
            @Override
            public void onOpenCamera() {
                openCamera();
            }

            @Override
            public void onChooseImage() {
                openAlbum();
            }
        }).show();
    }

    private void openCamera() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        cameraPath = file.getAbsolutePath();
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, AUTHORITY, file)
                : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        start(intent, REQUEST_ALBUM);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.photo_picker_no_app, Toast.LENGTH_LONG).show();
        }
    }

    public void saveState(Bundle outState) {
        if (outState != null) {
            outState.putString(KEY_CAMERA_PATH, cameraPath);
        }
    }

    public void restoreState(Bundle savedState) {
        if (savedState != null && savedState.containsKey(KEY_CAMERA_PATH)) {
            cameraPath = savedState.getString(KEY_CAMERA_PATH);
        }
    }

    /**
     * Handles a successful result of the camera (100) or album (9054). Each picture reaches the
     * callback on a worker thread as (path, dataPrefix + Base64 JPEG): the file path for a photo,
     * the content URI for an album picture (at most maxCount of them). A picture that can't be
     * read is skipped.
     */
    public void onActivityResult(int requestCode, String dataPrefix, Intent data) {
        List<Uri> uris = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            if (cameraPath == null) {
                return;
            }
            uris.add(Uri.fromFile(new File(cameraPath)));
            paths.add(cameraPath);
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && uris.size() < maxCount; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                paths.add(uri.toString());
            }
        } else {
            return;
        }
        String prefix = dataPrefix == null ? "" : dataPrefix;
        new Thread(() -> {
            for (int i = 0; i < uris.size(); i++) {
                String base64 = encode(uris.get(i));
                if (base64 != null && callback != null) {
                    callback.onPicked(paths.get(i), prefix + base64);
                }
            }
        }, "PhotoPicker").start();
    }

    /**
     * Same as {@link #onActivityResult(int, String, Intent)}.
     */
    public void handleResult(int requestCode, String dataPrefix, Intent data) {
        onActivityResult(requestCode, dataPrefix, data);
    }

    /**
     * The picture at 1/cropSize size as Base64 JPEG, or null when it can't be read.
     */
    String encode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = cropSize;
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            // inSampleSize only divides by powers of two, so the rest is scaled here.
            int width = Math.max(1, bounds.outWidth / cropSize);
            int height = Math.max(1, bounds.outHeight / cropSize);
            if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils2.logInfo("PhotoPicker: can't read " + uri + " " + e);
            return null;
        }
    }

    public interface Callback {
        /**
         * @param path       the picture's file path or content URI
         * @param base64Data the downscaled picture as Base64 JPEG
         */
        void onPicked(String path, String base64Data);
    }
}
