package com.lanvira.house1consumer.fragments.newHome;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.DeployUrlActivity;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.model.config.bean.OptionAction;
import com.lanvira.house1consumer.util.ConfigManager;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

import static com.lanvira.house1consumer.TestBackend.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab as MainTwoActivity shows it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MeNewFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private MainTwoActivity main;

    /** Opens the main screen and picks the "我的" tab in the bottom bar, as a user does. */
    private MeNewFragment openMeTab() {
        // location granted before, as after the first start's question
        shadowOf(backend.app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.buildActivity(MainTwoActivity.class).setup().get();
        backend.settle();
        click(findText(main.findViewById(R.id.oneBottomLayout), "我的"));
        backend.settle();
        while (shadowOf(backend.app).getNextStartedActivity() != null) {
            // drops what the main screen started on its own
        }
        return (MeNewFragment) main.getSupportFragmentManager().findFragmentByTag("meNewFragment");
    }

    /** A tap; the looper runs after it so the debouncing click listeners take the next tap. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        return shadowOf(backend.app).getNextStartedActivity();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** A pull reloads the figures; a pull while the server is out of reach ends as well. */
    @Test
    public void loggedInUserSeesHerFiguresAndPullRefreshesThem() {
        backend.login("13800138000");
        MeNewFragment me = openMeTab();
        backend.await(() -> text(me.shareMoneyTv).equals("¥456.78"));
        assertEquals("张先生", text(me.me_name));
        assertEquals("福物通花园", text(me.meHouse));
        assertEquals("5", text(me.sharePenTv));
        assertEquals("3", text(me.sharePictureTv));
        assertEquals("¥123.45", text(me.meKeTiXianTv));
        assertEquals("¥300.00", text(me.meYiTiXianTv));
        assertEquals("¥10.00", text(me.meTiXianZhongTv));
        assertEquals("¥20.00", text(me.meProfitTv));
        assertEquals("8.80", text(me.meShareMoney));
        // two unread messages: the flagged bell
        assertEquals(R.mipmap.mine_noti_flag, shadowOf(me.me_message_iv.getBackground()).getCreatedFromResId());

        me.me_name.setText("");
        me.smartRefreshLayout.autoRefresh();
        backend.await(() -> text(me.me_name).equals("张先生") && !me.smartRefreshLayout.isRefreshing());

        backend.server.stop();
        backend.await(() -> me.smartRefreshLayout.getState() == RefreshState.None);
        assertTrue(me.smartRefreshLayout.autoRefresh());
        backend.await(() -> me.smartRefreshLayout.getState() == RefreshState.None);
    }

    /** -4000: the token ran out; the tab trades the refresh token for a new pair and loads again. */
    @Test
    public void expiredTokenIsRefreshedAndTheFiguresLoadAgain() {
        backend.login("13800138000");
        MeNewFragment me = openMeTab();
        backend.await(() -> text(me.shareMoneyTv).equals("¥456.78"));
        String oldToken = Account.ykhToken;
        backend.server.expireSessions("13800138000");
        me.shareMoneyTv.setText("");
        me.smartRefreshLayout.autoRefresh();
        backend.await(() -> text(me.shareMoneyTv).equals("¥456.78"));
        assertNotEquals(oldToken, Account.ykhToken);
        assertTrue(Account.isLogin());
    }

    /** -4001: the token is no longer known; the session is cleared and the login screen opens. */
    @Test
    public void unknownTokenClearsTheSessionAndOpensLogin() {
        backend.login("13800138000");
        MeNewFragment me = openMeTab();
        backend.await(() -> text(me.shareMoneyTv).equals("¥456.78"));
        Account.saveYkhToken(backend.app, "replaced-elsewhere", Account.ykhRefreshToken);
        me.smartRefreshLayout.autoRefresh();
        backend.await(() -> main.isFinishing());
        assertFalse(Account.isLogin());
        assertEquals("登录/注册", text(me.me_name));
        assertEquals("0", text(me.shareMoneyTv));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Logged out: "登录/注册", zeros; the entries ask for login (page 3); the hotline dials. */
    @Test
    public void loggedOutShowsZerosAndEntriesOpenLogin() {
        MeNewFragment me = openMeTab();
        assertEquals("登录/注册", text(me.me_name));
        assertEquals("0", text(me.sharePenTv));
        assertEquals("0", text(me.meKeTiXianTv));
        for (int id : new int[]{R.id.me_card, R.id.me_all_order, R.id.share_money_ll, R.id.me_all_order_ticket}) {
            click(main.findViewById(id));
            Intent login = nextStarted();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(3, login.getIntExtra("page", 0));
        }
        click(main.findViewById(R.id.me_phone_tv));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000000000000", dial.getDataString());
    }

    /** Each entry opens its route in the web container. */
    @Test
    public void entriesOpenTheirRoutes() {
        backend.login("13800138000");
        openMeTab();
        Object[][] entries = {
                {R.id.me_photo_iv, "/account/edit/edit-index"},
                {R.id.me_message_iv, "/user/message"},
                {R.id.me_address_management, "/user/address/addressList"},
                {R.id.me_card, "/jsca/coupons/coupons-list"},
                {R.id.me_red_package, "/redPacketManager/redPacketList"},
                {R.id.share_pen, "/account/friends/friends-index"},
                {R.id.share_picture, "/account/collect/collect-index"},
                {R.id.me_mhouse, "/jsca/hourse/index?switch=false"},
                {R.id.me_visitor, "/jsca/visitor/visitor-index"},
                {R.id.me_report, "/jsca/matter/matterIndex "},
                {R.id.me_activity, "/recreation/activity/myActivityList"},
                {R.id.me_invite, "/account/invited/invited-index"},
                {R.id.me_invite_ll, "/account/friends/friends-index"},
                {R.id.share_money_ll, "/user/shareEarnings/friend"},
                {R.id.me_all_order, "/recreation/order/orderlist"},
                {R.id.me_all_order_one, "/recreation/order/orderlist?tabActive=0"},
                {R.id.me_all_order_ticket, "/ticket/order/orderlist"},
                {R.id.me_all_order_three_ticket, "/ticket/order/orderlist?tabActive=2"},
        };
        for (Object[] entry : entries) {
            click(main.findViewById((Integer) entry[0]));
            Intent page = nextStarted();
            assertEquals(ChatWebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(entry[1], page.getStringExtra("httpurl"));
        }
    }

    /** Without a room the visitor entry asks to verify the community first. */
    @Test
    public void visitorEntryWithoutRoomAsksForVerification() {
        backend.login("13700137000");
        openMeTab();
        click(main.findViewById(R.id.me_visitor));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("/jsca/hourse/index?switch=true", nextStarted().getStringExtra("httpurl"));
    }

    /**
     * Parking and bills follow the OptionAction config: a mini program (the WeChat SDK, without
     * the WeChat app, refuses it and nothing opens), a configured page, or "暂未合作" for a gated
     * option in a project that is not cooperating.
     */
    @Test
    public void parkingAndBillsFollowTheOptionConfig() {
        backend.login("13800138000");
        openMeTab();
        ShadowLog.clear();
        click(main.findViewById(R.id.me_car));
        assertNull(nextStarted());
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));

        OptionAction page = new OptionAction();
        page.setJumpOption("1");
        page.setMiniProgramPage("https://pay.example/parking");
        page.setVillageIds(new String[]{"1"});
        ConfigManager.config.getJumpMiniProgram().get(0).getOptionAction().add(page);
        click(main.findViewById(R.id.me_car));
        Intent web = nextStarted();
        assertEquals("https://pay.example/parking", web.getStringExtra("httpurl"));
        assertTrue(web.getBooleanExtra("bjh5", false));
        page.setMiniProgramPage("/life/parking");
        click(main.findViewById(R.id.me_car));
        assertEquals("/life/parking", nextStarted().getStringExtra("httpurl"));

        // 包月停车 gated to project 2 only: project 1 is told it does not cooperate yet
        ConfigManager.config.getJumpMiniProgramEffectVillage().setOptionEffectNames(Arrays.asList("包月停车"));
        ConfigManager.config.getJumpMiniProgramEffectVillage().setEffectVillageIds(Arrays.asList("2"));
        click(main.findViewById(R.id.me_month_car));
        assertNull(nextStarted());
        assertEquals("暂未合作", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The deploy screen's hidden entry: only a whitelisted phone, and only ten taps each within
     * 3 s of the last. A longer pause starts the count again, the late tap being the first.
     */
    @Test
    public void headerTapsOpenTheDeployScreenOnlyForWhitelistAndQuickTaps() {
        backend.login("13800138000");
        openMeTab();
        View header = main.findViewById(R.id.me_fl);
        for (int tap = 0; tap < 10; tap++) {
            click(header);
        }
        assertNull(nextStarted());

        backend.login("10000000001");
        openMeTab();
        header = main.findViewById(R.id.me_fl);
        for (int tap = 0; tap < 5; tap++) {
            click(header);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        for (int tap = 0; tap < 9; tap++) {
            click(header);
        }
        assertNull(nextStarted());
        click(header);
        assertEquals(DeployUrlActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Settings → the page's logout → RESULT_OK → the main screen shows the Me tab logged out. */
    @Test
    public void logoutOnTheSettingsPageShowsMeLoggedOut() throws Exception {
        backend.login("13800138000");
        MeNewFragment me = openMeTab();
        backend.await(() -> text(me.shareMoneyTv).equals("¥456.78"));
        click(main.findViewById(R.id.me_setting));
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("/account/setting/setting-index", settings.intent.getStringExtra("httpurl"));

        ActivityController<ChatWebviewActivity> page = Robolectric.buildActivity(ChatWebviewActivity.class, settings.intent).setup();
        Object bridge = shadowOf((android.webkit.WebView) page.get().findViewById(R.id.mychatweb)).getJavascriptInterface("android");
        Method logout = bridge.getClass().getMethod("jsCtrlUserLogout");
        logout.invoke(bridge);
        assertTrue(page.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());

        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Account.isLogin());
        assertEquals("登录/注册", text(me.me_name));
        assertEquals("0", text(me.shareMoneyTv));
        assertTrue(me.isVisible());
    }
}
