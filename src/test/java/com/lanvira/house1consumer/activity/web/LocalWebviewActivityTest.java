package com.lanvira.house1consumer.activity.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;


import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.TestBackend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local H5 container, opened with a route of the app's H5 client as "httpurl": its links,
 * the page's file input and its downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalWebviewActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** A mounted external storage, as in ChatWebviewActivityTest (camera pictures and downloads go there). */
    @Before
    public void mountStorage() {
        ChatWebviewActivityTest.mountExternalStorage();
    }

    private LocalWebviewActivity open(String route) {
        LocalWebviewActivity a = Robolectric.buildActivity(LocalWebviewActivity.class, new Intent().putExtra("httpurl", route)).setup().get();
        backend.settle();
        return a;
    }

    /** The app's own H5 stays inside, another site's page opens in the browser away from the bridges, a phone link dials; the page reads no user before sign-in; the closed screen stops listening. */
    @Test
    public void ownPagesStayInsideOtherSitesOpenInTheBrowser() throws Exception {
        ActivityController<LocalWebviewActivity> screen = Robolectric.buildActivity(LocalWebviewActivity.class,
                new Intent().putExtra("httpurl", "/recreation/shop/list")).setup();
        LocalWebviewActivity a = screen.get();
        ShadowWebView web = shadowOf(a.myweb);
        WebViewClient client = web.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(a.myweb, Account.h5Url + "/shop/2"));
        assertTrue(client.shouldOverrideUrlLoading(a.myweb, "https://shop.example/1"));
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/1", browser.getDataString());

        // The page's open-link call loads its own pages only; a script link opens nothing.
        LocalWebviewActivity.WebJsBridge page = (LocalWebviewActivity.WebJsBridge) web.getJavascriptInterface("android");
        page.jsCtrlOpenURLLink("{\"openNew\":\"0\",\"openURL\":\"" + Account.h5Url + "/shop/3\"}");
        page.jsCtrlOpenURLLink("{\"openNew\":\"0\",\"openURL\":\"https://shop.example/coupon/2\"}");
        page.jsCtrlOpenURLLink("{\"openNew\":\"0\",\"openURL\":\"javascript:alert(1)\"}");
        backend.settle();
        assertEquals(Account.h5Url + "/shop/3", web.getLastLoadedUrl());
        assertEquals("https://shop.example/coupon/2", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(a.myweb.getSettings().getAllowUniversalAccessFromFileURLs());
        // Only the app's own broadcasts reach the pay/login receiver.
        assertEquals(Collections.singletonList(Context.RECEIVER_NOT_EXPORTED), shadowOf(backend.app).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction("com.lanvira.pay")).map(r -> r.flags).collect(Collectors.toList()));
        // A phone link dials.
        assertTrue(client.shouldOverrideUrlLoading(a.myweb, "tel:4008001234"));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // The page asks for the user before anyone signed in.
        assertEquals("null", new JSONObject(page.jsCtrlUserInfo()).getString("baiji"));
        // The closed screen no longer listens.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(backend.app).getRegisteredReceivers().stream().noneMatch(r -> r.intentFilter.hasAction("com.lanvira.pay")));
    }

    /** The page's file input gets the gallery's picture, the camera's picture, or nothing on cancel. */
    @Test
    public void fileInputHandsTheGalleryOrCameraPictureToThePage() {
        LocalWebviewActivity a = open("/account/feedback");
        ChatWebviewActivityTest.fileInputAnswersThePage(a, a.myweb, new ArrayList<>(), Uri.parse("content://media/external/images/media/7"), backend);
    }

    /** A download toasts and opens the file; its worker thread then ends. */
    @Test
    public void downloadsTheFileAndOpensIt() {
        LocalWebviewActivity a = open("/notice");
        ChatWebviewActivityTest.downloadToastsAndOpensTheFile(a, a.myweb, backend);
    }

}
