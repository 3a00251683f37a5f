package com.lanvira.house1consumer.activity.web;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.blankj.rxbus.RxBus;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.util.UserActionXml;

import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web container as the app opens it: a page's call of the bridge is a call of the object the
 * activity registered as window.android, with the JSON the page would pass; the page's reply is
 * the javascript: address the activity then loads or evaluates.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWebviewActivityTest {

    private static final String LOCAL_H5 = "content://com.lanvira.house1consumer.provider/html/www/index.html#";

    @Rule
    public TestBackend backend = new TestBackend();

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /** Opens the web page the host last started, as the system would. */
    private ChatWebviewActivity opened() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatWebviewActivity.class.getName(), intent.getComponent().getClassName());
        ChatWebviewActivity a = Robolectric.buildActivity(ChatWebviewActivity.class, intent).setup().get();
        backend.settle();
        return a;
    }

    private ChatWebviewActivity page(String route) {
        LocalWebviewActivity.start(host, route);
        return opened();
    }

    private static ShadowWebView web(ChatWebviewActivity a) {
        return shadowOf(a.myweb);
    }

    private static ChatWebviewActivity.JsBridge bridge(ChatWebviewActivity a) {
        return (ChatWebviewActivity.JsBridge) web(a).getJavascriptInterface("android");
    }

    private static void finishLoading(ChatWebviewActivity a) {
        web(a).getWebViewClient().onPageFinished(a.myweb, web(a).getLastLoadedUrl());
    }

    private void click(View v) {
        v.performClick();
        backend.settle();
    }

    @Test
    public void routesOpenTheLocalOrRemoteH5() {
        LocalWebviewActivity.start(host, "/recreation/shop/list");
        assertEquals(LOCAL_H5 + "/recreation/shop/list", web(opened()).getLastLoadedUrl());

        Account.setDeployUrl(host, Account.testUrl, "https://h5.example/client", false);
        ChatWebviewActivity.startForResult(host, "/account/order", 7);
        assertEquals(7, shadowOf(host).peekNextStartedActivityForResult().requestCode);
        assertEquals("https://h5.example/client/account/order", web(opened()).getLastLoadedUrl());

        ChatWebviewActivity.startBjWebPage(host, "https://shop.example/item/3", true);
        assertEquals("https://shop.example/item/3", web(opened()).getLastLoadedUrl());
    }

    @Test
    public void barGoesBackForwardReloadsAndLoadErrorsToast() {
        ChatWebviewActivity a = page("/home");
        ShadowWebView w = web(a);
        w.setCanGoBack(true);
        click(a.back);
        click(a.forward);
        click(a.refresh);
        assertEquals(1, w.getGoBackInvocations());
        assertEquals(1, w.getReloadInvocations());

        w.getWebViewClient().onReceivedError(a.myweb, -2, "net::ERR_NAME_NOT_RESOLVED", w.getLastLoadedUrl());
        assertEquals("net::ERR_NAME_NOT_RESOLVED 错误代码：-2", ShadowToast.getTextOfLatestToast());

        w.setCanGoBack(false);
        click(a.finish);
        assertTrue(a.isFinishing());
    }

    @Test
    public void invitePillShowsOnInvitePagesAndOpensTheInvitePage() {
        ChatWebviewActivity.startWebPageWithInvite(host, "https://shop.example/act", true, true);
        ChatWebviewActivity a = opened();
        finishLoading(a);
        assertEquals(View.VISIBLE, a.webInviteTv.getVisibility());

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
        shadowOf(backend.app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ChatWebviewActivity a = page("/tariffe/tariffeDetails?dataTitle=手机充值");
        finishLoading(a);
        ChatWebviewActivity.JsBridge page = bridge(a);

        page.callPhone("4008001234");
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        page.jsCtrlSelectContact();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "5")));
        JSONObject params = new JSONObject(between(web(a).getLastEvaluatedJavascript(),
                "javascript:jsCtrlSelectContactRes('", "')")).getJSONObject("params");
        assertEquals("王刚", params.getString("username"));
        assertEquals("13700137000", params.getString("phone"));
    }

    @Test
    public void pageReadsUserTokenHostDeviceAndLocation() throws Exception {
        backend.login("13800138000");
        ChatWebviewActivity.JsBridge page = bridge(page("/account"));

        JSONObject info = new JSONObject(page.jsCtrlUserInfo());
        assertTrue(info.getString("fuwutong").contains("13800138000"));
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
        new File(backend.app.getFilesDir(), "xmlFolder").mkdirs();
        UserActionXml.createUserActionFile(backend.app, "");
        ChatWebviewActivity a = page("/city");
        ChatWebviewActivity.JsBridge page = bridge(a);

        page.jsCtrlTransferData("{\"city\":\"南昌市\",\"village\":\"阳光小区\"}");
        List<String> types = new ArrayList<>();
        for (Intent i : shadowOf(backend.app).getBroadcastIntents()) {
            if ("com.lanvira.web".equals(i.getAction())) {
                types.add(i.getStringExtra("type") + "=" + i.getStringExtra(i.getStringExtra("type")));
            }
        }
        assertEquals(Arrays.asList("village=阳光小区", "city=南昌市"), types);

        page.jsCtrlUserAction("{\"actionTag\":\"shop\",\"action\":\"click\",\"name\":\"商品\",\"actionId\":\"g1\",\"datas\":\"goodsId=7\"}");
        String log = new String(Files.readAllBytes(new File(Account.xmlName).toPath()), "UTF-8");
        assertTrue(log, log.contains("<shop") && log.contains("goodsId=\"7\"") && log.contains("actionName=\"商品\""));

        List<String> picked = new ArrayList<>();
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

    /** The contacts app's data: contact 5 is 王刚 with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c;
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                c.addRow(new Object[]{"13700137000"});
            } else {
                c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[]{uri.getLastPathSegment(), "王刚"});
            }
            return c;
        }

        @Override
        public boolean onCreate() {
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

    private static String between(String s, String start, String end) {
        assertTrue(s, s != null && s.startsWith(start) && s.endsWith(end));
        return s.substring(start.length(), s.length() - end.length());
    }
}
