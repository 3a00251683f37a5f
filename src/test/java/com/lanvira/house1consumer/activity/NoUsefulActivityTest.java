/*
 * Checks that the placeholder screen shows its empty title and message, and that its back control
 * closes it, under Robolectric.
 */
package com.lanvira.house1consumer.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.lanvira.house1consumer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoUsefulActivityTest {

    @Test
    public void showsThePlaceholderAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoUsefulActivity.start(host);
        // The screen is built from the intent that start() recorded on the host, so it gets the
        // same extras a real launch would.
        NoUsefulActivity a = Robolectric.buildActivity(NoUsefulActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(a.getString(R.string.rush_view_empty_title), a.title.getText().toString());
        assertEquals(a.getString(R.string.rush_view_empty_textviewmessage), ((TextView) a.findViewById(R.id.textViewMessage)).getText().toString());
        a.back.performClick();
        // Runs any work the click queued on the main looper before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
