/*
 * Registers a back and a front camera with Robolectric's camera shadow before each test. It then
 * walks the face photo screen through camera switching, capture, retake and confirmation. The
 * screen must open camera id 1 (front) first and id 0 (back) after the toggle. A capture completes
 * later, so shoot idles the main looper until the confirm button appears. Confirming finishes with
 * RESULT_OK and a face extra that holds the path of a non-empty JPEG file.
 */
package com.lanvira.house1consumer.activity;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import com.lanvira.house1consumer.R;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face photo screen, on a device with a back and a front camera (the host's camera stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ViseFaceActivityTest {

    @Before
    public void cameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Ids follow this registration, 0 for the back camera and 1 for the front, so the
        // opened-id assertions below identify which side is in use.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    @Test
    public void shootRetakeAndConfirmReturnsTheSavedPhoto() throws Exception {
        ViseFaceActivity activity = Robolectric.buildActivity(ViseFaceActivity.class).setup().get();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        activity.findViewById(R.id.camera_change).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        shoot(activity);
        TextView left = activity.findViewById(R.id.camera_tv1);
        assertEquals("重拍", left.getText().toString());
        // Pressing retake returns to live preview, hides the confirm button and relabels the left
        // button.
        left.performClick();
        assertEquals("取消", left.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.camera_tv2).getVisibility());

        shoot(activity);
        activity.findViewById(R.id.camera_tv2).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries only a path, so the file itself is checked for its extension
        // and its content.
        File face = new File(shadowOf(activity).getResultIntent().getStringExtra("face"));
        assertTrue(face.getName().endsWith(".jpeg") && face.length() > 0);
    }

    /** Takes a picture and waits until it is saved and shown for review. */
    private static void shoot(ViseFaceActivity activity) throws InterruptedException {
        activity.findViewById(R.id.img_camera).performClick();
        View confirm = activity.findViewById(R.id.camera_tv2);
        // Polls up to 500 times with a 10 ms sleep, about five seconds in all. Each turn idles the
        // looper so results posted back to the main thread are delivered; the assertion after the
        // loop reports a timeout.
        for (int i = 0; i < 500 && confirm.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, confirm.getVisibility());
    }
}
