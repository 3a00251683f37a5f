/*
 * Shows a web page whose URL arrives in the "httpurl" extra, which start() puts and initData()
 * reads. initData also builds the image-source dialog and configures the WebView, and
 * loadInitialUrl loads the stored URL after the base class's own step. The dialog's camera and
 * gallery options launch activities and set pickerLaunched, so the dismiss listener can tell a
 * launched picker from a cancel. On cancel it completes the pending WebView file callback with an
 * empty result. A handler message 0 reloads the same URL.
 */
package com.lanvira.house1consumer.activity.web;

import app.lifecycle.Detachable;
import app.util.FileUtils;
import app.util.LogUtils2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.BaseActivity;
import com.lanvira.house1consumer.dialog.CameraControlDialog;
import com.lanvira.house1consumer.util.AppUtils2;

import java.io.File;

public class WebViewActivity extends BaseActivity {


    /**
     * Target page; set once in initData and read by loadInitialUrl and by the handler's reload.
     */
    private String url;
    @BindView(R.id.btn_back)   ImageButton        back;
    @BindView(R.id.btn_go)     ImageButton        forward;
    @BindView(R.id.btn_refresh) ImageButton       refresh;
    @BindView(R.id.title)      TextView           title;
    @BindView(R.id.web_title_back) LinearLayout finish;
    @BindView(R.id.webviewRelativeLayout)         LinearLayout parent;
    @BindView(R.id.loadingTv) ProgressBar loadingTv;
    @BindView(R.id.loadingbar)
    ProgressBar title_bar;
    @BindView(R.id.title_layout)                RelativeLayout title_layout;

    @BindView(R.id.mychatweb)
    WebView myweb;

    private String savePath = Environment.getExternalStorageDirectory().toString() + "/Baiji/download";
    public ValueCallback<Uri> uploadCallback;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * True between launching a picker and the next dismiss of the chooser dialog; that dismiss
     * resets it instead of cancelling the file request.
     */
    private boolean pickerLaunched = false;
    private CameraControlDialog imageChooserDialog;
    /**
     * URI the camera writes its photo to; assigned only when the SD card is mounted.
     */
    private Uri cameraImageUri;


    /**
     * Creates the chooser dialog with its two actions and its dismiss listener and keeps it in
     * imageChooserDialog; this method does not call show().
     */
    private void showImageChooser() {
        //选择相册，拍照或取消
        imageChooserDialog = new CameraControlDialog(this, new CameraControlDialog.CameraActionListener() {

            @Override
            public void onOpenCamera() {
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Without a mounted SD card nothing launches and pickerLaunched stays false, so
                // dismissing the dialog cancels the file request.
                if (FileUtils.isSdcardMounted()) {
                    //创建一个File,指向用来保存图片的位置。
                    //generate new filename
                    String filename = AppUtils2.formatTimestamp(System.currentTimeMillis()) + ".jpg";
                    String currentPhotoPath =Environment.getExternalStorageDirectory().toString() + "/Baiji/img" + File.separator + filename;
                    File photoFile = new File(currentPhotoPath);
                    // FileUtils.getUriForFile turns the photo path into a URI under the given
                    // authority string, and that URI is passed as the capture output.
                    cameraImageUri = FileUtils.getUriForFile(photoFile, WebViewActivity.this,
                            "com.lanvira.house1consumer");
                    //设置系统的输出文件为刚刚创建的冲拍摄后保存地址
                    i.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    startActivityForResult(i, 1);
                    // Set after launching so the dismiss that follows is not treated as a cancel;
                    // request code 1 marks the camera, and 0 below marks the gallery.
                    pickerLaunched = true;
                }
            }

            @Override
            public void onChooseImage() {
                // 打开文件管理器，请求返回一个URI
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, 0);
                pickerLaunched = true;
            }

        });
        imageChooserDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (pickerLaunched) {
                    pickerLaunched = false;
                    return;
                }
                // On cancel the array callback gets an empty array; only when it is null does the
                // single-URI callback get null.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[0]);
                } else {
                    if (uploadCallback != null) uploadCallback.onReceiveValue(null);
                }
            }
        });
    }


    /**
     * Several settings are written more than once (JavaScript, wide viewport, file access); each
     * write sets the same value, so the order does not change the result.
     */
    private void setupWebSettings() {
        myweb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
      WebSettings   settings = myweb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        settings.setAllowFileAccessFromFileURLs(false); //是否允许通过file url加载的Javascript读取本地文件
        settings.setAllowUniversalAccessFromFileURLs(false);//是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        myweb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        myweb.getSettings().setJavaScriptEnabled(true);
        myweb.getSettings().setDomStorageEnabled(true);
        myweb.removeJavascriptInterface("searchBoxJavaBredge_");
        // 开启应用程序缓存
        myweb.getSettings().setAppCacheEnabled(true);
        // 设置应用程序缓存文件路径
        String appCachePath = getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();
        myweb.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        myweb.getSettings().setAllowFileAccess(true); // 设置可以访问文件
        // LOAD_NO_CACHE makes the WebView fetch from the network rather than its HTTP cache; the
        // app cache path points at the private "cache" directory.
        myweb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myweb.getSettings().setAppCachePath(appCachePath);

        myweb.getSettings().setPluginState(WebSettings.PluginState.ON);
        myweb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        myweb.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式，让页面自适应
        myweb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 有自适应
        myweb.getSettings().setLoadWithOverviewMode(
                true);

    }

    @Override
    protected void loadInitialUrl() {
        super.loadInitialUrl();
        loadUrl(myweb,url);
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_webview;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
      // A missing extra leaves url null, and that null is what loadUrl later receives.
      url =  intent.getStringExtra("httpurl");
      showImageChooser();
      setupWebSettings();
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("httpurl", url);
        context.startActivity(intent);
    }


    /**
     * A no-argument Handler binds to the Looper of the thread that creates the activity; only what
     * 0 is acted on, reloading url, and other codes are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    myweb.loadUrl(url);
                    break;

                default:
                    break;
            }

        }
    };


    /**
     * Logs the URL at debug level before loading it into the given WebView.
     */
    public void loadUrl(WebView mWebView,String msg) {
        LogUtils2.logDebug("url--------------------->" + msg);
        mWebView.loadUrl(msg);
    }


}
