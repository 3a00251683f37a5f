/*
 * Full-screen camera screen that shows a live preview in a SurfaceView and captures one photo,
 * rotated for the camera that took it. The photo is written as a JPEG under the app's external
 * DCIM folder on an IO thread, and its path is returned to the caller as the result. pageState
 * switches between capture mode (1) and review mode (2), and onClick drives every switch. The
 * camera is opened by setCameraById and onResume and released by onPause, surfaceDestroyed and
 * setCameraById; startPreview only runs once both a camera and a holder exist. The capturing flag
 * blocks camera switching while a picture is pending.
 */
package com.lanvira.house1consumer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lifecycle.Detachable;
import app.util.StatusBarUtil;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.BaseActivity;
import com.lanvira.house1consumer.util.CameraUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ViseFaceActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {
    private Camera camera;
    /**
     * Index passed to Camera.open; the preview orientation and the rotation of the captured bitmap
     * are both derived from it.
     */
    private int cameraId = 0;

    private ImageView facePreview, captureButton;
    private TextView leftButton, rightButton;

    private String facePath;
    private Bitmap faceBitmap = null;

    private int pageState = 1;//1默认（拍照），2（产看照片）
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private LinearLayout cameraContainer;
    private View switchCameraView;
    private boolean capturing = false;//是否正在拍照
    private int screenWidth;
    /**
     * Toggled by switchCamera: 0 after the front facing was last requested, 1 after the back;
     * initData's front setup matches the initial 0.
     */
    private int cameraFacing = 0;

    /**
     * Setting camera to null is what lets the null checks in onResume, onClick and surfaceChanged
     * tell that nothing is open; a second call, e.g. onPause followed by surfaceDestroyed, does
     * nothing.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            capturing = false;
        }
    }

    private void takePhoto() {
        // Set before takePicture so onClick refuses a camera switch until the callback clears it.
        capturing = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Stopping the preview leaves the shot on screen while the user reviews it.
                camera.stopPreview();
                capturing = false;
                Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                faceBitmap = null;
                faceBitmap = CameraUtils.getInstance().rotateBitmapByCamera(cameraId,bm);
                facePreview.setVisibility(View.VISIBLE);
                facePreview.setImageBitmap(faceBitmap);

                // The file name comes from the current time in milliseconds, so each capture
                // writes a new file.
                facePath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + System.currentTimeMillis() + ".jpeg";
                // Encoding and writing run on the IO scheduler and the result is handled on the
                // main thread; addDisposable hands the subscription to the base activity.
                addDisposable(Observable.create(e-> {
                    byte[] byteArray = ImageUtils.bitmap2Bytes(faceBitmap);
                    File file = new File(facePath);
                    // Both failure paths emit onError, which shows a toast and closes the screen
                    // without setting a result.
                    if (FileUtils.createOrExistsFile(file)) {
                        if (FileIOUtils.writeFileFromBytesByStream(file, byteArray)) {
                            e.onNext(file);
                        } else {
                            e.onError(new Exception("file compress failed"));
                        }
                    } else {
                        e.onError(new FileNotFoundException("face file not found"));
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file-> {
                            // Review mode is entered only after the file is written, so the
                            // confirm button cannot return a path before the file exists.
                            pageState = 2;
                            captureButton.setVisibility(View.INVISIBLE);
                            rightButton.setVisibility(View.VISIBLE);
                            leftButton.setText("重拍");
                        }, e-> {
                            showToast("图片处理异常");
                            finish();
                        }));
            }
        });
    }
    @Override
    protected int getTitleType() {
        StatusBarUtil.setStatusBar(this);
        return -100;
    }

    @Override
    protected void initView() {
        super.initView();
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        cameraContainer = (LinearLayout) findViewById(R.id.surfaceview_lin);
        leftButton = (TextView) findViewById(R.id.camera_tv1);
        leftButton.setOnClickListener(this);
        captureButton = (ImageView) findViewById(R.id.img_camera);
        captureButton.setOnClickListener(this);
        facePreview = (ImageView) findViewById(R.id.img_face);
        rightButton = (TextView) findViewById(R.id.camera_tv2);
        rightButton.setOnClickListener(this);
        switchCameraView = findViewById(R.id.camera_change);
        switchCameraView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_tv1:
                // In capture mode this button cancels; in review mode it discards the bitmap and
                // restarts the preview on the same camera.
                if (pageState == 1) {
                    finish();
                } else if (pageState == 2) {
                    if (!faceBitmap.isRecycled())
                        faceBitmap.recycle();
                    pageState = 1;
                    captureButton.setVisibility(View.VISIBLE);
                    captureButton.setEnabled(true);
                    rightButton.setVisibility(View.GONE);
                    leftButton.setText("取消");
                    facePreview.setVisibility(View.GONE);
                    camera.startPreview();
                }
                break;
            case R.id.img_camera:
                // camera is null when Camera.open failed or after a release, and the tap is then
                // ignored.
                if (camera == null)
                    break;
                takePhoto();
                // Stays disabled until a retake re-enables it, which stops a second takePicture
                // while the first is pending.
                captureButton.setEnabled(false);
                break;
            case R.id.camera_tv2:
                Intent intent = new Intent();
                // The "face" extra carries the path of the saved JPEG.
                intent.putExtra("face", facePath);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.camera_change:
                if (!capturing)
                    switchCamera();
                break;
            default:break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume reopens the camera with the unchanged cameraId.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens only when no camera is held, e.g. after onPause released it.
        if (camera == null) {
            camera = openCamera(cameraId);// 创建Camera实例
            if (surfaceHolder != null) {
                startPreview(camera, surfaceHolder);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Restarting the preview reruns configureCamera for the new surface.
        if (camera == null)
            return;
        camera.stopPreview();
        startPreview(camera, holder);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // camera may still be null here; startPreview then returns at once.
        startPreview(camera, holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public void switchCamera() {
        if (cameraFacing == 1) {
            // The facing constants are used as camera indices, not as facing lookups.
            setCameraById(Camera.CameraInfo.CAMERA_FACING_FRONT);
            cameraFacing = 0;
        } else {
            setCameraById(Camera.CameraInfo.CAMERA_FACING_BACK);
            cameraFacing = 1;
        }
    }

    private Camera openCamera(int id) {
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    @Override
    protected int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_vise_face;
    }
    @Override
    protected void initData() {
        super.initData();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        setCameraById(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public void setCameraById(int id) {

        // The held camera must be released before another is opened; Camera.open throws on a
        // camera still in use.
        releaseCamera();
        // 转换后置摄像头
        cameraId = 0;

        // Resetting to 0 first makes the index equal id modulo the camera count: with BACK = 0 and
        // FRONT = 1, two cameras give 1 for front and 0 for back, while a single camera gives 0
        // for both.
        cameraId = (cameraId + id) % Camera.getNumberOfCameras();
        // openCamera catches the failure and returns null, which the later null checks tolerate.
        camera = openCamera(cameraId);// 创建Camera实例
        if (surfaceHolder != null) {
            startPreview(camera, surfaceHolder);
        }
    }

    private void startPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null)
            return;
        try {
            // Parameters are set before the display is attached and the preview is started.
            configureCamera(camera);// 设置Camera的参数

            camera.setPreviewDisplay(holder);// 通过surfaceview显示取景画面
            CameraUtils.getInstance().setCameraDisplayOrientation(
                    this, cameraId, camera);
            camera.startPreview();// 开始预览
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void configureCamera(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        // Continuous picture focus is applied only if the device lists it.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

        // 设置预览size, 这里可以随意设置尺寸，但是必须是系统支持的，所以这里获取系统支持的尺寸列表
        Camera.Size size = CameraUtils.getInstance().chooseSizeByHeight(parameters.getSupportedPreviewSizes(), 1000);
        float previewWidth = size.width;
        float previewHeight = size.height;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cameraContainer
                .getLayoutParams();
        // Preview sizes are landscape, so width and height swap for the portrait container: a
        // 1920x1080 preview on a 1080 px wide screen gives (1080 / 1080) * 1920 = 1920 px of
        // height; float division avoids integer truncation.
        params.height = (int) ((screenWidth / previewHeight) * previewWidth);

        cameraContainer.setLayoutParams(params);

        parameters.setPreviewSize(size.width, size.height);
        // The preview size is applied first; the picture size is then set on the same Parameters
        // object and applied again.
        camera.setParameters(parameters);

        // 设置图片保存时的尺寸大小
        size = CameraUtils.getInstance().chooseSizeByHeight(parameters.getSupportedPictureSizes(), 1000);
        parameters.setPictureSize(size.width, size.height);
        camera.setParameters(parameters);
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }
}
