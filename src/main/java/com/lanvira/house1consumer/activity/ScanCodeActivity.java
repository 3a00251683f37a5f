/*
 * Hosts a camera barcode scanner. initScanner, reached through initData, finds the preview
 * surface, the viewfinder overlay and the flash view, builds one CaptureHelper over them and sets
 * its decoding options. The activity's pause, resume, destroy and touch events are then forwarded
 * to that helper, which runs the camera session. Callers launch it through start, which asks for a
 * result under their request code.
 */
package com.lanvira.house1consumer.activity;

import app.lifecycle.Detachable;
import app.util.StatusBarUtil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.ViewfinderView;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;

public class ScanCodeActivity extends ToolbarActivity<Detachable> implements OnCaptureCallback {

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ScanCodeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private CaptureHelper captureHelper;

    private SurfaceView previewView;

    private ViewfinderView viewfinderView;

    private View flashView;

    private boolean continuousScan;

    /**
     * Must run before any of the lifecycle forwards below, because captureHelper stays null until
     * this method assigns it.
     */
    private void initScanner(){
        previewView = (SurfaceView) findViewById(R.id.surfaceView);
        viewfinderView = (ViewfinderView)findViewById(R.id.viewfinderView);
        flashView = (View)findViewById(R.id.ivFlash);
        flashView.setVisibility(View.VISIBLE);

        // start never puts this extra, so a scan launched through it is single-shot unless another
        // caller sets key_continuous_scan to true.
        continuousScan = getIntent().getBooleanExtra("key_continuous_scan", false);

        captureHelper = new CaptureHelper(this, previewView, viewfinderView, flashView);
        captureHelper.setOnCaptureCallback(this);
        // Called after the callback is attached. The option chain that follows configures this
        // same helper, including the light thresholds in lux.
        captureHelper.onCreate();
        // scanner options
        captureHelper.playBeep(true)
                .vibrate(true)
                .fullScreenScan(true)
                .supportVerticalCode(true)
                .continuousScan(continuousScan)
                .brightEnoughLux(100.0f)
                .tooDarkLux(0.0f)
        ;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected int initStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setLightMode(this);
        return -100;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        initScanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureHelper.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch goes to the helper first. The event then still reaches the default handling,
        // whose return value is what the activity reports.
        captureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onResultCallback(String result) {
        return false;
    }
}
