/*
 * Drives WxShareHelper's share and pay calls against the WeChat SDK while the WeChat app is not
 * installed. Each request that reaches the SDK is refused and logs a "sendReq failed" line under
 * the SDK's tag, so refusals() counts the requests that got through. The log is cleared just
 * before the calls under test, so the expected counts include only those calls. The last test
 * checks the intent that installApk hands to the installer.
 */
package com.lanvira.house1consumer.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.lanvira.house1consumer.activity.NoUsefulActivity;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shares and pay go to the served WeChat SDK, which without the WeChat app refuses each request
 * and opens nothing; the update's APK goes to the installer through the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class WxShareHelperTest {

    /**
     * Counts only lines logged since the last ShadowLog.clear().
     */
    private static long refusals() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(log -> log.msg.startsWith("sendReq failed")).count();
    }

    /**
     * A red square encoded as a PNG in Base64, the form the image, webpage and mini-program shares
     * take; the size decides whether the helper has to scale it to a thumbnail.
     */
    private static String pngBase64(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return Base64.encodeToString(WxShareHelper.toPngBytes(bitmap), Base64.DEFAULT);
    }

    @Test
    public void everyShareKindAndPayReachTheWeChatSdk() throws Exception {
        NoUsefulActivity activity = Robolectric.buildActivity(NoUsefulActivity.class).setup().get();
        WxShareHelper helper = WxShareHelper.getInstance(activity);
        String image = pngBase64(300);
        // Cleared after the activity and the image are built, so only the share and pay calls
        // below are counted.
        ShadowLog.clear();
        helper.share(helper.createTextShare("邀请你来乐享购"), 0, 0);
        helper.share(helper.createImageShare(image), 0, 1);
        helper.share(helper.createWebpageShare("周末市集", "社区活动", "https://m.shop.example/market", image), 0, 0);
        helper.share(helper.createMiniProgramShare("好物", "", "https://m.shop.example/", image, "pages/goods?id=1"), 0, 0);
        // Four requests and four refusals: no share kind was dropped before it reached the SDK.
        assertEquals(4, refusals());

        WxShareHelper.payWithWeChat("{\"appId\":\"wx1\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx2017\","
                + "\"nonceStr\":\"5K8264ILTKCH16CQ\",\"timeStamp\":\"1412000000\",\"package\":\"Sign=WXPay\",\"sign\":\"C380BEC2\"}", activity);
        assertEquals(5, refusals());
        // The refused pay request opens no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        try {
            // An order missing its other keys throws JSONException, and the count stays at 5, so
            // the call failed before reaching the SDK.
            WxShareHelper.payWithWeChat("{\"appId\":\"wx1\"}", activity);
            fail("a pay order without its keys is refused before the SDK");
        } catch (JSONException expected) {
            assertEquals(5, refusals());
        }
    }

    /** A cover already of the thumbnail's 150x150 is the thumbnail itself. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void coverOfThumbnailSizeIsShared() {
        // Runs with native graphics, so the 150 by 150 bitmap has real pixels when it is encoded
        // and decoded again.
        NoUsefulActivity activity = Robolectric.buildActivity(NoUsefulActivity.class).setup().get();
        WxShareHelper helper = WxShareHelper.getInstance(activity);
        String image = pngBase64(150);
        ShadowLog.clear();
        helper.share(helper.createImageShare(image), 0, 1);
        helper.share(helper.createWebpageShare("周末市集", "社区活动", "https://m.shop.example/market", image), 0, 0);
        helper.share(helper.createMiniProgramShare("好物", "", "https://m.shop.example/", image, "pages/goods?id=1"), 0, 0);
        // All three kinds that carry an image still reach the SDK when no scaling is needed.
        assertEquals(3, refusals());
    }

    @Test
    public void installApkHandsTheFileToTheInstallerThroughTheProvider() throws Exception {
        NoUsefulActivity activity = Robolectric.buildActivity(NoUsefulActivity.class).setup().get();
        File apk = new File(activity.getFilesDir(), "fwt.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // A few bytes are enough: the installer never runs, and only the intent is checked.
            out.write(new byte[]{'P', 'K', 3, 4});
        }
        AppUtils2.installApk(activity, apk);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // A file in the files directory shows up under the provider's authority with the html path
        // segment, so the provider maps that directory to it.
        assertEquals("content://com.lanvira.house1consumer.provider/html/fwt.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The read grant lets the installer open the content address it is handed.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
