package com.lanvira.house1consumer.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.SPUtils;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.taobao.TaoBaoSearchActivity;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.dialog.TbCopyDetailDialog;
import com.lanvira.house1consumer.dialog.UpdateProgressDialog;
import com.lanvira.house1consumer.service.CopyH5FileService;
import com.lanvira.house1consumer.util.AppPreferences;
import com.lanvira.house1consumer.util.ClipboardUtils;
import com.lanvira.house1consumer.util.ConfigManager;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.request.PermissionBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.FakeBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTwoActivityTest {

    private static final String[] TAGS = {"homeNewFragment", "happyFragment", "openDoorFragment", "taoBaoFragment", "meNewFragment"};

    @Rule
    public TestBackend backend = new TestBackend();

    private final String[] place = {AppConfig2.latitude, AppConfig2.longitude, AppConfig2.city, AppConfig2.cityName,
            AppConfig2.areaName, AppConfig2.poiName, AppConfig2.cityCode};

    /**
     * AppPreferences, and PermissionX's "a request is in flow" flag, live as long as the process,
     * here the whole test run; each test starts as a new install does.
     */
    @Before
    public void newInstall() throws ReflectiveOperationException {
        SPUtils.getInstance("app").clear();
        Field inRequestFlow = PermissionBuilder.class.getDeclaredField("inRequestFlow");
        inRequestFlow.setAccessible(true);
        inRequestFlow.setBoolean(null, false);
    }

    /** The place is process-wide: put back the default one for the tests that follow. */
    @After
    public void defaultPlace() {
        AppConfig2.latitude = place[0];
        AppConfig2.longitude = place[1];
        AppConfig2.city = place[2];
        AppConfig2.cityName = place[3];
        AppConfig2.areaName = place[4];
        AppConfig2.poiName = place[5];
        AppConfig2.cityCode = place[6];
    }

    /**
     * The bottom bar switches the five tabs; "happy_click" and "home" from the pages switch too;
     * Back twice within 1.5 s leaves.
     */
    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainTwoActivity main = start(1);
        assertShown(main, 0);
        ViewGroup bar = main.findViewById(R.id.oneBottomLayout);
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            bar.getChildAt(tab).performClick();
            backend.settle();
            assertShown(main, tab);
        }
        RxBus.getDefault().post(1, "happy_click");
        backend.settle();
        assertShown(main, 1);
        RxBus.getDefault().post(0, "home");
        backend.settle();
        assertShown(main, 0);

        main.onBackPressed();
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Answers of the pages opened from the tabs: logging out on the settings page (1001) shows the
     * logged-out tabs; a scanned door code (10004) opens the door or says why not, and a code
     * without the door number (10004 or 10007) says so without asking the server; a category
     * picked on the shop's tab list (10005) selects it; a saved deploy address (10006) closes the app.
     */
    @Test
    public void resultsOfOpenedPages() throws IOException {
        backend.login("13800138000");
        MainTwoActivity main = start(0);
        ViewGroup bar = main.findViewById(R.id.oneBottomLayout);

        backend.front();
        ScanCodeActivity.start(main, 10004);
        scanned(main, "https://fwt.house.example/door/open/FWT1001/1");
        backend.await(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        ScanCodeActivity.start(main, 10004);
        scanned(main, "https://fwt.house.example/door/open/FWT9999/1");
        backend.await(() -> "无效的开门二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requests.contains("/api/openDoor"));
        backend.requests.clear();
        for (int request : new int[]{10004, 10007}) {
            ShadowToast.reset();
            ScanCodeActivity.start(main, request);
            scanned(main, "https://fwt.house.example/door/open/");
            backend.settle();
            assertEquals("无效的开门二维码", ShadowToast.getTextOfLatestToast());
            assertEquals(1, ShadowToast.shownToastCount());
        }
        assertFalse(backend.requests.contains("/api/openDoor"));

        bar.getChildAt(3).performClick();
        backend.settle();
        main.findViewById(R.id.shop_more).performClick();
        ShadowActivity.IntentForResult tabList = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(10005, tabList.requestCode);
        shadowOf(main).receiveResult(tabList.intent, Activity.RESULT_OK, new Intent().putExtra("name", "数码"));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager_shop)).getCurrentItem());

        bar.getChildAt(4).performClick();
        backend.settle();
        main.findViewById(R.id.me_setting).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1001, settings.requestCode);
        // The settings page logs out as its "退出登录" does, then answers RESULT_OK.
        Account.setLoginOut(backend.app, null, null, null, null, null, 0, null, "", "");
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        backend.settle();
        assertShown(main, 4);
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.me_name)).getText().toString());
        assertEquals("请先绑定你的房屋", ((TextView) main.findViewById(R.id.house_name_tv)).getText().toString());

        DeployUrlActivity.start(main, 10006);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }

    /**
     * A newer app version: "更新" downloads it to files/fwt.apk with a progress dialog, in place of
     * an older, larger package left there, then hands it to the installer through the FileProvider
     * and leaves.
     */
    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        installed("0.9.0");
        MainTwoActivity main = start(1);
        File apk = new File(main.getFilesDir(), "fwt.apk");
        Files.write(apk.toPath(), new byte[30000]);
        backend.await(() -> updateDialog() != null);
        AlertDialog update = updateDialog();
        assertEquals("更新提示(1.0.0)", ((TextView) update.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("1. 修复已知问题\n2. 优化开门速度", ((TextView) update.findViewById(android.R.id.message)).getText().toString());

        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(update.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);
        runClockUntil(main::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(20480, apk.length());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.lanvira.house1consumer.provider/html/fwt.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * "取消" is remembered for three days; a forced update has no "取消", can't be dismissed and
     * comes back inside those days; the installed version equal to the server's asks nothing and
     * copies the bundled H5 pages into files/www instead. Versions count part by part as numbers
     * (1.10.0 is offered to 1.9.0), and an answer without the H5 block still offers the update.
     */
    @Test
    public void updateCancelWindowForcedAndSameVersion() throws Exception {
        installed("0.9.0");
        start(1);
        backend.await(() -> updateDialog() != null);
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(System.currentTimeMillis() - AppPreferences.getLastUpdate() < 60_000);
        ShadowDialog.reset();
        MainTwoActivity again = start(1);
        backend.await(() -> new File(again.getFilesDir(), "configInfo.json").exists());
        assertEquals(null, updateDialog());
        SPUtils.getInstance("app").put("last_update", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L);
        start(1);
        backend.await(() -> updateDialog() != null);

        ShadowDialog.reset();
        AppPreferences.saveLastUpdateNow();
        FakeBackend forced = serve("\"must\": false", "\"must\": true");
        try {
            start(1);
            backend.await(() -> updateDialog() != null);
            assertEquals(View.GONE, updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            updateDialog().onBackPressed();
            assertTrue(updateDialog().isShowing());
        } finally {
            forced.stop();
        }

        ShadowDialog.reset();
        Account.setDeployUrl(backend.app, backend.server.url(), Account.h5Url, Account.isLocalH5);
        installed("1.0.0");
        MainTwoActivity same = start(1);
        backend.await(() -> shadowOf(backend.app).peekNextStartedService() != null);
        Intent copy = shadowOf(backend.app).getNextStartedService();
        assertEquals(CopyH5FileService.class.getName(), copy.getComponent().getClassName());
        Robolectric.buildService(CopyH5FileService.class, copy).create().startCommand(0, 1);
        backend.await(() -> new File(same.getFilesDir(), "www/index.html").exists());
        assertEquals(null, updateDialog());

        ShadowDialog.reset();
        SPUtils.getInstance("app").clear();
        installed("1.9.0");
        FakeBackend tenth = serve("\"appVersion\": {\"version\": \"1.0.0\"", "\"appVersion\": {\"version\": \"1.10.0\"");
        try {
            start(1);
            backend.await(() -> updateDialog() != null);
            assertEquals("更新提示(1.10.0)", ((TextView) updateDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        } finally {
            tenth.stop();
        }

        ShadowDialog.reset();
        SPUtils.getInstance("app").clear();
        installed("0.9.0");
        backend.front();
        backend.change("/api/getUpdateInfo", answer -> {
            answer.getAsJsonObject("data").remove("html5Info");
            return answer;
        });
        start(1);
        backend.await(() -> updateDialog() != null);
        assertTrue(backend.requests.contains("/api/getUpdateInfo"));
    }

    /**
     * Same app version, newer H5 package and configuration on the server: the H5 zip replaces
     * files/www, the configuration JSON is saved and its theme images are unpacked to files/theme.
     */
    @Test
    public void newerH5PackageConfigAndTheme() throws Exception {
        FakeBackend newer = serve("\"html5\": {\"version\": \"1.0.0\"", "\"html5\": {\"version\": \"1.0.1\"",
                "\"config\": {\"version\": \"1.0.0\"", "\"config\": {\"version\": \"1.0.1\"");
        try {
            MainTwoActivity main = start(1);
            File index = new File(main.getFilesDir(), "www/index.html");
            backend.await(() -> "1.0.1".equals(AppPreferences.getH5Version()) && index.exists());
            assertTrue(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8).contains("福物通"));
            backend.await(() -> "1.0.1".equals(AppPreferences.getThemeVersion()));
            assertEquals("1.0.1", AppPreferences.getConfigVersion());
            assertEquals("1.0.1", ConfigManager.loadConfig().getConfigVersion());
            assertTrue(new File(main.getFilesDir(), "theme/Tabbar_Home_Selected.png").isFile());
            assertEquals(null, updateDialog());
        } finally {
            newer.stop();
        }
    }

    /**
     * First run with location allowed: the phone's position fills AppConfig2 and the fun tab's
     * goods reload with distances from it. Refused: not asked again on the next start.
     */
    @Test
    public void firstRunLocation() throws Exception {
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) backend.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6695);
        here.setLongitude(115.8195);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);

        MainTwoActivity main = start(1);
        backend.await(() -> "28.6695".equals(AppConfig2.latitude));
        assertEquals("115.8195", AppConfig2.longitude);
        ((ViewGroup) main.findViewById(R.id.oneBottomLayout)).getChildAt(1).performClick();
        View fun = main.getSupportFragmentManager().findFragmentByTag(TAGS[1]).getView();
        backend.await(() -> "0m".equals(textIn(goodsItem(fun, "手工奶茶第二杯半价"), R.id.tag_three)));

        SPUtils.getInstance("app").clear();
        shadowOf(backend.app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowDialog.reset();
        start(1);
        Dialog ask = ShadowDialog.getShownDialogs().get(0);
        assertTrue(ask instanceof RationaleDialog);
        ((RationaleDialog) ask).getNegativeButton().performClick();
        assertFalse(AppPreferences.isMainLocationFirst());
        ShadowDialog.reset();
        start(1);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof RationaleDialog);
        }
    }

    /**
     * Back on the shop tab with a Taobao command copied: the item's dialog, from which the search
     * opens; an unknown text says nothing was found. Either way the clipboard is emptied; on other
     * tabs it is left alone.
     */
    @Test
    public void clipboardTaobaoCode() {
        ActivityController<MainTwoActivity> controller = launch(0);
        MainTwoActivity main = controller.get();
        ViewGroup bar = main.findViewById(R.id.oneBottomLayout);
        ClipboardManager clipboard = (ClipboardManager) backend.app.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(ClipData.newPlainText(null, "【淘宝】8aKDxQw2 纯棉短袖T恤女"));
        controller.pause().resume();
        backend.settle();
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("8aKDxQw2"));

        bar.getChildAt(3).performClick();
        controller.pause().resume();
        backend.await(() -> ShadowDialog.getLatestDialog() instanceof TbCopyDetailDialog);
        Dialog item = ShadowDialog.getLatestDialog();
        assertEquals("纯棉短袖T恤女 宽松百搭上衣", ((TextView) item.findViewById(R.id.tb_dl_name)).getText().toString());
        assertTrue(TextUtils.isEmpty(ClipboardUtils.getClipboardText()));
        item.findViewById(R.id.dl_jump_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(TaoBaoSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("600100000002", search.getStringExtra("itemId"));

        clipboard.setPrimaryClip(ClipData.newPlainText(null, "今晚吃什么"));
        controller.pause().resume();
        backend.await(() -> "暂未搜索到相关优惠信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TextUtils.isEmpty(ClipboardUtils.getClipboardText()));
    }

    /**
     * A city picked on the web city page: its code comes from the bundled areaCode.json by
     * province and city, becomes the scope, and the fun tab shows the area and that city's goods.
     * A city not listed under its province changes no scope.
     */
    @Test
    public void cityPick() throws JSONException {
        MainTwoActivity main = start(0);
        View fun = main.getSupportFragmentManager().findFragmentByTag(TAGS[1]).getView();
        ((ViewGroup) main.findViewById(R.id.oneBottomLayout)).getChildAt(1).performClick();
        backend.await(() -> goodsItem(fun, "手工奶茶第二杯半价") != null);

        pickCity("广东省", "深圳市", "南山区");
        assertEquals("440300", Account.scope);
        assertEquals("440300", AppConfig2.cityCode);
        // the web pages' location call reads the city from the last city kept
        assertEquals("440300", new JSONObject(Account.getLastCity(backend.app)).getString("cityId"));
        Account.load(backend.app);
        assertEquals("440300", Account.scope);
        assertEquals("南山区", textIn(fun, R.id.text_location));
        backend.await(() -> goodsItem(fun, "手工奶茶第二杯半价") == null);

        pickCity("浙江省", "南昌市", "东湖区");
        assertEquals("440300", Account.scope);
        pickCity("江西省", "南昌市", "东湖区");
        assertEquals("360100", Account.scope);
        backend.await(() -> goodsItem(fun, "手工奶茶第二杯半价") != null);
    }

    /**
     * The web pages' broadcasts: "village" reloads the community login (room, village header),
     * "updateUser" the Me tab's user, "city" the fun tab's place label.
     */
    @Test
    public void webDataBroadcasts() throws IOException {
        backend.login("13800138000");
        ActivityController<MainTwoActivity> screen = launch(0);
        MainTwoActivity main = screen.get();
        // What the app held before the web page bound the room and renamed the user.
        Account.saveBjToken(backend.app, Account.bjToken, "", 0);
        Account.saveYkhInfo(backend.app, "{}", Account.phone, 0);

        web("village", "village", "1");
        backend.await(() -> Account.roomId == 822);
        assertEquals("1", Account.projectId);
        assertEquals("福物通花园欢迎您", textIn(main.findViewById(R.id.house_name_tv), R.id.house_name_tv));
        assertEquals("福物通花园", textIn(main.findViewById(R.id.me_house), R.id.me_house));

        web("updateUser", "updateUser", "1");
        backend.await(() -> Account.ykhInfo.contains("张先生"));
        assertEquals("张先生", textIn(main.findViewById(R.id.me_name), R.id.me_name));

        AppConfig2.areaName = "红谷滩区";
        web("city", "city", "{\"locality\":\"南昌市\"}");
        assertEquals("南昌市", textIn(main.findViewById(R.id.text_location), R.id.text_location));

        // a refused community login (an error code, no data) keeps what was stored
        String bjInfo = Account.bjInfo;
        backend.front();
        backend.change("/api/getBjLogin", answer -> {
            answer.remove("data");
            answer.addProperty("code", 500);
            return answer;
        });
        web("village", "village", "1");
        backend.await(() -> backend.requests.contains("/api/getBjLogin"));
        backend.settle();
        assertEquals(bjInfo, Account.bjInfo);
        assertEquals(Integer.valueOf(822), Account.roomId);

        // the closed screen no longer listens
        screen.pause().stop().destroy();
        assertTrue(shadowOf(backend.app).getRegisteredReceivers().stream()
                .noneMatch(registered -> registered.broadcastReceiver instanceof MainTwoActivity.MyBroadcastReceiver));
    }

    /** What ChatWebviewActivity's pickCity posts. */
    private void pickCity(String province, String city, String area) {
        RxBus.getDefault().post("{\"administrativeAres\":\"" + province + "\",\"city\":\"" + city + "\",\"name\":\""
                + area + "\",\"latitude\":\"22.53\",\"longitude\":\"113.93\"}", "pickCity");
        backend.settle();
    }

    /** What the web containers broadcast after a page changed data. */
    private void web(String type, String key, String value) {
        backend.app.sendBroadcast(new Intent("com.lanvira.web").putExtra("type", type).putExtra(key, value));
        backend.settle();
    }

    /** The row of the goods list (under root) whose name is the given one, or null. */
    private static View goodsItem(View root, String name) {
        if (root instanceof TextView && root.getId() == R.id.delicious_rv_name && name.equals(((TextView) root).getText().toString())) {
            View item = root;
            while (!(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            return item;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = goodsItem(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String textIn(View root, int id) {
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The installed app's version, as the package manager reports it. */
    private void installed(String versionName) {
        shadowOf(backend.app.getPackageManager()).getInternalMutablePackageInfo(backend.app.getPackageName()).versionName = versionName;
    }

    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** A backend replacement on data.json with texts replaced (text, replacement, …); the app is pointed at it. */
    private FakeBackend serve(String... replacements) throws IOException {
        Path data = Files.createTempFile("data", ".json");
        data.toFile().deleteOnExit();
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            assertTrue(json.contains(replacements[i]));
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));
        FakeBackend server = new FakeBackend(data).start(0);
        Account.setDeployUrl(backend.app, server.url(), Account.h5Url, Account.isLocalH5);
        return server;
    }

    /** Lets the clock run (timers, delayed messages) until the condition holds. */
    private static void runClockUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void scanned(MainTwoActivity main, String code) {
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    /** Opened as the splash (status 1) or the guide and login screens (status 0) open it. */
    private MainTwoActivity start(int status) {
        return launch(status).get();
    }

    private ActivityController<MainTwoActivity> launch(int status) {
        // As installed on a device: normal permissions granted, the platform's permission groups known.
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        PermissionGroupInfo location = new PermissionGroupInfo();
        location.name = "android.permission-group.LOCATION";
        location.labelRes = android.R.string.unknownName;
        shadowOf(backend.app.getPackageManager()).addPermissionGroupInfo(location);
        Intent intent = new Intent(backend.app, MainTwoActivity.class).putExtra("status", status);
        ActivityController<MainTwoActivity> main = Robolectric.buildActivity(MainTwoActivity.class, intent).setup();
        backend.settle();
        return main;
    }

    private static void assertShown(MainTwoActivity main, int tab) {
        for (int i = 0; i < TAGS.length; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            assertEquals(TAGS[i], i == tab, f != null && f.isAdded() && !f.isHidden());
        }
    }
}
