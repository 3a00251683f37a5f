/*
 * Hosts a WebView that loads the URL given in the "httpurl" extra and lets the page reach native
 * features through JavaScript bridge objects. These features include device, user and token info,
 * location, photo picking, code scanning, payment and login through WeChat, sharing, toolbar
 * buttons, title and status bar control, file download, update checks and envelope offers.
 * initData builds the views, configures the WebView, creates the share helper and image picker,
 * reads the location and registers a receiver for pay and login broadcasts. onCreate loads the
 * page on a fresh start. Several bridge calls only start work: the answer reaches the page later
 * from onActivityResult, the picker callback or the broadcast receiver, which run JavaScript on
 * the UI thread through myweb.post. A page file-chooser request is parked in filePathCallback
 * until the photo dialog or a returned activity result answers it.
 */
package com.lanvira.house1consumer.activity.web;

import app.lifecycle.Detachable;
import app.util.JsonUtils;
import app.util.LogUtils2;
import app.util.StatusBarUtil;
import app.util.StorageUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.baidu.mapapi.model.LatLng;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.AppConfig;
import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.ScanCodeActivity;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.api.ApiCallback;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.BaseActivity;
import com.lanvira.house1consumer.dialog.CameraControlDialog;
import com.lanvira.house1consumer.dialog.HongBaoOneDialog;
import com.lanvira.house1consumer.dialog.HongBaoThreeDialog;
import com.lanvira.house1consumer.dialog.HongBaoTwoDialog;
import com.lanvira.house1consumer.helper.PhotoPicker;
import com.lanvira.house1consumer.helper.download.DownloadListener2;
import com.lanvira.house1consumer.helper.download.DownloadProgress;
import com.lanvira.house1consumer.helper.download.DownloadTask;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.BjLoginBean;
import com.lanvira.house1consumer.model.bean.HongBaoNewBean;
import com.lanvira.house1consumer.model.bean.NewYkhInfoBean;
import com.lanvira.house1consumer.model.bean.UpdateInfoBean;
import com.lanvira.house1consumer.model.bean.WebViewToolBarBean;
import com.lanvira.house1consumer.model.body.ImageReturnBean;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.CoordinateUtils;
import com.lanvira.house1consumer.util.FileOpenUtils;
import com.lanvira.house1consumer.util.WxShareHelper;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetWebviewActivity extends BaseActivity implements DownloadListener2 {
    /**
     * Bound by ButterKnife and looked up again by id in initViews. Both assignments point at the
     * same view.
     */
    @BindView(R.id.mychatweb)
    WebView myweb;

    @BindView(R.id.title)
    TextView titleTv;

    /**
     * Not bound; initViews points it at the same R.id.title view as titleTv and shows a loading
     * text there.
     */
    private TextView titleView;

    @BindView(R.id.loadingTv)
    ProgressBar loadingTv;

    @BindView(R.id.loadingbar)
    ProgressBar title_bar;

    @BindView(R.id.webviewRelativeLayout)
    LinearLayout parent;


    @BindView(R.id.title_layout)
    RelativeLayout title_layout;

    @BindView(R.id.web_title_back)
    LinearLayout finish;

    @BindView(R.id.btn_back)
    ImageButton back;

    @BindView(R.id.share_iv)
    ImageView shareIv;

    @BindView(R.id.follow_iv)
    ImageView followIv;

    @BindView(R.id.btn_refresh)
    ImageButton refresh;

    @BindView(R.id.btn_go)
    ImageButton forward;
    private ProgressDialog progressDialog = null;
    /**
     * Download folder under the external storage root. onProgress rebuilds the finished file's
     * path from this folder plus downloadFileName.
     */
    private final String downloadDir = Environment.getExternalStorageDirectory().toString() + "/YKH/download";
    /**
     * Set once the photo dialog has launched the camera or the gallery. The dismiss listener then
     * leaves the page's file-chooser callback pending for onActivityResult instead of answering it
     * empty.
     */
    private boolean chooserLaunched = false;
    /**
     * Single-Uri chooser callback. The dismiss listener answers it with null only when
     * filePathCallback is not pending.
     */
    public ValueCallback<Uri> filePathCallbackLegacy;

    /**
     * Pending file-chooser answer from onShowFileChooser. It is answered by onActivityResult,
     * which then clears it, or by the dismiss listener when no picker was launched.
     */
    public ValueCallback<Uri[]> filePathCallback;
    private CameraControlDialog photoDialog;
    /**
     * Filled by jsCtrlNavigationRigBtns. Entry 0 drives share_iv and entry 1 drives follow_iv.
     */
    private List<WebViewToolBarBean> toolbarButtons;
    /**
     * Written by the location listener on each fix. requestLocation overwrites it with the
     * providers' last known fixes.
     */
    private Location lastLocation;
    /**
     * Set by setLocation from converted coordinates and returned to the page by jsCtrlLocationGPS,
     * together with longitudeText.
     */
    private String latitudeText;
    private String longitudeText;
    private String captureCallbackName;
    private String addressText;
    private List<ImageReturnBean> uploadImages;
    private String localityText;
    private WxShareHelper shareHelper;
    private PhotoPicker imagePicker;
    private String downloadFileName;
    /**
     * Saved by jsCtrlPayMoney and echoed to the page by the receiver on a step "1" broadcast. Any
     * other step clears it.
     */
    private String prepayId;
    private MyBroadcastReceiver broadcastReceiver;
    private Uri cameraImageUri;
    /**
     * JavaScript function that the broadcast receiver calls. Both jsCtrlPayMoney and jsCtrlWXLogin
     * write it, so the later request decides which function gets the next broadcast.
     */
    private String payCallbackName;
    private String scanCallbackName = null;
    /**
     * Query parameters of the last authorization redirect, or null when it had no query.
     */
    private Map<String, String> urlParams;
    /**
     * Reloaded when the handler receives message 0. onReceivedError replaces it with the web base
     * plus the original extra.
     */
    private String currentUrl;
    /**
     * Kept from requestLocation so onDestroy can remove the listener's updates.
     */
    private LocationManager locationManager;

    /**
     * Configures the WebView, registers three JavaScript bridge objects, and installs the page,
     * chrome and download listeners. Several settings are applied more than once, and the last
     * call wins.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void setupWebView() {
        myweb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = myweb.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setBuiltInZoomControls(true); //设置支持缩放
        webSettings.setSupportZoom(true); //设置允许缩放
        webSettings.setUseWideViewPort(true); //扩大比例的缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false); // 建议显示设置为 false，防止可能存在的跨域问题
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        // Software rendering for the whole WebView.
        myweb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        myweb.getSettings().setJavaScriptEnabled(true);
        myweb.getSettings().setDomStorageEnabled(true);
        // Removes any object exposed under this name, so pages can reach only the bridges added
        // below.
        myweb.removeJavascriptInterface("searchBoxJavaBredge_");
        myweb.getSettings().setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        myweb.getSettings().setUseWideViewPort(true);
        myweb.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every load go to the network even though an app cache path is set.
        myweb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myweb.getSettings().setAppCachePath(appCachePath);

        myweb.getSettings().setPluginState(WebSettings.PluginState.ON); // 可使用插件
        myweb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // 渲染优先级高
        myweb.getSettings().setUseWideViewPort(true);
        myweb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        myweb.getSettings().setLoadWithOverviewMode(true);

        // Under "myObj" the page can call only fun1FromAndroid, which reloads currentUrl through
        // the handler.
        myweb.addJavascriptInterface(new SimpleJsBridge(), "myObj");
        // 添加JS交互的hook
        myweb.addJavascriptInterface(new JsBridge(), "back");
        // The same JsBridge methods are reachable as both "back" and "android". Each name gets its
        // own instance, but all of them share the activity's fields.
        myweb.addJavascriptInterface(new JsBridge(), "android");

        myweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {

                LogUtils2.logInfo("url=======" + url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // On each finished page it hides both progress bars and the refresh button and
                // clears the title. It then switches the back and forward icons to their active
                // images only when history allows that move.
                loadingTv.setVisibility(View.GONE);
                title_bar.setVisibility(View.GONE);
                refresh.setVisibility(View.GONE);
                // A title set through jsCtrlNavigationTitle before the page finishes loading is
                // cleared here.
                titleTv.setText("");
                if (myweb.canGoBack()) {
                    back.setImageResource(R.drawable.wap_prev_true);
                } else {
                    back.setImageResource(R.drawable.wap_prev);
                }
                if (myweb.canGoForward()) {
                    forward.setImageResource(R.drawable.wap_next_true);
                } else {
                    forward.setImageResource(R.drawable.wap_next);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils2.logDebug("url---------------------->" + url);
                // On the authorization redirect prefix it takes the "code" query value, which is
                // empty when absent, returns it to the caller as a RESULT_OK extra, and closes the
                // screen. For example, a redirect ending in ?code=abc&state=x returns "abc".
                if (url.startsWith("https://portal.example")) {
                    urlParams = parseUrlParams(url);
                    String code = "";
                    // A redirect without a query (the user cancelled) brings no code.
                    if (urlParams != null) {
                        for (String key : urlParams.keySet()) {
                            LogUtils2.logInfo("key= " + key + " and value= " + urlParams.get(key));
                            if (key.equals("code")) {
                                code = urlParams.get(key);
                                break;
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("code", code);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                // Still runs after finish() above, because finish only schedules the close.
                loadingTv.setVisibility(View.VISIBLE);
                title_bar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            //请求错误
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils2.logInfo(description + " --错误代码：" + errorCode);
                // currentUrl becomes the web base plus the original extra, so a later handler
                // message 0 loads that address. The same string goes to evaluateScript, which
                // hands it to evaluateJavascript.
                currentUrl = Account.WEBURL + getIntent().getStringExtra("httpurl");
                evaluateScript(myweb, currentUrl);
                MyApplication.showToast(description + " 错误代码：" + errorCode);

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself. An empty URL is
                // blocked. tel: opens the dialer and then falls through to the last line.
                if (TextUtils.isEmpty(url))
                    return true;

                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url)));
                }
                // The redirect prefix always loads in place. Other http(s) URLs load in place
                // unless openOtherSiteInBrowser, compared against the starting URL, reports that
                // it opened them outside.
                if (url.startsWith("http")) {  //同站的网页和授权回跳不拦截，别的站点交给浏览器
                    return !url.startsWith("https://portal.example") && AppUtils2.openOtherSiteInBrowser(NetWebviewActivity.this, url, getIntent().getStringExtra("httpurl"));
                }

                return !url.startsWith("file");
            }
        });

        myweb.setWebChromeClient(new WebChromeClient() {
            //进度回调
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100 and goes to loadingTv only. title_bar stays
                // indeterminate until the page finishes.
                loadingTv.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            //标题回调
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            //android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true keeps the page waiting until filePathCallback receives a value
                // from the photo dialog flow.
                NetWebviewActivity.this.filePathCallback = filePathCallback;
                photoDialog.showDialog();
                return true;
            }
        });

        // Every download the page starts goes to downloadFile, with only the URL used.
        myweb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                //此处为下载文件实现代码
                downloadFile(url);
            }

        });
    }

    /**
     * Null check guards against a call before the view is bound.
     */
    private void reloadPage() {
        if (myweb != null) {
            myweb.reload();
        }
    }


    /**
     * Created on first use and reused afterwards. Its cancel button cancels the dialog, which
     * fires the cancel listener that downloadFile sets to stop the current task.
     */
    private void showDownloadDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("下载中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    "取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
        }
        progressDialog.show();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Asks the server for update info. Code 200 passes the data to handleUpdateInfo, any other
     * code shows a no-update toast, and errors are only logged.
     */
    private void checkVersion() {
        ApiCallback updateCallback = new ApiCallback<Result<UpdateInfoBean>>() {
            @Override
            public void onSuccess(Result<UpdateInfoBean> result) {
                if (result.getCode() == 200) {
                    UpdateInfoBean updateInfo = result.getData();
                    handleUpdateInfo(updateInfo);
                } else {
                    MyApplication.showToast("暂无更新");
                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtils2.logDebug("e-------------------->" + e.getMessage());
            }
        };
        io.reactivex.Observable<Result<UpdateInfoBean>> updateObservable = ApiClient.getUpdateInfo();
        updateObservable.subscribe(updateCallback);
        addDisposable(updateCallback);
    }

    /**
     * Both history moves check canGoBack or canGoForward first, so a tap at either end of history
     * does nothing.
     */
    private void goBack() {
        if (myweb.canGoBack()) {
            myweb.goBack();
        }
    }

    private void goForward() {
        if (myweb.canGoForward()) {
            myweb.goForward();
        }
    }

    /**
     * Kept as fields so that both HongBaoReceiveCallback and the claim error handler can close the
     * dialog that started a claim.
     */
    HongBaoTwoDialog imageAdDialog;
    HongBaoOneDialog envelopeDialog;

    /**
     * Fetches the envelope advert for this project, user, phone and room. Advert type 1 shows an
     * image dialog whose tap opens the jump target. Types 2 and 3 show envelope dialogs that claim
     * through receiveEnvelope with type 1 or 2 when isCanReceiveEnvelop is true, and show a
     * not-eligible toast otherwise. Other types, other codes and errors show nothing.
     */
    private void showRedPacketAd() {
        addDisposable(ApiClient.getHongBaoAdvert("writeoff_screen_advert", Account.projectId, Account.ykhUserId, Account.phone, Account.roomId + "").subscribe(new Consumer<Result<HongBaoNewBean>>() {
            @Override
            public void accept(Result<HongBaoNewBean> response) throws Exception {
                LogUtils2.logInfo("getActivity=======" + response.getCode() + "====" + response.getRows() + "====" + response.getMsg());
                if (response.getCode() == 200) {
                    if (response.getData().getAdvertType() == 1) {
                        HongBaoThreeDialog threeDialog = new HongBaoThreeDialog(NetWebviewActivity.this, response.getData());
                        threeDialog.setOnClickListener2(new HongBaoThreeDialog.OnImageClickListener() {
                            @Override
                            public void onImageClick() {
                                // The dialog closes before navigation, and an empty jump target
                                // then leaves the user on this page.
                                if (threeDialog != null) {
                                    threeDialog.dismiss();
                                }
                                if (!TextUtils.isEmpty(response.getData().getSkipUrlorid())) {
                                    if (AppUtils2.isValidUrl(response.getData().getSkipUrlorid())) {
                                        NetWebviewActivity.start5(NetWebviewActivity.this, response.getData().getSkipUrlorid());
                                    } else {
                                        ChatWebviewActivity.startWebPage(NetWebviewActivity.this, response.getData().getSkipUrlorid());
                                    }

                                }
                            }
                        });
                        threeDialog.show();
                    } else if (response.getData().getAdvertType() == 2) {
                        // Stored before show so that a claim result can dismiss this exact dialog.
                        envelopeDialog = new HongBaoOneDialog(NetWebviewActivity.this, response.getData());
                        envelopeDialog.setOnLingquListener(new HongBaoOneDialog.OnLingquClickListener() {
                            @Override
                            public void onLingquClick() {
                                if (response.getData().isCanReceiveEnvelop()) {
                                    receiveEnvelope(response.getData(), 1);
                                } else {
                                    showToast("未达到领取条件");
                                }
                            }
                        });
                        envelopeDialog.show();
                    } else if (response.getData().getAdvertType() == 3) {
                        imageAdDialog = new HongBaoTwoDialog(NetWebviewActivity.this, response.getData());
                        imageAdDialog.setOnClickListener3(new HongBaoTwoDialog.OnLingquClickListener() {
                            @Override
                            public void onLingquClick() {
                                if (response.getData().isCanReceiveEnvelop()) {
                                    receiveEnvelope(response.getData(), 2);
                                } else {
                                    showToast("未达到领取条件");
                                }
                            }
                        });
                        imageAdDialog.show();
                    }


                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_webview;
    }


    @Override
    public Detachable getPresenter() {
        return null;
    }


    /**
     * Looks the views up again and builds the photo dialog that serves the page's file chooser.
     * The camera action writes a timestamped jpg into AppConfig.SAVE_IMG_PATH and returns with
     * request code 1. The gallery action asks for any image with request code 0.
     */
    private void initViews() {
        myweb = (WebView) findViewById(R.id.mychatweb);
        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        title_bar = (ProgressBar) findViewById(R.id.loadingbar);
        loadingTv = (ProgressBar) findViewById(R.id.loadingTv);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("正在加载");
        finish = (LinearLayout) findViewById(R.id.web_title_back);
        parent = (LinearLayout) findViewById(R.id.webviewRelativeLayout);
        photoDialog = new CameraControlDialog(this, new CameraControlDialog.CameraActionListener() {
            @Override
            public void onOpenCamera() {

                //设置拍照
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

                // With no external storage the camera intent is not started and chooserLaunched
                // stays false, so dismissing the dialog answers the page with an empty result.
                if (StorageUtils.isExternalStorageAvailable()) {
                    try {
                        File file = new File(AppConfig.SAVE_IMG_PATH);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String path = file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                        LogUtils2.logDebug(path);
                        intent = new Intent("android.media.action.IMAGE_CAPTURE");

                        // From API 24 the camera app needs a content Uri from the FileProvider
                        // authority. cameraImageUri is what onActivityResult hands to the page for
                        // request code 1.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            File file2 = new File(path);
                            cameraImageUri = FileProvider.getUriForFile(NetWebviewActivity.this, "com.lanvira.house1consumer.provider", file2);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
                        }

                        startActivityForResult(intent, 1);
                    } catch (ActivityNotFoundException e) {
                        Toast toast = Toast.makeText(NetWebviewActivity.this, "没有找到储存目录", Toast.LENGTH_LONG);
                        toast.show();
                    }
                    // Set even when no camera app was found, so the dismiss listener skips
                    // answering in that case too.
                    chooserLaunched = true;
                }
            }

            @Override
            public void onChooseImage() {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, 0);
                chooserLaunched = true;
            }
        });
        photoDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // When a picker was launched, it only resets the flag and leaves the answer to
                // onActivityResult. Otherwise the dialog was closed without a choice, and the page
                // gets an empty array, or null on the legacy callback, so its chooser can be
                // opened again.
                if (chooserLaunched) {
                    chooserLaunched = false;
                    return;
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[0]);
                } else if (filePathCallbackLegacy != null) {
                    filePathCallbackLegacy.onReceiveValue(null);
                }
            }

        });
    }


    @OnClick(R.id.btn_back)
    void btn_back() {
        goBack();
    }

    @OnClick(R.id.btn_go)
    void btn_go() {
        goForward();
    }

    /**
     * Handles the file chooser, PhotoPicker, login and scan results in that order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //网页选择文件: 0 相册, 1 拍照; 取消时交回空结果
        if ((requestCode == 0 || requestCode == 1) && filePathCallback != null) {
            Uri picked = resultCode != RESULT_OK ? null : requestCode == 1 ? cameraImageUri : data == null ? null : data.getData();
            filePathCallback.onReceiveValue(picked == null ? new Uri[]{} : new Uri[]{picked});
            // Cleared so that a later result cannot answer the same request twice.
            filePathCallback = null;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PhotoPicker.REQUEST_CAMERA || requestCode == PhotoPicker.REQUEST_ALBUM) {
            LogUtils2.logDebug("data---------------->" + data);
            // PhotoPicker reads the result itself and reports through the callback set in
            // initData.
            imagePicker.handleResult(requestCode, "", data);
        } else if (requestCode == 10002) {
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    myweb.loadUrl("javascript:jsCtrlUserLoginRes()");
                }
            });
        } else if (requestCode == 10004 && data != null) {
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils2.logDebug("funResultPay======" + scanCallbackName + "payRes====="
                            + data.getStringExtra("SCAN_RESULT"));
                    // JSONObject.quote turns the scan text into a JavaScript string literal. For
                    // example, ab"c becomes "ab\"c", so quotes in a scanned value cannot break the
                    // call.
                    String str = String.format("javascript:JsCtrlScanPicRes(%s)",
                            JSONObject.quote(data.getStringExtra("SCAN_RESULT")));
                    myweb.evaluateJavascript(str, null);
                }
            });
        }
    }

    /**
     * Each toolbar icon calls the page function named by its button's option, with no arguments.
     * This relies on jsCtrlNavigationRigBtns having stored at least two buttons, which is also
     * when the icons become visible.
     */
    @OnClick({R.id.share_iv, R.id.follow_iv})
    void onClick(View v) {
        LogUtils2.logInfo("click=========");
        switch (v.getId()) {
            case R.id.share_iv:
                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils2.logInfo("click=========" + toolbarButtons.get(0).getOption());
                        myweb.loadUrl("javascript:" + toolbarButtons.get(0).getOption() + "()");
                    }
                });
                break;
            case R.id.follow_iv:
                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils2.logInfo("click=========" + toolbarButtons.get(1).getOption() + "()");

                        myweb.loadUrl("javascript:" + toolbarButtons.get(1).getOption() + "()");
                    }
                });
                break;
            default:
                break;
        }


    }

    @OnClick(R.id.btn_refresh)
    void btn_refresh() {
        reloadPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts cookie syncing and drops session cookies, so each opening of this screen starts
        // without the previous session's cookies.
        CookieSyncManager.createInstance(this);  //Create a singleton CookieSyncManager within a context
        CookieSyncManager.getInstance().startSync(); // sync the valid cookies between RAM and FLASH
        CookieManager.getInstance().removeSessionCookie();// 移除
        getIntent().getStringExtra("bjh5");
        String httpurl = getIntent().getStringExtra("httpurl");

        currentUrl = httpurl;
        // On recreation the page is not reloaded. onRestoreInstanceState restores the WebView
        // history instead.
        if (savedInstanceState == null) {
            myweb.loadUrl(httpurl);
        }
    }


    /**
     * Detaches the WebView before destroying it and deletes the WebView databases. It also removes
     * the location updates that requestLocation registered, so the listener no longer holds this
     * activity.
     */
    @Override
    protected void onDestroy() {
        parent.removeView(myweb);
        myweb.clearHistory();
        myweb.clearFormData();
        deleteDatabase("WebView.db");
        deleteDatabase("WebViewCache.db");
        getCacheDir().delete();
        myweb.removeAllViews();
        myweb.destroy();
        locationManager.removeUpdates(locationListener);
        locationManager = null;
        LogUtils2.logDebug("------- 已经退出-----");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //回退
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves through WebView history first. At the start of history it finishes the
            // activity and returns false.
            if (myweb != null&&myweb.canGoBack()) {
                goBack();
                return true;
            } else {
                finish();
                return false;
            }
        } else {
            LogUtils2.logDebug("onKeyDown====");

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Created on the main thread, so the reload runs on the UI thread even when fun1FromAndroid is
     * called from the JavaScript bridge thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                myweb.loadUrl(currentUrl);
            }
        }
    };

    public class SimpleJsBridge {

        @JavascriptInterface
        public void fun1FromAndroid(String msg) {
            // The message text is ignored, and only the reload is requested.
            handler.sendEmptyMessage(0);
        }


    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);

        // WebView history and picker state are restored in the same order onSaveInstanceState
        // writes them. The two methods must stay paired.
        myweb.restoreState(state);

        imagePicker.restoreState(state);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        myweb.saveState(outState);

        imagePicker.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Asks for an envelope advert only for a logged-in user who has a room.
     */
    public void checkRedPacket() {
        if (Account.isRoom() && Account.isLogin()) {
            showRedPacketAd();
        }
    }

    @OnClick(R.id.web_title_back)
    void web_title_back() {
        LogUtils2.logDebug("cUrl----------------->" + myweb.getUrl());
        // Posted to the WebView's queue, so any pending WebView work runs before the back or close
        // decision.
        myweb.post(new Runnable() {
            @Override
            public void run() {
                if (myweb != null&&myweb.canGoBack()) {
                    myweb.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    /**
     * Called from page JavaScript on a bridge thread rather than the UI thread. Methods that touch
     * views therefore post their work to myweb, while methods that only read data return directly.
     */
    public class JsBridge {

        @JavascriptInterface
        public String getUserInfo() {

            return "sss";
        }

        /**
         * Opens the dialer with the number filled in. No call is placed.
         */
        @JavascriptInterface
        public void callPhone(String phone) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsCallPhone(String res) {
            LogUtils2.logInfo("jsCallPhone===" + res);
            // The argument is only logged. The posted call uses ACTION_CALL with a fixed number,
            // which dials at once.
            myweb.post(new Runnable() {
                @SuppressLint("MissingPermission")
                @Override
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "10000000000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

        }

        @JavascriptInterface
        public void jsCtrlBack() {
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    if (myweb != null&&myweb.canGoBack()) {
                        myweb.goBack();
                    } else {
                        finish();
                    }

                }
            });

        }

        @JavascriptInterface
        public void jsCtrlCaptureLibarayPic(String res) throws JSONException {


            JSONObject jsonObject = new JSONObject(res);
            captureCallbackName = jsonObject.getString("funcResult");
            String sourceType = jsonObject.getString("sourceType");
            String maxSize = jsonObject.getString("maxSize");
            String maxCount = jsonObject.getString("maxCount");
            String retureData = jsonObject.getString("retureData");
            String spare = jsonObject.getString("spare");
            myweb.post(() -> imagePicker.showDialog());

        }

        @JavascriptInterface
        public void jsCtrlCheckRedPackage() {

            // Runs on the bridge thread, and the advert dialogs are created in the Rx consumer.
            checkRedPacket();

        }

        @JavascriptInterface
        public void jsCtrlCheckVersion() {
            checkVersion();

        }

        @JavascriptInterface
        public void jsCtrlCloseCurrentVC() {
            LogUtils2.logDebug("webview调用返回");
            // Closes the screen directly from the bridge thread, with no result set.
            finish();
        }

        @SuppressLint("MissingPermission")
        @JavascriptInterface
        public String jsCtrlDeviceInfo() throws JSONException {
            PackageInfo info = null;
            try {
                info = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String phoneModel = AppUtils2.getBrand();

            JSONObject jsonObject = new JSONObject();
            // 手机系统名称
            jsonObject.put("systemName", "Android");
            // 手机系统版本
            jsonObject.put("systemVersion", getSystemVersion());
            // 手机型号
            jsonObject.put("phoneModel", phoneModel);
            // 手机唯一标识
            jsonObject.put("phoneUDID", getDeviceId(NetWebviewActivity.this));
            jsonObject.put("appName", "示例应用");
            jsonObject.put("appVersion", info.versionName);
            jsonObject.put("appBuild", "");
            LogUtils2.logDebug("jsonObject=====" + jsonObject.toString());
            return jsonObject.toString();
        }


        @JavascriptInterface
        public String jsCtrlLocationGPS() throws JSONException {
            // Each call registers location updates again and refreshes the coordinates and address
            // fields. The reply is built from the fields, so values from an earlier fix remain
            // when no fix is found now.
            setLocation(fetchLocation(NetWebviewActivity.this));

            String citydata = Account.getLastCity(NetWebviewActivity.this);
            String getcityChild = "";
            // The cityId comes from the saved last-city JSON. When nothing is saved, a fixed
            // default id is used.
            if (!TextUtils.isEmpty(citydata)) {
                JSONObject object = new JSONObject(citydata);
                getcityChild = object.getString("cityId");
            } else {
                getcityChild = "360100";
            }


            Map<String, String> params = new HashMap<>();
            params.put("longitude", longitudeText); //经度
            params.put("latitude", latitudeText);  //纬度
            params.put("locality", localityText);  //城市
            params.put("name", addressText); //地址名称
            params.put("cityId", getcityChild);  //城市id
            LogUtils.d("params---------------->" + GsonUtils.toJson(params));

            return GsonUtils.toJson(params);
        }

        @JavascriptInterface
        public void jsCtrlNavigationBarHidden(String isHidden) {

            // Only "1" hides the native title bar. Any other value shows it.
            if (isHidden.equals("1")) {
                myweb.post(new Runnable() {
                    @Override
                    public void run() {

                        LogUtils2.logDebug("隐藏原生头部");
                        title_layout.setVisibility(View.GONE);
                    }
                });

            } else {
                myweb.post(new Runnable() {
                    @Override
                    public void run() {

                        LogUtils2.logDebug("显示原生头部");
                        title_layout.setVisibility(View.VISIBLE);
                    }
                });

            }

        }

        @JavascriptInterface
        public void jsCtrlNavigationRigBtns(String res) throws JSONException {
            if (res == null) {
                return;
            }
            toolbarButtons = new ArrayList<>();
            JSONObject json = new JSONObject(res);
            JSONArray datas = json.getJSONArray("btns");
            LogUtils2.logInfo("btns =======" + json.toString());
            LogUtils2.logInfo("ss =======" + datas.toString());
            for (int i = 0; i < datas.length(); i++) {
                JSONObject data = datas.getJSONObject(i);
                String icon = data.getString("icon");
                String option = data.getString("option");
                WebViewToolBarBean bean = new WebViewToolBarBean(icon, option);
                toolbarButtons.add(bean);
            }
            LogUtils2.logInfo("mDatas.size =======" + toolbarButtons.size());
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    // A missing second button or an undecodable icon is caught here. Icons already
                    // set stay as they are.
                    try {
                        followIv.setVisibility(View.VISIBLE);
                        shareIv.setVisibility(View.VISIBLE);
                        shareIv.setImageBitmap(decodeBase64Bitmap(toolbarButtons.get(0).getIcon()));
                        followIv.setImageBitmap(decodeBase64Bitmap(toolbarButtons.get(1).getIcon()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        }

        @JavascriptInterface
        public void jsCtrlNavigationTitle(String res) {
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread. onPageFinished clears this text at the end of each
                    // load.
                    titleTv.setText(res);
                }
            });
        }

        @JavascriptInterface
        public void jsCtrlOpenURLLink(String res) throws JSONException {
            JSONObject jsonObject = new JSONObject(res);
            String openNew = jsonObject.getString("openNew");
            String openURL = jsonObject.getString("openURL");
            myweb.post(() -> {
                if (openURL.startsWith("http") && !AppUtils2.openOtherSiteInBrowser(NetWebviewActivity.this, openURL, getIntent().getStringExtra("httpurl"))) {
                    myweb.loadUrl(openURL);
                }
            });

        }

        @JavascriptInterface
        public void jsCtrlPayMoney(String res) throws JSONException {
            JSONObject jsonObject = new JSONObject(res);
            payCallbackName = jsonObject.getString("funcResult");

            String channel = jsonObject.getString("channel");

            String params = jsonObject.getString("params");
            JSONObject jo = new JSONObject(params);
            prepayId = jo.getString("prepayid");

            WxShareHelper.payWithWeChat(params, NetWebviewActivity.this);

        }

        @JavascriptInterface
        public void jsCtrlUserLogin(String res) {

            // Request code 10002 is what onActivityResult checks before calling
            // jsCtrlUserLoginRes.
            LoginActivity.startLoginForResult(NetWebviewActivity.this, 10002, 1);
        }

        @JavascriptInterface
        public void jsCtrlUserLogout() {

            // Clears both stored tokens, the stored user info and the app id, then returns
            // RESULT_OK to the caller and closes.
            Account.saveYkhToken(NetWebviewActivity.this, null, null);
            Account.saveBjInfo(NetWebviewActivity.this, null);
            Account.saveBjToken(NetWebviewActivity.this, null, null, 0);
            Account.setAppId(NetWebviewActivity.this, null);
            setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void jsCtrlWXLogin(String res) throws JSONException {

            IWXAPI api = WXAPIFactory.createWXAPI(NetWebviewActivity.this, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
            LogUtils2.logInfo("res========");
            JSONObject jsonObject = new JSONObject(res);
            payCallbackName = jsonObject.getString("funcResult");
            LogUtils2.logInfo("res========funcResult===" + payCallbackName);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "com.lanvira.house1consumer";
            api.sendReq(req);
        }

        @JavascriptInterface
        public void jsCtrlSMSShare(String res) throws JSONException {
            LogUtils2.logDebug("sssssssssssss" + res);
            JSONObject object = new JSONObject(res);
            String funcResult = object.getString("funcResult");
            String channel = object.getString("channel");
            String scene = object.getString("scene");
            String path = object.getString("path");
            String shareType = object.getString("shareType");
            String title = object.getString("title");
            String webURL = object.getString("webURL");
            String desc = object.getString("desc");
            String thumbImg = object.getString("thumbImg");
            String originImg = object.getString("originImg");
            // Both image fields drop their first 22 characters. A value of 22 characters or fewer,
            // or an empty one, becomes an empty string.
            String thumbData = TextUtils.isEmpty(thumbImg) ? "" : thumbImg.length() > 22 ? thumbImg.substring(22) : "";
            String originData = TextUtils.isEmpty(originImg) ? "" : originImg.length() > 22 ? originImg.substring(22) : "";
            // The thumbnail data is stored in Account before sharing.
            Account.setRes(NetWebviewActivity.this, thumbData);
            // Only channel "0" shares anything, and other channels or share types do nothing.
            // scene must be an integer string, otherwise Integer.parseInt throws. The second
            // argument to share differs by type: 1, 3, 2 or 5.
            if (channel.equals("0")) { //微信
                switch (shareType) {
                    case "0": // 0 文本
                        WxShareHelper.TextShare share = (WxShareHelper.TextShare)
                                shareHelper.createTextShare(title);
                        shareHelper.share(share, 1, Integer.parseInt(scene));
                        break;
                    case "1": // 1 链接
                        WxShareHelper.WebpageShare share2 = (WxShareHelper.WebpageShare)
                                shareHelper.createWebpageShare(title, desc, webURL,
                                        thumbData);

                        shareHelper.share(share2, 3, Integer.parseInt(scene));
                        break;
                    case "2": // 2 图片
                        WxShareHelper.ImageShare share1 = (WxShareHelper.ImageShare)
                                shareHelper.createImageShare(originData);
                        shareHelper.share(share1, 2, Integer.parseInt(scene));
                        break;
                    case "3": // 3 小程序分享
                        WxShareHelper.MiniProgramShare share3 = (WxShareHelper.MiniProgramShare)
                                shareHelper.createMiniProgramShare(title,
                                        desc, webURL,
                                        thumbData, path);
                        shareHelper.share(share3, 5, Integer.parseInt(scene));
                        break;

                }
            }

        }

        @JavascriptInterface
        public void jsCtrlScanPic(String res) throws JSONException {
            JSONObject jsonObject = new JSONObject(res);
            scanCallbackName = jsonObject.getString("funcResult");

            ((Activity) context).startActivityForResult(new Intent(context, ScanCodeActivity.class), 10004);
        }

        @JavascriptInterface
        public String jsCtrlTokenInfo() throws JSONException {
            // Returns the current token as {"token":...} for the page to use in its own requests.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", Account.ykhToken);
            return jsonObject.toString();
        }

        @JavascriptInterface
        public void jsCtrlTransferData(String res) throws JSONException {
            LogUtils2.logInfo("jsCtrlTransferData------------------->" + res);
            String city = null, village = null, updateUser = null;
            try {
                JSONObject jsonObject = new JSONObject(res);
                if (jsonObject.has("city")) {
                    city = jsonObject.getString("city");
                }
                if (jsonObject.has("village")) {
                    village = jsonObject.getString("village");
                }
                if (jsonObject.has("updateUser")) {
                    updateUser = jsonObject.getString("updateUser");
                }
            } catch (JSONException e) {
                LogUtils2.logDebug("");
            }

            if (!TextUtils.isEmpty(village)) {
                Intent intent2 = new Intent("com.lanvira.web");
                intent2.putExtra("type", "village");
                intent2.putExtra("village", village);
                sendBroadcast(intent2);
            }
            if (!TextUtils.isEmpty(updateUser)) {
                Intent intent3 = new Intent("com.lanvira.web");
                intent3.putExtra("type", "updateUser");
                intent3.putExtra("updateUser", updateUser);
                sendBroadcast(intent3);
            }
            if (!TextUtils.isEmpty(city)) {
                Intent intent = new Intent("com.lanvira.web");
                intent.putExtra("type", "city");
                intent.putExtra("city", city);
                sendBroadcast(intent);
            }

        }

        @JavascriptInterface
        public String jsCtrlUserInfo() throws JSONException {
            Gson gson = new Gson();
            // Parsing through the beans and serializing again keeps only the fields the beans
            // declare. Both results are embedded as JSON strings rather than nested objects, and a
            // missing record serializes as "null".
            BjLoginBean bjLogin = gson.fromJson(Account.bjInfo, new TypeToken<BjLoginBean>() {
            }.getType());
            String bjLoginJson = gson.toJson(bjLogin);
            NewYkhInfoBean ykh = gson.fromJson(Account.ykhInfo, new TypeToken<NewYkhInfoBean>() {
            }.getType());
            String ykhJson = gson.toJson(ykh);
            JSONObject jsonObject = new JSONObject();
            LogUtils2.logInfo("baiji=======" + (bjLogin == null ? null : bjLogin.getData()) + "fuwutong=========" + ykhJson);
            jsonObject.put("baiji", bjLoginJson);
            jsonObject.put("fuwutong", ykhJson);

            return jsonObject.toString();

        }


        @JavascriptInterface
        public void setTranslucentColor(String res) {
            // Only strings containing '#' are tried, for example "#ff0000". A colour that
            // Color.parseColor rejects is caught and leaves the status bar unchanged.
            if (!TextUtils.isEmpty(res) && res.contains("#")) {
                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StatusBarUtil.setStatusBarColor(NetWebviewActivity.this, Color.parseColor(res));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });

            }
        }

        @JavascriptInterface
        public void pickCity(String city) {

            // Posts the inner "city" object on the RxBus tag "pickCity" when present. The screen
            // then closes through onBackPressed on the UI thread even without that key. Malformed
            // JSON skips both steps.
            try {
                JSONObject jsonObject = new JSONObject(city);
                if (jsonObject.has("city")) {
                    jsonObject = jsonObject.getJSONObject("city");
                    RxBus.getDefault().post(jsonObject.toString(), "pickCity");
                }
                runOnUiThread(NetWebviewActivity.this::onBackPressed);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LogUtils2.logDebug("city------------------>" + city);
        }



    }

    /**
     * Returns null when the input is not valid base64 or the bytes are not an image, so callers
     * get a null bitmap rather than an exception.
     */
    private Bitmap decodeBase64Bitmap(String b64) {
        Bitmap res = null;
        try {
            byte[] decodeBuffer = Base64.decode(b64, Base64.DEFAULT);
            res = BitmapFactory.decodeByteArray(decodeBuffer, 0, decodeBuffer.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns the text between the first '?' and the next '?'. For example, "a?b=1" gives "b=1",
     * while "a" or "a?" gives null.
     */
    private String extractQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            String[] split = url.trim().split("[?]");
            return split.length > 1 && split[1] != null ? split[1] : null;
        }

    }

    /**
     * initViews must run before setupWebView, because the WebView clients use the views and photo
     * dialog it creates. The picker, location and receiver are set up afterwards.
     */
    @Override
    protected void initData() {
        super.initData();
        currentUrl = getIntent().getStringExtra("httpurl");
        initViews();
        LogUtils2.logDebug("url=====" + currentUrl);
        setupWebView();
        evaluateScript(myweb, currentUrl);
        shareHelper = WxShareHelper.getInstance(this);
        imagePicker = new PhotoPicker(NetWebviewActivity.this, 6);
        imagePicker.setCropSize(3);
        // Each picker result replaces uploadImages with a one-item list. It is wrapped as
        // {"params":{"images":[...]}} and passed inside single quotes to the page's
        // jsCtrlCaptureLibarayPicRes.
        imagePicker.setCallback((type, data) -> {
            uploadImages = new ArrayList<>();
            ImageReturnBean bean = new ImageReturnBean(type, data);
            uploadImages.add(bean);
            Map<String, List<ImageReturnBean>> imagesMap = new HashMap<>();
            imagesMap.put("images", uploadImages);
            Map<String, Map<String, List<ImageReturnBean>>> map = new HashMap<>();
            map.put("params", imagesMap);
            String params = GsonUtils.toJson(map);
            myweb.post(() -> {
                //提供JS调用方法名
                String str = String.format("javascript:jsCtrlCaptureLibarayPicRes('%s')", params);
                //调用JavaScript的方法
                myweb.evaluateJavascript(str, null);


            });
        });
        setLocation(fetchLocation(this));
        // The receiver is registered only once for each instance and listens for the pay and login
        // actions.
        if (broadcastReceiver == null) {
            broadcastReceiver = new MyBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            //添加接收广播的类型
            filter.addAction("com.lanvira.pay");
            filter.addAction("com.lanvira.login");
            //动态注册广播
            registerAppReceiver(broadcastReceiver, filter);
        }

    }

    public final LocationListener locationListener = new LocationListener() {

        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {

        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {

        }

        //当坐标改变时触发此函数
        @Override
        public void onLocationChanged(Location location) {
            // Only stores the fix. Nothing is pushed to the page until the next jsCtrlLocationGPS
            // call.
            lastLocation = location;

        }
    };

    /**
     * Registers the listener with both GPS and network providers for updates every 1000 ms at any
     * distance. It then returns the first non-null last known fix from the enabled providers, or
     * null when none has one.
     */
    @SuppressLint("MissingPermission")
    private Location requestLocation(Context context) {
        // 获取LocationManager服务
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        //参数1，位置提供器；参数2，更新周期（毫秒）；参数3，最小距离；参数4，监听
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0,
                locationListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0,
                locationListener);


        // 获取所有可用的位置提供器，取第一个已知位置
        List<String> providers = locationManager.getProviders(true);
        for (int i = 0; i < providers.size(); i++) {
            lastLocation = locationManager.getLastKnownLocation(providers.get(i));
            if (lastLocation != null) {
                break;
            }
        }
        return lastLocation;
    }

    /**
     * Reverse-geocodes one address for a found fix into addressText and localityText. A geocoder
     * IOException leaves those fields unchanged, and a null fix only shows a failure toast. The
     * returned Location goes to setLocation.
     */
    private Location fetchLocation(Context context) {
        LogUtils2.logDebug("*************获取定位权限1 - 开始");
        Location location = requestLocation(context);
        if (location != null) {
            String format = "{code: '0',type:'2',data: {longitude: '" + location.getLongitude() + "',latitude: '" + location.getLatitude() + "'}}";
            Geocoder gc = new Geocoder(this);
            List<Address> locationList = null;
            try {
                locationList = gc.getFromLocation(location.getLatitude(),
                        location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (null != locationList && locationList.size() > 0) {
                //此处包含多个Address对象list，每个对象包括国籍，一级地址，二级地址等
                for (int i = 0; i < locationList.size(); i++) {
                    Address lo = locationList.get(i);
                    addressText = lo.getAddressLine(0);
                    localityText = lo.getLocality();
                    LogUtils2.logDebug("addString=====" + localityText);
                }
            }
            String result = "维度：" + location.getLatitude() + "\n"
                    + "经度：" + location.getLongitude();
            LogUtils2.logDebug("*************经纬度：" + result);
        } else {
            Toast.makeText(context, "位置信息获取失败", Toast.LENGTH_SHORT).show();
        }
        LogUtils2.logDebug("location--------------------->" + GsonUtils.toJson(location));
        return location;
    }

    /**
     * Works only when external storage is mounted. The file name is the current millisecond count
     * plus the URL's suffix, for example a count followed by .pdf. DownloadTask runs on its own
     * thread and reports to onProgress, and the cancel listener added afterwards stops it.
     */
    private void downloadFile(String url) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(downloadDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            LogUtils2.logJson("下载了");

            showDownloadDialog();
            String fileExt = AppUtils2.getFileSuffix(url);
            String name = System.currentTimeMillis() + fileExt;
            // Stored so that onProgress can open the finished file. A second download started
            // before the first finishes replaces it.
            downloadFileName = name;
            final DownloadTask task = new DownloadTask(url, dir.getAbsolutePath() + "/" + name, this);

            new Thread(task).start();
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {


                @Override
                public void onCancel(DialogInterface dialog) {
                    task.cancel();
                }
            });
        } else {
            MyApplication.showToast("SD卡不可用！");
        }
    }

    @Override
    protected void onPostStart() {
        super.onPostStart();
    }

    /**
     * The "code" extra becomes "step". For step "1", a login broadcast adds "code" from loginCode
     * and any other type adds prepayid. payCallbackName is then called with the object, for
     * example fn({"step":"1","prepayid":"p1"}).
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("code");
            String payMethod = intent.getStringExtra("type");
            LogUtils2.logDebug("message+++++++++" + message);

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("step", message);
                if (message.equals("1")) {
                    if (payMethod.equals("login")) {
                        jsonObject.put("code", intent.getStringExtra("loginCode"));
                    } else {
                        jsonObject.put("prepayid", prepayId);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Any step other than "1" clears the saved prepay id.
            if (!message.equals("1")) {
                prepayId = null;
            }
            String payResult = jsonObject.toString();
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils2.logDebug("funResultPay======" + payCallbackName + "payRes=====" + payResult.toString());
                    myweb.loadUrl("javascript:" + payCallbackName + "(" + payResult + ")");
                }
            });

        }

    }

    /**
     * Code -110 reports an error, 999 reports completion and opens the file when FileOpenUtils
     * finds a handler, and 111 updates the progress bar. Other codes are ignored.
     */
    @Override
    public void onProgress(DownloadProgress info) {
        if (info == null) {
            return;
        }
        switch (info.getCode()) {
            case -110:
                progressDialog.dismiss();
                MyApplication.showToastOnLooper(info.getMessage());
                break;
            case 999: //Download Completed!
                progressDialog.dismiss();
                MyApplication.showToastOnLooper("下载成功，已经下载到" + downloadDir + "目录！");
                Intent openFile = FileOpenUtils.getOpenFileIntent(downloadDir + "/" + downloadFileName);
                if (openFile != null) {
                    startActivity(openFile);
                }
                break;
            case 111:
                progressDialog.setMax(info.getTotal());
                progressDialog.setProgress(info.getDownloaded());
                break;
        }
    }

    /**
     * A null location leaves the previous text values. AMapLocation only carries the coordinates
     * converted by CoordinateUtils before they are turned into strings.
     */
    public void setLocation(Location location) {
        if (location != null) {
            LatLng latLng = CoordinateUtils.convert(new LatLng(location.getLatitude(), location.getLongitude()));
            AMapLocation aMapLocation = new AMapLocation(location);
            aMapLocation.setLatitude(latLng.latitude);
            aMapLocation.setLongitude(latLng.longitude);
            longitudeText = aMapLocation.getLongitude() + "";
            latitudeText = aMapLocation.getLatitude() + "";

        }

    }


    /**
     * description ：parse url parameter
     */
    public Map<String, String> parseUrlParams(String url) {
        // Splits the query on '&' and then on '='. For example, "x?code=abc&state=&flag" gives
        // {code=abc, state=""}, because "flag" has no '=' and is dropped. "a=b=c" keeps only "b",
        // and the result is null when there is no query.
        if (TextUtils.isEmpty(url))
            return null;
        String query = extractQuery(url);
        if (TextUtils.isEmpty(query))
            return null;
        Map<String, String> map = new HashMap<String, String>();
        String[] split = query.split("[&]");
        for (String str : split) {
            String[] split1 = str.split("[=]");
            if (split1.length > 1) {
                if (!TextUtils.isEmpty(split1[1])) {
                    map.put(split1[0], split1[1]);
                } else {
                    map.put(split1[0], "");
                }
            }
        }
        return map;
    }

    /**
     * Opens a fresh instance of this screen for the given URL through the "httpurl" extra.
     */
    public static void start5(Context context, String url) {
        Intent intent = new Intent(context, NetWebviewActivity.class);
        intent.putExtra("httpurl", url);
        context.startActivity(intent);
    }

    public void evaluateScript(WebView webView, String script) {
        // The script result is ignored.
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {

            }
        });
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm.getDeviceId() != null) {
            return tm.getDeviceId();
        } else {
            return Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    @Override
    protected int getTitleBarId() {
        // Sets a white status bar colour and then makes the status bar transparent.
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setStatusBarTransparent(this);
        return 0;
    }

    /**
     * A missing or invalid app entry, or a no-update case, shows a toast. Missing version strings
     * return silently. Only a negative compareVersion result shows the update dialog.
     */
    private void handleUpdateInfo(UpdateInfoBean updateInfo) {
        UpdateInfoBean.AppInfo appInfo = updateInfo.getAppInfo();
        if (appInfo == null || appInfo.invalid()) {
            MyApplication.showToast("暂无更新");
            return;
        }
        String currentVersion = AppUtils.getAppVersionName();
        String remoteVersion = appInfo.getVersion();
        if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(remoteVersion))
            return;
        if (AppUtils2.compareVersion(currentVersion, remoteVersion) < 0) {
            showUpdateDialog(appInfo);
        } else {
            MyApplication.showToast("暂无更新");
        }
    }

    private void showUpdateDialog(UpdateInfoBean.AppInfo appInfo) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogBuilder.setTitle(String.format("更新提示(%s)", appInfo.getVersion()));
        dialogBuilder.setMessage(appInfo.getDesc());
        // A mandatory update cannot be cancelled and gets no cancel button. The update button
        // still closes the dialog, as AlertDialog buttons do, after it opens the download URL.
        dialogBuilder.setCancelable(!appInfo.isMust());
        dialogBuilder.setPositiveButton("更新", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.getDownload()));
            startActivity(intent);
        });
        if (!appInfo.isMust()) {
            dialogBuilder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
        }
        dialogBuilder.show();
    }

    private void receiveEnvelope(HongBaoNewBean response, int type) {
        String receiverId = null;
        // The receiver id comes from Account.ykhUserId when set, and otherwise from the id in the
        // stored user-info JSON.
        if (TextUtils.isEmpty(Account.ykhUserId)) {
            Gson gson = new Gson();
            NewYkhInfoBean userinfo = gson.fromJson(Account.ykhInfo, new TypeToken<NewYkhInfoBean>() {
            }.getType());
            receiverId = userinfo.getId() + "";
        } else {
            receiverId = Account.ykhUserId;
        }
        Map<String, Object> showParams = new HashMap<>();
        showParams.put("communityId", Account.projectId);
        showParams.put("envelopeId", response.getEnvelopeId());
        showParams.put("receiverId", receiverId);
        showParams.put("receiverPhone", Account.phone);
        showParams.put("roomNo", Account.roomId);
        showParams.put("traffickingId", response.getId());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson2(showParams));
        // A successful reply goes to HongBaoReceiveCallback with the same type. On an error, type
        // 1 closes envelopeDialog and any other type closes imageAdDialog.
        addDisposable(ApiClient.receiveEnvelope(body)
                .subscribe(new HongBaoReceiveCallback(NetWebviewActivity.this, type, response), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (type == 1) {
                            if (envelopeDialog != null) {
                                envelopeDialog.dismiss();
                            }
                        } else {
                            if (imageAdDialog != null) {
                                imageAdDialog.dismiss();
                            }
                        }
                    }
                }));

    }

}
