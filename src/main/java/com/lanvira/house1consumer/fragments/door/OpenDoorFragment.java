/*
 * Shows the one-tap door opening screen: a large central image with a ring of door buttons placed
 * around it, a header naming the bound residential project, and a scan-to-open entry. initView
 * sizes the central image from the screen size and stores its centre. loadDoorDevices fetches the
 * door list and builds one DoorDrivceLayout per device; placeDoorLayout and addLayoutAt put each
 * one on a circle, and it is recorded in doorLayouts at the same index as in doorDevices. Tapping
 * a door calls openDoor, which afterwards resets that layout by its index. Header text changes
 * through messageHandler, and the header button's own label decides where a tap on it leads.
 */
package com.lanvira.house1consumer.fragments.door;

import app.lifecycle.Detachable;
import app.util.DensityUtil;
import app.util.LogUtils2;
import app.util.ScreenUtils;
import app.util.TimeUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.api.ErrorMessageUtils;
import com.lanvira.house1consumer.util.AppPreferences;
import com.lanvira.house1consumer.util.ConfigManager;
import com.lanvira.house1consumer.helper.LocationHelper;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.BjLoginBean;
import com.lanvira.house1consumer.model.bean.DoorDeviceListBean;
import com.lanvira.house1consumer.weight.DoorDrivceLayout;
import com.lanvira.house1consumer.weight.RandomLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 一键开门  frgment页面
 */
public class OpenDoorFragment extends BaseFragment {

    @BindView(R.id.open_door_iv)
    ImageView openDoorIv;
    @BindView(R.id.open_door_rl)
    RelativeLayout openDoorRl;
    @BindView(R.id.top_open_door_rl)
    RelativeLayout topOpenDoorRl;
    @BindView(R.id.open_door_house_name_tv)
    TextView openDoorHouseNameTv;//小区名称
    @BindView(R.id.open_door_choose_house_tv)
    TextView openDoorChooseHouseTv;//切换小区
    @BindView(R.id.san_open_door)
    LinearLayout sanOpenDoor;//扫一扫开门
    @BindView(R.id.top_open_door_iv)
    ImageView top_open_door_iv;

