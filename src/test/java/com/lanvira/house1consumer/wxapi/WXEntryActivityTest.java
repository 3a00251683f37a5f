/*
 * Opens the web container on a route, takes its "android" JavaScript bridge, and makes the page's
 * login or pay request through it. Then answer() plays WeChat's part: it puts the response in a
 * bundle with the SDK's token and sends it through MMessageActV2 to the entry activity, addressed
 * by class name. The opened activity must be exported and must finish during setup. After
 * settle(), the web view's last loaded URL must be the page's callback, carrying the step and its
 * data.
 */
package com.lanvira.house1consumer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.TestBackend;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat's answers to the page's login and pay requests: WeChat starts the app's entry activity
 * (through the SDK's own channel, with the answer's bundle), which tells the open web container.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * A plain activity used to start the web container and as the sender of WeChat's answers;
     * JUnit builds a new one for each test.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private ChatWebviewActivity page(String route) {
        // start only records an intent; the next line builds ChatWebviewActivity from that
        // recorded intent.
        LocalWebviewActivity.start(host, route);
        ChatWebviewActivity a = Robolectric.buildActivity(ChatWebviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Lets the page's startup work finish before the bridge is used.
        backend.settle();
        return a;
    }

    /** WeChat's part: it sends the answer to the app's entry activity, which the system opens. */
    private void answer(String entry, BaseResp resp) throws Exception {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key and value go with every message sent through the SDK's channel.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = host.getPackageName();
        // The entry is addressed by name in the package's wxapi subpackage, the way WeChat reaches
        // it.
        args.targetClassName = host.getPackageName() + ".wxapi." + entry;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(host, args));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityInfo info = host.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // Exported is needed because another app starts this activity.
        assertTrue(info.exported);
        // The class comes from the manifest's activity info, not from the requested name, so the
        // activity the system would open is the one tested.
        Activity opened = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
        // The entry activity only hands the answer on and closes.
        assertTrue(opened.isFinishing());
        backend.settle();
    }

    @Test
    public void loginAnswerReachesThePage() throws Exception {
        ChatWebviewActivity a = page("/login");
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.mychatweb));
        ChatWebviewActivity.JsBridge page = (ChatWebviewActivity.JsBridge) web.getJavascriptInterface("android");

        // funcResult names the page's JavaScript function that receives the answer.
        page.jsCtrlWXLogin("{\"funcResult\":\"onWx\"}");
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.code = "CODE77";
        answer("WXEntryActivity", ok);
        // A success calls back with step 1 and the code from the answer.
        assertEquals("javascript:onWx({\"step\":\"1\",\"code\":\"CODE77\"})", web.getLastLoadedUrl());

        page.jsCtrlWXLogin("{\"funcResult\":\"onWx\"}");
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer("WXEntryActivity", cancelled);
        // A cancel calls back with step -2 as its step and no code.
        assertEquals("javascript:onWx({\"step\":\"-2\"})", web.getLastLoadedUrl());
    }

    @Test
    public void payAnswerReachesThePage() throws Exception {
        ChatWebviewActivity a = page("/pay");
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.mychatweb));
        ChatWebviewActivity.JsBridge page = (ChatWebviewActivity.JsBridge) web.getJavascriptInterface("android");

        JSONObject order = new JSONObject().put("appId", "wx1").put("partnerid", "p").put("prepayid", "wx2024")
                .put("nonceStr", "n").put("timeStamp", "1").put("package", "Sign=WXPay").put("sign", "s");
        // The order travels as a JSON string inside params; channel "0" is the pay request whose
        // answer comes back through WXPayEntryActivity.
        page.jsCtrlPayMoney(new JSONObject().put("funcResult", "onPaid").put("channel", "0").put("params", order.toString()).toString());
        PayResp paid = new PayResp();
        paid.prepayId = "wx2024";
        answer("WXPayEntryActivity", paid);
        // A paid answer calls back with step 1 and the answer's prepay id.
        assertEquals("javascript:onPaid({\"step\":\"1\",\"prepayid\":\"wx2024\"})", web.getLastLoadedUrl());
    }
}
