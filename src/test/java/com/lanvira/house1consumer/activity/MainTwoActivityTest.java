package com.lanvira.house1consumer.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PermissionGroupInfo;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.SPUtils;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.dialog.UpdateProgressDialog;
import com.lanvira.house1consumer.service.CopyH5FileService;
import com.lanvira.house1consumer.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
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

    /** AppPreferences are cached across the tests of one run; each test starts as a new install. */
    private final String[] place = {AppConfig2.latitude, AppConfig2.longitude, AppConfig2.city, AppConfig2.cityName,
            AppConfig2.areaName, AppConfig2.poiName, AppConfig2.cityCode};

    @Before
    public void newInstall() {
        SPUtils.getInstance("app").clear();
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
     * logged-out tabs; a scanned door code (10004) opens the door or says why not; a category
     * picked on the shop's tab list (10005) selects it; a saved deploy address (10006) closes the app.
     */
    @Test
    public void resultsOfOpenedPages() {
        backend.login("13800138000");
        MainTwoActivity main = start(0);
        ViewGroup bar = main.findViewById(R.id.oneBottomLayout);

        ScanCodeActivity.start(main, 10004);
        scanned(main, "https://fwt.house.example/door/open/FWT1001/1");
        backend.await(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        ScanCodeActivity.start(main, 10004);
        scanned(main, "https://fwt.house.example/door/open/FWT9999/1");
        backend.await(() -> "无效的开门二维码".equals(ShadowToast.getTextOfLatestToast()));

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
     * A newer app version: "更新" downloads it to files/fwt.apk with a progress dialog, then hands
     * it to the installer through the FileProvider and leaves.
     */
    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        MainTwoActivity main = start(1);
        backend.await(() -> updateDialog() != null);
        AlertDialog update = updateDialog();
        assertEquals("更新提示(9.9.9)", ((TextView) update.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("1. 修复已知问题\n2. 优化开门速度", ((TextView) update.findViewById(android.R.id.message)).getText().toString());

        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(update.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);
        runClockUntil(main::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File apk = new File(main.getFilesDir(), "fwt.apk");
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
     * copies the bundled H5 pages into files/www instead.
     */
    @Test
    public void updateCancelWindowForcedAndSameVersion() throws Exception {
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
        shadowOf(backend.app.getPackageManager()).getInternalMutablePackageInfo(backend.app.getPackageName()).versionName = "9.9.9";
        MainTwoActivity same = start(1);
        backend.await(() -> shadowOf(backend.app).peekNextStartedService() != null);
        Intent copy = shadowOf(backend.app).getNextStartedService();
        assertEquals(CopyH5FileService.class.getName(), copy.getComponent().getClassName());
        Robolectric.buildService(CopyH5FileService.class, copy).create().startCommand(0, 1);
        backend.await(() -> new File(same.getFilesDir(), "www/index.html").exists());
        assertEquals(null, updateDialog());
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

    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** A backend replacement on data.json with one text replaced; the app is pointed at it. */
    private FakeBackend serve(String text, String replacement) throws IOException {
        Path data = Files.createTempFile("data", ".json");
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        assertTrue(json.contains(text));
        Files.write(data, json.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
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
        // As installed on a device: normal permissions granted, the platform's permission groups known.
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        PermissionGroupInfo location = new PermissionGroupInfo();
        location.name = "android.permission-group.LOCATION";
        location.labelRes = android.R.string.unknownName;
        shadowOf(backend.app.getPackageManager()).addPermissionGroupInfo(location);
        Intent intent = new Intent(backend.app, MainTwoActivity.class).putExtra("status", status);
        MainTwoActivity main = Robolectric.buildActivity(MainTwoActivity.class, intent).setup().get();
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
