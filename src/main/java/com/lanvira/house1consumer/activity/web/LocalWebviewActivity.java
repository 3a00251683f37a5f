/*
 * Hosts a WebView page and exposes native features to its JavaScript through bridge objects
 * registered as "android", "back" and "myObj". Page scripts call the bridge methods on a WebView
 * background thread. Those methods store the page callback names they receive in fields and post
 * UI work through myweb.post. Results return later as "javascript:" loads or evaluateJavascript
 * calls naming those callbacks, arriving through onActivityResult (file inputs, login, code
 * scanning), MyBroadcastReceiver (pay and login steps), the token refresh request and DownloadTask
 * progress in onProgress. initData wires views, WebView, photo picker, location and receiver, and
 * onDestroy tears the WebView and location updates down.
 */
package com.lanvira.house1consumer.activity.web;

import app.lifecycle.Detachable;
import app.util.LogUtils2;
import app.util.SdCardUtils;
import app.util.StatusBarUtil;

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
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.CoordinateUtils;
import com.lanvira.house1consumer.util.FileOpenUtils;
import com.lanvira.house1consumer.util.WxShareHelper;
import com.lanvira.house1consumer.helper.PhotoPicker;
import com.lanvira.house1consumer.helper.download.DownloadListener2;
import com.lanvira.house1consumer.helper.download.DownloadProgress;
import com.lanvira.house1consumer.helper.download.DownloadTask;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.BjLoginBean;
import com.lanvira.house1consumer.model.bean.NewLoginBackResult;
import com.lanvira.house1consumer.model.bean.NewRefreshTokenResult;
import com.lanvira.house1consumer.model.bean.NewYkhInfoBean;
import com.lanvira.house1consumer.model.bean.UpdateInfoBean;
import com.lanvira.house1consumer.model.bean.WebViewToolBarBean;
import com.lanvira.house1consumer.model.body.ImageReturnBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DownloadListener2 so the DownloadTask started by downloadFile can report its progress
 * back through onProgress.
 */
public class LocalWebviewActivity extends BaseActivity implements DownloadListener2 {

    /**
     * Page address that reloadHandler reloads. initData sets it to Account.WEBURL plus the httpurl
     * extra, onCreate sets it to the local or direct page, and onReceivedError resets it to the
     * WEBURL form.
     */
    private String url;
    private String bjh5Url;
    /**
     * Single-Uri chooser callback. The picker dialog's dismiss handler answers it with null when
     * no array callback is pending.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Pending answer for the page's file input, set by onShowFileChooser. It must be answered
     * once, either by onActivityResult (which then clears it) or by the picker dialog's dismiss
     * handler.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    @BindView(R.id.mychatweb)
    WebView myweb;
    @BindView(R.id.loadingTv)
    ProgressBar loadingTv;
    @BindView(R.id.loadingbar)
    ProgressBar title_bar;
    @BindView(R.id.web_title_back)
    LinearLayout finish;
    @BindView(R.id.btn_back)
    ImageButton back;
    @BindView(R.id.btn_go)
    ImageButton forward;
    @BindView(R.id.btn_refresh)
    ImageButton refresh;
    @BindView(R.id.webviewRelativeLayout)
    LinearLayout parent;
    @BindView(R.id.follow_iv)
    ImageView followIv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    @BindView(R.id.title)
    TextView titleTv;
    private PhotoPicker imagePicker;
    private CameraControlDialog pickerDialog;
    /**
     * Request code for a camera capture started for a page file input. onActivityResult answers
     * that input with cameraFileUri rather than the returned Intent.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request code for a gallery pick started for a page file input. The answer is the Uri in the
     * returned Intent's data.
     */
    private final static int FILECHOOSER_RESULTCODE_4_0 = 0;
    /**
     * Request code for the code scanner started by jsCtrlScanPic. Its result is handed to the
     * page's JsCtrlScanPicRes function.
     */
    private final static int PAY_RESULTCODE = 10004;
    /**
     * Output Uri handed to the camera app before it starts. It is read back in onActivityResult
     * because the capture result for this request is taken from here, not from the result Intent.
     */
    private Uri cameraFileUri;
    private List<ImageReturnBean> imageBeans;
    /**
     * Callback name read by jsCtrlCaptureLibarayPic. The picker callback in initData sends its
     * result to the fixed function jsCtrlCaptureLibarayPicRes.
     */
    private String captureCallbackName;
    private String refreshCallbackName;
    private WxShareHelper shareHelper;

    /**
     * Shared by jsCtrlPayMoney and jsCtrlWXLogin. Whichever ran last names the page function that
     * MyBroadcastReceiver calls with each pay or login step.
     */
    private String payCallbackName;
    /**
     * Set by jsCtrlPayMoney and echoed back with a step "1" pay result. MyBroadcastReceiver clears
     * it on any other step.
     */
    private String prepayId;
    private MyBroadcastReceiver payReceiver;
    /**
     * locality and addressLine come from the geocoder in fetchCurrentLocation; longitude and
     * latitude are the converted coordinates stored as strings by saveLocation. All four stay null
     * until a fix has been found, and jsCtrlLocationGPS returns them.
     */
    private String locality;
    private String addressLine;
    private String longitude;
    private String latitude;

    /**
     * Obtained in requestLocation and released in onDestroy, so onDestroy relies on
     * requestLocation having run from initData.
     */
    private LocationManager locationManager;
    /**
     * Newest fix, either from locationListener or from a provider's last known location.
     * requestLocation overwrites it while it scans the providers.
     */
    private Location lastLocation;
    /**
     * Right-hand toolbar actions sent by jsCtrlNavigationRigBtns. Entry 0 drives the share icon
     * and entry 1 the follow icon.
     */
    private List<WebViewToolBarBean> toolBarItems;
    private TextView loadingTitleTv;
    /**
     * Built lazily by showDownloadProgress and reused for every later download.
     */
    private ProgressDialog progressDialog = null;       //下载进度条
    /**
     * Evaluated once when the activity object is constructed. Both downloadFile and onProgress
     * build file paths from it.
     */
    private final String downloadDir = Environment.getExternalStorageDirectory().toString() + "/YKH/download";
    private String downloadFileName;    //下载的文件名字

