/*
 * Checks that the scanned-address screen loads exactly the address given to its static start
 * method: the start intent is caught from a host activity, replayed into WebViewActivity, and
 * compared with the web view's last loaded URL.
 */
package com.lanvira.house1consumer.activity.web;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheScannedAddress() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(host, "https://shop.example/qr/77");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("https://shop.example/qr/77", shadowOf(a.myweb).getLastLoadedUrl());
    }
}
