/*
 * Runs the main screen's door tab against the backend rule, with every permission the app requests
 * already granted. Helpers start MainTwoActivity signed in or not, tap the bottom bar over to the
 * door fragment, and settle the backend. The tests check which door buttons a room may use and
 * their reload on sign-in. They also cover a door answer that arrives after logout, the community
 * header and its one-time guide, and the alerts shown with no login or no room. The last test
 * opens a door from a scanned QR code, whose bitmap is generated here and fed to the scanner's
 * capture helper through reflection. Toasts and dialogs follow network answers, so they are
 * awaited rather than read once.
 */
package com.lanvira.house1consumer.fragments.door;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.CaptureHelper;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.ScanCodeActivity;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;
import com.lanvira.house1consumer.dialog.HongBaoTwoDialog;
import com.lanvira.house1consumer.util.AppPreferences;
import com.lanvira.house1consumer.weight.DoorDrivceLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's Open door tab against the backend replacement: 13800138000 lives in room 822
 * of community 1, whose doors are 东大门 and 地下车库 (every room), 1栋单元门 (822, 823) and
 * 2栋单元门 (824); 13700137000 has no room.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenDoorFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void doorButtonsOpenTheRoomsDoorsOnly() {
        MainTwoActivity main = startLoggedIn("13800138000");
        OpenDoorFragment fragment = openDoorTab(main);
        // The buttons are added only after the door list arrives, so the count is polled. The
        // layout lists four doors, including one this room may not open, which the last tap below
        // checks.
        backend.await(() -> fragment.randomLayout.getChildCount() == 4);
        assertEquals(Arrays.asList("东大门", "1栋单元门", "2栋单元门", "地下车库"), doorNames(fragment));

        // tap waits out the button's move to the centre, so the open request has been sent by the
        // time it returns.
        tap(door(fragment, "1栋单元门"));
        awaitToast("开门成功");
        // The door advert of the envelope issue follows an opened door.
        awaitDialog(HongBaoTwoDialog.class);

        tap(door(fragment, "2栋单元门"));
        // A door that is listed but not allowed for this room still sends a request, and the
        // answer comes back as a refusal.
        awaitToast("您没有该门禁的开门权限");
    }

    @Test
    public void reloadReplacesTheDoorButtons() {
        MainTwoActivity main = startLoggedIn("13800138000");
        OpenDoorFragment fragment = openDoorTab(main);
        backend.await(() -> fragment.randomLayout.getChildCount() == 4);

        // Signing in again while the tab is shown reloads its doors.
        backend.login("13800138000");
        // settle runs the reload. The list ends up with the same four names rather than eight,
        // which shows the old buttons are removed before the new ones are added.
        backend.settle();
        assertEquals(Arrays.asList("东大门", "1栋单元门", "2栋单元门", "地下车库"), doorNames(fragment));
    }

    @Test
    public void doorAnswerAfterLogoutIsQuiet() {
        MainTwoActivity main = startLoggedIn("13800138000");
        OpenDoorFragment fragment = openDoorTab(main);
        backend.await(() -> fragment.randomLayout.getChildCount() == 4);

        // Errors that RxJava cannot deliver go into this list instead of to the default handler,
        // so a late answer that throws shows up as an entry here.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // A plain click with no idling starts the door request, so its answer is still pending
        // during the steps that follow.
        door(fragment, "东大门").performClick();
        // The settings screen is started for a result so that the main screen's result path can be
        // driven below.
        LocalWebviewActivity.startForResult(main, "/account/setting/setting-index", 1001);
        // Signs the account out while the door request is still in flight.
        Account.setLoginOut(backend.app, null, null, null, null, null, 0, null, "", "");
        // The settings result clears the door buttons at once.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(0, fragment.randomLayout.getChildCount());

        // Runs past the one-second button move, so the pending door answer arrives for a
        // signed-out user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        awaitToast("登录已失效，请重新登录");
        RxJavaPlugins.setErrorHandler(null);
        // The handler is reset before the check so later tests keep the default. List.of() equals
        // an empty list, so this asserts that no error reached the handler.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void villageHeaderAndDoorGuide() {
        MainTwoActivity main = startLoggedIn("13800138000");
        OpenDoorFragment fragment = openDoorTab(main);
        assertEquals("福物通花园欢迎您", fragment.openDoorHouseNameTv.getText().toString());
        assertEquals(View.VISIBLE, fragment.topOpenDoorRl.getVisibility());
        // Dismissing the guide hides it and stores the flag in the preferences.
        click(fragment.getView().findViewById(R.id.top_open_know_tv));
        assertEquals(View.GONE, fragment.topOpenDoorRl.getVisibility());
        assertTrue(AppPreferences.isDoorFirst());

        // Hidden for good: a new main screen shows no guide.
        OpenDoorFragment again = openDoorTab(Robolectric.buildActivity(MainTwoActivity.class).setup().get());
        assertEquals(View.GONE, again.topOpenDoorRl.getVisibility());

        click(fragment.openDoorChooseHouseTv);
        // With a room bound, the choose-house link opens the house page in switch mode.
        assertEquals("/jsca/hourse/index?switch=true", shadowOf(main).getNextStartedActivity().getStringExtra("httpurl"));
    }

    @Test
    public void withoutLoginOrRoom() {
        MainTwoActivity main = startMain();
        OpenDoorFragment fragment = openDoorTab(main);
        assertEquals("请先绑定你的房屋", fragment.openDoorHouseNameTv.getText().toString());
        click(fragment.sanOpenDoor);
        // With no one signed in, the scan button shows an alert instead of starting the scanner.
        assertEquals("请先登录并绑定小区", alertMessage());

        backend.login("13700137000");
        click(fragment.sanOpenDoor);
        // Signed in without a room, the scan button shows the certification alert, and the link
        // below turns into the bind action.
        assertEquals("您尚未认证社区，请认证完成后，再使用相关服务功能", alertMessage());
        assertEquals("去绑定", fragment.openDoorChooseHouseTv.getText().toString());
        click(fragment.openDoorChooseHouseTv);
        // Without a room, the same page opens with switch=false.
        assertEquals("/jsca/hourse/index?switch=false", shadowOf(main).getNextStartedActivity().getStringExtra("httpurl"));
    }

    @Test
    public void scannedDoorCodeOpensThatDoor() throws Exception {
        MainTwoActivity main = startLoggedIn("13800138000");
        LocationManager locations = (LocationManager) backend.app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6829);
        here.setLongitude(115.8579);
        here.setTime(System.currentTimeMillis());
        // The fix is set before the tab is opened, so it is already there whenever the door flow
        // asks the location manager for it.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        click(openDoorTab(main).sanOpenDoor);
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        // (The login screen's start of the main screen comes first.)
        backend.await(() -> (scan[0] = shadowOf(main).getNextStartedActivityForResult()) != null
                && scan[0].intent.getComponent().getClassName().equals(ScanCodeActivity.class.getName()));
        // The result delivered below reuses this intent; the request code asserted here is the one
        // the scanner was started with.
        assertEquals(10004, scan[0].requestCode);

        // The camera is a device: the scanner is handed a frame showing the door's QR code.
        ActivityController<ScanCodeActivity> scanner = Robolectric.buildActivity(ScanCodeActivity.class, scan[0].intent).setup();
        // decode receives the generated bitmap in place of a camera frame; the reflection helper
        // reaches the scanner's private capture helper.
        captureHelper(scanner.get()).decode(qrCode("http://door.fwt.example/door/qr/FWT1002/822"));
        // Idling delivers the decode result on the main thread, which is where the scanner sets
        // its result and finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner.get()).getResultCode());
        Intent result = shadowOf(scanner.get()).getResultIntent();
        assertEquals("http://door.fwt.example/door/qr/FWT1002/822", result.getStringExtra("SCAN_RESULT"));

        // The scanner's result intent is handed back to the main screen exactly as the scanner set
        // it.
        shadowOf(main).receiveResult(scan[0].intent, Activity.RESULT_OK, result);
        awaitToast("开门成功");

        // Another community's door, and a text without the door path's six '/', which holds no door number.
        shadowOf(main).receiveResult(scan[0].intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://door.fwt.example/door/qr/FWT2001/901"));
        // A door code from another community gets the non-resident toast.
        awaitToast("您不是该小区的住户，无法开门");
        shadowOf(main).receiveResult(scan[0].intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://door.fwt.example/FWT1001"));
        // The toast is asserted at once, without awaiting anything, so this code is turned away
        // before any answer from the backend is needed.
        assertEquals("无效的开门二维码", ShadowToast.getTextOfLatestToast());
    }

    /** Installed with the manifest's permissions granted, as the host does. */
    private void grantAll() {
        try {
            // Grants every permission listed in the installed package's requestedPermissions, so
            // the runtime permission checks pass.
            shadowOf(backend.app).grantPermissions(backend.app.getPackageManager().getPackageInfo(
                    backend.app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package info ends the test as an assertion failure.
            throw new AssertionError(e);
        }
    }

    private MainTwoActivity startMain() {
        grantAll();
        // setup runs create, start, postCreate, resume and visible, so the main screen is fully
        // shown.
        return Robolectric.buildActivity(MainTwoActivity.class).setup().get();
    }

    private MainTwoActivity startLoggedIn(String phone) {
        grantAll();
        // Signing in happens before the main screen is built, so the screen starts already logged
        // in.
        backend.login(phone);
        return startMain();
    }

    /** Taps the bottom bar's Open door tab. */
    private OpenDoorFragment openDoorTab(MainTwoActivity main) {
        ((ViewGroup) main.findViewById(R.id.oneBottomLayout)).getChildAt(2).performClick();
        // settle lets the tab's first backend calls finish before the fragment is looked up.
        backend.settle();
        // Found by its tag; this gives null if the tab never added the fragment.
        return (OpenDoorFragment) main.getSupportFragmentManager().findFragmentByTag("openDoorFragment");
    }

    private static List<String> doorNames(OpenDoorFragment fragment) {
        List<String> names = new ArrayList<>();
        // Names are collected in the layout's child order, which is the order the door tests
        // compare against.
        for (int i = 0; i < fragment.randomLayout.getChildCount(); i++) {
            names.add(((TextView) fragment.randomLayout.getChildAt(i).findViewById(R.id.item_drivce_name_tv)).getText().toString());
        }
        return names;
    }

    private static DoorDrivceLayout door(OpenDoorFragment fragment, String name) {
        // indexOf gives -1 for an unknown name, and getChildAt(-1) returns null, so a missing door
        // fails the test when it is tapped.
        return (DoorDrivceLayout) fragment.randomLayout.getChildAt(doorNames(fragment).indexOf(name));
    }

    /** ButterKnife takes one click per frame: the frame ends after each. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap moves the button to the centre in one second; the door opens when it arrives. */
    private static void tap(View door) {
        door.performClick();
        // 1100 ms covers the one-second move plus a margin, so the door request has been sent when
        // tap returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The message of the newest dialog (the app's alerts are AppCompat dialogs). */
    private static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The AppCompat alert keeps its message under android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void awaitToast(String text) {
        // Only the newest toast is compared, so a later toast takes the place of the one being
        // awaited.
        backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void awaitDialog(Class<? extends Dialog> type) {
        // Any showing dialog of the given type satisfies the wait, not only the newest one.
        backend.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing()));
    }

    private static CaptureHelper captureHelper(ScanCodeActivity activity) throws ReflectiveOperationException {
        // Reads the scanner's private field by its name.
        Field field = ScanCodeActivity.class.getDeclaredField("captureHelper");
        field.setAccessible(true);
        return (CaptureHelper) field.get(activity);
    }

    private static Bitmap qrCode(String text) throws Exception {
        // The matrix covers the full requested 300 by 300 area, one entry per pixel of the bitmap
        // built below.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Set modules become opaque black and clear ones opaque white; rows are laid one
                // after another, so (x=5, y=2) lands at index 605.
                pixels[y * 300 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888);
    }
}
