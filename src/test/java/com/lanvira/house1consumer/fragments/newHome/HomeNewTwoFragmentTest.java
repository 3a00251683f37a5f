package com.lanvira.house1consumer.fragments.newHome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.BannerNoUrlActivity;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.ScanCodeActivity;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.util.ConfigManager;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab as MainTwoActivity shows it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewTwoFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private MainTwoActivity main;

    /** Reads the configuration a test changed again. */
    @After
    public void reloadConfig() {
        ConfigManager.loadConfig();
    }

    /** Opens the main screen (the home tab is its first tab), installed with its permissions. */
    private HomeNewTwoFragment openHome() {
        main = backend.openMain();
        while (nextStarted() != null) {
            // drops what the main screen started on its own
        }
        return (HomeNewTwoFragment) main.getSupportFragmentManager().findFragmentByTag("homeNewFragment");
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = findText(((ViewGroup) view).getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap; the looper runs after it so the debouncing click listeners take the next tap. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows the view. */
    private static void tapRow(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the banner's page that shows the given banner row. */
    private static void tapBanner(Banner banner, int row) {
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int k = 0; k < pages.getChildCount(); k++) {
            RecyclerView.ViewHolder holder = pages.getChildViewHolder(pages.getChildAt(k));
            if (banner.getAdapter().getRealPosition(holder.getAdapterPosition()) == row) {
                tap(holder.itemView);
                return;
            }
        }
        banner.setCurrentItem(row + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        tapBanner(banner, row);
    }

    private Intent nextStarted() {
        return shadowOf(backend.app).getNextStartedActivity();
    }

    private String nextPage() {
        Intent intent = nextStarted();
        assertNotNull("no page was opened", intent);
        assertEquals(ChatWebviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("httpurl");
    }

    private static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void residentSeesHisCommunityAndItsEntriesOpenTheirPages() {
        backend.login("13800138000");
        HomeNewTwoFragment home = openHome();
        backend.await(() -> home.banner_home.getRealCount() == 2 && findText(home.viewPager2, "报事报修") != null);
        assertEquals("福物通花园欢迎您", home.house_name_tv.getText().toString());

        tap(home.choose_house_tv);
        assertEquals("/jsca/hourse/index?switch=true", nextPage());
        // a banner with a route opens it; one without shows its picture
        tapBanner(home.banner_home, 0);
        assertEquals("/pages/activity/spring", nextPage());
        tapBanner(home.banner_home, 1);
        Intent picture = nextStarted();
        assertEquals(BannerNoUrlActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(backend.server.url() + "img/banner-home-2.png", picture.getStringExtra("imageUrl"));

        tapRow(findText(home.viewPager2, "报事报修"));
        assertEquals("/pages/repair/index?dataTitle=报事报修", nextPage());
        // nine buttons: eight a page, the arrow turns to the second
        assertEquals(View.VISIBLE, home.home_jg_right_iv.getVisibility());
        tap(home.home_jg_right_iv);
        backend.await(() -> findText(home.viewPager2, "投诉建议") != null);
        assertEquals(View.GONE, home.home_jg_right_iv.getVisibility());
        assertEquals(View.VISIBLE, home.home_jg_left_iv.getVisibility());
        tapRow(findText(home.viewPager2, "投诉建议"));
        assertEquals("/pages/complaint/index?dataTitle=投诉建议", nextPage());
        tap(home.home_search);
        assertEquals("/recreation/search?page=home", nextPage());
        tap(home.home_activity_ll);
        assertEquals("/recreation/activity/activityList", nextPage());
    }

    @Test
    public void noticesAndGroupBuysOfTheCommunity() {
        backend.login("13800138000");
        HomeNewTwoFragment home = openHome();
        backend.await(() -> findText(home.recyler_report, "五常大米 10kg") != null);
        // newest notice first; a tap shows it
        assertEquals(View.VISIBLE, home.home_notice.getVisibility());
        tap(findText(home.marqueeView, "福物通平台服务升级公告"));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("福物通平台服务升级公告", ((TextView) notice.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("平台将于周日凌晨升级，期间部分功能暂停。",
                ((TextView) notice.findViewById(R.id.dialog_text)).getText().toString().trim());
        tap(notice.findViewById(R.id.dialog_button));
        assertFalse(notice.isShowing());

        // four group buys still on sale (price in fen), each counting down
        assertNotNull(findText(home.recyler_report, "19.90"));
        assertNull(findText(home.recyler_report, "已下架的团购"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TextView countDown = (TextView) ((ViewGroup) home.recyler_report.getChildAt(0)).findViewById(R.id.count_down);
        assertTrue(countDown.getText().toString(), countDown.getText().toString().startsWith("仅剩： "));
        assertEquals(View.VISIBLE, home.groupBuyMore.getVisibility());
        tap(home.happy_fl);
        assertEquals("/recreation/groupon/grouponList", nextPage());
        tap(home.recyler_report.getChildAt(0));
        assertEquals("/recreation/groupon/grouponDetails?id=1", nextPage());
    }

    /** Banners, buttons and search ask a visitor to log in, and a user without a room to bind one. */
    @Test
    public void loginAndRoomChecks() {
        HomeNewTwoFragment visitor = openHome();
        backend.await(() -> visitor.banner_home.getRealCount() == 1);
        assertEquals("请先绑定你的房屋", visitor.house_name_tv.getText().toString());
        tapBanner(visitor.banner_home, 0);
        assertEquals("请先登录并绑定小区", message(latestAlert()));
        tap(visitor.home_search);
        AlertDialog dialog = latestAlert();
        assertEquals("请先登录并绑定小区", message(dialog));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        backend.login("13700137000");
        HomeNewTwoFragment home = openHome();
        backend.await(() -> findText(home.viewPager2, "生活缴费") != null);
        assertEquals("去绑定", home.choose_house_tv.getText().toString());
        tap(home.choose_house_tv);
        assertEquals("/jsca/hourse/index?switch=false", nextPage());
        tapRow(findText(home.viewPager2, "生活缴费"));
        dialog = latestAlert();
        assertEquals("您尚未认证社区，请认证完成后，再使用相关服务功能", message(dialog));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("/jsca/hourse/index?switch=false", nextPage());
        // back from another tab, the tips dialog offers binding; "不用了" goes to the fun tab
        View bottomBar = main.findViewById(R.id.oneBottomLayout);
        tap(findText(bottomBar, "开门"));
        tap(findText(bottomBar, "首页"));
        Dialog tips = ShadowDialog.getLatestDialog();
        tap(tips.findViewById(R.id.cancel));
        assertFalse(tips.isShowing());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("happyFragment").isHidden());
    }

    /**
     * 扫码开门 locates the phone and opens the scanner; a code without the door number between its
     * 5th and 6th '/' says "无效的开门二维码" and asks the server nothing, on the main screen that
     * takes the scanner's answer and on the home tab's own answer handler.
     */
    @Test
    public void scannedCodeWithoutDoorNumberOpensNothing() throws IOException {
        backend.login("13800138000");
        HomeNewTwoFragment home = openHome();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) backend.app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        backend.await(() -> findText(home.viewPager2, "扫码开门") != null);
        backend.front();
        tapRow(findText(home.viewPager2, "扫码开门"));
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        backend.await(() -> (scan[0] = shadowOf(main).getNextStartedActivityForResult()) != null
                && scan[0].intent.getComponent().getClassName().equals(ScanCodeActivity.class.getName()));

        ShadowToast.reset();
        Intent code = new Intent().putExtra("SCAN_RESULT", "https://fwt.house.example/door/open/");
        shadowOf(main).receiveResult(scan[0].intent, Activity.RESULT_OK, code);
        assertEquals("无效的开门二维码", ShadowToast.getTextOfLatestToast());
        // The main screen passes no answer on to the home tab; its own handler is handed the same one.
        home.onActivityResult(scan[0].requestCode, Activity.RESULT_OK, code);
        backend.settle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("无效的开门二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests.contains("/api/openDoor"));
    }

    /**
     * A button named in the effect list opens only in an effect village; elsewhere the configured
     * message shows.
     */
    @Test
    public void effectButtonsOpenOnlyInEffectVillages() {
        backend.login("13800138000");
        HomeNewTwoFragment home = openHome();
        backend.await(() -> findText(home.viewPager2, "报事报修") != null);
        // after the main screen's configuration sync, which replaces the configuration
        ConfigManager.config.getJumpMiniProgramEffectVillage().setOptionEffectNames(new ArrayList<>(Arrays.asList("报事报修")));
        ConfigManager.config.getJumpMiniProgramEffectVillage().setEffectVillageIds(new ArrayList<>(Arrays.asList("2")));
        tapRow(findText(home.viewPager2, "报事报修"));
        assertEquals("暂未合作", message(latestAlert()));
        assertNull(nextStarted());

        ConfigManager.config.getJumpMiniProgramEffectVillage().setEffectVillageIds(new ArrayList<>(Arrays.asList("1")));
        tapRow(findText(home.viewPager2, "报事报修"));
        assertEquals("/pages/repair/index?dataTitle=报事报修", nextPage());
    }
}
