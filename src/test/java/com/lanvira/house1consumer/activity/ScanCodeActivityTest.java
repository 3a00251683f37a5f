/*
 * Drives the scanner screen under Robolectric with continuous scanning switched on. It reaches the
 * screen's capture helper by reflection and feeds it generated QR bitmaps instead of camera
 * frames. After each decode the main looper is drained so the feedback posted there runs before
 * the checks. The vibrator must be active after the first code, and the activity must still be
 * open after the second.
 */
package com.lanvira.house1consumer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Vibrator;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.CaptureHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The QR scanner with the "key_continuous_scan" extra: each code the camera shows is decoded and
 * signalled (beep and vibration), and the screen stays open. (Returning SCAN_RESULT to the caller
 * is part of OpenDoorFragmentTest's scan to open.)
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    @Test
    public void continuousScanKeepsScanning() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class,
                new Intent(app, ScanCodeActivity.class).putExtra("key_continuous_scan", true)).setup().get();
        // The helper is read from a private field named captureHelper, so renaming that field in
        // the activity breaks this lookup at run time rather than at compile time.
        CaptureHelper helper = ReflectionHelpers.getField(scanner, "captureHelper");

        assertEquals("http://door.fwt.example/door/qr/FWT1001/822", helper.decode(qrCode("http://door.fwt.example/door/qr/FWT1001/822")));
        // The beep and vibration are posted to the main thread, so the vibrator check only holds
        // once the looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals("FWT1002", helper.decode(qrCode("FWT1002")));
        shadowOf(Looper.getMainLooper()).idle();
        // Two results in a row must leave the screen running.
        assertFalse(scanner.isFinishing());
    }

    /**
     * Renders text as a 300 by 300 QR bitmap with one pixel per matrix cell. Set cells become
     * opaque black (0xFF000000) and clear cells opaque white, which gives the decoder a plain
     * two-tone image.
     */
    private static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Pixels are stored row by row, so cell (x, y) lands at index y * 300 + x; for
                // example cell (5, 2) goes to index 605.
                pixels[y * 300 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888);
    }
}
