/*
 * Hosts the five bottom-tab fragments and runs the start-up work around them. initViews starts the
 * update check, then builds or restores the fragments, and initFragments attaches them all hidden
 * in one transaction with the first one shown. Tab taps and RxBus events switch fragments through
 * switchFragment, which keeps currentFragment in step with what is visible. The update reply
 * drives a chain of app, H5 and config checks. Each of them fetches with OkHttp off the main
 * thread, writes under getFilesDir and, for zips, runs checkZipEntries before unzipping. Login,
 * city and envelope events from RxBus, a broadcast receiver and network replies are passed on to
 * the fragments, each null-checked first.
 */
package com.lanvira.house1consumer.activity;

import app.util.JsonUtils;
import app.util.LogUtils2;
import app.util.StatusBarUtil;
import app.util.TimeUtils;

import app.lifecycle.Detachable;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.onestravel.one.navigation.androidx.OneBottomNavigationBar;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.api.ApiCallback;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.api.ErrorMessageUtils;
import com.lanvira.house1consumer.baseImpl.BaseActivity;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.dialog.HongBaoOneDialog;
import com.lanvira.house1consumer.dialog.HongBaoThreeDialog;
import com.lanvira.house1consumer.dialog.HongBaoTwoDialog;
import com.lanvira.house1consumer.dialog.NewPeopleRedPageDialog;
import com.lanvira.house1consumer.dialog.TbCopyDetailDialog;
import com.lanvira.house1consumer.dialog.UpdateProgressDialog;
import com.lanvira.house1consumer.helper.LocationHelper;
import com.lanvira.house1consumer.util.AppPreferences;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.AssetCopier;
import com.lanvira.house1consumer.util.ClipboardUtils;
import com.lanvira.house1consumer.util.ConfigManager;
import com.lanvira.house1consumer.fragments.door.OpenDoorFragment;
import com.lanvira.house1consumer.fragments.newHome.HappyFragment;
import com.lanvira.house1consumer.fragments.newHome.HomeNewTwoFragment;
import com.lanvira.house1consumer.fragments.newHome.MeNewFragment;
import com.lanvira.house1consumer.fragments.taobao.ShopFragment;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.AreaCodeBean;
import com.lanvira.house1consumer.model.bean.BjLoginBean;
import com.lanvira.house1consumer.model.bean.HongBaoNewBean;
import com.lanvira.house1consumer.model.bean.NewLoginBackResult;
import com.lanvira.house1consumer.model.bean.NewPeopleRedPageBean;
import com.lanvira.house1consumer.model.bean.NewRefreshTokenResult;
import com.lanvira.house1consumer.model.bean.NewYkhInfoBean;
import com.lanvira.house1consumer.model.bean.TbCopyBean;
import com.lanvira.house1consumer.model.bean.TbCopyDetailBean;
import com.lanvira.house1consumer.model.bean.UpdateInfoBean;
import com.lanvira.house1consumer.net.downLoad.DownloadRunnable;
import com.lanvira.house1consumer.service.CopyH5FileService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainTwoActivity extends BaseActivity {

    /**
     * Set in initFragments and used by switchFragment, so tab switching needs initFragments to
     * have run.
     */
    private FragmentManager fragmentManager;
    HomeNewTwoFragment homeFragment;
    private ShopFragment shopFragment;
    private OpenDoorFragment openDoorFragment;
    private MeNewFragment meFragment;
    HappyFragment happyFragment;
    private MyBroadcastReceiver receiver;
    private String numIid;
    /**
     * Indexed by tab position 0 to 4 in the same order as fragmentTags. initFragments rebuilds it,
     * and the tab listener and the home event look fragments up by position.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tags are used both to add fragments to la_content and as keys when saving and restoring
     * them, so their order must match the fragments list: home, happy, open door, shop, me.
     */
    private String[] fragmentTags = {"homeNewFragment", "happyFragment", "openDoorFragment", "taoBaoFragment", "meNewFragment"};
    /**
     * The fragment shown now. switchFragment hides it before showing the next one, and returns
     * early when asked for it again.
     */
    private BaseFragment currentFragment = null;


    String longitude = "115.820094";
    String latitude = "28.669564";


    @BindView(R.id.la_content)
    FrameLayout laContent;
    @BindView(R.id.oneBottomLayout)
    OneBottomNavigationBar oneBottomLayout;
    private List<OneBottomNavigationBar.Item> tabItems; //tabs
    /**
     * Last position chosen through the tab listener; the login event refreshes the open-door
     * fragment only when this is 2.
     */
    private int selectedPosition;//选中position


    /**
     * Kept as fields so that HongBaoReceiveCallback and the receive error handler can close them
     * after the reply. envelopeDialog belongs to advertType 2 offers and popupDialog to advertType
     * 3.
     */
    HongBaoOneDialog envelopeDialog;
    HongBaoTwoDialog popupDialog;


    /**
     * Called from onResume. Posting to the decor view runs the check later on the main thread,
     * after the work already queued for the view. Only a non-empty clipboard text, and only while
     * the bottom bar is on position 3, is sent to queryCouponByTkl.
     */
    private void checkClipboard() {
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                LogUtils2.logInfo("剪贴板null======" + ClipboardUtils.getClipboardText());
                if (!TextUtils.isEmpty(ClipboardUtils.getClipboardText())) {
                    //只有选中第4个tab时才处理
                    if (oneBottomLayout.getPositon() == 3) {
                        queryCouponByTkl(ClipboardUtils.getClipboardText());
                    }
                }
            }
        });
    }

    /**
     * Only for a logged-in user. It asks for new-user packets and shows NewPeopleRedPageDialog
     * when the code is 200 and the list is non-empty. Tapping receive shows a loading message and
     * sends every packet in the bean handed back by the dialog in one request. Errors from the
     * query are dropped without a message.
     */
    private void showNewPeopleRedPacket() {
        if (Account.isLogin()) {
            addDisposable(ApiClient.getNewPeopleRedPage()
                    .subscribe(new Consumer<NewPeopleRedPageBean>() {
                        @Override
                        public void accept(NewPeopleRedPageBean newPeopleRedPageBean) throws Exception {
                            if (newPeopleRedPageBean.getCode() == 200) {
                                if (newPeopleRedPageBean.getData().size() > 0) {
                                    final NewPeopleRedPageDialog redPageDialog = new NewPeopleRedPageDialog(MainTwoActivity.this, newPeopleRedPageBean);
                                    redPageDialog.setOnReceiveClickListener(new NewPeopleRedPageDialog.OnReceiveClickListener() {
                                        @Override
                                        public void onReceiveClick(NewPeopleRedPageBean bean) {
                                            showLoading("领取中...");
                                            try {
                                                receiveNewPeopleRedPacket(bean, redPageDialog);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    redPageDialog.show();
                                }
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
     * Start of the update chain, called first in initViews. A 200 reply is stored in updateInfo
     * and handled by handleUpdateInfo. Any other code, or a network error, falls back to the
     * bundled H5 files and config. updateInfo is not set on that path, so checkConfigAndSync takes
     * its branch for no server data.
     */
    private void fetchUpdateInfo() {
        Observable<Result<UpdateInfoBean>> result = ApiClient.getUpdateInfo();
        ApiCallback<Result<UpdateInfoBean>> subscriber = new ApiCallback<Result<UpdateInfoBean>>() {
            @Override
            public void onSuccess(Result<UpdateInfoBean> result) {
                if (result.getCode() == 200) {
                    LogUtils2.logInfo("getCurrentH5Version====" + AppPreferences.getH5Version());
                    LogUtils2.logInfo("getCurrentH5Version====result" + (result.getData().getHtml5Info() == null ? null : result.getData().getHtml5Info().getVersion()));
                    updateInfo = result.getData();
                    handleUpdateInfo(updateInfo);
                } else {
                    //异常
                    checkLocalH5Version();
                    checkConfigAndSync();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils2.logDebug("e-------------------->" + throwable.getMessage());
                //异常
                checkLocalH5Version();
                checkConfigAndSync();
            }
        };
        result.subscribe(subscriber);
        // The callback is cast to Disposable so the base activity tracks it with the other
        // subscriptions.
        addDisposable((Disposable) subscriber);
    }

    /**
     * Re-fetches the community binding for the logged-in phone; the web broadcast calls it when
     * the village changes. On success it stores the whole reply and the token, project id and room
     * id through Account. Errors are ignored.
     */
    public void refreshVillageInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("category", "isitorCategory_House1_Consumer.WXPA");
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(params));
        if (!Account.isLogin()) {
            return;
        }
        Observable<BjLoginBean> result = ApiClient.getBjLogin(Account.phone);
        ApiCallback<BjLoginBean> subscriber = new ApiCallback<BjLoginBean>() {
            @Override
            public void onSuccess(BjLoginBean result) {
                // This endpoint signals success with code 0; a refusal carries no data to keep.
                if (result.getCode() != 0) {
                    return;
                }
                Account.saveBjInfo(MainTwoActivity.this, JsonUtils.toJson2(result));
                Account.saveBjToken(context, result.getData().getToken(), result.getData().getProjectId() + "", result.getData().getRoomId());
                String villageName = result.getData().getProjectName();
                // Only a positive roomId updates the fragments. A reply with roomId 0 still saves
                // the token, but every fragment keeps its current state.
                if (result.getCode() == 0 && result.getData().getRoomId() > 0) {
                    if (homeFragment != null) {
                        homeFragment.updateProjectName(villageName);
                    }
                    if (happyFragment != null) {
                        happyFragment.reloadBanners();
                    }
                    if (meFragment != null) {
                        meFragment.setHouseName(villageName);
                    }
                    if (openDoorFragment != null) {
                        openDoorFragment.updateHouseState(1);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        };
        result.subscribe(subscriber);
        addDisposable((Disposable) subscriber);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 with RESULT_OK selects position 4 and calls the reset method of each fragment that
        // exists.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                oneBottomLayout.setSelected(4, 4);
                if (meFragment != null) {
                    meFragment.showLoggedOutState();
                }
                if (homeFragment != null) {
                    homeFragment.resetHomeState();
                }
                if (happyFragment != null) {
                    happyFragment.refreshGoods();
                }
                if (openDoorFragment != null) {
                    openDoorFragment.resetView();
                }
            }
        }

        if (requestCode == 10004) {
            // data is null when the scan screen closes without a result, so this check comes
            // before reading the extra.
            if (null != data && !TextUtils.isEmpty(data.getStringExtra("SCAN_RESULT"))) {
                String code = data.getStringExtra("SCAN_RESULT");
                String qrcodeUrl = code;

                LogUtils2.logDebug("code==========" + code);

                String result;
                LogUtils2.logDebug("code====" + qrcodeUrl);
                // The door code lies between the 5th and 6th slash of the scanned text, as found
                // by AppUtils2.findSlashPosition.
                int start = AppUtils2.findSlashPosition(qrcodeUrl, 5);
                int end = AppUtils2.findSlashPosition(qrcodeUrl, 6);
                // A code without the door number between its 5th and 6th slash opens nothing.
                if (end <= start) {
                    showErrorToast(0, "无效的开门二维码");
                    return;
                }
                // The check above makes end - 1 at least start, so substring never gets a negative
                // range. When end is start + 1 the code is empty and is still sent.
                result = qrcodeUrl.substring(start, end - 1);

                showLoading("开门中...");
                //调用开门的接口
                openDoorByCode(result);
                LogUtils2.logDebug("result1======" + result);
            }
        }

        // 10005 goes to shopFragment, and only with RESULT_OK.
        if (requestCode == 10005) {
            if (resultCode == RESULT_OK && shopFragment != null) {
                shopFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        // 10006 with RESULT_OK closes this activity.
        if (requestCode == 10006) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }

        // Same scan handling as 10004: the door code between the 5th and 6th slash is sent to
        // openDoorByCode.
        if (requestCode == 10007) {
            if (null != data && !TextUtils.isEmpty(data.getStringExtra("SCAN_RESULT"))) {
                String code = data.getStringExtra("SCAN_RESULT");
                String qrcodeUrl = code;

                LogUtils2.logDebug("code==========" + code);

                String result;

                LogUtils2.logDebug("code====" + qrcodeUrl);
                int start = AppUtils2.findSlashPosition(qrcodeUrl, 5);
                int end = AppUtils2.findSlashPosition(qrcodeUrl, 6);
                // A code without the door number between its 5th and 6th slash opens nothing.
                if (end <= start) {
                    showErrorToast(0, "无效的开门二维码");
                    return;
                }
                result = qrcodeUrl.substring(start, end - 1);
                showLoading("开门中...");
                //调用开门的接口
                openDoorByCode(result);
                LogUtils2.logDebug("result1======" + result);
            }
        }
    }

    /**
     * Time of the last back press that did not exit; 0 until the first press.
     */
    private long lastBackPressTime = 0;
    private long exitIntervalMillis = 1500;

    /**
     * Two presses within exitIntervalMillis (1500 ms) finish the activity, while the first only
     * records the time and shows a hint. Example: presses at 10000 and 11200 ms differ by 1200,
     * which is below 1500, so the second finishes. A press at 11600 differs by 1600 and only
     * starts a new window.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime < exitIntervalMillis) {
            finish();
        } else {
            lastBackPressTime = currentTime;
            Toast.makeText(this, "再次点击退出应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_two;
    }

    /**
     * No presenter is used; the activity calls ApiClient directly.
     */
    @Override
    public Detachable createPresenter() {
        return null;
    }

    /**
     * Read from the "status" extra in initData. A value of 1, passed through startWithStatus,
     * triggers the token and binding refresh.
     */
    int launchStatus = 0;

    /**
     * Sends the door code with the location kept in AppConfig2, which the pickCity event fills in.
     * The result, or the error text from ErrorMessageUtils, is shown as a toast. The caller has
     * already called showLoading.
     */
    private void openDoorByCode(String code) {
        addDisposable(ApiClient.openDoor(AppConfig2.latitude, AppConfig2.longitude, code).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                if (result.getCode() == Result.RESULT_SUCCESS) {
                    showSuccessToast("开门成功");
                } else {
                    showErrorToast(0, result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                showErrorToast(0, ErrorMessageUtils.getErrorMessage(throwable));
            }
        }));
    }

    /**
     * Shows TbCopyDetailDialog for the first item of a 200 reply. Other codes show nothing, and
     * errors are only logged. The reply must hold at least one item.
     */
    private void fetchCouponDetail(String itemId) {
        addDisposable(ApiClient.getItemInfo(itemId).subscribe(new Consumer<TbCopyDetailBean>() {
            @Override
            public void accept(TbCopyDetailBean tbCopyDetailBean) throws Exception {
                if (tbCopyDetailBean.getCode() == 200) {
                    Dialog dialog = new TbCopyDetailDialog(MainTwoActivity.this, tbCopyDetailBean.getData().get(0));
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                LogUtils2.logInfo("item_info=======" + throwable.toString());
            }
        }));
    }

    /**
     * Looks up coupon data for the clipboard text. The clipboard is cleared on success and on
     * error alike, so the next onResume does not send the same text again. A 200 reply keeps the
     * item id in numIid and fetches its details; anything else shows a nothing-found toast.
     */
    private void queryCouponByTkl(String tkl) {
        addDisposable(ApiClient.getCouponByTkl(tkl).subscribe(new Consumer<Result<TbCopyBean>>() {
            @Override
            public void accept(Result<TbCopyBean> result) throws Exception {
                ClipboardUtils.clearClipboard();
                if (result.getCode() == 200) {
                    numIid = result.getData().getNum_iid();
                    fetchCouponDetail(numIid);
                } else {
                    MyApplication.showToast("暂未搜索到相关优惠信息");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                LogUtils2.logInfo("coupon_tkl=======" + throwable.toString());
                LogUtils2.logInfo("coupon_tkl");
                MyApplication.showToast("暂未搜索到相关优惠信息");
                ClipboardUtils.clearClipboard();
            }
        }));
    }

    /**
     * Called from the login event. It binds Account.pushId to the phone with platformType
     * ClientApp and an empty tag, and errors are ignored.
     */
    private void uploadPushId() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", Account.phone);
        params.put("tag", "");
        params.put("platformType", "ClientApp");
        params.put("registerId", Account.pushId);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(params));
        addDisposable(ApiClient.bindPushId(body).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                result.getCode().intValue();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
            }
        }));
    }

    /**
     * Replaces the icons and titles of the five tabs with theme files while ConfigManager reports
     * the theme as in effect. items holds a normal and a selected path for each tab, so tab k uses
     * items 2k and 2k+1 and title k. For example, the open-door tab at position 2 uses
     * Tabbar_Open.png and Tabbar_Open_Selected.png. A pair with a null path leaves that tab as the
     * menu set it.
     */
    private void createTabIcons() {
        //初始化tab
        tabItems = oneBottomLayout.getItemList();

        List<String> items = new ArrayList<>();
        items.add(ConfigManager.getThemeFilePath("Tabbar_Home.png"));
        items.add(ConfigManager.getThemeFilePath("Tabbar_Home_Selected.png"));
        items.add(ConfigManager.getThemeFilePath("Tabbar_House.png"));
        items.add(ConfigManager.getThemeFilePath("Tabbar_House_Selected.png"));
        items.add(ConfigManager.getThemeFilePath("Tabbar_Open.png"));
        items.add(ConfigManager.getThemeFilePath("Tabbar_Open_Selected.png"));
        items.add(ConfigManager.getThemeFilePath("Tabbar_Buy.png"));
        items.add(ConfigManager.getThemeFilePath("Tabbar_Buy_Selected.png"));
        items.add(ConfigManager.getThemeFilePath("Tabbar_Mine.png"));
        items.add(ConfigManager.getThemeFilePath("Tabbar_Mine_Selected.png"));

        // The theme's title array needs an entry for each of positions 0 to 4, or indexing it
        // throws.
        if (ConfigManager.isThemeEffective()) {
            if (items.get(0) != null && items.get(1) != null) {
                tabItems.get(0).setDrawable(createTabIcon(items.get(0), items.get(1)));
                tabItems.get(0).setTitle(ConfigManager.config.getTheme().getTabbar_titleText()[0]);
            }

            if (items.get(2) != null && items.get(3) != null) {
                tabItems.get(1).setDrawable(createTabIcon(items.get(2), items.get(3)));
                tabItems.get(1).setTitle(ConfigManager.config.getTheme().getTabbar_titleText()[1]);
            }

            if (items.get(4) != null && items.get(5) != null) {
                tabItems.get(2).setDrawable(createTabIcon(items.get(4), items.get(5)));
                tabItems.get(2).setTitle(ConfigManager.config.getTheme().getTabbar_titleText()[2]);
            }

            if (items.get(6) != null && items.get(7) != null) {
                tabItems.get(3).setDrawable(createTabIcon(items.get(6), items.get(7)));
                tabItems.get(3).setTitle(ConfigManager.config.getTheme().getTabbar_titleText()[3]);
            }

            if (items.get(8) != null && items.get(9) != null) {
                tabItems.get(4).setDrawable(createTabIcon(items.get(8), items.get(9)));
                tabItems.get(4).setTitle(ConfigManager.config.getTheme().getTabbar_titleText()[4]);
            }
        }
    }

    /**
     * filePath is the normal image and filePath1 the selected one. The checked and pressed states
     * show the selected image, and their negations show the normal one. Each state loads its own
     * copy of the file through loadDrawable, which gives null when the file is missing.
     */
    private StateListDrawable createTabIcon(String filePath, String filePath1) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, loadDrawable(filePath1));
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, loadDrawable(filePath));
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, loadDrawable(filePath1));
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, loadDrawable(filePath));
        return stateListDrawable;
    }

    /**
     * Re-fetches the binding for the logged-in phone at launch when status is 1. Only code 0
     * counts as success for this endpoint. The reply is serialised with Gson and stored with the
     * token, project id and room id, and then the me fragment reloads the user info.
     */
    private void refreshBjLoginInfo(int status) {
        if (!Account.isLogin()) return;
        addDisposable(ApiClient.getBjLogin(Account.phone).subscribe(new Consumer<BjLoginBean>() {
            @Override
            public void accept(BjLoginBean bjLoginBean) throws Exception {
                LogUtils2.logInfo("BjLoginBean===" + bjLoginBean.getData().toString());
                LogUtils2.logInfo("BjLoginBean===" + bjLoginBean.getData());
                if (bjLoginBean.getCode() == 0) {
                    String bjStr = new Gson().toJson(bjLoginBean);
                    Account.saveBjInfo(context, bjStr);
                    Account.saveBjToken(context, bjLoginBean.getData().getToken(), bjLoginBean.getData().getProjectId() + "", bjLoginBean.getData().getRoomId());
                    if (meFragment != null) {
                        meFragment.reloadUserInfo();
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
            }
        }));
    }

    /**
     * Trades the stored refresh token, with the stored client id and secret, for new access and
     * refresh tokens. Only a 200 reply is saved, and a failure keeps the old tokens.
     */
    private void refreshLoginToken() {
        if (Account.isLogin()) {
            addDisposable(ApiClient.refreshToken(new NewRefreshTokenResult(Account.clientId, Account.clientSecret, Account.ykhRefreshToken, "client_app", "phone", Account.phone)).subscribe(new Consumer<Result<NewLoginBackResult>>() {
                @Override
                public void accept(Result<NewLoginBackResult> result) throws Exception {
                    if (result.getCode() == 200) {
                        Account.saveYkhToken(context, result.getData().getAccess_token(), result.getData().getRefresh_token());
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
     * Starts without a status extra, so initData reads 0 and skips the token refresh.
     */
    public static void start2(Context context) {
        Intent starter = new Intent(context, MainTwoActivity.class);
        context.startActivity(starter);
    }

    /**
     * A status of 1 makes initData refresh the token and the binding.
     */
    public static void startWithStatus(Context context, int status) {
        Intent starter = new Intent(context, MainTwoActivity.class);
        starter.putExtra("status", status);
        context.startActivity(starter);
    }

    /**
     * initFragments puts all five fragments in one transaction, hidden. A fragment the
     * FragmentManager already restored is only hidden, so it is not added a second time under the
     * same tag.
     */
    private void attachFragment(BaseFragment fragment, FragmentTransaction transaction, int position) {
        if (!fragment.isAdded()) {
            //add + hide
            transaction.add(R.id.la_content, fragment, fragmentTags[position]).hide(fragment);
        } else {
            //hide
            transaction.hide(fragment);
        }
    }

    /**
     * Builds a JSON array with one object per packet in the bean, holding the envelope id, the
     * user's phone and the packet id as traffickingId, and posts it as one request. A bean with
     * two packets sends a two-element array. The dialog closes after any reply or error. A non-200
     * reply shows msg, or message when msg is empty.
     */
    private void receiveNewPeopleRedPacket(NewPeopleRedPageBean newPeopleRedPageBean, NewPeopleRedPageDialog dialog) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < newPeopleRedPageBean.getData().size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("envelopeId", newPeopleRedPageBean.getData().get(i).getEnvelopeId());
            jsonObject.put("receiverPhone", Account.phone);
            jsonObject.put("traffickingId", newPeopleRedPageBean.getData().get(i).getId());
            jsonArray.put(jsonObject);
        }

        String json = jsonArray.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(ApiClient.receiveRedPackets(body).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                if (result.getCode() == 200) {
                    showSuccessToast("领取成功");
                } else {
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        showErrorToast(0, result.getMsg());
                    } else {
                        showErrorToast(0, result.getMessage());
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showErrorToast(0, ErrorMessageUtils.getErrorMessage(throwable));
            }
        }));
    }

    /**
     * Registered in initData for the com.lanvira.web action. The "type" extra picks the handling:
     * village re-fetches the binding, updateUser passes its extra to the me fragment, and city
     * shows a locality in the happy fragment. Other types are ignored. The type extra must be
     * present, because equals is called on it.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 在这里处理接收到的广播
            String type = intent.getStringExtra("type");
            LogUtils2.logInfo("message+++++++++" + type);
            if (type.equals("village")) {
                intent.getStringExtra("village");
                refreshVillageInfo();
            } else if (type.equals("updateUser")) {
                String user = intent.getStringExtra("updateUser");
                if (meFragment != null) {
                    meFragment.handleRefreshType(user);
                }
            } else if (type.equals("city")) {
                // The city extra is a JSON object, and only its locality key is used.
                String city = intent.getStringExtra("city");
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(city);
                    String locality = jsonObject.getString("locality");
                    if (happyFragment != null) {
                        happyFragment.showLocation(locality);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkClipboard();
    }

    /**
     * Stores each added fragment under its tag so initViews gets the same instances back from the
     * FragmentManager instead of making new ones. A fragment not yet added is skipped and is
     * created anew on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtils2.logJson("MainActivity onSaveInstanceState");

        if (homeFragment != null && homeFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, fragmentTags[0], homeFragment);
        }
        if (happyFragment != null && happyFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, fragmentTags[1], happyFragment);
        }

        if (shopFragment != null && shopFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, fragmentTags[3], shopFragment);
        }
        if (meFragment != null && meFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, fragmentTags[4], meFragment);
        }
        if (openDoorFragment != null && openDoorFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, fragmentTags[2], openDoorFragment);
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * Runs at start. With status 1 it refreshes tokens. It sets a light status bar on API 23 and
     * above, asks for location on the first launch, and registers the web broadcast receiver.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        launchStatus = intent.getIntExtra("status", 0);
        if (launchStatus == 1) {
            refreshLoginToken();
            if (Account.isLogin()) {
                refreshBjLoginInfo(1);
            }
        }

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), hence the version check.
        // LAYOUT_FULLSCREEN lets the content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }


        //首次进入时申请定位权限
        if (AppPreferences.isMainLocationFirst()) {
            // Asked only while isMainLocationFirst holds. A denial clears the flag so the request
            // is not shown again. A grant leaves it set, so the request repeats on later starts
            // and returns at once once the permission is held.
            PermissionBuilder permissionRequest = null;
            permissionRequest = PermissionX.init(MainTwoActivity.this).permissions(Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);

            // With explainReasonBeforeRequest, PermissionX calls onExplainRequestReason before the
            // system prompt, and the dialog there gives the reason for needing location.
            permissionRequest.explainReasonBeforeRequest();

            // 动态申请权限
            permissionRequest.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                @Override
                public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                    scope.showRequestReasonDialog(deniedList, "需要获取您的位置信息，用于您快速定位城市以及查看所在区域的周边服务", "同意", "拒绝");
                }
            });

            // Only a full grant starts the shared LocationHelper with a MainTwoLocationListener. A
            // partial grant counts as a denial, and the happy fragment falls back to
            // loadIpLocation.
            permissionRequest.request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    // 处理权限授权后的逻辑
                    final LocationHelper locationHelper = LocationHelper.getInstance(MainTwoActivity.this);
                    locationHelper.setLocationListener(new MainTwoLocationListener(MainTwoActivity.this));
                    locationHelper.start();
                    LogUtils2.logInfo("所有申请的权限都已通过");
                } else {
                    // 处理权限拒绝逻辑
                    AppPreferences.setMainLocationFirst(false);
                    // 通知 happyFragment 权限被拒绝
                    if (happyFragment != null) {
                        happyFragment.loadIpLocation();
                    }
                }
            });

        }


        // The null check keeps a second initData call from registering another receiver.
        if (receiver == null) {
            receiver = new MyBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.lanvira.web");
            registerAppReceiver(receiver, intentFilter);
        }
    }

    /**
     * Sets the status bar style directly. The tab listener later switches between light and dark
     * by position.
     */
    @Override
    protected int getStatusBarColor() {
        StatusBarUtil.setDarkStatusBar(this);
        return -100;
    }

    /**
     * Needs all five fragment fields set, as initViews does. It builds the position-ordered list,
     * adds or hides every fragment in one transaction, and shows the first. It then sets up the
     * bottom bar menu, colours and themed icons. commitAllowingStateLoss lets the commit go
     * through even after the state has been saved.
     */
    void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(happyFragment);
        fragments.add(openDoorFragment);
        fragments.add(shopFragment);
        fragments.add(meFragment);

        currentFragment = fragments.get(0);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        attachFragment(homeFragment, transaction, 0);
        attachFragment(happyFragment, transaction, 1);
        attachFragment(openDoorFragment, transaction, 2);
        attachFragment(shopFragment, transaction, 3);
        attachFragment(meFragment, transaction, 4);
        transaction.show(currentFragment);
        transaction.commitAllowingStateLoss();

        //设置底部按钮选择器
        oneBottomLayout.setMenu(R.menu.navigation_menu);
        oneBottomLayout.setItemColorStateList(R.drawable.item_check);
        createTabIcons();

        oneBottomLayout.setOnItemSelectedListener(new Function2<OneBottomNavigationBar.Item, Integer, Boolean>() {
            @SuppressLint("WrongConstant")
            @Override
            public Boolean invoke(OneBottomNavigationBar.Item menuItem, Integer position) {
                LogUtils2.logInfo("position=======>" + position);
                String homeVisitTime = "" + TimeUtils.getUnixTime();
                if (position == 4) {
                    StatusBarUtil.setLightStatusBar(MainTwoActivity.this);
                } else {
                    StatusBarUtil.setDarkStatusBar(MainTwoActivity.this);
                }
                switchFragment(fragments.get(position), fragmentTags[position]);
                selectedPosition = position;
                return false;
            }
        });
        // Starts on position 0, which matches the currentFragment set above.
        oneBottomLayout.setSelected(0, 0);
    }

    /**
     * Removing pending messages stops the progress polling loop along with the activity. The RxBus
     * subscriptions made in registerRxBusEvents are removed after the base cleanup.
     */
    @Override
    protected void onDestroy() {
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler = null;
        }
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Hides the current fragment and shows the target, first adding it under tag if the
     * FragmentManager does not hold it yet. currentFragment changes before the commit, so later
     * calls compare with the new target even while the commit is pending.
     */
    void switchFragment(BaseFragment targetFragment, String tag) {
        if (currentFragment == targetFragment) {
            return;
        }

        //show + add
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (!targetFragment.isAdded()) {
            transaction
                    .hide(currentFragment)
                    .add(R.id.la_content, targetFragment, tag)
                    .show(targetFragment);
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }

        currentFragment = targetFragment;
        transaction.commitAllowingStateLoss();
    }

    // 定义下载APK的任务
    private DownloadRunnable downloadRunnable;
    /**
     * Set by handleUpdateInfo. progressHandler reads its completed and total lengths to compute
     * progress, and restarts downloads from it.
     */
    private UpdateInfoBean.AppInfo appInfo;
    private UpdateInfoBean updateInfo;
    private UpdateProgressDialog updateProgressDialog = null;

    /**
     * Starts the download thread and the first progress poll 200 ms later. Each poll schedules the
     * next, so this single message keeps the loop running.
     */
    private void startAppDownload(UpdateInfoBean.AppInfo appInfo) {
        downloadRunnable = new DownloadRunnable(appInfo);
        Thread thread = new Thread(downloadRunnable);
        thread.start();// 启动线程
        progressHandler.sendEmptyMessageDelayed(1, 200);
    }

    /**
     * Without a server reply (updateInfo null), the bundled config is force-copied only when
     * compareVersion of the stored and bundled (AppConfig2.apiVersion) versions is 0 or below;
     * otherwise the stored file stays. With a reply, checkLocalConfigVersion weighs the server
     * version too.
     */
    private void checkConfigAndSync() {
        String currentConfigVersion = AppPreferences.getConfigVersion();
        String assetVersion = AppConfig2.apiVersion;

        if (updateInfo == null) {
            if (AppUtils2.compareVersion(currentConfigVersion, assetVersion) <= 0) {
                checkLocalConfigInfo(true);
            }
        } else {
            checkLocalConfigVersion();
        }
    }

    /**
     * Needs updateInfo with a config entry, and it splits on stored versus bundled version. If
     * stored is newer, it downloads the server config when that is newer still, or else fetches
     * the theme when the theme image version moved on. If they are equal, the same download test
     * applies, and otherwise a missing configInfo.json is restored from assets or a newer theme is
     * fetched. If stored is older, it downloads when the server beats the bundled version, or else
     * replaces the file with the bundled copy.
     */
    private void checkLocalConfigVersion() {
        String currentConfigVersion = AppPreferences.getConfigVersion();
        String assetVersion = AppConfig2.apiVersion;

        LogUtils2.logInfo("checkLocalConfigVersion====cacheVersion" + AppPreferences.getConfigVersion());
        LogUtils2.logInfo("checkLocalConfigVersion====assetVersion" + AppConfig2.apiVersion);
        if (AppUtils2.compareVersion(currentConfigVersion, assetVersion) > 0) {
            if (AppUtils2.compareVersion(currentConfigVersion, updateInfo.getConfigInfo().getVersion()) < 0) {
                downloadConfigInfo(updateInfo.getConfigInfo().getDownload(), updateInfo.getConfigInfo().getVersion());
            } else {
                if (AppUtils2.compareVersion(AppPreferences.getThemeVersion(), ConfigManager.config.getTheme().getImgResourceVersion()) < 0) {
                    downloadTheme();
                }
            }
        } else if (AppUtils2.compareVersion(currentConfigVersion, assetVersion) == 0) {
            if (AppUtils2.compareVersion(currentConfigVersion, updateInfo.getConfigInfo().getVersion()) < 0) {
                downloadConfigInfo(updateInfo.getConfigInfo().getDownload(), updateInfo.getConfigInfo().getVersion());
            } else {
                if (!FileUtils.isFileExists(getFilesDir().getAbsolutePath() + File.separator + "configInfo.json")) {
                    checkLocalConfigInfo(true);
                } else {
                    if (AppUtils2.compareVersion(AppPreferences.getThemeVersion(), ConfigManager.config.getTheme().getImgResourceVersion()) < 0) {
                        downloadTheme();
                    }
                }
            }
        } else if (AppUtils2.compareVersion(currentConfigVersion, assetVersion) < 0) {
            if (AppUtils2.compareVersion(assetVersion, updateInfo.getConfigInfo().getVersion()) < 0) {
                downloadConfigInfo(updateInfo.getConfigInfo().getDownload(), updateInfo.getConfigInfo().getVersion());
            } else {
                checkLocalConfigInfo(true);
            }
        }
    }

    /**
     * Fetches the server config with OkHttp, whose callbacks run on an OkHttp thread. An empty
     * URL, a network failure or a non-2xx reply all fall back to checkLocalConfigInfo. That call
     * forces the bundled copy only when compareVersion(bundled, stored) is positive.
     */
    private void downloadConfigInfo(String configFileUrl, String configVersion) {
        if (TextUtils.isEmpty(configFileUrl)) {
            checkLocalConfigInfo(AppUtils2.compareVersion(AppConfig2.apiVersion, AppPreferences.getConfigVersion()) > 0);
            return;
        }
        LogUtils2.logDebug("t01------------------->" + Thread.currentThread().getName());
        //创建一个Request
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(configFileUrl);
        Request request = requestBuilder.build();
        new OkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override//失败回调
                    public void onFailure(Call call, IOException e) {
                        LogUtils2.logInfo("errMsg---------------->" + e.getMessage());
                        checkLocalConfigInfo(AppUtils2.compareVersion(AppConfig2.apiVersion, AppPreferences.getConfigVersion()) > 0);
                    }

                    @Override//成功回调  回调的方法是子线程，不能有Toast
                    public void onResponse(Call call, Response response) throws IOException {
                        File filesDirectory = MainTwoActivity.this.getFilesDir();
                        String savedConfigPath = filesDirectory.getAbsolutePath() + File.separator + "configInfo.json";
                        //1、判断本地文件是否存在
                        if (FileUtils.isFileExists(savedConfigPath)) {
                            FileUtils.delete(savedConfigPath);
                        }

                        if (response.isSuccessful()) {
                            // 100% is reported before the file is closed, so the next step waits for the write to return.
                            if (FileIOUtils.writeFileFromBytesByStream(savedConfigPath, response.body().bytes())) {
                                // downloadTheme moves to the main thread through observeOn; it
                                // still starts its own OkHttp call, so the main thread only queues
                                // it.
                                addDisposable(Observable.just(savedConfigPath)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String configFilePath) throws Exception {
                                                downloadTheme();
                                            }
                                        }));
                                // The version is saved only after the write returns true, so a
                                // failed write keeps the old version for the next comparison.
                                AppPreferences.saveConfigVersion(configVersion);
                            }
                        } else {
                            response.close();
                            checkLocalConfigInfo(AppUtils2.compareVersion(AppConfig2.apiVersion, AppPreferences.getConfigVersion()) > 0);
                        }
                    }
                });
    }

    /**
     * Downloads the theme zip named by the loaded config into theme.zip, after deleting the old
     * zip and the unpacked theme folder, then unzips it on the main thread. A failure only logs.
     * The stored theme version is then left as it was, so a later version check asks again.
     */
    private void downloadTheme() {
        //创建一个Request
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ConfigManager.loadConfig().getTheme().getImgResource());
        Request request = requestBuilder.build();
        new OkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override//失败回调
                    public void onFailure(Call call, IOException e) {
                        LogUtils2.logInfo("失败了");
                    }

                    @Override//成功回调  回调的方法是子线程，不能有Toast
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            File filesDirectory = MainTwoActivity.this.getFilesDir();
                            String savedThemePath = filesDirectory.getAbsolutePath() + File.separator + "theme.zip";
                            String unzippedThemePath = filesDirectory.getAbsolutePath() + File.separator + "theme";
                            //1、判断本地文件是否存在
                            if (FileUtils.isFileExists(unzippedThemePath)) {
                                FileUtils.delete(unzippedThemePath);
                            }

                            if (FileUtils.isFileExists(savedThemePath)) {
                                FileUtils.delete(savedThemePath);
                            }

                            // 100% is reported before the file is closed, so the next step waits for the write to return.
                            if (FileIOUtils.writeFileFromBytesByStream(savedThemePath, response.body().bytes())) {
                                addDisposable(Observable.just(savedThemePath)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String themeFilePath) throws Exception {
                                                unzipTheme(themeFilePath, ConfigManager.loadConfig().getTheme().getImgResourceVersion());
                                            }
                                        }));
                            }
                        } else {
                            LogUtils2.logInfo("出问题了");
                            response.close();
                        }
                    }
                });
    }

    /**
     * Extracts into getFilesDir and saves the theme version only when at least one file came out.
     * An empty or failed unzip leaves the old version, which makes later checks fetch the theme
     * again. checkZipEntries throws before anything is written if an entry would land outside
     * getFilesDir.
     */
    private void unzipTheme(String savedLocalPath, String themeVersion) {
        File filesDirectory = this.getFilesDir();
        String savedThemePath = filesDirectory.getAbsolutePath() + File.separator + "theme";
        if (FileUtils.isFileExists(savedThemePath)) {
            FileUtils.delete(savedThemePath);
        }
        // 解压到内置存储目录
        try {
            checkZipEntries(savedLocalPath, filesDirectory);
            List<File> unzippedFiles = ZipUtils.unzipFile(savedLocalPath, filesDirectory.getAbsolutePath());
            if (unzippedFiles != null && unzippedFiles.size() > 0) {
                AppPreferences.saveThemeVersion(themeVersion);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves each entry name against destDir and rejects it unless its canonical path starts
     * with destDir's canonical path plus a separator. Adding the separator to both sides stops a
     * sibling such as files2 from passing for files, and lets an entry equal to destDir pass.
     * Example: entry ../x under a files directory resolves to its parent's x/ and throws. The
     * finally closes the zip on both paths.
     */
    private static void checkZipEntries(String zipPath, File destDir) throws IOException {
        String destPath = destDir.getCanonicalPath() + File.separator;
        ZipFile zipFile = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                String entryPath = new File(destDir, name).getCanonicalPath() + File.separator;
                if (!entryPath.startsWith(destPath)) {
                    throw new IOException("Zip entry outside target directory: " + name);
                }
            }
        } finally {
            zipFile.close();
        }
    }

    /**
     * Copies the bundled configInfo.json into getFilesDir when the file is missing, or when force
     * is set, replacing it. An existing file without force returns at once. After a copy, the
     * theme is downloaded if the stored theme version is behind the one in the freshly loaded
     * config.
     */
    private void checkLocalConfigInfo(boolean force) {
        File filesDirectory = MainTwoActivity.this.getFilesDir();
        String configPath = filesDirectory.getAbsoluteFile() + File.separator + "configInfo.json";
        boolean isExist = FileUtils.isFileExists(configPath);
        LogUtils2.logDebug("isExist----------------->" + isExist + ":" + force);
        if (isExist) {
            if (force) {
                //先删除原版再复制
                FileUtils.delete(filesDirectory.getAbsolutePath() + File.separator + "configInfo.json");
            } else {
                return;
            }
        }
        AssetCopier.copyAssetFile(MainTwoActivity.this, "configInfo.json");
        if (AppUtils2.compareVersion(AppPreferences.getThemeVersion(), ConfigManager.loadConfig().getTheme().getImgResourceVersion()) < 0) {
            downloadTheme();
        }
    }


    /**
     * Null H5 info falls back to the bundled files. A missing online version counts as 1.0.0. A
     * download starts only when compareVersion(stored, online) is negative; otherwise the local
     * www folder is checked.
     */
    private void checkH5Update(UpdateInfoBean.H5Info h5Info) {
        if (h5Info == null) {
            checkLocalH5Version();
            return;
        }
        String onlineVersion = "1.0.0";
        if (!TextUtils.isEmpty(h5Info.getVersion())) {
            onlineVersion = h5Info.getVersion();
            LogUtils2.logInfo("onlineVersion=======>" + onlineVersion);
        }
        String currentVersion = AppPreferences.getH5Version();
        if (AppUtils2.compareVersion(currentVersion, onlineVersion) < 0) {
            downloadH5Package(h5Info.getDownload(), onlineVersion);
        } else {
            //检查本地目录是否存在
            checkLocalH5Version();
        }
    }

    /**
     * Forces a fresh copy of the bundled www folder when the stored H5 version is behind
     * AppConfig2.appVersion. Otherwise copyH5Files copies only when the folder is missing.
     */
    private void checkLocalH5Version() {
        LogUtils2.logDebug("----------checkLocalH5Version-------------");
        String currentVersion = AppPreferences.getH5Version();
        LogUtils2.logInfo("getCurrentH5Version====cacheVersion" + AppPreferences.getH5Version());
        LogUtils2.logInfo("getCurrentH5Version====assetVersion" + AppConfig2.appVersion);
        String assetVersion = AppConfig2.appVersion;
        copyH5Files(AppUtils2.compareVersion(currentVersion, assetVersion) < 0);
        LogUtils2.logInfo("compareTo=====>" + AppUtils2.compareVersion(currentVersion, assetVersion));
    }

    private void copyH5Files(boolean force) {
        File filesDirectory = MainTwoActivity.this.getFilesDir();
        String filesPath = filesDirectory.getAbsoluteFile() + File.separator + "www";
        boolean isExist = FileUtils.isFileExists(filesPath);
        LogUtils2.logDebug("isExist----------------->" + isExist + ":" + force);
        if (isExist) {
            if (force) {
                //先删除原版再复制
                FileUtils.delete(filesDirectory.getAbsolutePath() + File.separator + "www");
            } else {
                return;
            }
        }
        Intent copyIntent = new Intent(MainTwoActivity.this, CopyH5FileService.class);
        copyIntent.putExtra("file_path", "www");
        startService(copyIntent);
    }

    /**
     * Downloads the H5 zip into temp.zip on an OkHttp thread and unzips it on the main thread. An
     * empty URL, a failure or a non-2xx reply fall back to checkLocalH5Version. The H5 version is
     * saved only in unzipH5File.
     */
    private void downloadH5Package(String downloadPath, String onlineVersion) {
        if (TextUtils.isEmpty(downloadPath)) {
            checkLocalH5Version();
            return;
        }
        LogUtils2.logDebug("t01------------------->" + Thread.currentThread().getName());
        //创建一个Request
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(downloadPath);
        Request request = requestBuilder.build();
        new OkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override//失败回调
                    public void onFailure(Call call, IOException e) {
                        LogUtils2.logInfo("errMsg---------------->" + e.getMessage());
                        checkLocalH5Version();
                    }

                    @Override//成功回调  回调的方法是子线程，不能有Toast
                    public void onResponse(Call call, Response response) throws IOException {
                        File filesDirectory = MainTwoActivity.this.getFilesDir();
                        String savedH5Path = filesDirectory.getAbsolutePath() + File.separator + "temp.zip";
                        //1、判断本地文件是否存在
                        if (FileUtils.isFileExists(savedH5Path)) {
                            FileUtils.delete(savedH5Path);
                        }

                        if (response.isSuccessful()) {
                            // 100% is reported before the file is closed, so the next step waits for the write to return.
                            if (FileIOUtils.writeFileFromBytesByStream(savedH5Path, response.body().bytes())) {
                                // Unzipping runs on the main thread after the write has returned,
                                // with the version captured from downloadH5Package.
                                addDisposable(Observable.just(savedH5Path)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String h5FilePath) throws Exception {
                                                unzipH5File(h5FilePath, onlineVersion);
                                            }
                                        }));
                            }

                        } else {
                            response.close();
                            checkLocalH5Version();
                        }
                    }
                });
    }

    /**
     * Entries are checked before the old www folder is deleted. A rejected zip therefore leaves
     * the current files in place and, like any other IOException here, falls back through
     * checkLocalH5Version. The version is saved only when at least one file was extracted.
     */
    private void unzipH5File(String savedLocalPath, String onlineVersion) {
        File filesDirectory = this.getFilesDir();
        String savedH5Path = filesDirectory.getAbsolutePath() + File.separator + "www";
        // 解压到内置存储目录
        try {
            checkZipEntries(savedLocalPath, filesDirectory);
            if (FileUtils.isFileExists(savedH5Path)) {
                FileUtils.delete(savedH5Path);
            }
            List<File> unzippedFiles = ZipUtils.unzipFile(savedLocalPath, filesDirectory.getAbsolutePath());
            if (unzippedFiles != null && unzippedFiles.size() > 0) {
                AppPreferences.saveH5Version(onlineVersion);
            }
        } catch (IOException e) {
            e.printStackTrace();
            checkLocalH5Version();
        }
    }

    /**
     * Polls download progress every 200 ms, and each message schedules the next. appInfo and
     * updateProgressDialog must be set before the first message. Progress is completed /
     * contentLen × 100, truncated: 512000 of 2048000 bytes gives 0.25, which becomes 25. While
     * both lengths are 0, 0f/0 is NaN, which the int cast turns into 0.
     */
    Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            progressHandler.sendEmptyMessageDelayed(1, 200);
            // 计算进度
            int currentprogress = 0;
            float process = (float) appInfo.getCompletedLen() / appInfo.getContentLen();
            currentprogress = (int) (process * 100);
            // 更新UI
            updateProgressDialog.setProgress(currentprogress);

            if (currentprogress >= 100) {
                progressHandler.removeCallbacksAndMessages(null);
            }

            // At 100 the dialog closes, fwt.apk in getFilesDir goes to the installer, and the
            // activity finishes.
            if (100 == currentprogress) {
                updateProgressDialog.dismiss();
                //更新完毕
                AppUtils2.installApk(MainTwoActivity.this, new File(getFilesDir().getAbsolutePath() + File.separator + "fwt.apk"));
                MainTwoActivity.this.finish();
            }

            //断网后停止下载，联网后重新开始
            ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null without a connection. The running download is then
            // stopped and dropped with a toast, and a new DownloadRunnable starts on the next poll
            // that sees a network.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (downloadRunnable == null) {
                    downloadRunnable = new DownloadRunnable(appInfo);
                    Thread thread = new Thread(downloadRunnable);
                    thread.start();// 启动线程
                }
            } else {
                // 断网
                if (downloadRunnable != null) {
                    downloadRunnable.stop();
                    Toast.makeText(MainTwoActivity.this, "更新失败,检查网络连接", Toast.LENGTH_LONG).show();
                    downloadRunnable = null;
                }
            }

            return true;
        }
    });

    /**
     * Without app info, or with invalid app info, only the H5 and config checks run. When the
     * installed version is behind, a prompt appears only if isUpdateDue or isMust; otherwise only
     * the config is checked and H5 is skipped for this start. A prompt skips both checks. An
     * up-to-date app runs both. If either version string is empty, nothing further runs.
     */
    private void handleUpdateInfo(UpdateInfoBean updateInfo) {
        appInfo = updateInfo.getAppInfo();
        if (appInfo == null || appInfo.invalid()) {
            checkH5Update(updateInfo.getHtml5Info());
            //是否需要检查配置
            checkConfigAndSync();
            return;
        }
        String currentVersion = AppUtils.getAppVersionName();
        String onlineVersion = appInfo.getVersion();
        if (!TextUtils.isEmpty(currentVersion) && !TextUtils.isEmpty(onlineVersion)) {
            if (AppUtils2.compareVersion(currentVersion, onlineVersion) < 0) {
                if (!AppPreferences.isUpdateDue() && !appInfo.isMust()) {
                    checkConfigAndSync();
                } else {
                    showUpdateDialog(appInfo, updateInfo.getHtml5Info());
                }
            } else {
                checkH5Update(updateInfo.getHtml5Info());
                //检查是否需要更新配置
                checkConfigAndSync();
            }
        }
    }

    /**
     * A required update (isMust) cannot be cancelled and gets no negative button. The button
     * listeners are set after show() because AlertDialog buttons exist only then. A listener set
     * this way replaces the auto-dismiss, so a tap without a network only toasts and the dialog
     * stays up.
     */
    private void showUpdateDialog(UpdateInfoBean.AppInfo appInfo, UpdateInfoBean.H5Info h5Info) {
        AlertDialog updateDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(String.format("更新提示(%s)", appInfo.getVersion()))
                .setMessage(appInfo.getDesc())
                .setCancelable(!appInfo.isMust())
                .setPositiveButton("更新", null).create();
        if (!appInfo.isMust()) {
            updateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        }
        updateDialog.show();
        updateDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        if (activeNetwork != null) {
                            startAppDownload(appInfo);
                            updateDialog.dismiss();
                            if (updateProgressDialog == null) {
                                showUpdateProgressDialog();
                            }
                        } else {
                            Toast.makeText(MainTwoActivity.this, "更新失败,检查网络连接", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        updateDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //1设置更新日期
                        AppPreferences.saveLastUpdateNow();
                        updateDialog.dismiss();
                    }
                });
    }

    /**
     * Back presses are consumed with a toast, so the dialog stays up while downloading. Repeated
     * key events, with a repeat count above 0, fall through to the default handling.
     */
    private void showUpdateProgressDialog() {
        updateProgressDialog = new UpdateProgressDialog(this);
        updateProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    Toast.makeText(MainTwoActivity.this, "正在下载请稍后", Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }
        });
        updateProgressDialog.show();
    }


    /**
     * Subscribes this activity to four RxBus tags, which onDestroy unregisters. At the end it also
     * asks once for the index advert and new-user packets. Both do nothing unless the user is
     * logged in, and the advert also needs a room.
     */
    @Override
    protected void registerRxBusEvents() {
        super.registerRxBusEvents();
        RxBus.getDefault().subscribe(this, "happy_click", new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer code) {
                LogUtils2.logDebug("code------------------->" + code);
                oneBottomLayout.setSelected(1, 1);
            }
        });
        // The event is a JSON string with city, name, latitude, longitude and administrativeAres.
        // The location fields go straight into AppConfig2. The bundled areaCode.json is then
        // searched for the province named administrativeAres and, inside it, the city with the
        // same name. Only on a match are the scope, cityCode and last city saved and the fragments
        // refreshed. The break leaves only the inner loop. Any parse error is swallowed.
        RxBus.getDefault().subscribe(this, "pickCity", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String code) {
                try {
                    String assetCityName = "areaCode.json";
                    String json = AssetCopier.readAssetText(MainTwoActivity.this, assetCityName);
                    Gson gson = new Gson();
                    AreaCodeBean areaCodeBean = gson.fromJson(json, AreaCodeBean.class);
                    HashMap<String, Object> mapTypes = new HashMap<String, Object>();
                    JSONObject json_test = new JSONObject(code);
                    AppConfig2.cityName = json_test.optString("city");
                    AppConfig2.areaName = json_test.optString("name");
                    AppConfig2.latitude = json_test.optString("latitude");
                    AppConfig2.longitude = json_test.optString("longitude");
                    //从areaCode中匹配出当前的地级市区号
                    String administrativeAres = json_test.optString("administrativeAres");
                    for (int i = 0; i < areaCodeBean.getData().size(); i++) {
                        if (areaCodeBean.getData().get(i).getAreaName().equals(administrativeAres)) {
                            for (int j = 0; j < areaCodeBean.getData().get(i).getTestCityDto().size(); j++) {
                                if (areaCodeBean.getData().get(i).getTestCityDto().get(j).getAreaName().equals(json_test.optString("city"))) {
                                    Account.setScope(MainTwoActivity.this, areaCodeBean.getData().get(i).getTestCityDto().get(j).getAreaCode());
                                    AppConfig2.cityCode = areaCodeBean.getData().get(i).getTestCityDto().get(j).getAreaCode();
                                    mapTypes.put("cityId", AppConfig2.cityCode);
                                    Account.saveLastCity(MainTwoActivity.this, GsonUtils.toJson(mapTypes));
                                    if (happyFragment != null) {
                                        happyFragment.resetLocation();
                                    }
                                    if (homeFragment != null) {
                                        homeFragment.refreshDeliciousList();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Records a login action through trackEvent, binds the push id, asks for the advert and
        // new-user packets, and refreshes each fragment. The open-door fragment gets an extra
        // refresh only when it is the selected tab.
        RxBus.getDefault().subscribe(this, "login", new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer code) {
                LogUtils2.logDebug("code------------------->" + code);
                HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
                stringObjectHashMap.put("actionType", "option");
                stringObjectHashMap.put("actionName", "登录");
                stringObjectHashMap.put("actionUser", Account.phone);
                stringObjectHashMap.put("projectId", Account.projectId);
                stringObjectHashMap.put("actionId", "login");
                stringObjectHashMap.put("dataId", Account.phone);
                String loginTime = "" + TimeUtils.getUnixTime();
                stringObjectHashMap.put("startTime", loginTime);
                trackEvent("account", stringObjectHashMap);
                uploadPushId();
                showIndexAdvert("index_screen_advert");
                if (homeFragment != null) {
                    homeFragment.requestRefresh();
                }
                if (meFragment != null) {
                    meFragment.reloadUserInfo();
                }
                if (happyFragment != null) {
                    happyFragment.sendRefreshMessage();
                }
                if (openDoorFragment != null) {
                    openDoorFragment.updateHouseState(1);
                }
                if (selectedPosition == 2 && openDoorFragment != null) {
                    openDoorFragment.refresh();
                }

                showNewPeopleRedPacket();
            }
        });

        // Selects the first tab and switches to the home fragment directly. The switch does
        // nothing when home is already current.
        RxBus.getDefault().subscribe(this, "home", new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer code) {
                LogUtils2.logDebug("code------------------->" + code);
                oneBottomLayout.setSelected(0, 0);
                switchFragment(fragments.get(0), fragmentTags[0]);
            }
        });

        showIndexAdvert("index_screen_advert");
        showNewPeopleRedPacket();
    }

    /**
     * Needs both a room and a login. When ykhUserId is not stored yet, it is taken from the stored
     * ykhInfo JSON and saved before the request. If that JSON gives no bean, no request is made.
     */
    public void showIndexAdvert(String type) {
        if (Account.isRoom() && Account.isLogin()) {
            if (TextUtils.isEmpty(Account.ykhUserId)) {
                NewYkhInfoBean ykhInfoBean = new Gson().fromJson(Account.ykhInfo, new TypeToken<NewYkhInfoBean>() {
                }.getType());
                if (ykhInfoBean != null) {
                    Account.saveYkhUserId(MainTwoActivity.this, ykhInfoBean.getId() + "");
                    fetchHongBaoAd(type);
                }
            } else {
                fetchHongBaoAd(type);
            }
        }
    }

    /**
     * advertType 1 shows HongBaoThreeDialog, whose image opens the skip value as the envelope
     * listeners do. Types 2 and 3 show envelopeDialog or popupDialog. Tapping receive calls
     * receiveHongBao with 1 for type 2 and 2 for type 3, or toasts and closes the dialog when
     * isCanReceiveEnvelop is false. Other types and non-200 codes show nothing, and errors are
     * only logged.
     */
    private void fetchHongBaoAd(String type) {
        //封装参数
        addDisposable(ApiClient.getHongBaoAdvert(type, Account.projectId, Account.ykhUserId, Account.phone, Account.roomId + "").subscribe(new Consumer<Result<HongBaoNewBean>>() {
            @Override
            public void accept(Result<HongBaoNewBean> modelInfoBeanResult) throws Exception {
                //任务类型，1展示，2、3领取
                LogUtils2.logInfo("getActivity=======" + modelInfoBeanResult.getCode() + "====" + String.valueOf(modelInfoBeanResult.getRows()) + "====" + modelInfoBeanResult.getMsg());
                if (modelInfoBeanResult.getCode() == 200) {
                    if (modelInfoBeanResult.getData().getAdvertType() == 1) {//展示任务
                        HongBaoThreeDialog threeDialog = new HongBaoThreeDialog(MainTwoActivity.this, modelInfoBeanResult.getData());
                        threeDialog.setOnClickListener2(new HongBaoThreeDialog.OnImageClickListener() {
                            @Override
                            public void onImageClick() {
                                if (threeDialog != null) {
                                    threeDialog.dismiss();
                                }
                                if (!TextUtils.isEmpty(modelInfoBeanResult.getData().getSkipUrlorid())) {
                                    if (AppUtils2.isValidUrl(modelInfoBeanResult.getData().getSkipUrlorid())) {
                                        ChatWebviewActivity.startBjWebPage(MainTwoActivity.this, modelInfoBeanResult.getData().getSkipUrlorid(), true);
                                    } else {
                                        ChatWebviewActivity.startWebPage(MainTwoActivity.this, modelInfoBeanResult.getData().getSkipUrlorid());
                                    }
                                }

                            }
                        });
                        threeDialog.show();


                    } else if (modelInfoBeanResult.getData().getAdvertType() == 2) {//领取任务
                        envelopeDialog = new HongBaoOneDialog(MainTwoActivity.this, modelInfoBeanResult.getData());
                        envelopeDialog.setOnLingquListener(new HongBaoOneDialog.OnLingquClickListener() {
                            @Override
                            public void onLingquClick() {
                                if (modelInfoBeanResult.getData().isCanReceiveEnvelop()) {
                                    //可以领取,请求领取
                                    receiveHongBao(modelInfoBeanResult.getData(), 1);
                                } else {
                                    showInfoToast("未达到领取条件");
                                    if (envelopeDialog != null) {
                                        envelopeDialog.dismiss();
                                    }
                                }
                            }
                        });
                        envelopeDialog.show();

                    } else if (modelInfoBeanResult.getData().getAdvertType() == 3) {//领取任务
                        popupDialog = new HongBaoTwoDialog(MainTwoActivity.this, modelInfoBeanResult.getData());
                        popupDialog.setOnClickListener3(new HongBaoTwoDialog.OnLingquClickListener() {
                            @Override
                            public void onLingquClick() {
                                if (modelInfoBeanResult.getData().isCanReceiveEnvelop()) {
                                    //可以领取,请求领取
                                    receiveHongBao(modelInfoBeanResult.getData(), 2);
                                } else {
                                    showInfoToast("未达到领取条件");
                                    if (popupDialog != null) {
                                        popupDialog.dismiss();
                                    }
                                }
                            }
                        });
                        popupDialog.show();
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                LogUtils2.logInfo(throwable.toString());
            }
        }));
    }

    /**
     * Uses the stored ykhUserId, or the id from ykhInfo when it is empty; ykhInfo must then parse
     * to a non-null bean. The reply goes to HongBaoReceiveCallback with advertType, which picks
     * the dialog to close. A network error only closes that offer dialog, with no message.
     */
    private void receiveHongBao(HongBaoNewBean hongBao, int advertType) {
        String ykhUserId = Account.ykhUserId;
        if (TextUtils.isEmpty(ykhUserId)) {
            NewYkhInfoBean ykhInfoBean = new Gson().fromJson(Account.ykhInfo, new TypeToken<NewYkhInfoBean>() {
            }.getType());
            ykhUserId = ykhInfoBean.getId() + "";
        }
        Map<String, Object> names = new HashMap<>();
        names.put("communityId", Account.projectId); //小区id
        names.put("envelopeId", hongBao.getEnvelopeId());        //红包id
        names.put("receiverId", ykhUserId); //领取人ID
        names.put("receiverPhone", Account.phone);//领取人电话
        names.put("roomNo", Account.roomId);   //房号
        names.put("traffickingId", hongBao.getId());            //广告id
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(names));
        addDisposable(ApiClient.receiveEnvelope(body).subscribe(new HongBaoReceiveCallback(this, advertType, hongBao), new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                if (advertType == 1) {
                    if (envelopeDialog != null) {
                        envelopeDialog.dismiss();
                    }
                } else {
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                }
            }
        }));
    }


    /**
     * Starts the update check, then builds the fragments and hands them to initFragments. When
     * recreating, it takes back the five fragments saved under their tags and makes new ones only
     * for those the FragmentManager did not keep. Restoring by tag matters because the
     * FragmentManager re-adds saved fragments itself, and new copies would sit beside them in
     * la_content.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ButterKnife.bind(this);
        // 启动版本检查
        fetchUpdateInfo();

        if (savedInstanceState != null) {
            homeFragment = (HomeNewTwoFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState, fragmentTags[0]);
            if (homeFragment == null) {
                homeFragment = HomeNewTwoFragment.newInstance();
            }
            happyFragment = (HappyFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState, fragmentTags[1]);
            if (happyFragment == null) {
                happyFragment = HappyFragment.newInstance();
            }

            openDoorFragment = (OpenDoorFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState, fragmentTags[2]);
            if (openDoorFragment == null) {
                openDoorFragment = OpenDoorFragment.newInstance();
            }


            shopFragment = (ShopFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState, fragmentTags[3]);
            if (shopFragment == null) {
                shopFragment = ShopFragment.newInstance();
            }
            meFragment = (MeNewFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState, fragmentTags[4]);
            if (meFragment == null) {
                meFragment = MeNewFragment.newInstance();
            }
        } else {
            homeFragment = HomeNewTwoFragment.newInstance();
            happyFragment = HappyFragment.newInstance();

            shopFragment = ShopFragment.newInstance();
            meFragment = MeNewFragment.newInstance();
            openDoorFragment = OpenDoorFragment.newInstance();
        }

        initFragments();
    }

    /**
     * Decodes an image file into a BitmapDrawable. A missing file gives null. A file BitmapFactory
     * cannot decode gives a drawable over a null bitmap.
     */
    private Drawable loadDrawable(String localPath) {
        Bitmap bitmap = null;
        BitmapDrawable bitmapDrawable = null;
        try {
            bitmap = BitmapFactory.decodeStream(new FileInputStream(localPath));
            bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmapDrawable;
    }
}
