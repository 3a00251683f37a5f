/*
 * Drives the account screen: it binds the profile header, earnings counters, order shortcuts and a
 * configurable service grid, and routes each tap to an in-app web route, a browser page, the
 * dialer, the login screen, a certification dialog or a WeChat mini program. loadUserInfo renders
 * profile JSON cached in Account and fetches live counters; refreshYkhInfo refetches the profile,
 * recaches it and calls loadUserInfo again. Server code -4000 leads to refreshTokenAndRetry, which
 * saves new tokens and reloads, while -4001 clears the stored session and opens login. Service
 * entries first look up a configured OptionAction by title and project, then fall back to fixed
 * targets.
 */
package com.lanvira.house1consumer.fragments.newHome;

import app.lifecycle.Detachable;
import app.util.LogUtils2;
import app.util.StatusBarUtil;
import app.util.TimeUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.DeployUrlActivity;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.jump.OptionActionResolver;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.BjLoginBean;
import com.lanvira.house1consumer.model.bean.MeModeGridViewBean;
import com.lanvira.house1consumer.model.bean.NewLoginBackResult;
import com.lanvira.house1consumer.model.bean.NewRefreshTokenResult;
import com.lanvira.house1consumer.model.bean.NewYkhInfoBean;
import com.lanvira.house1consumer.model.bean.NewYkhUserDataBean;
import com.lanvira.house1consumer.model.bean.getMessageCountBean;
import com.lanvira.house1consumer.model.config.bean.OptionAction;
import com.lanvira.house1consumer.util.AppPreferences;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.ConfigManager;
import com.lanvira.house1consumer.util.CoordinateUtils;
import com.lanvira.house1consumer.view.StrokeTextView;
import com.lanvira.house1consumer.weight.RoundedImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses initView, loadData, addDisposable, uploadAction, showTip and the context field from
 * BaseFragment. ButterKnife injects the views below from the layout named in getLayoutId, so they
 * can be used only after binding.
 */
public class MeNewFragment extends BaseFragment {
    /**
     * initView gives this and the other StrokeTextView fields an outline colour and width, and
     * applyTheme gives several of them the theme title colour.
     */
    @BindView(R.id.Invitation_code_text)
    StrokeTextView Invitation_code_text;
    @BindView(R.id.collection)
    StrokeTextView collection;
    @BindView(R.id.friends)
    StrokeTextView friends;
    @BindView(R.id.me_photo_iv)
    ImageView me_photo_iv;
    @BindView(R.id.me_name)
    TextView me_name;
    @BindView(R.id.share_picture_tv)
    StrokeTextView sharePictureTv;
    @BindView(R.id.share_pen_tv)
    StrokeTextView sharePenTv;
    /**
     * Shows total profit as a currency string, built from a value divided by 100 in loadUserInfo;
     * showLoggedOutState resets it to a bare 0.
     */
    @BindView(R.id.share_money_tv)
    TextView shareMoneyTv;
    @BindView(R.id.me_new_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.invitation_code)
    ImageView invitation_code;
    @BindView(R.id.me_visitor_icon)
    ImageView me_visitor_icon;
    @BindView(R.id.me_message_iv)
    ImageView me_message_iv;

    @BindView(R.id.me_visitor)
    RelativeLayout me_visitor;

    @BindView(R.id.me_activity_icon)
    ImageView me_activity_icon;
    @BindView(R.id.me_red_package_icon)
    ImageView me_red_package_icon;

    /**
     * Top header container; when a matching theme is active, applyTheme paints the themed header
     * image onto it as a background.
     */
    @BindView(R.id.me_new_top)
    LinearLayout me_background;
    @BindView(R.id.me_photo_iv_login)
    RoundedImageView me_photo_iv_login;
    @BindView(R.id.me_photo_iv_login_fl)
    FrameLayout me_photo_iv_login_fl;
    @BindView(R.id.me_address_management)
    RelativeLayout me_address_management;

    @BindView(R.id.me_house)
    TextView meHouse;
    @BindView(R.id.me_house_login)
    FrameLayout meHouseLogin;
    @BindView(R.id.me_house_icon)
    ImageView me_house_icon;

    @BindView(R.id.me_house_login_tv)
    TextView me_house_login_tv;

    @BindView(R.id.me_invite)
    RelativeLayout meInvite;
    @BindView(R.id.me_invite_tv)
    TextView meInviteTv;
    @BindView(R.id.me_ke_tixian_tv)
    TextView meKeTiXianTv;
    @BindView(R.id.me_profit_tv)
    TextView meProfitTv;
    @BindView(R.id.me_share_money)
    TextView meShareMoney;
    @BindView(R.id.me_tixianzhong_tv)
    TextView meTiXianZhongTv;
    @BindView(R.id.me_yi_tixian_tv)
    TextView meYiTiXianTv;

    /**
     * initView sets this spacer's height to the status bar height, so the header content starts
     * below the status bar.
     */
    @BindView(R.id.view_transbar_me)
    View view_transbar;

    @BindView(R.id.me_parking_for_month)
    ImageView me_parking_for_month;
    @BindView(R.id.me_parking_for_one_temporary)
    ImageView me_parking_for_one_temporary;
    @BindView(R.id.me_payment)
    ImageView me_payment;

    /**
     * Tap target for meFlOnClick, whose ten-tap sequence is the only path in this class to
     * DeployUrlActivity.
     */
    @BindView(R.id.me_fl)
    View me_fl;

    //gridView是菜单选项
    @BindView(R.id.me_mode)
    GridView gridView;
    //standby_button是备用菜单选项
    @BindView(R.id.standby_button)
    LinearLayout standby_button;

    /**
     * Takes no arguments; all state is read from Account and the config when the view is built.
     */
    public static MeNewFragment newInstance() {
        return new MeNewFragment();
    }

