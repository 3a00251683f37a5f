/*
 * Replacement for zxing-lite 1.x CaptureHelper (com.king.zxing; 1.x is not served and the served
 * 2.1.1 needs CameraX, which is not served either). The camera is a device: this helper does not open
 * one; the host's camera (or a stand-in) hands it frames through onFrame(...) or decode(Bitmap), and
 * the served zxing core decodes them (MultiFormatReader on a luminance source). A decoded text is
 * beeped/vibrated (zxing-lite's BeepManager), given to the OnCaptureCallback, and — when the callback
 * returns false — returned to the activity's caller as the "SCAN_RESULT" extra (RESULT_OK) and the
 * activity finishes, unless continuousScan is on. The torch view toggles its selected state on click
 * and is shown when the light sensor (zxing-lite's AmbientLightManager) reports darkness.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.manager.AmbientLightManager;
import com.king.zxing.manager.BeepManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class CaptureHelper {
    /** Extra under which the decoded text goes back to the caller. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View ivTorch;
    private final MultiFormatReader reader = new MultiFormatReader();

    private OnCaptureCallback onCaptureCallback;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;

    private boolean playBeep;
    private boolean vibrate;
    private boolean fullScreenScan;
    private boolean supportVerticalCode;
    private boolean continuousScan;
    private float brightEnoughLux = 100f;
    private float tooDarkLux = 45f;

    private boolean scanning;
    private boolean done;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.ivTorch = ivTorch;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.AZTEC, BarcodeFormat.PDF_417, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback onCaptureCallback) {
        this.onCaptureCallback = onCaptureCallback;
        return this;
    }

    public void onCreate() {
        beepManager = new BeepManager(activity);
        beepManager.setPlayBeep(playBeep);
        beepManager.setVibrate(vibrate);
        ambientLightManager = new AmbientLightManager(activity);
        ambientLightManager.setDarkLightLux(tooDarkLux);
        ambientLightManager.setBrightLightLux(brightEnoughLux);
        ambientLightManager.setOnLightSensorEventListener((dark, lux) -> {
            if (ivTorch == null) {
                return;
            }
            if (dark) {
                ivTorch.setVisibility(View.VISIBLE);
            } else if (!ivTorch.isSelected()) {
                ivTorch.setVisibility(View.INVISIBLE);
            }
        });
        if (ivTorch != null) {
            ivTorch.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        }
    }

    public void onResume() {
        scanning = !done;
        if (ambientLightManager != null) {
            ambientLightManager.register();
        }
    }

    public void onPause() {
        scanning = false;
        if (ambientLightManager != null) {
            ambientLightManager.unregister();
        }
    }

    public void onDestroy() {
        scanning = false;
        if (beepManager != null) {
            beepManager.close();
        }
    }

    /** Pinch zoom needs a camera; with none open the touch is not consumed. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        if (beepManager != null) {
            beepManager.setPlayBeep(playBeep);
        }
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        if (beepManager != null) {
            beepManager.setVibrate(vibrate);
        }
        return this;
    }

    /** Decode the whole frame instead of its centre square. */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    /** Also try the frame turned by 90 degrees (bar codes held upright). */
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    /** Keep scanning after a result instead of returning it and finishing. */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CaptureHelper brightEnoughLux(float brightEnoughLux) {
        this.brightEnoughLux = brightEnoughLux;
        if (ambientLightManager != null) {
            ambientLightManager.setBrightLightLux(brightEnoughLux);
        }
        return this;
    }

    public CaptureHelper tooDarkLux(float tooDarkLux) {
        this.tooDarkLux = tooDarkLux;
        if (ambientLightManager != null) {
            ambientLightManager.setDarkLightLux(tooDarkLux);
        }
        return this;
    }

    /**
     * Decodes one camera preview frame (NV21 / YUV420 planar: the first width*height bytes are the
     * luminance). Returns the text found, or null; a text found while scanning is reported.
     */
    public String onFrame(byte[] yuv, int width, int height) {
        if (!scanning) {
            return null;
        }
        int left = 0;
        int top = 0;
        int w = width;
        int h = height;
        if (!fullScreenScan) {
            int size = (int) (Math.min(width, height) * 0.625f);
            left = (width - size) / 2;
            top = (height - size) / 2;
            w = size;
            h = size;
        }
        LuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, left, top, w, h, false);
        return report(decode(source));
    }

    /** Decodes a picture (e.g. a frame already converted to a Bitmap); same reporting as onFrame. */
    public String decode(Bitmap bitmap) {
        if (!scanning) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return report(decode(new RGBLuminanceSource(width, height, pixels)));
    }

    private Result decode(LuminanceSource source) {
        Result result = decodeOnce(source);
        if (result == null && supportVerticalCode && source.isRotateSupported()) {
            result = decodeOnce(source.rotateCounterClockwise());
        }
        return result;
    }

    private Result decodeOnce(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException notFound) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private String report(Result result) {
        if (result == null) {
            return null;
        }
        final String text = result.getText();
        if (!continuousScan) {
            scanning = false;
            done = true;
        }
        activity.runOnUiThread(() -> {
            if (beepManager != null) {
                beepManager.playBeepSoundAndVibrate();
            }
            boolean handled = onCaptureCallback != null && onCaptureCallback.onResultCallback(text);
            if (!handled && !continuousScan) {
                Intent intent = new Intent();
                intent.putExtra(SCAN_RESULT, text);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
        return text;
    }
}
