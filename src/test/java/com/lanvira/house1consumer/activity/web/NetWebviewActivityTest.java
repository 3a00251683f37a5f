package com.lanvira.house1consumer.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;


import com.blankj.rxbus.RxBus;
import com.lanvira.house1consumer.TestBackend;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The container for outside addresses (an envelope's link): it loads the address as given, and
 * its page may set the title and open a further link.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWebviewActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** A mounted external storage, as in ChatWebviewActivityTest (camera pictures and downloads go there). */
    @Before
    public void mountStorage() {
        ChatWebviewActivityTest.mountExternalStorage();
    }

    @Test
    public void opensTheAddressSetsTitleFollowsLinksDialsAndScans() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String address = backend.server.url() + "h5/coupon";
        NetWebviewActivity.start5(host, address);
        ActivityController<NetWebviewActivity> screen = Robolectric.buildActivity(NetWebviewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        NetWebviewActivity a = screen.get();
        ShadowWebView web = shadowOf(a.myweb);
        assertEquals(address, web.getLastLoadedUrl());

        NetWebviewActivity.JsBridge page = (NetWebviewActivity.JsBridge) web.getJavascriptInterface("android");
        page.jsCtrlNavigationTitle("优惠券");
        page.jsCtrlOpenURLLink("{\"openNew\":\"0\",\"openURL\":\"" + address + "/2\"}");
        backend.settle();
        assertEquals("优惠券", a.titleTv.getText().toString());
        assertEquals(address + "/2", web.getLastLoadedUrl());
        // Another site's page opens in the browser, away from the bridges; a script link opens nothing.
        page.jsCtrlOpenURLLink("{\"openNew\":\"0\",\"openURL\":\"https://shop.example/coupon/2\"}");
        page.jsCtrlOpenURLLink("{\"openNew\":\"0\",\"openURL\":\"javascript:alert(1)\"}");
        backend.settle();
        assertEquals(address + "/2", web.getLastLoadedUrl());
        assertEquals("https://shop.example/coupon/2", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(a.myweb, address + "/3"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(a.myweb, "https://shop.example/3"));
        assertEquals("https://shop.example/3", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(a.myweb.getSettings().getAllowUniversalAccessFromFileURLs());
        // Only the app's own broadcasts reach the pay/login receiver.
        assertEquals(Collections.singletonList(Context.RECEIVER_NOT_EXPORTED), shadowOf(backend.app).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction("com.lanvira.pay")).map(r -> r.flags).collect(Collectors.toList()));
        // Both keys are required.
        assertThrows(JSONException.class, () -> page.jsCtrlOpenURLLink("{\"openURL\":\"https://shop.example/3\"}"));

        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(a.myweb, "tel:4008001234"));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // A scanned code reaches the page as one JS string, quotes and all.
        page.jsCtrlScanPic("{\"funcResult\":\"onScan\"}");
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "FWT-'8848'"));
        backend.settle();
        assertEquals("javascript:JsCtrlScanPicRes(\"FWT-'8848'\")", web.getLastEvaluatedJavascript());

        // An authorisation that comes back without a query (cancelled) closes the screen with no code.
        web.getWebViewClient().onPageStarted(a.myweb, "https://portal.example/authorize", null);
        assertTrue(a.isFinishing());
        assertEquals("", shadowOf(a).getResultIntent().getStringExtra("code"));
        // The closed screen no longer listens.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(backend.app).getRegisteredReceivers().stream().noneMatch(r -> r.intentFilter.hasAction("com.lanvira.pay")));
    }

    private NetWebviewActivity screen(String address) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NetWebviewActivity.start5(host, address);
        return Robolectric.buildActivity(NetWebviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private NetWebviewActivity.JsBridge open(String address) {
        return (NetWebviewActivity.JsBridge) shadowOf(screen(address).myweb).getJavascriptInterface("android");
    }

    /** The page's file input gets the gallery's picture, the camera's picture, or nothing on cancel. */
    @Test
    public void fileInputHandsTheGalleryOrCameraPictureToThePage() {
        NetWebviewActivity a = screen(backend.server.url() + "h5/feedback");
        ChatWebviewActivityTest.fileInputAnswersThePage(a, a.myweb, new ArrayList<>(), Uri.parse("content://media/external/images/media/7"), backend);
    }

    /** A download toasts and opens the file; its worker thread then ends. */
    @Test
    public void downloadsTheFileAndOpensIt() {
        NetWebviewActivity a = screen(backend.server.url() + "h5/notice");
        ChatWebviewActivityTest.downloadToastsAndOpensTheFile(a, a.myweb, backend);
    }


    /** With a location fix present the container still opens (it logs the fix as JSON). */
    @Test
    public void opensWithALocationFix() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.68);
        here.setLongitude(115.86);
        shadowOf((LocationManager) backend.app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        assertTrue(open(backend.server.url() + "h5/coupon") != null);
    }

    /** A signed-in user's page reads the user's info, as in the chat container; before sign-in it reads none. */
    @Test
    public void pageReadsTheSignedInUser() throws Exception {
        assertEquals("null", new JSONObject(open(backend.server.url() + "h5/coupon").jsCtrlUserInfo()).getString("baiji"));
        backend.login("13800138000");
        JSONObject info = new JSONObject(open(backend.server.url() + "h5/coupon").jsCtrlUserInfo());
        assertTrue(info.getString("fuwutong").contains("\"nickName\":\"张先生\""));
    }

    /** A city picked here or in the local container reaches the main screen's "pickCity" subscriber. */
    @Test
    public void pickedCityReachesTheMainScreen() throws Exception {
        List<String> picked = new ArrayList<>();
        RxBus.getDefault().subscribe(this, "pickCity", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String city) {
                picked.add(city);
            }
        });
        open(backend.server.url() + "h5/city").pickCity("{\"city\":{\"id\":\"360100\"}}");
        LocalWebviewActivity local = Robolectric.buildActivity(LocalWebviewActivity.class,
                new Intent().putExtra("httpurl", "/recreation/searchCity/locatingCity")).setup().get();
        ((LocalWebviewActivity.WebJsBridge) shadowOf(local.myweb).getJavascriptInterface("android")).pickCity("{\"city\":{\"id\":\"360400\"}}");
        backend.settle();
        RxBus.getDefault().unregister(this);
        assertEquals(Arrays.asList("{\"id\":\"360100\"}", "{\"id\":\"360400\"}"), picked);
    }
}
