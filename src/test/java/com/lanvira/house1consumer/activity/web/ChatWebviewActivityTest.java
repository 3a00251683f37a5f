/*
 * Tests the app's web container through Robolectric's ShadowWebView. Helpers open a
 * ChatWebviewActivity from the intent the host started, fetch the object registered as
 * window.android, and call its methods as a page would. What the activity did is then read from
 * the last loaded URL or evaluated JavaScript, started intents, toasts, dialogs, broadcasts and
 * files. The @Before step mounts one external storage folder and resets the ButterKnife debounce
 * flag, so an earlier test's state does not carry over. The static helpers take the activity and
 * web view as parameters, and a small contacts provider answers the contact picker.
 */
package com.lanvira.house1consumer.activity.web;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.rxbus.RxBus;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.AppConfig;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.ScanCodeActivity;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.map.MapActivity;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.helper.PhotoPicker;
import com.lanvira.house1consumer.helper.download.DownloadTask;
import com.lanvira.house1consumer.util.UserActionXml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web container as the app opens it: a page's call of the bridge is a call of the object the
 * activity registered as window.android, with the JSON the page would pass; the page's reply is
 * the javascript: address the activity then loads or evaluates.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWebviewActivityTest {

    /**
     * The bundled H5 page addressed through the app's content provider; routes go after the hash,
     * so "/account" loads index.html#/account.
     */
    private static final String LOCAL_H5 = "content://com.lanvira.house1consumer.provider/html/www/index.html#";

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * A plain activity used only as the starter; the page intents it launches are read back with
     * shadowOf(host).
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * One mounted external storage for the whole run, as a device has: AppConfig keeps the picture
     * folder it first saw and FileProvider the roots it first read, while each test gets new folders.
     */
    @Before
    public void mountStorage() {
        // mountExternalStorage is static and package-visible, so it can be called without a test
        // instance, apart from this per-test step.
        mountExternalStorage();
        // A tap of an earlier test whose re-enable post never ran would swallow every later tap.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Mounts the external storage that camera pictures and downloads go to (see mountStorage). */
    static void mountExternalStorage() {
        // The storage root is two directories above SAVE_IMG_PATH: for root/dir/file, the parent
        // is root/dir and its parent is root. The picture folder therefore lies inside the mounted
        // storage, and clearing FileProvider's cache below makes it read its roots against this
        // directory again.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConfig.SAVE_IMG_PATH).getParentFile().getParentFile().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** The last page opened. */
    private ActivityController<ChatWebviewActivity> screen;

    /** Opens the web page the host last started, as the system would. */
    private ChatWebviewActivity opened() {
        // Fails at once if the host started anything other than the web screen. setup runs create,
        // start and resume, and settle lets the requests and posts made during creation finish
        // before the test reads the page.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatWebviewActivity.class.getName(), intent.getComponent().getClassName());
        // Kept in a field so a test can later drive the lifecycle to destroy and check that
        // receivers are released.
        screen = Robolectric.buildActivity(ChatWebviewActivity.class, intent).setup();
        ChatWebviewActivity a = screen.get();
        backend.settle();
        return a;
    }

    /**
     * LocalWebviewActivity.start must itself launch a ChatWebviewActivity; opened asserts that
     * before building it.
     */
    private ChatWebviewActivity page(String route) {
        LocalWebviewActivity.start(host, route);
        return opened();
    }

    private static ShadowWebView web(ChatWebviewActivity a) {
        return shadowOf(a.myweb);
    }

    private static ChatWebviewActivity.JsBridge bridge(ChatWebviewActivity a) {
        // The page's window.android is the object registered under the name "android"; the cast
        // fails if it is any other type.
        return (ChatWebviewActivity.JsBridge) web(a).getJavascriptInterface("android");
    }

    private static void finishLoading(ChatWebviewActivity a) {
        // Simulates the end of a page load by calling the client's onPageFinished with the last
        // loaded URL, which is when the page-dependent bar items are updated.
        web(a).getWebViewClient().onPageFinished(a.myweb, web(a).getLastLoadedUrl());
    }

    private void click(View v) {
        // Settling after the tap lets work the click posted or requested finish before the next
        // assert.
        v.performClick();
        backend.settle();
    }

    @Test
    public void routesOpenTheLocalOrRemoteH5() {
        LocalWebviewActivity.start(host, "/recreation/shop/list");
        assertEquals(LOCAL_H5 + "/recreation/shop/list", web(opened()).getLastLoadedUrl());

        String h5 = Account.h5Url;
        Account.setDeployUrl(host, Account.testUrl, "https://h5.example/client", false);
        try {
            ChatWebviewActivity.startForResult(host, "/account/order", 7);
            // The request code given to startForResult reaches the started intent unchanged.
            assertEquals(7, shadowOf(host).peekNextStartedActivityForResult().requestCode);
            assertEquals("https://h5.example/client/account/order", web(opened()).getLastLoadedUrl());
        } finally {
            Account.setDeployUrl(host, Account.testUrl, h5, true);
        }

        // A full address is loaded as given, with no H5 base in front.
        ChatWebviewActivity.startBjWebPage(host, "https://shop.example/item/3", true);
        assertEquals("https://shop.example/item/3", web(opened()).getLastLoadedUrl());
    }

    @Test
    public void barGoesBackForwardReloadsAndLoadErrorsToast() {
        ChatWebviewActivity a = page("/home");
        ShadowWebView w = web(a);
        // With history present, back must call goBack once. Forward and refresh are tapped too,
        // and refresh must call reload once.
        w.setCanGoBack(true);
        click(a.back);
        click(a.forward);
        click(a.refresh);
        assertEquals(1, w.getGoBackInvocations());
        assertEquals(1, w.getReloadInvocations());

        // A load error toasts the description followed by "错误代码：" and the code, so -2 gives
        // "net::ERR_NAME_NOT_RESOLVED 错误代码：-2".
        w.getWebViewClient().onReceivedError(a.myweb, -2, "net::ERR_NAME_NOT_RESOLVED", w.getLastLoadedUrl());
        assertEquals("net::ERR_NAME_NOT_RESOLVED 错误代码：-2", ShadowToast.getTextOfLatestToast());

        // With no history left, the finish button closes the screen.
        w.setCanGoBack(false);
        click(a.finish);
        assertTrue(a.isFinishing());
    }

    @Test
    public void invitePillShowsOnInvitePagesAndOpensTheInvitePage() {
        // The pill only shows once the page has finished loading, hence finishLoading before the
        // visibility check.
        ChatWebviewActivity.startWebPageWithInvite(host, "https://shop.example/act", true, true);
        ChatWebviewActivity a = opened();
        finishLoading(a);
        assertEquals(View.VISIBLE, a.webInviteTv.getVisibility());

        // Logged out, the pill starts LoginActivity for result with request code 10000. After
        // login, the same tap opens the invite page route instead.
        click(a.webInviteTv);
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(10000, login.requestCode);

        backend.login("13800138000");
        click(a.webInviteTv);
        Intent invite = shadowOf(a).getNextStartedActivity();
        assertEquals("/account/invited/invited-index", invite.getStringExtra("httpurl"));
    }

    @Test
    public void callsAndContactPickReplyToThePage() throws Exception {
        // The contacts and phone-state permissions are granted up front, and the contacts provider
        // below is registered under the real contacts authority, so the picker's queries reach it.
        shadowOf(backend.app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ChatWebviewActivity a = page("/tariffe/tariffeDetails?dataTitle=手机充值");
        finishLoading(a);
        ChatWebviewActivity.JsBridge page = bridge(a);

        // callPhone opens the dialer on the given number. jsCallPhone with an empty number instead
        // starts a direct call once the posted work runs.
        page.callPhone("4008001234");
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        page.jsCallPhone("");
        backend.settle();
        assertEquals(Intent.ACTION_CALL, shadowOf(a).getNextStartedActivity().getAction());

        // The picked contact is answered with data .../contacts/5; the activity queries the
        // provider and evaluates jsCtrlSelectContactRes with a quoted JSON string whose params
        // carry the name and number.
        page.jsCtrlSelectContact();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "5")));
        JSONObject params = new JSONObject(between(web(a).getLastEvaluatedJavascript(),
                "javascript:jsCtrlSelectContactRes('", "')")).getJSONObject("params");
        assertEquals("王刚", params.getString("username"));
        assertEquals("13700137000", params.getString("phone"));
        // a contact without a number
        page.jsCtrlSelectContact();
        // Contact 6 has no phone row, so the reply still names the contact but its phone is JSON
        // null.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "6")));
        params = new JSONObject(between(web(a).getLastEvaluatedJavascript(),
                "javascript:jsCtrlSelectContactRes('", "')")).getJSONObject("params");
        assertEquals("王刚", params.getString("username"));
        assertTrue(params.isNull("phone"));
    }

    @Test
    public void pageReadsUserTokenHostDeviceAndLocation() throws Exception {
        // Logged out, the baiji field is the string "null" rather than missing.
        assertEquals("null", new JSONObject(bridge(page("/account")).jsCtrlUserInfo()).getString("baiji"));
        backend.login("13800138000");
        ChatWebviewActivity.JsBridge page = bridge(page("/account"));

        // After login the user fields hold JSON text of the two accounts. The token comes from
        // Account.ykhToken, and the API host lacks the trailing slash that the server URL has. The
        // device info leaves out phoneUDID, and the location reply reads the city from AppConfig2.
        JSONObject info = new JSONObject(page.jsCtrlUserInfo());
        assertTrue(info.getString("baiji").contains("\"mobile\":\"13800138000\""));
        assertTrue(info.getString("fuwutong").contains("\"nickName\":\"张先生\""));
        assertEquals(Account.ykhToken, new JSONObject(page.jsCtrlTokenInfo()).getString("token"));
        assertEquals(backend.server.url(), new JSONObject(page.jsCtrlFWTApiHosts()).getString("apiHost") + "/");
        JSONObject device = new JSONObject(page.jsCtrlDeviceInfo());
        assertEquals("Android", device.getString("systemName"));
        assertEquals("福物通", device.getString("appName"));
        assertFalse(device.has("phoneUDID"));
        JSONObject gps = new JSONObject(page.jsCtrlLocationGPS());
        assertEquals(AppConfig2.cityName, gps.getString("locality"));
        assertEquals(AppConfig2.cityCode, gps.getString("cityId"));
    }

    @Test
    public void pageTellsTheAppAboutCityVillageAndActions() throws Exception {
        // The folder and the user action file must exist before jsCtrlUserAction can append to
        // Account.xmlName.
        new File(backend.app.getFilesDir(), "xmlFolder").mkdirs();
        UserActionXml.createUserActionFile(backend.app, "");
        ChatWebviewActivity a = page("/city");
        ChatWebviewActivity.JsBridge page = bridge(a);

        page.jsCtrlTransferData("{\"city\":\"南昌市\",\"village\":\"阳光小区\"}");
        List<String> types = new ArrayList<>();
        // Each "com.lanvira.web" broadcast names its field in the type extra and carries the value
        // under that name. Both are sent, village first and then city.
        for (Intent i : shadowOf(backend.app).getBroadcastIntents()) {
            if ("com.lanvira.web".equals(i.getAction())) {
                types.add(i.getStringExtra("type") + "=" + i.getStringExtra(i.getStringExtra("type")));
            }
        }
        assertEquals(Arrays.asList("village=阳光小区", "city=南昌市"), types);

        // The action is logged as an element named by actionTag, and datas "goodsId=7" becomes the
        // attribute goodsId="7".
        page.jsCtrlUserAction("{\"actionTag\":\"shop\",\"action\":\"click\",\"name\":\"商品\",\"actionId\":\"g1\",\"datas\":\"goodsId=7\"}");
        String log = new String(Files.readAllBytes(new File(Account.xmlName).toPath()), "UTF-8");
        assertTrue(log, log.contains("<shop") && log.contains("goodsId=\"7\"") && log.contains("actionName=\"商品\""));

        List<String> picked = new ArrayList<>();
        // Listens on the "pickCity" tag; pickCity posts the chosen city object as JSON and closes
        // the page. The subscription is released before the asserts so later tests do not receive
        // events.
        RxBus.getDefault().subscribe(this, "pickCity", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String city) {
                picked.add(city);
            }
        });
        page.pickCity("{\"city\":{\"name\":\"南昌市\",\"id\":\"360100\"}}");
        backend.settle();
        RxBus.getDefault().unregister(this);
        assertEquals("360100", new JSONObject(picked.get(0)).getString("id"));
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savesTheImageScansAndPicksPhotosForThePage() throws Exception {
        // Saving to the gallery needs the storage permissions; without them the permission
        // explanation shows instead.
        shadowOf(backend.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatWebviewActivity a = page("/poster");
        ChatWebviewActivity.JsBridge page = bridge(a);

        // The base64 PNG is saved, "保存成功" is toasted, and the page is called back as
        // javascript:onSaved(...). Wrapping those arguments in brackets parses them as a JSON
        // array whose first item is the saved path.
        page.jsCtrlSaveLibarayMedia("{\"funcResult\":\"onSaved\",\"base64Data\":\"" + png() + "\"}");
        backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(new JSONArray("[" + between(web(a).getLastLoadedUrl(), "javascript:onSaved(", ")") + "]").getString(0));
        assertTrue(saved.getPath(), saved.isFile() && saved.length() > 0);

        page.jsCtrlScanPic("{\"funcResult\":\"onScan\"}");
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan text is passed inside double quotes, with its single quotes kept as they are.
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "FWT-'8848'"));
        backend.settle();
        assertEquals("javascript:JsCtrlScanPicRes(\"FWT-'8848'\")", web(a).getLastEvaluatedJavascript());

        // maxCount 1 with the chooser's item 1 goes to the album with PhotoPicker.REQUEST_ALBUM.
        // The reply lists the picked image with imgPath equal to the uri handed back.
        page.jsCtrlCaptureLibarayPic("{\"funcResult\":\"onPics\",\"sourceType\":\"0\",\"maxSize\":\"2\","
                + "\"maxCount\":\"1\",\"retureData\":\"1\",\"spare\":\"\"}");
        backend.settle();
        choose(1, backend);
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_ALBUM, album.requestCode);
        Uri picture = picture();
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture));
        backend.await(() -> String.valueOf(web(a).getLastEvaluatedJavascript()).startsWith("javascript:jsCtrlCaptureLibarayPicRes"));
        JSONObject image = new JSONObject(between(web(a).getLastEvaluatedJavascript(), "javascript:jsCtrlCaptureLibarayPicRes('", "')"))
                .getJSONObject("params").getJSONArray("images").getJSONObject(0);
        assertEquals(picture.toString(), image.getString("imgPath"));
    }

    @Test
    public void pageSetsItsBarButtonsAndColourAndGoesBack() throws Exception {
        ChatWebviewActivity a = page("/shop");
        ChatWebviewActivity.JsBridge page = bridge(a);

        // "1" hides the title bar and "0" shows it again; each takes effect only after settle.
        page.jsCtrlNavigationBarHidden("1");
        backend.settle();
        assertEquals(View.GONE, a.title_layout.getVisibility());
        page.jsCtrlNavigationBarHidden("0");
        backend.settle();
        assertEquals(View.VISIBLE, a.title_layout.getVisibility());

        // A text button with option shareRed shows the red pill reading "分享领红包", whatever its
        // title says, and a tap loads javascript:shareRed().
        page.jsCtrlNavigationRigBtns("{\"btns\":[{\"title\":\"分享\",\"option\":\"shareRed\"}]}");
        backend.settle();
        assertEquals(View.VISIBLE, a.share_red_title_background.getVisibility());
        assertEquals("分享领红包", a.share_red_title.getText().toString().trim());
        click(a.share_red_title_background);
        assertEquals("javascript:shareRed()", web(a).getLastLoadedUrl());

        // Icon buttons hide the red pill and show the follow icon; its tap loads javascript: plus
        // the option name. The empty list afterwards clears the buttons.
        page.jsCtrlNavigationRigBtns("{\"btns\":[{\"icon\":\"" + png() + "\",\"option\":\"share\"},"
                + "{\"icon\":\"" + png() + "\",\"option\":\"follow\"}]}");
        backend.settle();
        assertEquals(View.GONE, a.share_red_title_background.getVisibility());
        assertEquals(View.VISIBLE, a.followIv.getVisibility());
        click(a.followIv);
        assertEquals("javascript:follow()", web(a).getLastLoadedUrl());
        page.jsCtrlNavigationRigBtns("{\"btns\":[]}");
        backend.settle();

        // The page's colour string becomes the window's status bar colour.
        page.setTranslucentColor("#ff5500");
        backend.settle();
        assertEquals(Color.parseColor("#ff5500"), a.getWindow().getStatusBarColor());

        // jsCtrlBack goes back in the web history while there is one; jsCtrlCloseCurrentVC
        // finishes the screen.
        web(a).setCanGoBack(true);
        page.jsCtrlBack();
        backend.settle();
        assertEquals(1, web(a).getGoBackInvocations());
        page.jsCtrlCloseCurrentVC();
        assertTrue(a.isFinishing());
    }

    @Test
    public void refreshesTheTokenAndChecksTheVersion() throws Exception {
        backend.login("13800138000");
        String old = Account.ykhToken;
        ChatWebviewActivity a = page("/account");
        ChatWebviewActivity.JsBridge page = bridge(a);

        // A refresh replaces Account.ykhToken and then calls the named function with no arguments.
        page.jsCtrlRefreshToken("{\"funcResult\":\"onToken\"}");
        backend.await(() -> "javascript:onToken()".equals(web(a).getLastLoadedUrl()));
        assertNotEquals(old, Account.ykhToken);

        // The installed app is older than the server's 1.0.0.
        shadowOf(backend.app.getPackageManager()).getInternalMutablePackageInfo(backend.app.getPackageName()).versionName = "0.9.0";
        // With the installed version at 0.9.0, the check shows an alert whose title carries the
        // server's version in brackets.
        page.jsCtrlCheckVersion();
        backend.await(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        TextView title = ShadowAlertDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("更新提示(1.0.0)", title.getText().toString());
    }

    @Test
    public void opensTheMapWithLocationPermission() {
        // With location permission granted, the map opens directly, and the place title travels in
        // the MapActivity extras.
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ChatWebviewActivity a = page("/shop/store");
        bridge(a).jsCtrlOpenMap("{\"lat\":\"28.68\",\"lon\":\"115.85\",\"title\":\"福物通花园\"}");
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getExtras().toString().contains("福物通花园"));
    }

    @Test
    public void weChatPayLoginShareAndMiniProgram() throws Exception {
        ChatWebviewActivity a = page("/pay");
        ChatWebviewActivity.JsBridge page = bridge(a);

        // The WeChat order travels as a JSON string nested inside params. After the pay broadcast
        // with code 1, the page gets step 1 and the order's prepayid.
        JSONObject order = new JSONObject().put("appId", "wx1").put("partnerid", "p").put("prepayid", "wx2024")
                .put("nonceStr", "n").put("timeStamp", "1").put("package", "Sign=WXPay").put("sign", "s");
        page.jsCtrlPayMoney(new JSONObject().put("funcResult", "onPaid").put("channel", "0").put("params", order.toString()).toString());
        // WeChat's answer reaches the app as this broadcast.
        a.sendBroadcast(new Intent("com.lanvira.pay").putExtra("code", "1").putExtra("type", "pay"));
        backend.settle();
        assertEquals("javascript:onPaid({\"step\":\"1\",\"prepayid\":\"wx2024\"})", web(a).getLastLoadedUrl());
        // Only the app's own broadcasts reach the pay/login receiver.
        assertEquals(Collections.singletonList(Context.RECEIVER_NOT_EXPORTED), shadowOf(backend.app).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction("com.lanvira.pay")).map(r -> r.flags).collect(Collectors.toList()));

        // The login broadcast's loginCode is passed to the page as its code, next to step 1.
        page.jsCtrlWXLogin("{\"funcResult\":\"onWx\"}");
        a.sendBroadcast(new Intent("com.lanvira.login").putExtra("code", "1").putExtra("type", "login").putExtra("loginCode", "abc"));
        backend.settle();
        assertEquals("javascript:onWx({\"step\":\"1\",\"code\":\"abc\"})", web(a).getLastLoadedUrl());

        page.jsCtrlJumpMiniPrograms("{\"miniProgramsID\":\"gh_123\"}");
        page.jsCtrlSMSShare("{\"channel\":\"0\",\"scene\":\"0\",\"shareType\":\"1\",\"title\":\"好物\","
                + "\"webURL\":\"https://shop.example/1\",\"thumbImg\":\"data:image/png;base64," + png() + "\"}");
        // The share thumbnail's "data:image/png;base64," prefix is dropped, and the bare Base64
        // ends up in Account.res.
        assertEquals(png(), Account.res);
        // the closed page no longer listens
        screen.pause().stop().destroy();
        assertTrue(shadowOf(backend.app).getRegisteredReceivers().stream().noneMatch(r -> r.intentFilter.hasAction("com.lanvira.pay")));
    }

    @Test
    public void userLoginAnswersThePageAndLogoutSignsOut() {
        ChatWebviewActivity a = page("/account");
        ChatWebviewActivity.JsBridge page = bridge(a);
        // The page's invite code is forwarded to LoginActivity as the inviteCode extra.
        page.jsCtrlUserLogin("{\"inviteCode\":\"INV42\"}");
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals("INV42", login.intent.getStringExtra("inviteCode"));

        backend.login("13800138000");
        // A RESULT_OK from login, with the user now logged in, calls jsCtrlUserLoginRes with no
        // arguments.
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, null);
        backend.settle();
        assertEquals("javascript:jsCtrlUserLoginRes()", web(a).getLastLoadedUrl());

        // Logout signs out, sets RESULT_OK and finishes the screen.
        page.jsCtrlUserLogout();
        assertFalse(Account.isLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void fileInputHandsTheGalleryOrCameraPictureToThePage() throws Exception {
        ChatWebviewActivity a = page("/account/feedback");
        List<Uri[]> given = new ArrayList<>();
        fileInputAnswersThePage(a, a.myweb, given, picture(), backend);

        // A fourth chooser call, this time cancelled with the dialog's negative button, hands the
        // page an empty array.
        web(a).getWebChromeClient().onShowFileChooser(a.myweb, given::add, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        backend.settle();
        assertEquals(0, given.get(3).length);
        assertEquals(4, given.size());
    }

    @Test
    public void downloadsTheFileAndOpensIt() {
        ChatWebviewActivity a = page("/notice");
        downloadToastsAndOpensTheFile(a, a.myweb, backend);

        // With storage removed, a download only toasts "SD卡不可用！".
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        web(a).getDownloadListener().onDownloadStart(backend.server.url() + "img/guide.png", "", "", "image/png", 0);
        assertEquals("SD卡不可用！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A web screen's file input, three times: the album's picture, the camera's output (a file the
     * screen made) and, on cancel, nothing reach the page, in that order in given.
     */
    static void fileInputAnswersThePage(Activity a, WebView webView, List<Uri[]> given, Uri picture, TestBackend backend) {
        // The same chrome client is reused three times. Each answer is appended to given, so index
        // 0 is the album, 1 the camera and 2 the cancel.
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        chrome.onShowFileChooser(webView, given::add, null);
        choose(1, backend);
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertArrayEquals(new Uri[]{picture}, given.get(0));

        chrome.onShowFileChooser(webView, given::add, null);
        choose(0, backend);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera writes to a uri the screen chose itself; a RESULT_OK with no data hands
        // exactly that uri to the page.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{output}, given.get(1));

        chrome.onShowFileChooser(webView, given::add, null);
        choose(1, backend);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, given.get(2).length);
        assertEquals(3, given.size());
    }

    /**
     * A download from a web screen's page toasts and opens the file; the worker ends once it has
     * reported, as the toast comes on the main thread.
     */
    static void downloadToastsAndOpensTheFile(Activity a, WebView webView, TestBackend backend) {
        // The query string is part of the download address. The wait for a started activity comes
        // before the wait for the worker thread to end, so the toast and the view intent are both
        // in place before they are read.
        shadowOf(webView).getDownloadListener().onDownloadStart(backend.server.url() + "img/guide.png?v=2", "", "", "image/png", 0);
        backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        backend.await(ChatWebviewActivityTest::noDownloadRunning);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载成功，已经下载到"));
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("image/png", opened.getType());
    }

    /** True when no live thread runs a DownloadTask (a finished download's worker has ended). */
    static boolean noDownloadRunning() {
        // Scans the stack of every live thread for a frame of DownloadTask and is true when none
        // has one.
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().equals(DownloadTask.class.getName()));
    }

    @Test
    public void telLinksDialAndOtherSchemesStaySwallowed() {
        shadowOf(backend.app).grantPermissions(Manifest.permission.CALL_PHONE);
        ChatWebviewActivity a = page("/service");
        WebViewClient client = web(a).getWebViewClient();

        // A tel link is taken over and opens the dialer. Other app schemes such as weixin: are
        // swallowed without starting anything.
        assertTrue(client.shouldOverrideUrlLoading(a.myweb, "tel:4008001234"));
        backend.settle();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(a.myweb, "weixin://dl/business"));
        // file: URLs and the app's own H5 address load in place.
        assertFalse(client.shouldOverrideUrlLoading(a.myweb, "file:///android_asset/www/index.html"));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The app's own H5 stays inside; another site's page opens in the browser, away from the bridges.
        assertFalse(client.shouldOverrideUrlLoading(a.myweb, Account.h5Url + "/service/2"));
        // Another site's page is handed to the browser through ACTION_VIEW.
        assertTrue(client.shouldOverrideUrlLoading(a.myweb, "https://shop.example/1"));
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/1", browser.getDataString());
    }

    @Test
    public void requiredKeysMissingStopTheCallOptionalOnesDoNot() throws Exception {
        ChatWebviewActivity a = page("/shop");
        ChatWebviewActivity.JsBridge page = bridge(a);
        // Keys read with getString are required: the call fails (the page gets the error) before anything happens.
        assertThrows(JSONException.class, () -> page.jsCtrlCaptureLibarayPic("{\"funcResult\":\"onPics\",\"sourceType\":\"0\"}"));
        assertThrows(JSONException.class, () -> page.jsCtrlScanPic("{}"));
        assertThrows(JSONException.class, () -> page.jsCtrlPayMoney("{\"funcResult\":\"onPaid\",\"channel\":\"0\",\"params\":\"{}\"}"));
        assertThrows(JSONException.class, () -> page.jsCtrlSMSShare("{\"channel\":\"0\"}"));
        assertThrows(JSONException.class, () -> page.jsCtrlRefreshToken("{}"));
        // The map's keys are caught inside; city, village and user are each optional.
        page.jsCtrlOpenMap("{\"lat\":\"28.68\",\"lon\":\"115.85\"}");
        page.jsCtrlTransferData("{}");
        backend.settle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(shadowOf(backend.app).getBroadcastIntents().stream().noneMatch(i -> "com.lanvira.web".equals(i.getAction())));
        // Picking no city only closes the picker page.
        page.pickCity("{}");
        backend.settle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutPagesGetNoTokenAndNoRefresh() throws Exception {
        ChatWebviewActivity a = page("/account");
        ChatWebviewActivity.JsBridge page = bridge(a);
        // Logged out, the token is an empty string, and a refresh calls nothing back: the last
        // loaded URL is still the page itself.
        assertEquals("", new JSONObject(page.jsCtrlTokenInfo()).getString("token"));
        page.jsCtrlRefreshToken("{\"funcResult\":\"onToken\"}");
        backend.settle();
        assertEquals(LOCAL_H5 + "/account", web(a).getLastLoadedUrl());
    }

    @Test
    public void refusedPermissionsExplainAndDoNothing() throws Exception {
        // The device's permission groups, which the explanation lists.
        for (String group : new String[]{"location", "storage", "phone"}) {
            // Registers the location, storage and phone groups under their platform names. The
            // labels come from the platform's own strings through getIdentifier, which gives 0
            // when no such string exists.
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = "android.permission-group." + group.toUpperCase(Locale.ROOT);
            info.labelRes = Resources.getSystem().getIdentifier("permgrouplab_" + group, "string", "android");
            shadowOf(backend.app.getPackageManager()).addPermissionGroupInfo(info);
        }
        ChatWebviewActivity a = page("/tariffe/tariffeDetails");
        ChatWebviewActivity.JsBridge page = bridge(a);

        // Without contacts permission, the picker is not opened and only a toast asks for the
        // permission.
        page.jsCtrlSelectContact();
        assertEquals("请允许获取手机通讯录的权限", ShadowToast.getTextOfLatestToast());

        // The map, the gallery save and the tel link each show their explanation. After 取消 is
        // tapped, nothing is started and the page is not reloaded.
        page.jsCtrlOpenMap("{\"lat\":\"28.68\",\"lon\":\"115.85\",\"title\":\"福物通花园\"}");
        refuse("需要获取您的位置信息，用于您快速定位城市以及查看所在区域的周边服务");

        page.jsCtrlSaveLibarayMedia("{\"funcResult\":\"onSaved\",\"base64Data\":\"" + png() + "\"}");
        refuse("需要获取您的相册权限，保存图片");

        web(a).getWebViewClient().shouldOverrideUrlLoading(a.myweb, "tel:4008001234");
        refuse("我们将使用您的手机授权用来拨打咨询电话");

        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(LOCAL_H5 + "/tariffe/tariffeDetails", web(a).getLastLoadedUrl());
    }

    /** The permission explanation shows the reason; the user taps 取消. */
    private void refuse(String reason) {
        backend.settle();
        // Collects every text in the latest dialog's view tree and requires the reason among them.
        // It then clicks each text view reading 取消, and the dialog must close.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        collectTexts(dialog.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains(reason));
        for (View v : views(dialog.getWindow().getDecorView())) {
            if (v instanceof TextView && "取消".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        backend.settle();
        assertFalse(dialog.isShowing());
    }

    private static List<View> views(View v) {
        // Depth-first, root first, so the list holds every view under the root, the root included.
        List<View> all = new ArrayList<>();
        all.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) v).getChildAt(i)));
            }
        }
        return all;
    }

    private static void collectTexts(View root, List<String> texts) {
        for (View v : views(root)) {
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
    }

    /** A small PNG as the page sends it: Base64 without a prefix. */
    private static String png() {
        // An 8×8 red bitmap compressed as PNG. NO_WRAP keeps line breaks out of the Base64, which
        // is embedded in JSON strings.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** A picture in the app's files, as the gallery would hand it over. */
    private Uri picture() throws Exception {
        // Writes the PNG bytes to gallery.png in the app's files folder and returns its file uri,
        // which the album and file-input replies hand back.
        File file = new File(backend.app.getFilesDir(), "gallery.png");
        Files.write(file.toPath(), Base64.decode(png(), Base64.DEFAULT));
        return Uri.fromFile(file);
    }

    /** The contacts app's data: contact 5 is 王刚 with one number, contact 6 has none. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c;
            // A query on the phone table returns a row only when its selection ends in "=5", so
            // contact 6 gets an empty cursor. Any other query returns its uri's last path segment
            // as the id with the name 王刚: .../contacts/6 gives (6, 王刚).
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if (selection.endsWith("=5")) {
                    c.addRow(new Object[]{"13700137000"});
                }
            } else {
                c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[]{uri.getLastPathSegment(), "王刚"});
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets setupContentProvider create the provider; the write methods that
            // follow do nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps an item of the camera/album chooser (0 camera, 1 album); the dialog then closes. */
    static void choose(int item, TestBackend backend) {
        // The item is clicked on the latest AlertDialog, which must be the chooser opened just
        // before.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        backend.settle();
    }

    private static String between(String s, String start, String end) {
        // Fails unless s starts with start and ends with end, then strips both:
        // "javascript:f('x')" between "javascript:f('" and "')" gives x.
        assertTrue(s, s != null && s.startsWith(start) && s.endsWith(end));
        return s.substring(start.length(), s.length() - end.length());
    }
}