    /**
     * Set when the picker dialog launches the camera or gallery. Its dismiss handler then knows
     * the answer will come through onActivityResult and does not send an empty result.
     */
    private boolean pickerOpened = false;

    private String scanCallbackName = null;
    /**
     * Built with no explicit Looper while the activity is constructed on the main thread, so loads
     * run there. HandlerJsBridge sends what 0 from the bridge thread to reload url; any other what
     * value is ignored.
     */
    Handler reloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                myweb.loadUrl(url);
            }
        }
    };

    /**
     * Sends the stored refresh token, client id and secret and phone to ApiClient.refreshToken,
     * but only while Account.isLogin() is true. On code 200 it saves the new access and refresh
     * tokens, then calls the page function in refreshCallbackName with no arguments. Any other
     * code or an error gives the page no callback.
     */
    private void refreshLoginToken() {
        if (Account.isLogin()) {
            addDisposable(ApiClient.refreshToken(new NewRefreshTokenResult(Account.clientId, Account.clientSecret, Account.ykhRefreshToken, "client_app", "phone", Account.phone))
                    .subscribe(new Consumer<Result<NewLoginBackResult>>() {
                        @Override
                        public void accept(Result<NewLoginBackResult> newLoginBackResult) throws Exception {
                            if (newLoginBackResult.getCode() == 200) {

                                Account.saveYkhToken(context, newLoginBackResult.getData().getAccess_token(), newLoginBackResult.getData().getRefresh_token());
                                // WebView calls must run on its UI thread, so the JavaScript call
                                // is posted to the view instead of being made inside the response
                                // consumer.
                                myweb.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        myweb.loadUrl("javascript:" + refreshCallbackName + "()");
                                    }
                                });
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
     * Builds the horizontal dialog once and shows it again on later downloads. Tapping outside
     * does not close it. Its cancel button cancels the dialog, which fires the OnCancelListener
     * that downloadFile attaches to stop the running task.
     */
    private void showDownloadProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("下载中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                    dialog.cancel();
                }
            });
        }
        progressDialog.show();
    }

    /**
     * Release string of the platform, used as systemVersion in jsCtrlDeviceInfo.
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Requests the update info. Code 200 passes the data to handleUpdateInfo, any other code shows
     * the no-update toast, and a failure is only logged. The callback is subscribed first and then
     * registered through addDisposable.
     */
    private void checkAppVersion() {
        Observable<Result<UpdateInfoBean>> observable = ApiClient.getUpdateInfo();
        ApiCallback<Result<UpdateInfoBean>> apiCallback = new ApiCallback<Result<UpdateInfoBean>>() {
            @Override
            public void onSuccess(Result<UpdateInfoBean> bodyResult) {
                if (bodyResult.getCode() == 200) {
                    UpdateInfoBean bean = bodyResult.getData();
                    LocalWebviewActivity.this.handleUpdateInfo(bean);
                } else {
                    MyApplication.showToast("暂无更新");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils2.logDebug("e-------------------->" + e.getMessage());
            }
        };
        observable.subscribe(apiCallback);
        addDisposable(apiCallback);
    }

    /**
     * Receives the pay and login broadcasts registered in initData and forwards each as one JSON
     * object to the page function in payCallbackName. For example, code "1" with type "login" and
     * loginCode "x" gives {"step":"1","code":"x"}. Code "1" with any other type gives
     * {"step":"1","prepayid":...}. Any other code gives only the step.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("code");
            String type = intent.getStringExtra("type");
            LogUtils2.logDebug("message+++++++++" + message);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("step", message);
                if (message.equals("1")) {
                    if (type.equals("login")) {
                        jsonObject.put("code", intent.getStringExtra("loginCode"));
                    } else {
                        jsonObject.put("prepayid", prepayId);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // prepayId survives a step "1" result and is dropped on every other step, so a new
            // payment must set it again through jsCtrlPayMoney.
            if (!message.equals("1")) {
                prepayId = null;
            }
            String json = jsonObject.toString();
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils2.logDebug("funResultPay======" + payCallbackName + "payRes=====" + json.toString());
                    myweb.loadUrl("javascript:" + payCallbackName + "(" + json + ")");
                }
            });


        }
    }

    /**
     * Does nothing when the WebView has no back history, so the toolbar back button never leaves
     * the activity.
     */
    private void goBackInWeb() {
        if (myweb.canGoBack()) {
            myweb.goBack();
        }
    }

    private void goForwardInWeb() {
        if (myweb.canGoForward()) {
            myweb.goForward();
        }
    }

    /**
     * Looks up the views directly alongside the ButterKnife bindings and shows "loading" in the
     * title. It also builds the camera/gallery dialog that answers the page's file inputs.
     */
    private void initViews() {
        //webview
        myweb = (WebView) findViewById(R.id.mychatweb);
        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        title_bar = (ProgressBar) findViewById(R.id.loadingbar);
        loadingTv = (ProgressBar) findViewById(R.id.loadingTv);
        loadingTitleTv = (TextView) findViewById(R.id.title);
        loadingTitleTv.setText("正在加载");
        finish = (LinearLayout) findViewById(R.id.web_title_back);
        parent = (LinearLayout) findViewById(R.id.webviewRelativeLayout);
        // Each action launches another activity for a result. The request code tells
        // onActivityResult whether to read cameraFileUri (code 1) or the returned data Uri (code
        // 0).
        pickerDialog = new CameraControlDialog(this, new CameraControlDialog.CameraActionListener() {
            @Override
            public void onOpenCamera() {
                Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //如果外部储存可用
                if (SdCardUtils.isAvailable()) {
                    try {
                        // The photo is written under AppConfig.SAVE_IMG_PATH, which is created on
                        // first use, with a name built from the current time in milliseconds, e.g.
                        // <millis>.jpg.
                        File fileStore = new File(AppConfig.SAVE_IMG_PATH);
                        if (!fileStore.exists()) {
                            fileStore.mkdirs();
                        }
                        StringBuffer sb = new StringBuffer();
                        sb.append(fileStore.getAbsolutePath())
                                .append("/")
                                .append(System.currentTimeMillis())
                                .append(".jpg");
                        LogUtils2.logDebug(sb.toString());
                        Intent i = new Intent("android.media.action.IMAGE_CAPTURE");

                        if (Build.VERSION.SDK_INT >= 24) {
                            File file = new File(sb.toString());
                            cameraFileUri = FileProvider.getUriForFile(LocalWebviewActivity.this, "com.lanvira.house1consumer.provider", file);
                            i.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);
                        } else {
                            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(sb.toString())));
                        }
                        startActivityForResult(i, FILECHOOSER_RESULTCODE);
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(LocalWebviewActivity.this, "没有找到储存目录", Toast.LENGTH_LONG).show();
                    }
                    // Set even when no camera app was found. When external storage is unavailable
                    // nothing is launched and the flag stays false, so a later dismiss answers the
                    // file input with an empty result.
                    pickerOpened = true;
                }
            }

            @Override
            public void onChooseImage() {
                Intent i = new Intent();
                i.setType("image/*");
                i.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(i, FILECHOOSER_RESULTCODE_4_0);
                pickerOpened = true;
            }
        });
        // A dismiss that follows a launch only resets the flag, because onActivityResult will
        // answer. A plain dismiss answers the pending input with an empty array, or null for the
        // single-Uri form, so the page is not left waiting.
        pickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (pickerOpened) {
                    pickerOpened = false;
                    return;
                }

                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(new Uri[]{});
                } else if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            }
        });
    }

    /**
     * Configures the settings, registers the bridge objects and installs the page, chrome and
     * download listeners. Objects added with addJavascriptInterface appear in JavaScript only
     * after the next page load, so they must be registered before the page is loaded.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebView() {

        myweb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings settings = myweb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(true);
        // Pages loaded from file URLs may not read other file URLs or other origins, even though
        // plain file and content access is on.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);


        myweb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        myweb.getSettings().setJavaScriptEnabled(true);//开启JS
        myweb.getSettings().setDomStorageEnabled(true);
        myweb.removeJavascriptInterface("searchBoxJavaBredge_");
        myweb.getSettings().setAppCacheEnabled(true);//开启应用缓存
        // getDir returns the app's private "cache" directory, creating it if absent, and its path
        // becomes the app cache location.
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        myweb.getSettings().setUseWideViewPort(true);
        myweb.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every resource load go to the network instead of the HTTP cache.
        myweb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myweb.getSettings().setAppCachePath(appCachePath);
        myweb.getSettings().setPluginState(WebSettings.PluginState.ON);
        myweb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        myweb.getSettings().setUseWideViewPort(true);   //将图片调整到适合WebView的大小
        myweb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        myweb.getSettings().setLoadWithOverviewMode(true);
        // WebJsBridge is registered twice, as "back" and "android", so page script reaches the
        // same methods under either name. The two instances share this activity's fields, such as
        // the callback names.
        myweb.addJavascriptInterface(new HandlerJsBridge(), "myObj");
        myweb.addJavascriptInterface(new WebJsBridge(), "back");
        myweb.addJavascriptInterface(new WebJsBridge(), "android");

        myweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView str, String textUrl) {
                loadingTv.setVisibility(View.GONE);
                title_bar.setVisibility(View.GONE);
                refresh.setVisibility(View.GONE);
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

                super.onPageFinished(str, textUrl);

            }


            @Override
            public void onPageStarted(WebView view, final String textUrl, Bitmap favicon) {
                LogUtils2.logDebug("url---------------------->" + textUrl);

                loadingTv.setVisibility(View.VISIBLE);
                title_bar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, textUrl, favicon);

            }


            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                LogUtils2.logInfo(description + " --错误代码：" + errorCode);
                // Rebuilds url as Account.WEBURL plus the httpurl extra and passes it to
                // evaluateJs, then shows the description and error code in a toast.
                url = Account.WEBURL + getIntent().getStringExtra("httpurl");
                evaluateJs(myweb, url);
                MyApplication.showToast(description + " 错误代码：" + errorCode);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Returning true stops the WebView from loading the URL itself. Empty URLs and every
            // scheme other than http and file are blocked. "tel:123" first opens the dialer and
            // then falls through to return true. http and https links are decided by
            // AppUtils2.openOtherSiteInBrowser with the httpurl extra, and file links load inside
            // the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                }
                if (url.startsWith("http")) {
                    return AppUtils2.openOtherSiteInBrowser(LocalWebviewActivity.this, url, getIntent().getStringExtra("httpurl"));
                }
                if (url.startsWith("file")) {
                    return false;
                }
                return true;


            }
        });

        myweb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and drives the loadingTv progress bar directly.
                loadingTv.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);

            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            // Stores the callback and shows the camera/gallery dialog. Returning true commits to
            // invoking the callback later, which onActivityResult or the dialog's dismiss handler
            // does. The accepted types in fileChooserParams are not read, so every input gets the
            // same two choices.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                filePathCallbacks = filePathCallback;
                pickerDialog.show();
                return true;
            }


        });


        // 监听下载功能，当用户点击下载链接的时候，下载该文件
        myweb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Every download link goes to downloadFile. The user agent, content disposition,
                // MIME type and length are not passed on; the file name comes from the URL's
                // suffix.
                downloadFile(url);
            }
        });
    }

    /**
     * Guards against a null WebView.
     */
    private void reloadWebView() {
        if (myweb != null) {
            myweb.reload();
        }
    }

    @OnClick(R.id.btn_back)
    void btn_back() {
        goBackInWeb();
    }


    @OnClick({R.id.btn_go})
    void btn_go() {
        goForwardInWeb();
    }

    @OnClick({R.id.btn_refresh})
    void btn_refresh() {
        reloadWebView();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //网页选择文件: 0 相册, 1 拍照; 取消时交回空结果
        if ((requestCode == FILECHOOSER_RESULTCODE_4_0 || requestCode == FILECHOOSER_RESULTCODE) && filePathCallbacks != null) {
            // Worked cases: a cancelled pick gives null. Request 1 with RESULT_OK gives
            // cameraFileUri. Request 0 with RESULT_OK gives data.getData(), or null when no Intent
            // came back. Null becomes an empty array so the input is still answered.
            Uri picked = resultCode != RESULT_OK ? null : requestCode == FILECHOOSER_RESULTCODE ? cameraFileUri : data == null ? null : data.getData();
            filePathCallbacks.onReceiveValue(picked == null ? new Uri[]{} : new Uri[]{picked});
            // Cleared so a later result with the same request code cannot answer the same input
            // twice.
            filePathCallbacks = null;
        }

        // Everything below needs RESULT_OK, so a cancelled login, scan or photo pick sends nothing
        // to the page.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            // PhotoPicker results, from the dialog opened by jsCtrlCaptureLibarayPic, go back to
            // the picker. The picker reports through the callback installed in initData.
            case PhotoPicker.REQUEST_CAMERA:
            case PhotoPicker.REQUEST_ALBUM:
                LogUtils2.logDebug("data---------------->" + data);
                imagePicker.onActivityResult(requestCode, "", data);
                break;
            // 10002 is the request code jsCtrlUserLogin gives LoginActivity. A successful login
            // calls the page's jsCtrlUserLoginRes with no arguments.
            case 10002:

                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        myweb.loadUrl("javascript:jsCtrlUserLoginRes()");
                    }
                });
                break;
            // The SCAN_RESULT extra is passed to JsCtrlScanPicRes. scanCallbackName from
            // jsCtrlScanPic appears only in the log line.
            case PAY_RESULTCODE: {
                if (data != null) {
                    myweb.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils2.logDebug("funResultPay======" + scanCallbackName + "payRes=====" + data.getStringExtra("SCAN_RESULT"));
                            // 扫码结果作为 JS 字符串字面量传入，避免注入
                            String script = String.format("javascript:JsCtrlScanPicRes(%s)", JSONObject.quote(data.getStringExtra("SCAN_RESULT")));
                            myweb.evaluateJavascript(script, null);
                        }
                    });

                }
                break;
            }
            default:
                break;
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @OnClick({R.id.follow_iv, R.id.share_iv})
    void onClick(View v) {
        LogUtils2.logInfo("click=========");
        switch (v.getId()) {
            case R.id.follow_iv:        //关注
                myweb.post(new Runnable() {
                               @Override
                               public void run() {
                                   LogUtils2.logInfo("click=========" + toolBarItems.get(1).getOption() + "()");
                                   myweb.loadUrl("javascript:" + toolBarItems.get(1).getOption() + "()");
                               }
                           }

                );

                break;

            case R.id.share_iv:     //分享
                myweb.post(new Runnable() {
                               @Override
                               public void run() {
                                   LogUtils2.logInfo("click=========" + toolBarItems.get(0).getOption());
                                   myweb.loadUrl("javascript:" + toolBarItems.get(0).getOption() + "()");
                               }
                           }

                );
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts cookie syncing and drops session cookies before choosing the start page. Without
        // a bjh5 extra, the index.html served by the app's FileProvider opens with httpurl as its
        // fragment, e.g. httpurl "order/list" gives ".../index.html#order/list". With bjh5 set,
        // httpurl itself is loaded.
        super.onCreate(savedInstanceState);
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();

        bjh5Url = getIntent().getStringExtra("bjh5");
        if (TextUtils.isEmpty(bjh5Url)) {
            url = "content://com.lanvira.house1consumer.provider/html/www/index.html#" + getIntent().getStringExtra("httpurl");
        } else {
            url = getIntent().getStringExtra("httpurl");
        }
        // Skipped when the activity is being recreated, because onRestoreInstanceState restores
        // the WebView's own history instead.
        if (savedInstanceState == null) {

            myweb.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The view is taken out of its parent and cleared before destroy(), since no WebView
        // method may be called after destroy(). The WebView database files and the cache directory
        // entry are deleted along the way.
        parent.removeView(myweb);
        myweb.clearHistory();
        myweb.clearFormData();
        deleteDatabase("WebView.db");
        deleteDatabase("WebViewCache.db");
        getCacheDir().delete();
        myweb.removeAllViews();
        myweb.destroy();


        // Stops the GPS and network updates that requestLocation registered for locationListener.
        locationManager.removeUpdates(locationListener);
        locationManager = null;
        LogUtils2.logDebug("------- 已经退出-----");
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, page history is used first and the key is consumed. With no history
        // the activity finishes and false is returned. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) //表示按返回键
        {
            if (myweb != null && myweb.canGoBack()) {
                goBackInWeb();
                return true;
            } else {
                finish();
            }
            return false;

        }
        LogUtils2.logDebug("onKeyDown====");
        return super.onKeyDown(keyCode, event);

    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the back/forward list and picker state saved by onSaveInstanceState. onCreate
        // skips its initial load in this case.
        myweb.restoreState(savedInstanceState);
        imagePicker.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView history and picker state so a recreated activity, for example after
        // rotation, resumes the same page. imagePicker exists only after initData has run.
        myweb.saveState(outState);
        imagePicker.saveState(outState);
    }

    @OnClick(R.id.web_title_back)
    void web_title_back() {
        LogUtils2.logDebug("cUrl----------------->" + myweb.getUrl());
        myweb.post(new Runnable() {
            @Override
            public void run() {
                if (myweb != null && myweb.canGoBack()) {
                    myweb.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    public class WebJsBridge {
        @JavascriptInterface
        public void callPhone(String phoneNum) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsCtrlScanPic(String reqParamsJSONStr) throws JSONException {
            JSONObject jsonObject = new JSONObject(reqParamsJSONStr);
            scanCallbackName = jsonObject.getString("funcResult");
            Intent scanCodeIntent = new Intent(context, ScanCodeActivity.class);

            ((Activity) context).startActivityForResult(scanCodeIntent, PAY_RESULTCODE);

        }

        @JavascriptInterface
        public void jsCtrlCloseCurrentVC() {
            LogUtils2.logDebug("webview调用返回");
            finish();
        }

        @JavascriptInterface
        public void jsCallPhone(String phoneNum) {
            LogUtils2.logInfo("jsCallPhone===" + phoneNum);
            myweb.post(new Runnable() {
                @SuppressLint("MissingPermission")
                @Override
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:12345678901"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

        }

        /**
         * 获取定位信息
         */
        @JavascriptInterface
        public String jsCtrlLocationGPS() throws JSONException {
            // Refreshes the location synchronously, then returns longitude, latitude, locality,
            // name (the address line) and cityId. cityId is the cityId key of Account.getLastCity,
            // or the fixed default below when nothing is stored. With no new fix, the previous
            // values come back, or nulls before the first fix.
            saveLocation(fetchCurrentLocation(LocalWebviewActivity.this));
            String jsonData = Account.getLastCity(LocalWebviewActivity.this);
            String city = "";
            if (!TextUtils.isEmpty(jsonData)) {
                JSONObject jsonObject = new JSONObject(jsonData);
                city = jsonObject.getString("cityId");
            } else {
                city = "360100";
            }
            Map<String, Object> map = new HashMap<>();
            map.put("longitude", longitude);
            map.put("latitude", latitude);
            map.put("locality", locality);
            map.put("name", addressLine);
            map.put("cityId", city);
            LogUtils.d("params---------------->" + GsonUtils.toJson(map));

            return GsonUtils.toJson(map);
        }


        @JavascriptInterface
        public void jsCtrlNavigationTitle(final String title) {
            final String finalTitle = title;
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    titleTv.setText(finalTitle);
                }
            });
        }

        @JavascriptInterface
        public void jsCtrlOpenURLLink(String urlStr) throws JSONException {
            JSONObject jsonObject = new JSONObject(urlStr);
            String isOpenNewStr = jsonObject.getString("openNew");
            String urlStr2 = jsonObject.getString("openURL");
            myweb.post(() -> {
                if (urlStr2.startsWith("http") && !AppUtils2.openOtherSiteInBrowser(LocalWebviewActivity.this, urlStr2, getIntent().getStringExtra("httpurl"))) {
                    myweb.loadUrl(urlStr2);
                }
            });
        }


        @JavascriptInterface
        public void jsCtrlNavigationBarHidden(String reqParams) {

            // Any value other than "1", not only "0", shows the native bar.
            if (reqParams.equals("1")) {//1隐藏，0 不隐藏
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
        public String getUserInfo() {

            return "sss";
        }

        @JavascriptInterface
        public void jsCtrlSMSShare(String reqParams) throws JSONException {
            LogUtils2.logDebug("sssssssssssss" + reqParams);
            JSONObject jsonObject = new JSONObject(reqParams);

            String funcResult = jsonObject.getString("funcResult");
            String channel = jsonObject.getString("channel");
            String scene = jsonObject.getString("scene");
            String path = jsonObject.getString("path");
            String shareType = jsonObject.getString("shareType");
            String title = jsonObject.getString("title");
            String webURL = jsonObject.getString("webURL");
            String desc = jsonObject.getString("desc");
            String thumbImg = jsonObject.getString("thumbImg");
            String originImg = jsonObject.getString("originImg");
            String spare = jsonObject.getString("spare");
            // 去掉图片数据前 22 个字符的 base64 前缀
            String thumbImgBase64Str = "";
            String originImgBase64Str = "";
            // An image string that is empty or 22 characters or shorter yields an empty payload. A
            // longer one keeps everything after its first 22 characters.
            if (!TextUtils.isEmpty(thumbImg))
                if (thumbImg.length() > 22)
                    thumbImgBase64Str = thumbImg.substring(22);
            if (!TextUtils.isEmpty(originImg))
                if (originImg.length() > 22)
                    originImgBase64Str = originImg.substring(22);


            Account.setRes(LocalWebviewActivity.this,thumbImgBase64Str);

            if (channel.equals("0")) {  //微信
                switch (shareType) {
                    case "0":   //文字
                        WxShareHelper.TextShare textShare = (WxShareHelper.TextShare) shareHelper.createTextShare(title);
                        shareHelper.share(textShare, 1, Integer.parseInt(scene));
                        break;
                    case "1":   //网页
                        WxShareHelper.WebpageShare webpageShare = (WxShareHelper.WebpageShare) shareHelper.createWebpageShare(title, desc, webURL, thumbImgBase64Str);
                        shareHelper.share(webpageShare, 3, Integer.parseInt(scene));
                        break;
                    case "2":   //图片
                        WxShareHelper.ImageShare imageShare = (WxShareHelper.ImageShare) shareHelper.createImageShare(originImgBase64Str);
                        shareHelper.share(imageShare, 2, Integer.parseInt(scene));
                        break;
                    case "3":   //小程序
                        WxShareHelper.MiniProgramShare miniProgramShare = (WxShareHelper.MiniProgramShare) shareHelper.createMiniProgramShare(title, desc, webURL, thumbImgBase64Str, path);
                        shareHelper.share(miniProgramShare, 5, Integer.parseInt(scene));
                        break;

                    default:
                        break;
                }
            }
        }

        @JavascriptInterface
        public void setTranslucentColor(final String color) {

            // Only non-empty strings containing '#' are tried, e.g. "#ff0000". Color.parseColor
            // throws IllegalArgumentException for text it cannot parse, and the catch swallows it.
            if (!TextUtils.isEmpty(color) && color.contains("#")) {
                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StatusBarUtil statusBarUtil = null;
                            statusBarUtil.setStatusBarColor(LocalWebviewActivity.this, Color.parseColor(color));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        }

        @JavascriptInterface
        public void jsCtrlBack() {
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    if (myweb != null && myweb.canGoBack()) {
                        myweb.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void jsCtrlWXLogin(String param) throws JSONException {
            String APP_ID = "YOUR_WECHAT_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(LocalWebviewActivity.this, APP_ID, true);
            api.registerApp(APP_ID);
            LogUtils2.logInfo("res========");
            JSONObject jsonObject = new JSONObject(param);
            String funcResult = jsonObject.getString("funcResult");
            payCallbackName = funcResult;
            LogUtils2.logInfo("res========funcResult===" + funcResult);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "com.lanvira.house1consumer";
            api.sendReq(req);

        }

        @JavascriptInterface
        @SuppressLint("MissingPermission")
        public String jsCtrlDeviceInfo() throws JSONException {
            PackageInfo packageInfo = null;
            try {
                packageInfo = getPackageManager().
                        getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String brand = AppUtils2.getBrand();

            JSONObject jsonObject = new JSONObject();


            jsonObject.put("systemName", "Android");
            jsonObject.put("systemVersion", getOsVersion());
            jsonObject.put("phoneModel", brand);
            jsonObject.put("phoneUDID", getDeviceId(LocalWebviewActivity.this));
            jsonObject.put("appName", "福物通");
            jsonObject.put("appVersion", packageInfo.versionName);
            jsonObject.put("appBuild", "");
            LogUtils2.logDebug("jsonObject=====" + jsonObject.toString());

            return jsonObject.toString();
        }

        @JavascriptInterface
        public void jsCtrlNavigationRigBtns(String reqParams) throws JSONException {
            if (reqParams == null) {
                return;
            }
            toolBarItems = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(reqParams);
            JSONArray ss = jsonObject.getJSONArray("btns");
            LogUtils2.logInfo("btns =======" + jsonObject.toString());
            LogUtils2.logInfo("ss =======" + ss.toString());
            for (int i = 0; i < ss.length(); i++) {
                JSONObject sss = ss.getJSONObject(i);
                String icon = sss.getString("icon");
                String option = sss.getString("option");
                WebViewToolBarBean webViewToolBarBeans = new WebViewToolBarBean(icon, option);
                toolBarItems.add(webViewToolBarBeans);
            }
            LogUtils2.logInfo("mDatas.size =======" + toolBarItems.size());

            myweb.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        followIv.setVisibility(View.VISIBLE);
                        shareIv.setVisibility(View.VISIBLE);
                        shareIv.setImageBitmap(decodeBase64Image(toolBarItems.get(0).getIcon()));
                        followIv.setImageBitmap(decodeBase64Image(toolBarItems.get(1).getIcon()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        @JavascriptInterface
        public void jsCtrlCaptureLibarayPic(String reqParamsJSONStr) throws JSONException {
            JSONObject jsonObject = new JSONObject(reqParamsJSONStr);
            captureCallbackName = jsonObject.getString("funcResult");
            String sourceType = jsonObject.getString("sourceType");
            String maxSize = jsonObject.getString("maxSize");
            String maxCount = jsonObject.getString("maxCount");
            String retureData = jsonObject.getString("retureData");
            String spare = jsonObject.getString("spare");
            myweb.post(() -> imagePicker.showDialog());

        }


        @JavascriptInterface
        public void jsCtrlUserLogin(String reqParamsJSONStr) {
            LoginActivity.startLoginForResult(LocalWebviewActivity.this, 10002, 1);

        }

        @JavascriptInterface
        public void jsCtrlUserLogout() {
            Account.saveYkhToken(LocalWebviewActivity.this, null, null);
            Account.saveBjInfo(LocalWebviewActivity.this, null);
            Account.saveBjToken(LocalWebviewActivity.this, null, null, 0);
            Account.setAppId(LocalWebviewActivity.this, null);
            setResult(Activity.RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public String jsCtrlUserInfo() throws JSONException {
            Gson gson = new Gson();
            BjLoginBean bjLoginBean = gson.fromJson(Account.bjInfo, new TypeToken<BjLoginBean>() {
            }.getType());
            String json1 = gson.toJson(bjLoginBean);

            NewYkhInfoBean ykhInfoBean = gson.fromJson(Account.ykhInfo, new TypeToken<NewYkhInfoBean>() {
            }.getType());
            String json2 = gson.toJson(ykhInfoBean);

            JSONObject jsonObject = new JSONObject();
            LogUtils2.logInfo("baiji=======" + (bjLoginBean == null ? null : bjLoginBean.getData()) + "fuwutong=========" + json2);


            jsonObject.put("baiji", json1);
            jsonObject.put("fuwutong", json2);

            return jsonObject.toString();
        }


        @JavascriptInterface
        public String jsCtrlTokenInfo() throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", Account.ykhToken);

            return jsonObject.toString();
        }

        @JavascriptInterface
        public void jsCtrlPayMoney(String payData) throws JSONException {
            JSONObject jsonObject = new JSONObject(payData);
            payCallbackName = jsonObject.getString("funcResult");
            String channel = jsonObject.getString("channel");
            String params = jsonObject.getString("params");
            JSONObject params2Json = new JSONObject(params);
            prepayId = params2Json.getString("prepayid");
            WxShareHelper.payWithWeChat(params, LocalWebviewActivity.this);
        }

        @JavascriptInterface
        public void jsCtrlRefreshToken(String chearCacheId) throws JSONException {
            JSONObject jsonObject = new JSONObject(chearCacheId);
            refreshCallbackName = jsonObject.getString("funcResult");
            refreshLoginToken();

        }

        @JavascriptInterface
        public void jsCtrlTransferData(String date) throws JSONException {
            LogUtils2.logInfo("jsCtrlTransferData------------------->" + date);
            String city = null;
            String village = null;
            String updateUser = null;

            try {
                JSONObject jsonObject = new JSONObject(date);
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
                Intent intent = new Intent("com.lanvira.web");
                intent.putExtra("type", "village");
                intent.putExtra("village", village);
                sendBroadcast(intent);
            }

            if (!TextUtils.isEmpty(updateUser)) {
                Intent intent = new Intent("com.lanvira.web");
                intent.putExtra("type", "updateUser");
                intent.putExtra("updateUser", updateUser);
                sendBroadcast(intent);
            }

            if (!TextUtils.isEmpty(city)) {
                Intent intent = new Intent("com.lanvira.web");
                intent.putExtra("type", "city");
                intent.putExtra("city", city);
                sendBroadcast(intent);
            }


        }

        @JavascriptInterface
        public void jsCtrlOpenMap(String reqParamsJSONStr) {
            try {
                JSONObject jsonObject = new JSONObject(reqParamsJSONStr);

                String lat = jsonObject.getString("lat");
                String log = jsonObject.getString("lon");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        public void jsCtrlCheckVersion() {
            checkAppVersion();
        }

        @JavascriptInterface
        public void pickCity(String jsonData) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                if (jsonObject.has("city")) {
                    JSONObject ss = jsonObject.getJSONObject("city");
                    RxBus.getDefault().post(ss.toString(), "pickCity");


                }
                runOnUiThread(LocalWebviewActivity.this::onBackPressed);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils2.logDebug("city------------------>" + jsonData);

        }
    }

    /**
     * Registered as "myObj". Its one method asks reloadHandler to reload url on the main thread.
     */
    public class HandlerJsBridge {

        @JavascriptInterface
        public void fun1FromAndroid(String callbackName) {
            reloadHandler.sendEmptyMessage(0);

        }
    }

    /**
     * Runs the given string as JavaScript in the page and discards the result. initData and
     * onReceivedError pass it the page url.
     */
    public void evaluateJs(WebView webView, String url) {
        webView.evaluateJavascript(url, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        if (progress == null) return;
        switch (progress.getCode()) {
            case 999:
                progressDialog.dismiss();//先关闭进度条
                MyApplication.showToastOnLooper("下载成功，已经下载到" + downloadDir + "目录！");
                Intent intent = FileOpenUtils.openFileIntent(downloadDir + "/" + downloadFileName);
                if (intent != null) startActivity(intent);
                break;
            case -110:
                progressDialog.dismiss();//先关闭进度条
                MyApplication.showToastOnLooper(progress.getMessage());
                break;
            case 111:
                progressDialog.setMax(progress.getTotal());//设置进度条的总长度
                progressDialog.setProgress(progress.getDownloaded());//设置当前已经下载了多少
                break;
        }
    }

    /**
     * Decodes base64 text into a Bitmap. Malformed base64 is caught, and BitmapFactory returns
     * null for bytes it cannot decode, so callers may get null.
     */
    private Bitmap decodeBase64Image(String base64Str) {
        byte[] imgBytes;
        Bitmap bmp = null;
        try {
            imgBytes = Base64.decode(base64Str, Base64.DEFAULT);
            bmp = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_webview;
    }

    @Override
    public Detachable getPresenter() {
        return null;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();

    }

    @Override
    protected int setupStatusBar() {
        // Makes the status bar white and switches it to the light style. The return value goes
        // back to BaseActivity.
        StatusBarUtil.setStatusBarColor(LocalWebviewActivity.this, Color.parseColor("#ffffff"));
        StatusBarUtil.setLightStatusBar(LocalWebviewActivity.this);
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();
        url = Account.WEBURL + getIntent().getStringExtra("httpurl");
        initViews();
        LogUtils2.logDebug("url=====" + url);
        initWebView();
        evaluateJs(myweb, url);
        shareHelper = WxShareHelper.getInstance(LocalWebviewActivity.this);

        imagePicker = new PhotoPicker(this, 6);
        imagePicker.setCropSize(3);

        //获取选择文件的回调
        imagePicker.setCallback((path, name) -> {

                    // Each picked image replaces the list, so the page always receives exactly one
                    // image, shaped as {"params":{"images":[...]}} with the bean's fields as Gson
                    // names them.
                    imageBeans = new ArrayList<>();

                    ImageReturnBean imageReturnBean = new ImageReturnBean(path, name);
                    imageBeans.add(imageReturnBean);
                    Map<String, List<ImageReturnBean>> resMap = new HashMap<>();
                    resMap.put("images", imageBeans);

                    Map<String, Map<String, List<ImageReturnBean>>> paramMap = new HashMap<>();
                    paramMap.put("params", resMap);
                    String res = GsonUtils.toJson(paramMap);
                    myweb.post(() -> {
                        // The JSON text is wrapped in single quotes, so jsCtrlCaptureLibarayPicRes
                        // receives it as a string to parse.
                        String script = String.format("javascript:jsCtrlCaptureLibarayPicRes('%s')", res);
                        myweb.evaluateJavascript(script, null);
                    });


                }
        );
        // Through requestLocation this also starts the location updates that onDestroy later
        // removes.
        saveLocation(fetchCurrentLocation(LocalWebviewActivity.this));
        // The null check registers the pay and login receiver once per activity instance.
        if (payReceiver == null) {
            payReceiver = new MyBroadcastReceiver();
            IntentFilter it = new IntentFilter();
            it.addAction("com.lanvira.pay");
            it.addAction("com.lanvira.login");
            registerAppReceiver(payReceiver, it);

        }
    }

    /**
     * Starts ChatWebviewActivity with the httpurl extra under the given request code.
     */
    public static void startForResult(Activity activity, String httpurl, int code) {
        Intent intent = new Intent(activity, ChatWebviewActivity.class);
        intent.putExtra("httpurl", httpurl);
        activity.startActivityForResult(intent, code);
    }

    public static void start(Activity activity, String httpurl) {
        start4(activity, httpurl);
    }

    public static void start4(Activity activity, String httpurl) {
        Intent intent = new Intent(activity, ChatWebviewActivity.class);
        intent.putExtra("httpurl", httpurl);
        activity.startActivity(intent);
    }

    /**
     * Converts the raw fix with CoordinateUtils.convertToGcj02 and stores the result as decimal
     * strings. A null location leaves the previous values. The AMapLocation copy only carries the
     * converted values into the strings.
     */
    public void saveLocation(Location location) {
        if (location != null) {
            LatLng sourceLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng desLatLng = CoordinateUtils.convertToGcj02(sourceLatLng);
            AMapLocation desLocation = new AMapLocation(location);

            desLocation.setLatitude(desLatLng.latitude);
            desLocation.setLongitude(desLatLng.longitude);
            longitude = desLocation.getLongitude() + "";
            latitude = desLocation.getLatitude() + "";
        }
    }


    /**
     * Keeps only the newest fix. requestLocation registers it with both the GPS and network
     * providers.
     */
    public final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            lastLocation = location;
        }


        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    @SuppressLint("MissingPermission")
    private Location requestLocation(final Context context) {
        locationManager =
                (LocationManager) context.getApplicationContext()
                        .getSystemService(LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0,
                locationListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0,
                locationListener);
        // 依次取已启用提供者的最后已知位置，直到取到为止
        List<String> alreadyRegisteredProviders =
                locationManager.getProviders(true);
        for (int i = 0; i < alreadyRegisteredProviders.size()
                && (lastLocation = locationManager.getLastKnownLocation(alreadyRegisteredProviders.get(i))) == null; i++) {
        }


        return lastLocation;
    }

    /**
     * Takes the fix from requestLocation and, when present, reverse-geocodes at most one address
     * to fill addressLine (its first line) and locality. A geocoder IOException leaves both
     * unchanged. With no fix it shows a failure toast and returns null.
     */
    private Location fetchCurrentLocation(Context context) {
        LogUtils2.logDebug("*************获取定位权限1 - 开始");

        Location lastLocation = requestLocation(context);
        if (lastLocation != null) {
            String location = "{code: '0',type:'2',data: {longitude: '" + lastLocation.getLongitude() + "',latitude: '" + lastLocation.getLatitude() + "'}}";
            Geocoder gcd = new Geocoder(LocalWebviewActivity.this);
            List<Address> addresses = null;
            try {
                addresses = gcd.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            //address为结果，取一位即可。
            if (addresses != null) {
                if (addresses.size() > 0) {
                    // The loop keeps the last address's values; with a limit of 1, that is the
                    // only one.
                    for (int i = 0; i < addresses.size(); i++) {
                        Address address = addresses.get(i);
                        addressLine = address.getAddressLine(0);

                        locality = address.getLocality();
                        LogUtils2.logDebug("addString=====" + locality);
                    }
                }
            }
            String latLongString = "维度：" + lastLocation.getLatitude() +
                    "\n经度：" + lastLocation.getLongitude();

            LogUtils2.logDebug("*************经纬度：" + latLongString);
        } else {
            Toast.makeText(context, "位置信息获取失败", Toast.LENGTH_SHORT).show();
        }

        LogUtils2.logDebug("location--------------------->" + GsonUtils.toJson(lastLocation));

        return lastLocation;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        if (tm.getDeviceId() != null) {
            return tm.getDeviceId();
        } else {
            return Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
    }

    /**
     * A missing or invalid AppInfo shows the no-update toast. An empty version string on either
     * side returns silently. Otherwise the dialog appears only when compareVersion(installed,
     * server) is negative, and any other result shows the toast.
     */
    private void handleUpdateInfo(UpdateInfoBean bean) {
        final UpdateInfoBean.AppInfo appInfo = bean.getAppInfo();
        if (appInfo == null || appInfo.invalid()) {
            MyApplication.showToast("暂无更新");
            return;
        }
        String verCodeStr = AppUtils.getAppVersionName();
        String newVerStr = appInfo.getVersion();

        if (TextUtils.isEmpty(verCodeStr) || TextUtils.isEmpty(newVerStr)) {
            return;
        }
        if (AppUtils2.compareVersion(verCodeStr, newVerStr) < 0) {
            showUpdateDialog(appInfo);
        } else {
            MyApplication.showToast("暂无更新");
        }
    }


    /**
     * A mandatory update makes the dialog non-cancelable and leaves out the cancel button. The
     * update button opens the download link with ACTION_VIEW and, like any AlertDialog button,
     * also closes the dialog.
     */
    private void showUpdateDialog(UpdateInfoBean.AppInfo appInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(String.format("更新提示(%s)", appInfo.getVersion()));
        builder.setMessage(appInfo.getDesc());
        builder.setCancelable(!appInfo.isMust());
        builder.setPositiveButton("更新", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.getDownload()));
            startActivity(intent);
        });
        if (!appInfo.isMust()) {
            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
        }
        builder.show();
    }

    /**
     * Requires mounted external storage and creates downloadDir if needed. It shows the progress
     * dialog and runs a DownloadTask on a new thread writing to downloadDir/<millis><suffix>, e.g.
     * suffix ".pdf" gives <millis>.pdf. downloadFileName is a field, so onProgress opens the
     * latest download's file.
     */
    private void downloadFile(String url) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            MyApplication.showToast("SD卡不可用！");
            return;
        }
        File fileDownloadPath = new File(downloadDir);
        if (!fileDownloadPath.exists()) fileDownloadPath.mkdirs();
        LogUtils2.logJson("下载了");
        showDownloadProgress();
        String fileType = AppUtils2.getFileSuffix(url);
        downloadFileName = System.currentTimeMillis() + fileType;
        final DownloadTask task = new DownloadTask(url, fileDownloadPath.getAbsolutePath() + "/" + downloadFileName, this);
        new Thread(task).start();
        // Installed after the thread starts and replaced on every download, so cancelling the
        // reused dialog stops the most recent task.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                task.cancel();
            }
        });
    }

}
