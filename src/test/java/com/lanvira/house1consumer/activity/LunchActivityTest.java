/*
 * Advances the main looper's clock in two steps around the three-second mark. This shows that the
 * launcher starts the splash screen, and finishes, only once the delay has passed.
 */
package com.lanvira.house1consumer.activity;

import android.content.Intent;
import android.os.Looper;

import com.lanvira.house1consumer.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LunchActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** The launcher waits three seconds, then the splash takes its place. */
    @Test
    public void opensTheSplashAfterThreeSeconds() {
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).setup().get();

        // At 2.9 s nothing has started yet; peek leaves the queue as it is, so the later get still
        // finds the splash intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(lunch).peekNextStartedActivity());
        assertFalse(lunch.isFinishing());

        // 200 ms more brings the total to 3.1 s, past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(lunch).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(lunch.isFinishing());
    }
}
