package com.lanvira.house1consumer.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.AppConfig;
import com.lanvira.house1consumer.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConfig.SAVE_IMG_PATH).getParentFile().getParentFile().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    private LocalWebviewActivity open(String route) {
        LocalWebviewActivity a = Robolectric.buildActivity(LocalWebviewActivity.class, new Intent().putExtra("httpurl", route)).setup().get();
        backend.settle();
        return a;
    }

    /** The app's own H5 stays inside; another site's page opens in the browser, away from the bridges. */
    @Test
    public void ownPagesStayInsideOtherSitesOpenInTheBrowser() throws Exception {
        LocalWebviewActivity a = open("/recreation/shop/list");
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
    }

    /** The page's file input gets the gallery's picture, the camera's picture, or nothing on cancel. */
    @Test
    public void fileInputHandsTheGalleryOrCameraPictureToThePage() {
        LocalWebviewActivity a = open("/account/feedback");
        List<Uri[]> given = new ArrayList<>();
        WebChromeClient chrome = shadowOf(a.myweb).getWebChromeClient();

        chrome.onShowFileChooser(a.myweb, given::add, null);
        choose(1);
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertArrayEquals(new Uri[]{picture}, given.get(0));

        chrome.onShowFileChooser(a.myweb, given::add, null);
        choose(0);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{output}, given.get(1));

        chrome.onShowFileChooser(a.myweb, given::add, null);
        choose(1);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, given.get(2).length);
        assertEquals(3, given.size());
    }

    /** A download toasts and opens the file; its worker thread then ends. */
    @Test
    public void downloadsTheFileAndOpensIt() {
        LocalWebviewActivity a = open("/notice");
        shadowOf(a.myweb).getDownloadListener().onDownloadStart(backend.server.url() + "img/guide.png", "", "", "image/png", 0);
        backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        backend.await(ChatWebviewActivityTest::noDownloadRunning);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载成功，已经下载到"));
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("image/png", opened.getType());
    }

    /** Taps an item of the camera/album chooser (0 camera, 1 album); the dialog then closes. */
    private void choose(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        backend.settle();
    }
}