    /**
     * Items behind the service grid. initView replaces null with an empty list and onResume reads
     * it, so onResume depends on initView having run first.
     */
    private List<MeModeGridViewBean> gridItems = null;
    /**
     * Uptime in milliseconds of the last counted tap on me_fl; 0 means no tap sequence is in
     * progress.
     */
    private long lastClickTime = 0;
    /**
     * Number of taps counted in the current me_fl sequence; it is reset to 0 once it reaches 10.
     */
    private int clickCount = 0;
    /**
     * Rebuilt on every isPhoneWhitelisted call, so it holds the fixed phone list only after the
     * first check.
     */
    private List<String> whitelistPhones;

    /**
     * 检测手机号是否在白名单中
     */
    private boolean isPhoneWhitelisted() {
        // 初始化白名单手机号列表
        whitelistPhones = new ArrayList<>();
        // Each call recreates the list and refills it with the same twelve entries, then scans it
        // linearly.
        whitelistPhones.add("10000000001");
        whitelistPhones.add("10000000002");
        whitelistPhones.add("10000000003");
        whitelistPhones.add("10000000004");
        whitelistPhones.add("10000000005");
        whitelistPhones.add("10000000006");
        whitelistPhones.add("10000000007");
        whitelistPhones.add("10000000008");
        whitelistPhones.add("10000000009");
        whitelistPhones.add("10000000010");
        whitelistPhones.add("10000000011");
        whitelistPhones.add("10000000012");
        
        // 检查当前用户手机号是否在白名单中
        for (String phone : whitelistPhones) {
            // This is an exact string match, so the stored phone must have the same format as the
            // entries. equals is called on Account.phone, so that value must be non-null here.
            if (Account.phone.equals(phone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts rapid taps on a hidden area. Only whitelisted, logged-in users get past the first two
     * checks; any other tap returns without touching the counter.
     */
    @OnClick(R.id.me_fl)
    void meFlOnClick() {
        // 只有白名单中的手机号才能使用这个功能
        if (!isPhoneWhitelisted()) {
            return;
        }
        
        // 检查用户是否已登录
        if (!Account.isLogin()) {
            return;
        }
        
        // uptimeMillis counts forward from boot, so changes to the wall clock cannot break or fake
        // the 3-second gap check.
        long currentTime = SystemClock.uptimeMillis();
        long timeDiff = currentTime - lastClickTime;
        
        // 检查两次点击间隔是否超过3秒
        if (timeDiff > 3000 && lastClickTime != 0) {
            // 重置点击计数
            clickCount = 1;  // 当前点击作为第一次
            // A gap of more than 3 seconds restarts the sequence with this tap as number one. The
            // lastClickTime != 0 guard stops the very first tap from counting as a stale gap.
            // Example: taps at uptime 100s, 101s and 105s leave clickCount at 1 after the third
            // tap.
            lastClickTime = currentTime;  // 以当前点击时间为起点
            return;
        }
        
        // 更新最后一次点击时间
        lastClickTime = currentTime;
        // Each tap within 3 seconds of the previous one adds one. The gap is measured from tap to
        // tap, not over the whole sequence, so ten taps one second apart (nine seconds in total)
        // still reach 10.
        clickCount++;
        
        // 检查是否达到10次点击
        if (clickCount == 10) {
            // 重置计数器
            clickCount = 0;
            // Both counters are cleared before the launch so the next sequence starts fresh; the
            // activity is started with request code 10006.
            lastClickTime = 0;
            // 跳转到DeployUrlActivity
            DeployUrlActivity.start(getActivity(), 10006);
        }
    }


    /**
     * Settings, the service phone and the guide page open without login. Every other id here needs
     * a logged-in account first; otherwise the login screen opens with page argument 3.
     */
    @OnClick({R.id.me_new_name, R.id.me_setting, R.id.me_photo_iv_login_fl, R.id.me_photo_iv, R.id.share_picture, R.id.share_pen, R.id.me_car, R.id.me_month_car, R.id.me_mhouse, R.id.me_card, R.id.me_red_package, R.id.me_apply, R.id.me_message_iv, R.id.me_phone_tv, R.id.attack_fl, R.id.me_visitor, R.id.me_address_management})
    void jumpLogin(View view) {
        // Handled before the login gate so settings can be reached while logged out; the activity
        // is started for a result with request code 1001.
        if (view.getId() == R.id.me_setting) {
            LocalWebviewActivity.startForResult(getActivity(), "/account/setting/setting-index", 1001);
            return;
        }
        if (view.getId() == R.id.me_phone_tv) {
            trackClick("客服电话");
            // ACTION_DIAL only fills in the dialer and waits for the user, so no call permission
            // is needed.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:000000000000"));
            startActivity(dialIntent);
            return;
        }

        if (view.getId() == R.id.attack_fl) {
            trackClick("省/赚钱攻略");
            // Appending the current time in milliseconds gives each open a distinct URL.
            ChatWebviewActivity.startWebPageWithInvite(getActivity(), "https://api.service.example/House1/Download/h5/saveMoney.html?time=" + System.currentTimeMillis(), true, true);
            return;
        }

        // Login gate for the remaining ids; nothing in the switch below runs for a logged-out
        // user.
        if (!Account.isLogin()) {
            LoginActivity.startLoginWithPage(getActivity(),3);
            return;
        }

        switch (view.getId()) {
            case R.id.me_new_name:
                if (!Account.isLogin()) {
                    LoginActivity.startLoginWithPage(getActivity(), 3);
                }
                break;
            case R.id.me_visitor:
                // When Account.isRoom() is false, a dialog that cannot be cancelled offers the
                // certification route with switch=true. The negative button only closes it, and
                // the visitor page is not opened.
                if (!Account.isRoom()) {
                    new AlertDialog.Builder(getActivity(), 5)
                            .setTitle("提示").setMessage("您尚未认证社区，请认证完成后，再使用相关服务功能")
                            .setCancelable(false).setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LocalWebviewActivity.start(getActivity(), "/jsca/hourse/index?switch=true");
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    return;
                }
                // Tracking runs only after the room check passes, so taps that end in the dialog
                // are not recorded.
                trackClick("访客邀请");
                LocalWebviewActivity.start(getActivity(), "/jsca/visitor/visitor-index");
                break;
            case R.id.me_address_management:
                LocalWebviewActivity.start(getActivity(), "/user/address/addressList");
                break;
            case R.id.me_apply:
                trackClick("商务合作");
                // Opened as an external web page with a time parameter, so each open has a
                // distinct URL.
                ChatWebviewActivity.startBjWebPage(getActivity(), "https://api.service.example/House1/Download/h5/businessPartner.html?time=" + System.currentTimeMillis(), true);
                break;
            case R.id.me_mhouse:
                trackClick("我的房屋");
                LocalWebviewActivity.start(getActivity(), "/jsca/hourse/index?switch=false");
                break;
            case R.id.me_setting:
                trackClick("设置");
                LocalWebviewActivity.startForResult(getActivity(), "/account/setting/setting-index", 1001);
                break;
            case R.id.me_car:
                trackClick("临时停车");
                // Tracking has already run at this point. Unlike the visitor case, this dialog
                // sends the user to the house route with switch=false.
                if (!Account.isRoom()) {
                    new AlertDialog.Builder(getActivity(), 5).setTitle("提示")
                            .setMessage("您尚未认证社区，请认证完成后，再使用相关服务功能").setCancelable(false)
                            .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LocalWebviewActivity.start(getActivity(), "/jsca/hourse/index?switch=false");
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    return;
                }

                // Looks up the config by service title and current project. It is called twice:
                // once to test for null and once to use the result.
                if (OptionActionResolver.findOptionAction("临时停车", Account.projectId, getContext()) != null) {
                    OptionAction optionAction1 = OptionActionResolver.findOptionAction("临时停车", Account.projectId, getContext());
                    // jumpOption picks the target: "0" launches a mini program, "1" opens a page,
                    // and "2" or any other value does nothing.
                    if (optionAction1.getJumpOption().equals("0")) {
                        // The marker token in the configured path is replaced with the current
                        // project id. For example, pages/x?pid=fwtcurrentuserprojectidplaceholder
                        // with project 12 becomes pages/x?pid=12.
                        if (optionAction1.getMiniProgramPage().indexOf("fwtcurrentuserprojectidplaceholder") != -1) {
                            launchMiniProgram(optionAction1.getMiniProgramId(), optionAction1.getMiniProgramPage().replace("fwtcurrentuserprojectidplaceholder", Account.projectId));
                        } else {
                            launchMiniProgram(optionAction1.getMiniProgramId(), optionAction1.getMiniProgramPage());
                        }
                    } else if (optionAction1.getJumpOption().equals("1")) {
                        // Any occurrence of http in the page string, not only a prefix, sends it
                        // to the web page activity; anything else is treated as an in-app route.
                        if (optionAction1.getMiniProgramPage().indexOf("http") != -1) {
                            ChatWebviewActivity.startBjWebPage(getActivity(), optionAction1.getMiniProgramPage(), true);
                        } else {
                            LocalWebviewActivity.start(getActivity(), optionAction1.getMiniProgramPage());
                        }
                    } else if (optionAction1.getJumpOption().equals("2")) {

                    }
                } else {
                    // Without a config entry, the request is built here directly. One specific
                    // project id selects a different mini program id; every other project uses the
                    // default one.
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    if (Account.projectId.equals("8683")) {
                        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER_2";
                    } else {
                        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER_1";
                    }
                    // The path carries the current project id plus a fixed channel parameter.
                    req.path = "pages/service/paymentCarByScan/paymentCarByScan?projectId=" + Account.projectId + "&chInfo=ch_share__chsub_CopyLink";
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    // sendReq hands the request to the WeChat client; its return value is not
                    // checked here.
                    api.sendReq(req);
                }
                break;
            case R.id.me_month_car:
                trackClick("包月停车");
                if (!Account.isRoom()) {
                    new AlertDialog.Builder(getActivity(), 5).setTitle("提示")
                            .setMessage("您尚未认证社区，请认证完成后，再使用相关服务功能").setCancelable(false)
                            .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LocalWebviewActivity.start(getActivity(), "/jsca/hourse/index?switch=false");
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    return;
                }
                // Same OptionAction dispatch as temporary parking, keyed by the monthly parking
                // title.
                if (OptionActionResolver.findOptionAction("包月停车", Account.projectId, getContext()) != null) {
                    OptionAction optionAction1 = OptionActionResolver.findOptionAction("包月停车", Account.projectId, getContext());
                    if (optionAction1.getJumpOption().equals("0")) {
                        if (optionAction1.getMiniProgramPage().indexOf("fwtcurrentuserprojectidplaceholder") != -1) {
                            launchMiniProgram(optionAction1.getMiniProgramId(), optionAction1.getMiniProgramPage().replace("fwtcurrentuserprojectidplaceholder", Account.projectId));
                        } else {
                            launchMiniProgram(optionAction1.getMiniProgramId(), optionAction1.getMiniProgramPage());
                        }
                    } else if (optionAction1.getJumpOption().equals("1")) {
                        if (optionAction1.getMiniProgramPage().indexOf("http") != -1) {
                            ChatWebviewActivity.startBjWebPage(getActivity(), optionAction1.getMiniProgramPage(), true);
                        } else {
                            LocalWebviewActivity.start(getActivity(), optionAction1.getMiniProgramPage());
                        }
                    } else if (optionAction1.getJumpOption().equals("2")) {

                    }
                } else {
                    // Fallback gate. If the monthly parking title is reported effective, only
                    // projects that are also effective get the mini program, and other projects
                    // see a not-cooperating toast. If the title is not effective, every project
                    // gets the mini program. Example: title effective and project 12 not
                    // effective, so the toast shows.
                    if (OptionActionResolver.isEffective("包月停车")) {
                        if (OptionActionResolver.isEffective(Account.projectId)){
                            launchMiniProgram("MINI_PROGRAM_ID_PLACEHOLDER_1", "pages/service/paymentCar/paymentCar?projectId=" + Account.projectId + "&chInfo=ch_share__chsub_CopyLink");
                        }else {
                            Toast.makeText(getContext(), "暂未合作", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        launchMiniProgram("MINI_PROGRAM_ID_PLACEHOLDER_1", "pages/service/paymentCar/paymentCar?projectId=" + Account.projectId + "&chInfo=ch_share__chsub_CopyLink");
                    }
                }
                break;
            case R.id.me_message_iv:
                trackClick("消息");
                LocalWebviewActivity.start(getActivity(), "/user/message");
                break;
            // The plain avatar and the logged-in avatar frame both open the profile edit route.
            case R.id.me_photo_iv:
                LocalWebviewActivity.start(getActivity(), "/account/edit/edit-index");
                break;
            case R.id.me_photo_iv_login_fl:
                LocalWebviewActivity.start(getActivity(), "/account/edit/edit-index");
                break;
            case R.id.me_card:
                trackClick("优惠卷");
                LocalWebviewActivity.start(getActivity(), "/jsca/coupons/coupons-list");
                break;
            case R.id.me_red_package:
                trackClick("红包");
                LocalWebviewActivity.start(getActivity(), "/redPacketManager/redPacketList");
                break;
            // share_pen opens friends and share_picture opens favourites; loadUserInfo puts the
            // matching counts into sharePenTv and sharePictureTv.
            case R.id.share_pen:
                trackClick("朋友圈");
                LocalWebviewActivity.start(getActivity(), "/account/friends/friends-index");
                break;
            case R.id.share_picture:
                trackClick("收藏");
                LocalWebviewActivity.start(getActivity(), "/account/collect/collect-index");
                break;
            default:
                break;
        }
    }

    /**
     * After the login gate and one tracking call, all five earnings areas lead to the same
     * earnings page.
     */
    @OnClick({R.id.share_money_ll, R.id.me_ke_tixian_ll, R.id.me_tixianzhong_ll, R.id.me_yi_tixian_ll, R.id.me_profit_ll})
    void moneyClick(View view) {
        if (!Account.isLogin()) {
            LoginActivity.startLoginWithPage(getActivity(), 3);
            return;
        }
        trackClick("收益");
        LocalWebviewActivity.start(getActivity(), "/user/shareEarnings/friend");
    }

    /**
     * Shortcuts for orders, report, visit, life, house and invite. All of them pass the login gate
     * first, then the switch on the view id picks the target.
     */
    @OnClick({R.id.me_all_order, R.id.me_all_order_tv, R.id.me_all_order_one, R.id.me_all_order_two, R.id.me_all_order_three, R.id.me_report, R.id.me_visit, R.id.me_life, R.id.me_invite, R.id.me_house_login_tv, R.id.me_invite_ll, R.id.me_commission_ll, R.id.me_house, R.id.me_activity})
    void jumpWeb(View view) {
        if (!Account.isLogin()) {
            LoginActivity.startLoginWithPage(getActivity(), 3);
            return;
        }
        switch (view.getId()) {
            case R.id.me_activity:
                trackClick("我的活动");
                if (!Account.isLogin()) {
                    new AlertDialog.Builder(getActivity(), 5).setTitle("提示")
                            .setMessage("请先登录并绑定小区").setCancelable(false)
                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LoginActivity.startLogin(getActivity());
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    return;
                }

                // Activities also need a certified room; this dialog offers the house route with
                // switch=true.
                if (!Account.isRoom()) {
                    new AlertDialog.Builder(getActivity(), 5).setTitle("提示")
                            .setMessage("您尚未认证社区，请认证完成后，再使用相关服务功能").setCancelable(false)
                            .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LocalWebviewActivity.start(getActivity(), "/jsca/hourse/index?switch=true");
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    return;
                }
                LocalWebviewActivity.start(getActivity(), "/recreation/activity/myActivityList");
                break;
            case R.id.me_visit:
                LocalWebviewActivity.start(getActivity(), "/jsca/visitor/visitor-index");
                break;
            case R.id.me_report:
                LocalWebviewActivity.start(getActivity(), "/jsca/matter/matterIndex ");
                break;
            case R.id.me_life:
                trackClick("生活缴费");
                // Life payment uses the same config dispatch as the parking entries.
                if (OptionActionResolver.findOptionAction("生活缴费", Account.projectId, getContext()) != null) {
                    OptionAction optionAction1 = OptionActionResolver.findOptionAction("生活缴费", Account.projectId, getContext());
                    if (optionAction1.getJumpOption().equals("0")) {
                        if (optionAction1.getMiniProgramPage().indexOf("fwtcurrentuserprojectidplaceholder") != -1) {
                            launchMiniProgram(optionAction1.getMiniProgramId(), optionAction1.getMiniProgramPage().replace("fwtcurrentuserprojectidplaceholder", Account.projectId));
                        } else {
                            launchMiniProgram(optionAction1.getMiniProgramId(), optionAction1.getMiniProgramPage());
                        }
                    } else if (optionAction1.getJumpOption().equals("1")) {
                        if (optionAction1.getMiniProgramPage().indexOf("http") != -1) {
                            ChatWebviewActivity.startBjWebPage(getActivity(), optionAction1.getMiniProgramPage(), true);
                        } else {
                            LocalWebviewActivity.start(getActivity(), optionAction1.getMiniProgramPage());
                        }
                    } else if (optionAction1.getJumpOption().equals("2")) {
                    }
                } else {
                    // Fallback when no config entry exists. An effective title launches the
                    // default mini program with no path; otherwise the parking payment page with
                    // the project id is launched.
                    if (OptionActionResolver.isEffective("生活缴费")) {
                        launchDefaultMiniProgram();
                    } else {
                        launchMiniProgram("MINI_PROGRAM_ID_PLACEHOLDER_1", "pages/service/paymentCar/paymentCar?projectId=" + Account.projectId + "&chInfo=ch_share__chsub_CopyLink");
                    }
                }
                break;
            case R.id.me_all_order:
                // The order shortcuts share one route and differ only by tab: me_all_order has no
                // tab, me_all_order_tv is tab 3, and _one, _two and _three are tabs 0, 1 and 2.
                trackClick("本地生活订单");
                LocalWebviewActivity.start(getActivity(), "/recreation/order/orderlist");
                break;

            case R.id.me_all_order_tv:
                trackClick("O2O订单");
                LocalWebviewActivity.start(getActivity(), "/recreation/order/orderlist?tabActive=3");
                break;
            case R.id.me_all_order_one:
                trackClick("O2O订单");
                LocalWebviewActivity.start(getActivity(), "/recreation/order/orderlist?tabActive=0");
                break;

            case R.id.me_all_order_two:
                trackClick("O2O订单");
                LocalWebviewActivity.start(getActivity(), "/recreation/order/orderlist?tabActive=1");
                break;

            case R.id.me_all_order_three:
                trackClick("O2O订单");
                LocalWebviewActivity.start(getActivity(), "/recreation/order/orderlist?tabActive=2");
                break;
            case R.id.me_commission_ll:
                LocalWebviewActivity.start(getActivity(), "/user/shareEarnings/friend");
                break;
            case R.id.me_house:
                LocalWebviewActivity.start(getActivity(), "/jsca/hourse/index?switch=false");
                break;
            case R.id.me_house_login_tv:
                LocalWebviewActivity.start(getActivity(), "/jsca/hourse/index?switch=false");
                break;
            case R.id.me_invite:
                // The invite code opens the invited route, while me_invite_ll opens the friends
                // route.
                trackClick("邀请码");
                LocalWebviewActivity.start(getActivity(), "/account/invited/invited-index");
                break;
            case R.id.me_invite_ll:
                LocalWebviewActivity.start(getActivity(), "/account/friends/friends-index");
                break;
            default:
                break;
        }
    }

    /**
     * Ticket orders mirror the local-life order tabs on a separate route, with the same mapping
     * from id to tab.
     */
    @OnClick({R.id.me_all_order_ticket, R.id.me_all_order_tv_ticket, R.id.me_all_order_one_ticket, R.id.me_all_order_three_ticket, R.id.me_all_order_two_ticket})
    void ticketClick(View view) {
        if (!Account.isLogin()) {
            LoginActivity.startLoginWithPage(getActivity(), 3);
            return;
        }
        switch (view.getId()) {
            case R.id.me_all_order_ticket:
                LocalWebviewActivity.start(getActivity(), "/ticket/order/orderlist");
                break;

            case R.id.me_all_order_tv_ticket:
                LocalWebviewActivity.start(getActivity(), "/ticket/order/orderlist?tabActive=3");
                break;
            case R.id.me_all_order_one_ticket:
                LocalWebviewActivity.start(getActivity(), "/ticket/order/orderlist?tabActive=0");
                break;

            case R.id.me_all_order_two_ticket:
                LocalWebviewActivity.start(getActivity(), "/ticket/order/orderlist?tabActive=1");
                break;

            case R.id.me_all_order_three_ticket:
                LocalWebviewActivity.start(getActivity(), "/ticket/order/orderlist?tabActive=2");
                break;
        }
        // Runs after the switch, so it records every ticket tap that passed the login gate.
        trackClick("门票订单");
    }

    /**
     * Each time the fragment resumes, this re-checks the grid fallback and the unread message
     * icon.
     */
    @Override
    public void onResume() {
        super.onResume();

        // An empty grid list swaps the grid for the standby buttons; a non-empty list leaves the
        // visibility as it is.
        if (gridItems.isEmpty()) {
            showStandbyView();
        }
        // The message count request is made only with a logged-in account.
        if (Account.isLogin()) {
            refreshMessageIcon();
        }
    }

    /**
     * Shows the standby buttons and removes the grid from the layout with GONE.
     */
    private void showStandbyView() {
        standby_button.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
    }

    /**
     * Applies downloaded theme images and the title colour. It does nothing unless the theme is
     * effective and its resource version equals the version stored in AppPreferences.
     */
    private void applyTheme() {
        // The paths are collected before the checks: index 0 is the header background, 1 is the
        // scan icon target and 2 is the visitor icon.
        List<String> imagePaths = new ArrayList<>();
        imagePaths.add(ConfigManager.getThemeFilePath("LSMine_Top_bg.png"));
        imagePaths.add(ConfigManager.getThemeFilePath("LSMine_Scan_Icon.png"));
        imagePaths.add(ConfigManager.getThemeFilePath("Mine_Noti.png"));

        if (!ConfigManager.isThemeEffective()) {
            return;
        }

        // If the config's image version differs from the stored version, the bundled images stay
        // in place.
        if (!ConfigManager.config.getTheme().getImgResourceVersion().equals(AppPreferences.getThemeVersion())) {
            return;
        }

        // A null path skips that view, so each image is applied on its own.
        if (imagePaths.get(0) != null) {
            ConfigManager.loadBackground(imagePaths.get(0), me_background, getContext());
        }
        if (imagePaths.get(1) != null) {
            ConfigManager.loadBackground(imagePaths.get(1), invitation_code, getContext());
        }
        if (imagePaths.get(2) != null) {
            ConfigManager.loadBackground(imagePaths.get(2), me_visitor_icon, getContext());
        }
        // One colour string is parsed for six text views; Color.parseColor throws
        // IllegalArgumentException on a malformed value.
        if (ConfigManager.config.getTheme().getMine_TopTitleColor() != null) {
            sharePictureTv.setTextColor(Color.parseColor(ConfigManager.config.getTheme().getMine_TopTitleColor()));
            me_name.setTextColor(Color.parseColor(ConfigManager.config.getTheme().getMine_TopTitleColor()));
            collection.setTextColor(Color.parseColor(ConfigManager.config.getTheme().getMine_TopTitleColor()));
            sharePenTv.setTextColor(Color.parseColor(ConfigManager.config.getTheme().getMine_TopTitleColor()));
            friends.setTextColor(Color.parseColor(ConfigManager.config.getTheme().getMine_TopTitleColor()));
            Invitation_code_text.setTextColor(Color.parseColor(ConfigManager.config.getTheme().getMine_TopTitleColor()));
        }
    }


    /**
     * Builds one analytics event for a button on this screen and passes it to uploadAction with
     * type button; the title identifies the button.
     */
    private void trackClick(String title) {
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("actionType", "click");
        parameterMap.put("actionName", "用户页面按钮");
        parameterMap.put("actionUser", Account.phone);
        parameterMap.put("projectId", Account.projectId);
        parameterMap.put("actionId", "user_page_button");
        parameterMap.put("dataTitle", title);
        // The start time is appended to an empty string to store it as text, because the map holds
        // only strings.
        parameterMap.put("startTime", TimeUtils.getUnixTime() + "");
        uploadAction("button", parameterMap);
    }

    /**
     * Fetches the unread count and picks the message icon: the flagged icon when the count is
     * above 0, the plain one otherwise. Each prefers a themed image over the bundled one.
     */
    private void refreshMessageIcon() {
        addDisposable(ApiClient.getMessageCount().subscribe(new Consumer<Result<getMessageCountBean>>() {
            @Override
            public void accept(Result<getMessageCountBean> result) throws Exception {
                // Non-200 codes leave the icon as it was.
                if (result.getCode() == 200) {
                    if (result.getData().getUnreadCount() > 0) {

                        // The themed image is used only when the file path exists, the theme is
                        // effective and the versions match. The null check comes first, so a
                        // missing file skips the later checks.
                        if (ConfigManager.getThemeFilePath("Mine_Noti_Flag.png") != null && ConfigManager.isThemeEffective() && ConfigManager.config.getTheme().getImgResourceVersion().equals(AppPreferences.getThemeVersion())) {
                            String imagePaths = ConfigManager.getThemeFilePath("Mine_Noti_Flag.png");
                            ConfigManager.loadBackground(imagePaths, me_message_iv, getContext());
                        } else {
                            me_message_iv.setBackgroundResource(R.mipmap.mine_noti_flag);
                        }
                    } else {
                        if (ConfigManager.getThemeFilePath("Mine_Noti.png") != null && ConfigManager.isThemeEffective() && ConfigManager.config.getTheme().getImgResourceVersion().equals(AppPreferences.getThemeVersion())) {
                            String imagePaths = ConfigManager.getThemeFilePath("Mine_Noti.png");
                            ConfigManager.loadBackground(imagePaths, me_message_iv, getContext());
                        } else {
                            me_message_iv.setBackgroundResource(R.mipmap.mine_noti);
                        }

                    }
                }

            }
        }, new Consumer<Throwable>() {
            // Errors are ignored and the icon keeps its previous state.
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * Opens the default page of a fixed mini program, because no path is set.
     */
    private void launchDefaultMiniProgram() {
        // Uses the inherited context field, where the other launchers use getActivity().
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER_3";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * When logged in, exchanges the stored refresh token for new tokens, then reloads cached and
     * live profile data.
     */
    private void refreshTokenAndRetry() {
        if (Account.isLogin()) {
            // The request carries the client id, client secret, refresh token, two fixed strings
            // and the phone, all taken from Account except the fixed strings.
            addDisposable(ApiClient.refreshToken(new NewRefreshTokenResult(Account.clientId, Account.clientSecret, Account.ykhRefreshToken, "shop_app", "phone", Account.phone))
                    .subscribe(new Consumer<Result<NewLoginBackResult>>() {
                        @Override
                        public void accept(Result<NewLoginBackResult> result) throws Exception {
                            if (result.getCode() == 200) {
                                // The tokens are saved before the reloads start, and
                                // refreshYkhInfo with "0" then refetches the profile. A failed
                                // refresh is dropped without any message.
                                Account.saveYkhToken(context, result.getData().getAccess_token(), result.getData().getRefresh_token());
                                loadUserInfo();
                                refreshYkhInfo("0");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                        }
                    }));

        }
    }

    /**
     * Renders the profile from cached JSON in Account, then requests live counters. It is called
     * on load, after a profile refetch, after a token refresh and from handleRefreshType.
     */
    private void loadUserInfo() {

        Gson gson = new Gson();
        // Gson returns null for null JSON, so a missing cache entry skips the matching block
        // below.
        NewYkhInfoBean ykhInfoBean = gson.fromJson(Account.ykhInfo, new TypeToken<NewYkhInfoBean>() {
        }.getType());
        BjLoginBean bjLoginBean = gson.fromJson(Account.bjInfo, new TypeToken<BjLoginBean>() {
        }.getType());

        if (bjLoginBean != null && bjLoginBean.getData() != null) {
            meHouse.setVisibility(View.VISIBLE);
            // Room id 0 shows the bind prompt instead of the project name, in both house labels.
            if (bjLoginBean.getData().getRoomId() == 0) {
                meHouse.setText("请绑定小区");
            } else {
                meHouse.setText(bjLoginBean.getData().getProjectName());
            }

            // The login house frame is hidden whenever bound data exists, although its text is
            // still updated.
            meHouseLogin.setVisibility(View.GONE);
            if (bjLoginBean.getData().getRoomId() == 0) {
                me_house_login_tv.setText("请绑定小区");
            } else {
                me_house_login_tv.setText(bjLoginBean.getData().getProjectName());
            }
        }

        if (ykhInfoBean != null) {
            LogUtils2.logInfo("getPictureUrl========" + ykhInfoBean.getPictureUrl());
            if (ykhInfoBean.getPictureUrl() != null) {
                // Glide loads the avatar with a circle crop and falls back to the default photo if
                // loading fails; a null URL keeps the current image.
                GlideApp.with(getContext()).load(ykhInfoBean.getPictureUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.me_photo).into(me_photo_iv);
            }
            // The user id is saved again from the cache on every render.
            Account.saveYkhUserId(getActivity(), ykhInfoBean.getId() + "");
            me_name.setText(ykhInfoBean.getNickName());
            LogUtils2.logInfo("phonr========" + Account.phone);
        }


        // Live counters; the subscription is registered through addDisposable.
        addDisposable(ApiClient.getUserData().subscribe(new Consumer<Result<NewYkhUserDataBean>>() {
            @Override
            public void accept(Result<NewYkhUserDataBean> result) throws Exception {
                if (result.getCode() == 200) {
                    sharePenTv.setText(result.getData().getFriends() + "");
                    sharePictureTv.setText(result.getData().getCollection() + "");
                    // Amounts are divided by 100f before formatting. For example, 12345 becomes
                    // 123.45 before formatDecimal and the ¥ prefix.
                    shareMoneyTv.setText("¥" + CoordinateUtils.formatDecimal(result.getData().getTotalProfit() / 100f));

                    // Share money is shown as received, with no division and no currency sign.
                    meShareMoney.setText(result.getData().getShareMoney() + "");
                    meKeTiXianTv.setText("¥" + CoordinateUtils.formatDecimal(result.getData().getKtxBalance() / 100f));
                    meYiTiXianTv.setText("¥" + CoordinateUtils.formatDecimal(result.getData().getYtxAmount() / 100f));
                    meTiXianZhongTv.setText("¥" + CoordinateUtils.formatDecimal(result.getData().getTxzAmount() / 100f));
                    meProfitTv.setText("¥" + CoordinateUtils.formatDecimal(result.getData().getTotalPreBalance() / 100f));
                } else if (result.getCode() == -4000) {
                    // -4000 starts a token refresh, which reloads this data once the new tokens
                    // are saved.
                    refreshTokenAndRetry();
                } else if (result.getCode() == -4001) {
                    // -4001 resets the UI, clears the stored tokens, bound info and app id, opens
                    // login and finishes the host activity; getActivity() must be non-null at this
                    // point.
                    showLoggedOutState();
                    Account.saveYkhToken(context, null, null);
                    Account.saveBjInfo(context, null);
                    Account.saveBjToken(context, null, null, 0);
                    Account.setAppId(context, null);
                    LoginActivity.startLogin(context);
                    getActivity().finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        }));

    }

    /**
     * Loads the profile and message icon only when logged in; a logged-out screen keeps whatever
     * state it had.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (Account.isLogin()) {
            loadUserInfo();
            refreshMessageIcon();
        }
    }

    /**
     * The null check lets callers set the name before the views are bound.
     */
    public void setHouseName(String name) {
        if (meHouse != null) {
            meHouse.setText(name);
        }
    }

    /**
     * type must be non-null. "1" refetches the profile, and "2" and "3" re-render from the cache,
     * all three only when logged in. "4" re-renders without a login check, and other values do
     * nothing.
     */
    public void handleRefreshType(String type) {
        if (type.equals("1")) {
            if (Account.isLogin()) {
                refreshYkhInfo(type);
            }
        } else if (type.equals("2")) {
            if (Account.isLogin()) {
                loadUserInfo();
            }

        } else if (type.equals("3")) {
            if (Account.isLogin()) {
                loadUserInfo();
            }
        } else if (type.equals("4")) {
            loadUserInfo();
        }
    }

    /**
     * Resets the header, counters and house labels to their logged-out text; returns early if the
     * views are not yet bound.
     */
    public void showLoggedOutState() {
        if (me_photo_iv == null) return;
        me_photo_iv.setImageResource(R.mipmap.me_photo);
        me_photo_iv.setVisibility(View.VISIBLE);
        me_photo_iv_login_fl.setVisibility(View.GONE);
        me_name.setText("登录/注册");

        sharePictureTv.setText("0");
        sharePenTv.setText("0");
        // Counters reset to a bare 0, without the ¥ prefix used when data loads.
        shareMoneyTv.setText("0");

        meKeTiXianTv.setText("0");
        meYiTiXianTv.setText("0");
        meTiXianZhongTv.setText("0");
        meProfitTv.setText("0");
        meShareMoney.setText("0");
        // The house label gets its prompt text but is then hidden, together with the login house
        // frame.
        meHouse.setText("去绑定小区");
        meHouse.setVisibility(View.GONE);
        meHouseLogin.setVisibility(View.GONE);
    }

    /**
     * Public entry point that lets other screens re-render from the cache and refetch the
     * counters.
     */
    public void reloadUserInfo() {
        loadUserInfo();
    }

    /**
     * No presenter is created; this fragment calls ApiClient directly.
     */
    @Override
    public Detachable createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_new_two;
    }

    /**
     * Sizes the status bar spacer, wires pull-to-refresh, creates the grid list, applies the
     * theme, attaches the grid click handler and sets the text outlines.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        ViewGroup.LayoutParams layoutParams = view_transbar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getContext());
        view_transbar.setLayoutParams(layoutParams);
        // Only pull-down refresh is used.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // When logged in, refreshYkhInfo ends the refresh animation on both success and
                // error. When logged out, the animation is ended here at once.
                if (Account.isLogin()) {
                    refreshYkhInfo("");
                    refreshMessageIcon();
                } else {
                    if (smartRefreshLayout.isRefreshing()) {
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }
        });
        // Created before applyTheme and the listener; onResume reads it, so it must exist before
        // the first resume.
        gridItems = new ArrayList<MeModeGridViewBean>();
        applyTheme();


        // A grid click first compares the item's power request with the account flags. A match
        // dispatches through the config or the item's URL; a mismatch leads to login or
        // certification.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (gridItems.get(i) != null) {
                    //需要跳转的权限
                    String needPower = gridItems.get(i).getPowerRequest();
                    // maskWithAccountFlags is applied to the item's power string, and the result
                    // is compared with the original; equality takes the allowed branch.
                    String result = AppUtils2.maskWithAccountFlags(needPower);

                    //权限是否满足
                    if (result.equals(needPower)) {
                        // A config entry for the item title overrides the item's own URL.
                        if (OptionActionResolver.findOptionAction(gridItems.get(i).getTitle(), Account.projectId, getContext()) != null) {
                            OptionAction optionAction1 = OptionActionResolver.findOptionAction(gridItems.get(i).getTitle(), Account.projectId, getContext());
                            if (optionAction1.getJumpOption().equals("0")) {
                                if (optionAction1.getMiniProgramPage().indexOf("fwtcurrentuserprojectidplaceholder") != -1) {
                                    launchMiniProgram(optionAction1.getMiniProgramId(), optionAction1.getMiniProgramPage().replace("fwtcurrentuserprojectidplaceholder", Account.projectId));
                                } else {
                                    launchMiniProgram(optionAction1.getMiniProgramId(), optionAction1.getMiniProgramPage());
                                }
                            } else if (optionAction1.getJumpOption().equals("1")) {
                                if (optionAction1.getMiniProgramPage().indexOf("http") != -1) {
                                    ChatWebviewActivity.startBjWebPage(getActivity(), optionAction1.getMiniProgramPage(), true);
                                } else {
                                    LocalWebviewActivity.start(getActivity(), optionAction1.getMiniProgramPage());
                                }
                            } else if (optionAction1.getJumpOption().equals("2")) {
                            }
                        } else {
                            // Without a config entry, a title that is not reported effective opens
                            // the item URL directly; an effective title also needs an effective
                            // project id.
                            if (!OptionActionResolver.isEffective(gridItems.get(i).getTitle())){
                                LogUtils2.logInfo(gridItems.get(i).getTitle()+"++++++++++++++++++++++++++++++++");
                                LocalWebviewActivity.start(getActivity(), gridItems.get(i).getClickJumpUrl());
                            }else {
                                if (OptionActionResolver.isEffective(Account.projectId)){
                                    LocalWebviewActivity.start(getActivity(), gridItems.get(i).getClickJumpUrl());
                                }else {
                                    // 处理满足包月停车或者物业缴费，但是又不在合作小区的范畴，应该提示该小区暂未合作。
                                    LogUtils2.logInfo("满足包月停车或者物业缴费，但是又不在合作小区的范畴，应该提示该小区暂未合作。");
                                    // Projects outside the effective set get a dialog whose text
                                    // comes from the config's error message; its only button just
                                    // closes it.
                                    new AlertDialog.Builder(getActivity(), 5)
                                            .setMessage(ConfigManager.config.getJumpMiniProgramEffectVillage().getErrMessage()).setCancelable(false)
                                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            })
                                            .show();
                                }
                            }
                        }
                    } else {
                        // Recomputes the same masked string, and its first character picks the
                        // action: 0 opens login, 1 asks for certification, and any other character
                        // does nothing.
                        String needPowerTemp = AppUtils2.maskWithAccountFlags(gridItems.get(i).getPowerRequest());
                        if (needPowerTemp.charAt(0) == '0') {
                            LoginActivity.startLoginWithPage(getActivity(), 3);
                            return;
                        } else if (needPowerTemp.charAt(0) == '1') {
                            //提醒认证
                            new AlertDialog.Builder(getActivity(), 5).setTitle("提示")
                                    .setMessage("您尚未认证社区，请认证完成后，再使用相关服务功能").setCancelable(false)
                                    .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            LocalWebviewActivity.start(getActivity(), "/jsca/hourse/index?switch=false");
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                            return;
                        }
                    }
                }
            }
        });

        // Outline colour and width for the five stroke text views, set once here after the theme
        // colours.
        sharePictureTv.setStroke("#8C010B", 6);
        sharePenTv.setStroke("#8C010B", 6);
        collection.setStroke("#8C010B", 6);
        Invitation_code_text.setStroke("#8C010B", 6);
        friends.setStroke("#8C010B", 6);
    }

    /**
     * Launches a mini program by id. The path is set only when url is non-empty, so an empty url
     * opens the program's default page.
     */
    private void launchMiniProgram(String gh_id, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = gh_id;
        if (!TextUtils.isEmpty(url)) {
            req.path = url;
        }
        // Every launch from this class uses the fixed release type.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Refetches the profile from the server. On success it updates the name, recaches the JSON and
     * re-renders through loadUserInfo.
     */
    private void refreshYkhInfo(String type) {
        addDisposable(ApiClient.getYkhInfo().subscribe(new Consumer<Result<NewYkhInfoBean>>() {
            @Override
            public void accept(Result<NewYkhInfoBean> result) throws Exception {
                if (result.getCode() == 200) {
                    Gson gson = new Gson();
                    // The name is written only if the user is still logged in when the response
                    // arrives.
                    if (Account.isLogin()) {
                        me_name.setText(result.getData().getNickName());
                    }
                    // The response data is turned back into JSON so that loadUserInfo can read it
                    // from Account.
                    String bizInfoString = gson.toJson(result.getData());
                    // Saved together with the current phone and the talent value from the
                    // response.
                    Account.saveYkhInfo(getActivity(), bizInfoString, Account.phone, result.getData().getTalent());
                    Account.saveYkhUserId(getActivity(), result.getData().getId() + "");
                    loadUserInfo();

                } else if (result.getCode() == -4000) {
                    refreshTokenAndRetry();
                } else if (result.getCode() == -4001) {
                    showLoggedOutState();
                    Account.saveYkhToken(context, null, null);
                    Account.saveBjInfo(context, null);
                    Account.saveBjToken(context, null, null, 0);
                    Account.setAppId(context, null);
                    LoginActivity.startLogin(context);
                    getActivity().finish();
                } else {
                    // Other codes show the server message through showTip.
                    showTip(0, result.getMsg());
                }
                // Runs after every code branch, so the pull-to-refresh started in initView comes
                // to an end.
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Network errors also end the refresh animation, so the spinner does not stay on
                // screen.
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                }
            }
        }));
    }
}
