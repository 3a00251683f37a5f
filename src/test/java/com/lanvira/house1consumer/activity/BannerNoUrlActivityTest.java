/*
 * Opens the banner viewer through its start helper with an image address served by the test
 * backend. It waits for the image to load, then checks that the view can zoom and that a single
 * tap finishes the screen.
 */
package com.lanvira.house1consumer.activity;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lanvira.house1consumer.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerNoUrlActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void showsTheBannerZoomableAndATapCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BannerNoUrlActivity.start(host, backend.server.url() + "img/banner-1.png");
        // The helper only starts an intent from the host, so that captured intent is replayed here
        // to build the viewer with the same extras.
        BannerNoUrlActivity a = Robolectric.buildActivity(BannerNoUrlActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        backend.await(() -> a.photoView.getDrawable() != null);

        assertTrue(a.photoView.canZoom());
        a.photoView.setScale(2f);
        assertEquals(2f, a.photoView.getScale(), 0.01f);

        float x = a.photoView.getWidth() / 2f, y = a.photoView.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        a.photoView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.photoView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs queued and delayed main-thread work for one second, so tap handling posted after
        // the up event has run before the finish is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }
}