    @BindView(R.id.random)
    RandomLayout<DoorDeviceListBean.DataBean> randomLayout;
    @BindView(R.id.building)
    ImageView building;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.choose_house)
    FrameLayout chooseHouse;


    /**
     * Last layout built in the loadDoorDevices loop; the click listener and the doorLayouts entry
     * are attached to it right after placement.
     */
    private DoorDrivceLayout currentLayout;
    /**
     * Running placement angle in degrees; loadDoorDevices resets it to 0 before each build, so the
     * initial 60 is never used for placement.
     */
    private int angle = 60;//门锁按钮的放置角度
    /**
     * Centre of the central door image in pixels, computed in initView and passed to every
     * DoorDrivceLayout constructor.
     */
    private int centerY = 0;
    private int centerX = 0;
    /**
     * Devices from the last successful fetch; index i here matches index i in doorLayouts and the
     * position handed back by the door click listener.
     */
    private List<DoorDeviceListBean.DataBean> doorDevices = new ArrayList();
    /**
     * Stays null until the first loadDoorDevices call, which is why every caller checks it before
     * calling removeDoorViews.
     */
    private List<DoorDrivceLayout> doorLayouts;

    /**
     * Header updates arrive here as messages: what 1 re-reads the binding from Account.bjInfo, and
     * what 2 forces the "bind first" texts.
     */
    private final Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1://已绑定房屋
                    // The header views are null while no view is bound, so a queued message 1 is
                    // dropped instead of touching them.
                    if (openDoorHouseNameTv==null){
                        return;
                    }
                    // Account.bjInfo holds the login info as JSON; the project name inside it is
                    // what marks the user as bound to a project.
                    BjLoginBean bean = new Gson().fromJson(Account.bjInfo,new TypeToken<BjLoginBean>(){}.getType()); // 解析
                    if (Account.isRoom()&&bean!=null&&bean.getData()!=null&&!TextUtils.isEmpty(bean.getData().getProjectName())&&Account.isRoom()){
                        openDoorChooseHouseTv.setText("切换小区");
                        openDoorHouseNameTv.setText(bean.getData().getProjectName() + "欢迎您");
                        // A bound user keeps the header but loses the current door ring and device
                        // list; this branch starts no reload.
                        if (doorLayouts!=null&&doorLayouts.size()>0){
                            removeDoorViews();
                            doorDevices.clear();
                        }
                    }else{
                        openDoorHouseNameTv.setText("请先绑定你的房屋");
                        openDoorChooseHouseTv.setText("去绑定");
                    }
                    break;
                case 2://未绑定房屋
                    openDoorHouseNameTv.setText("请先绑定你的房屋");
                    openDoorChooseHouseTv.setText("去绑定");
                    break;


            }
        }
    };
    /**
     * Set on the first onResume and never cleared in this class; onHiddenChanged loads nothing
     * until it is true.
     */
    private boolean resumed = false;

    public static OpenDoorFragment newInstance() {
        return new OpenDoorFragment();
    }

    /**
     * Used after the logged-in account changes: the header returns to the unbound texts and any
     * door buttons and devices are dropped.
     */
    public void resetView(){//重置View
        messageHandler.sendEmptyMessage(2);//切换账户（登录用户）后，前的开门view消失
        if (doorLayouts!=null&&doorLayouts.size()>0){
            removeDoorViews();
            doorDevices.clear();
        }
    }
    public void refresh(){//重新请求，刷新开门页面
        loadDoorDevices();
    }

    /**
     * Theme images and colours are applied only when the theme is active and its image resource
     * version equals the version stored in preferences, so an outdated download is not shown.
     */
    private void applyTheme(){
        List<String> themeImgs = new ArrayList<>();
        themeImgs.add(ConfigManager.getThemeFilePath("Home_Village_Icon.png"));//小区icon
        themeImgs.add(ConfigManager.getThemeFilePath("Home_Top_Arrow.png"));//小区切换箭头
        if (ConfigManager.isThemeEffective()&&ConfigManager.config.getTheme().getImgResourceVersion().equals(AppPreferences.getThemeVersion())){
            if (themeImgs.get(0)!=null){
                ConfigManager.loadImage(themeImgs.get(0),building,getContext());
            }
            if (themeImgs.get(1)!=null){
                ConfigManager.loadImage(themeImgs.get(1),arrow,getContext());
            }
            if (ConfigManager.config.getTheme().getOpenDoor_navTitleColor()!=null){
                String color = ConfigManager.config.getTheme().getOpenDoor_navTitleColor();
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // parse.
                openDoorHouseNameTv.setTextColor(Color.parseColor(color));
                openDoorChooseHouseTv.setTextColor(Color.parseColor(color));
            }
        }
    }


    @OnClick({R.id.open_door_iv, R.id.san_open_door, R.id.open_door_choose_house_tv, R.id.top_open_know_tv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_door_choose_house_tv:
                if (Account.isLogin()) {//已登录
                    // The label set by initView or messageHandler acts as the state: "切换小区" opens
                    // the project switch page (switch=true), "去绑定" opens binding (switch=false),
                    // and any other text does nothing.
                    if (openDoorChooseHouseTv.getText().toString().equals("切换小区")) {
                        LocalWebviewActivity.start4(getActivity(), "/jsca/hourse/index?switch=true");
                    } else if (openDoorChooseHouseTv.getText().toString().equals("去绑定")) {
                        LocalWebviewActivity.start4(getActivity(), "/jsca/hourse/index?switch=false");
                    }
                } else {
                    LoginActivity.startLogin(getActivity());

                }
                break;
            case R.id.san_open_door:
                // Scan-to-open checks login first, then room binding, and only a logged-in, bound
                // user reaches the permission request.
                if (!Account.isLogin()) {//未登录
                    AlertDialog.Builder cancelable = new AlertDialog.Builder(getActivity(), 5)
                            .setTitle("提示")
                            .setMessage("请先登录并绑定小区")
                            .setCancelable(false)
                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LoginActivity.startLogin(getActivity());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    cancelable.show();
                    return;
                }
                if (!Account.isRoom()) {//用户未绑定房间
                    AlertDialog.Builder cancelable = new AlertDialog.Builder(getActivity(), 5)
                            .setTitle("提示")
                            .setMessage("您尚未认证社区，请认证完成后，再使用相关服务功能")
                            .setCancelable(false)
                            .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LocalWebviewActivity.start4(getActivity(), "/jsca/hourse/index?switch=false");

                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    cancelable.show();
                } else {//申请权限
                    requestPermissions();

                }

                break;
            // Dismisses the first-use guide overlay; storing the flag stops initView from showing
            // the guide again.
            case R.id.top_open_know_tv://用户第一次操作一键开门  来了这里启动
                if (topOpenDoorRl.getVisibility() == View.VISIBLE) {
                    topOpenDoorRl.setVisibility(View.GONE);
                    topOpenDoorRl.setClickable(false);
                }
                AppPreferences.setDoorFirst(true);
                break;

        }
    }

    /**
     * Asks for camera plus coarse and fine location together. The reason dialog is shown before
     * the system prompt because of explainReasonBeforeRequest, and permissions the user refused
     * permanently lead to the settings dialog.
     */
    private void requestPermissions() {
        PermissionBuilder e = PermissionX.init(getActivity()).
                permissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        e.explainReasonBeforeRequest();
        e.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                scope.showRequestReasonDialog(deniedList, "需要获取您的相机权限和定位权限", "确定", "取消");
            }
        });
        e.onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白", "取消"));
        e.request((allGranted, grantedList, deniedList) -> {
            // Only full approval acts: it shows the locating spinner and starts a location request
            // with an OpenDoorLocationListener for this fragment; a partial grant does nothing.
            if (allGranted) {
                showLoading("定位中...");
                LocationHelper helper = LocationHelper.getInstance(getActivity());
                helper.setLocationListener(new OpenDoorLocationListener(this));
                helper.startLocation();
            }
        });

    }


    @Override
    @SuppressLint("WrongConstant")
    protected void initView(View rootView) {
        super.initView(rootView);
        // Example with density 3 on a 1080 x 2340 px screen: dp_h = 780 - 148 = 632 dp = 1896 px,
        // image side = 1080 - 480 = 600 px, topMargin = (1896 - 600) / 2 = 648 px.
        int h = ScreenUtils.getScreenHeight(getActivity());
        int w = ScreenUtils.getScreenWidth(getActivity());
        int dp_h = DensityUtil.px2dp(getActivity(), h);
        int dp_w = DensityUtil.px2dp(getActivity(), w);
        dp_h = dp_h - 148;//（暂常定值）
        //一键开门view
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) openDoorIv.getLayoutParams();
        // The square image is w minus 160 dp wide, and the margin centres it vertically in the
        // screen height left after the fixed 148 dp.
        params.topMargin = (DensityUtil.dp2px(getActivity(), dp_h) - (w - DensityUtil.dp2px(getActivity(), 160))) / 2;
        params.width = w - DensityUtil.dp2px(getActivity(), 160);
        params.height = w - DensityUtil.dp2px(getActivity(), 160);
        openDoorIv.setLayoutParams(params);

        // With the numbers above, centerY = 300 + 648 = 948 and centerX = 240 + 300 = 540; centerX
        // assumes the image sits 80 dp from the left, half of the 160 dp taken off its width.
        centerY = params.height / 2 + params.topMargin;
        centerX = DensityUtil.dp2px(getActivity(), 80) + params.width / 2;

        //关于一键开门弹窗的位置调节
        if (Account.isRoom() && Account.isLogin() && !AppPreferences.isDoorFirst()) {//用户登录且认证过，才显示引导页面
            RelativeLayout.LayoutParams open_door_params2 = (RelativeLayout.LayoutParams) top_open_door_iv.getLayoutParams();
            open_door_params2.topMargin = (DensityUtil.dp2px(getActivity(), dp_h) - (w - DensityUtil.dp2px(getActivity(), 160))) / 2;
            open_door_params2.width = w - DensityUtil.dp2px(getActivity(), 160);
            open_door_params2.height = w - DensityUtil.dp2px(getActivity(), 160);
            top_open_door_iv.setLayoutParams(open_door_params2);
            // Makes the overlay background about half transparent on the 0 to 255 scale.
            topOpenDoorRl.getBackground().setAlpha(125);//0~255透明度值 ；
            if (topOpenDoorRl.getVisibility() == View.GONE) {
                topOpenDoorRl.setVisibility(View.VISIBLE);
                topOpenDoorRl.setClickable(true);

            }
        } else {
            if (topOpenDoorRl.getVisibility() == View.VISIBLE) {
                topOpenDoorRl.setVisibility(View.GONE);
                topOpenDoorRl.setClickable(false);
            }
        }
        //初次进入和切换账户时，调用
        if (Account.isLogin()) {
            BjLoginBean bean = new Gson().fromJson(Account.bjInfo,new TypeToken<BjLoginBean>(){}.getType()); // 解析
            if (Account.isRoom()&&bean!=null&&bean.getData()!=null&&!TextUtils.isEmpty(bean.getData().getProjectName())&&Account.isRoom()){
                openDoorChooseHouseTv.setText("切换小区");
                openDoorHouseNameTv.setText(bean.getData().getProjectName()+"欢迎您");
            }
        } else {
            openDoorHouseNameTv.setText("请先绑定你的房屋");
            openDoorChooseHouseTv.setText("去绑定");
        }
        applyTheme();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_door;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }

    /**
     * State 1 only refreshes the header through message 1; any other value clears the door ring
     * and fetches devices again.
     */
    public void updateHouseState(int state) {
        if (state == 1) {
            messageHandler.sendEmptyMessage(1);
        } else {
            if (doorLayouts!=null&&doorLayouts.size()>0){
                removeDoorViews();
                doorDevices.clear();
            }
                loadDoorDevices();
        }

    }

    /**
     * The ring is rebuilt from scratch each time: angle goes back to 0, old buttons leave
     * randomLayout and both lists are recreated before the request.
     */
    private void loadDoorDevices() {
        angle = 0;
        if (doorLayouts != null) {
            removeDoorViews();
        }
        doorLayouts = new ArrayList<>();
        doorLayouts.clear();
        doorDevices.clear();
        doorDevices = new ArrayList();//获取到门锁位置
        addDisposable(ApiClient.getDoorDeviceList().subscribe(new Consumer<DoorDeviceListBean>() {
            @Override
            public void accept(DoorDeviceListBean bean) throws Exception {
                hideLoading();
                if (bean.getCode() == 0) {
                    doorDevices.addAll(bean.getData());
                    // Placement example: with 3 devices each step adds 90, giving 90, 180 and 270
                    // degrees. With 10 devices the first 8 get 30 to 240 on the inner ring, and
                    // the 9th and 10th get 270 and 300 on the outer ring, so the outer ring
                    // continues the same angle count.
                    for (int i = 0; i < doorDevices.size(); i++) {
                        if (i < 8) {//前8个放在内圈，其余的放在外圈
                            if (doorDevices.size() < 5) {
                                angle += 90;
                            } else {
                                angle += 30;
                            }
                            currentLayout = new DoorDrivceLayout(getActivity(), doorDevices.get(i), centerX, centerY, doorDevices.size(), i);
                            placeDoorLayout(openDoorIv, currentLayout, doorDevices.get(i), angle, 0);
                        } else {
                            angle += 30;
                            currentLayout = new DoorDrivceLayout(getActivity(), doorDevices.get(i), centerX, centerY, doorDevices.size(), i);
                            placeDoorLayout(openDoorIv, currentLayout, doorDevices.get(i), angle, 1);
                        }
                        // The listener shows the opening spinner and passes the device and its
                        // index on, and openDoor uses that index to find this layout again.
                        currentLayout.setDoorClickListener(new DoorDrivceLayout.OnDoorClickListener() {
                            @Override
                            public void onDoorClick(DoorDeviceListBean.DataBean device, int position) {
                                showLoading("开门中...");
                                openDoor(device, position);
                            }
                        });
                      // One layout is added per device in loop order, keeping doorLayouts
                      // index-aligned with doorDevices.
                      if (doorLayouts.size()<bean.getData().size()){
                          doorLayouts.add(currentLayout);
                      }
                    }
                    if (bean.getData()!=null){
                        if (bean.getData().size()>0){

                        }
                    }
                } else {
                    showMessage(0, bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                showMessage(0, ErrorMessageUtils.getErrorMessage(throwable));
            }
        }));
    }

    private void openDoor(final DoorDeviceListBean.DataBean device, final int position) {
        // The device id is sent as a string. On success the open is logged as a button event with
        // the user, project and device, and the "open_door_red" advert is shown when the host is
        // MainTwoActivity.
        addDisposable(ApiClient.openDoor("" + device.getDeviceId()).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                if (result.getCode() == Result.RESULT_SUCCESS) {
                    showToast("开门成功");
                    Map<String, String> params = new HashMap<>();
                    params.put("actionType", "click");
                    params.put("actionName", "一键开门");
                    params.put("actionUser", Account.phone);
                    params.put("projectId", Account.projectId);
                    params.put("actionId", "open_door");
                    params.put("dataId", "" + device.getDeviceId());
                    params.put("dataTitle", device.getDeviceName());
                    params.put("startTime", "" + ((TimeUtils) null).getUnixTime());
                    trackEvent("button", params);
                    MainTwoActivity tabActivity = (MainTwoActivity) getActivity();
                    if (tabActivity != null) {
                        tabActivity.showIndexAdvert("open_door_red");
                    }
                } else {
                    showMessage(0, result.getMessage());
                }
                // Success and failure both reset the tapped button; the bounds check covers a list
                // that was rebuilt or shortened while the request was running.
                if (doorLayouts!=null&&position<doorLayouts.size()){
                    doorLayouts.get(position).setOpenDoor();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                if (doorLayouts!=null&&position<doorLayouts.size()){

                    doorLayouts.get(position).setOpenDoor();
                }
                showMessage(0, ErrorMessageUtils.getErrorMessage(throwable));
            }
        }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Devices load when the page becomes visible, but only for a logged-in, bound user after
        // the first resume, and only if nothing was loaded yet or the last list came back empty.
        if (Account.isLogin() && Account.isRoom()&&resumed) {
            LogUtils2.logInfo("切换到一键开门的页面了8888888888888888888888888888888888888888888");
            if (!hidden) {//显示：
                if (doorLayouts == null) {
                    loadDoorDevices();
                } else if (doorDevices.size() == 0) {

                    loadDoorDevices();

                }
            }
        }
    }

    /**
     * Precondition: doorLayouts must be non-null, and every caller in this class checks it first.
     * doorDevices is left as it is, so callers clear it themselves.
     */
    public void removeDoorViews() {
        for (View v : doorLayouts) {
            randomLayout.removeView(v);
        }
        doorLayouts.clear();
    }


    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (isInMultiWindowMode) {
            LogUtils2.logInfo("top==========>" + openDoorIv.getTop());
        }
    }


    /**
     * Puts the child on a circle around the father view's centre: state 0 uses radius half the
     * father's width and state 1 adds 60 px. Example: a 600 px wide father at screen (80, 200)
     * gives centre (380, 500); at 90 degrees the inner point is (380, 800), because screen y grows
     * downward.
     */
    public void placeDoorLayout(View father, DoorDrivceLayout child, DoorDeviceListBean.DataBean device, int ang, int state) {
        int[] loc = new int[2];
        // These are screen coordinates, while addLayoutAt sets the child's position relative to
        // randomLayout.
        father.getLocationOnScreen(loc);//，坐标为左上角0,0
        int x = loc[0];//获取xy值
        int y = loc[1];
        int r;
        // The outer ring adds 60px to the radius only; the centre below uses the image's half width.
        if (state == 1) {
            r = (father.getRight() - father.getLeft()) / 2 + 60;
        } else {
            r = (father.getRight() - father.getLeft()) / 2;
        }

        // 这是拿到了底图的圆点
        int midX = (father.getRight() - father.getLeft()) / 2 + x;
        int midY = (father.getRight() - father.getLeft()) / 2 + y;

        int topX = (int) (midX + r * Math.cos(Math.toRadians(ang)));
        int topY = (int) (midY + r * Math.sin(Math.toRadians(ang)));
        addLayoutAt(child, topX, topY, device);
    }

    /**
     * Moves the child 120 px left and up from the computed point and gives the same shifted values
     * to setTouchOffset, so the drawn position and the touch position agree. Example: point (380,
     * 800) puts the child at (260, 680).
     */
    private void addLayoutAt(DoorDrivceLayout child, int childx, int childy, DoorDeviceListBean.DataBean device) {
        randomLayout.addView(child);
        LogUtils2.logInfo("x===>" + childx + "====y====>" + childy);
        child.setX(childx - 120);
        child.setY(childy - 120);
        child.setTouchOffset(childx - 120, childy - 120);
    }

}
