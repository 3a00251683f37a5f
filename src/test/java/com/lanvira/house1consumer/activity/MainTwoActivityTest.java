package com.lanvira.house1consumer.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PermissionGroupInfo;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.blankj.rxbus.RxBus;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTwoActivityTest {

    private static final String[] TAGS = {"homeNewFragment", "happyFragment", "openDoorFragment", "taoBaoFragment", "meNewFragment"};

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The bottom bar switches the five tabs; "happy_click" and "home" from the pages switch too;
     * Back twice within 1.5 s leaves.
     */
    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainTwoActivity main = start();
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
        MainTwoActivity main = start();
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

    private static void scanned(MainTwoActivity main, String code) {
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    private MainTwoActivity start() {
        // As installed on a device: normal permissions granted, the platform's permission groups known.
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        PermissionGroupInfo location = new PermissionGroupInfo();
        location.name = "android.permission-group.LOCATION";
        location.labelRes = android.R.string.unknownName;
        shadowOf(backend.app.getPackageManager()).addPermissionGroupInfo(location);
        Intent intent = new Intent(backend.app, MainTwoActivity.class).putExtra("status", 1);
        MainTwoActivity main = Robolectric.buildActivity(MainTwoActivity.class, intent).setup().get();
        backend.settle();
        System.out.println("DEBUG-W7A login=" + Account.isLogin() + " finishing=" + main.isFinishing() + " next=" + shadowOf(main).peekNextStartedActivity());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            System.out.println("DIALOG " + d + " " + d.isShowing());
        }
        return main;
    }

    private static void assertShown(MainTwoActivity main, int tab) {
        for (int i = 0; i < TAGS.length; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            assertEquals(TAGS[i], i == tab, f != null && f.isAdded() && !f.isHidden());
        }
    }
}
