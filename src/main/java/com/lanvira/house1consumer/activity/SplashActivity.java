/*
 * Runs the launch screen. initData sizes the image and asks the server for start-page config,
 * which records the image URL and downloads the image into the files directory. It then shows the
 * privacy dialog, or, once Account.first is set, loads a splash ad or starts the countdown
 * directly. Moving on to the next screen always goes through the timer's onFinish or the skip
 * label into goToNextPage, which chooses the main or guide page by Account.first and finishes.
 * onStop cancels the shared countDownTimer and onRestart starts a new one, so leaving the screen
 * pauses that navigation.
 */
package com.lanvira.house1consumer.activity;

import app.lifecycle.Detachable;
import app.util.LogUtils2;
import app.util.StatusBarUtil;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.BaseActivity;
import com.lanvira.house1consumer.util.AppPreferences;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.ConfigManager;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.SplashBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.count_down)
    TextView count_down;

    /**
     * Set from the start-page config. goToTheLink does nothing while this is null, empty or
     * "none".
     */
    private String skipType;

    /**
     * Starts empty, so goToTheLink ignores image taps until the config supplies a non-empty value.
     * A later empty value never clears an earlier one.
     */
    private String skipUrlId = "";

    /**
     * Stays null unless showPrivacyDialog ran. onRestart checks it to decide whether to restart
     * the countdown.
     */
    private Dialog dialog;

    /**
     * Fetches the start-page image and stores it as Prepose_Advert.jpg in the files directory.
     * loadStartPageImage reads that same name from the files directory, so the two must change
     * together. Failures are only logged.
     */
    private void downloadStartPageImage(String url) {
        Request.Builder builder =new Request.Builder();
        builder.url(url);
        Request request =builder.build();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        // enqueue delivers both callbacks on an OkHttp worker thread, not on the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils2.logInfo("失败了");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Any previous copy is deleted before the write, so the fixed path then holds
                    // only the new download.
                    String startPagePath = getFilesDir().getAbsolutePath() + File.separator + "Prepose_Advert.jpg";
                    if (FileUtils.isFileExists(startPagePath)) {
                        FileUtils.delete(startPagePath);
                    }
                    FileIOUtils.writeFileFromBytesByStream(startPagePath, response.body().bytes(), progress -> {
                        // progress is the fraction of bytes written, so a value of 1 or more marks
                        // completion.
                        if (progress >= 1) {
                            addDisposable(io.reactivex.Observable.just(startPagePath)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe());
                            LogUtils2.logInfo("启动图下载成功");
                        }
                    });
                } else {
                    //请求失败
                    LogUtils2.logInfo("出问题了");
                    response.close();
                }
            }
        });
    }

    private void requestStartPageConfig() {
        // A reply is used only when its code is 200 and it has both an image URL and a skip type.
        // Any other reply, and any error, leaves the fields and the stored URL unchanged.
        addDisposable(ApiClient.getLaunchPageConfig("start_page_bill")
                .subscribe(r -> {
                    //请求成功
                    if (r.getCode() == 200 && (!TextUtils.isEmpty(r.getData().getImgUrl())
                            && !TextUtils.isEmpty(r.getData().getSkipType()))) {
                        if (!TextUtils.isEmpty(r.getData().getSkipUrlorid())) {
                            skipUrlId = r.getData().getSkipUrlorid();
                        }

                        skipType = r.getData().getSkipType();

                        // The URL is saved only when it differs from Account.startPageUrl, but the
                        // image is downloaded on every accepted reply. The download is
                        // asynchronous, while initData calls loadStartPageImage right after this
                        // request, so a new image may only appear on a later launch.
                        if (!Account.startPageUrl.equals(r.getData().getImgUrl())) {
                            Account.saveStartPageUrl(SplashActivity.this, r.getData().getImgUrl());
                        }

                        downloadStartPageImage(r.getData().getImgUrl());
                    }
                }, t -> {
                    //请求失败
                    LogUtils2.logInfo("失败了");
                }));
    }

    private void showPrivacyDialog() {
        // The dialog is shown before its window content is replaced, because AlertDialog builds
        // its own content when first shown and would overwrite an earlier setContentView.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // The dialog is not cancelable, so back presses and outside taps cannot dismiss it and the
        // user must pick one of the two buttons.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_intimate);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogstyle);  //添加动画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView tv_1, tv_agree;
            TextView tv_cancel;
            tv_1 = window.findViewById(R.id.tv_1);//提示内容
            tv_cancel = window.findViewById(R.id.tv_cancel);//不同意
            tv_agree = window.findViewById(R.id.tv_agree);//同意并继续

            tv_cancel.setOnClickListener(v ->
                refuseAndExit()
            );
            tv_agree.setOnClickListener(v ->
                    agreeAndContinue()
            );

            String content = "感谢您使用乐享购APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。";
            tv_1.setText(content);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(content);
            // Both link spans sit at fixed character offsets in content, 62 to 68 and 69 to 75.
            // Any change to the wording must move these numbers as well, or other characters
            // become clickable.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ChatWebviewActivity.startBjWebPage(SplashActivity.this, "https://api.shopping-app.example/House1/Download/h5/fwt-privacy.html", true);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            },62,68,0);//    setSpan(ClickableSpan what, int start, int end, int flags)
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ChatWebviewActivity.startBjWebPage(SplashActivity.this, "https://api.shopping-app.example/House1/Download/h5/fwt-agreement.html", true);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            },69,75,0);
            // Without LinkMovementMethod, the TextView would not pass taps on to the
            // ClickableSpans.
            tv_1.setMovementMethod(LinkMovementMethod.getInstance());//设置Content 可以点击
            // Replaces the plain text set earlier with the spanned copy.
            tv_1.setText(spannableString, TextView.BufferType.SPANNABLE);

        }

    }

    /**
     * Declining cancels the dialog and finishes without starting a countdown or opening another
     * screen.
     */
    private void refuseAndExit() {
        if (dialog != null) {
            dialog.cancel();
        }
        finish();
    }

    /**
     * Agreeing goes on through loadSplashAd, which starts the countdown whatever the server
     * replies.
     */
    private void agreeAndContinue() {
        if (dialog != null) {
            dialog.cancel();
        }
        loadSplashAd();
    }

    /**
     * Holds only the latest timer. initData, loadSplashAd and onRestart each replace it, and
     * onStop cancels whichever timer it holds.
     */
    private SplashCountDownTimer countDownTimer;

    @OnClick(R.id.count_down)
    void goToMainActivity() {
        goToNextPage();
    }

    @OnClick(R.id.image)
    void goToTheLink() {
        if (!TextUtils.isEmpty(skipType) && !TextUtils.isEmpty(skipUrlId) && !skipType.equals("none")) {
            ChatWebviewActivity.startWebPage(this, skipUrlId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int initStatusBar() {
        StatusBarUtil.setTransparent(this);
        return -100;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        requestStartPageConfig();

        // The image fills the screen width and three quarters of the screen height. On a 1080 by
        // 2340 screen that gives 1080 by 1755.
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        imageLayoutParams.width = AppUtils2.getScreenSize(this)[0];
        LogUtils2.logInfo("width========>" + imageLayoutParams.width);
        imageLayoutParams.height = (int) (AppUtils2.getScreenSize(this)[1] * 0.75);
        LogUtils2.logInfo("hiegth========>" + imageLayoutParams.height);
        imageView.setLayoutParams(imageLayoutParams);

        // Account.first decides whether the privacy dialog is needed. Past that check, a logged-in
        // user with a room gets the ad request, which starts the timer when it replies, and anyone
        // else gets the timer now. The dialog branch starts no timer until the user agrees.
        if (Account.first) {
            if (Account.isLogin() && Account.isRoom()) {
                loadSplashAd();
            } else {
                // 3050 ms with 1000 ms ticks: ticks near 3050, 2050 and 1050 ms show 3, 2 and 1,
                // then onFinish follows. The extra 50 ms keeps the first label at 3 even if the
                // first tick arrives a few milliseconds late.
                countDownTimer = new SplashCountDownTimer(3050, 1000);
                countDownTimer.start();
            }
        } else {
            showPrivacyDialog();
        }

        // Runs on every branch, so the saved or theme image shows behind the dialog or the
        // countdown.
        loadStartPageImage();
    }


    public void loadSplashAd() {
        addDisposable(ApiClient.getSplash(Account.projectId, Account.ykhUserId, Account.phone, Account.roomId + "")
                .subscribe(new io.reactivex.functions.Consumer<Result<List<SplashBean>>>() {
                    @Override
                    public void accept(Result<List<SplashBean>> splashBeanResult) throws Exception {
                        LogUtils2.logInfo("getActivity=======" + splashBeanResult.getCode() + "====" + splashBeanResult.getRows() + "====" + splashBeanResult.getMsg());
                        // The countdown starts as soon as the request answers, before the rows are
                        // checked, and the error handler starts it too. The screen therefore moves
                        // on whether or not an ad arrives.
                        countDownTimer = new SplashCountDownTimer(3050, 1000);
                        countDownTimer.start();
                        // Only the first row is used, and only for a 200 reply with at least one
                        // row. Otherwise the launcher image loaded earlier stays in place.
                        if (splashBeanResult.getCode() == 200 && splashBeanResult.getRows() != null && splashBeanResult.getRows().size() > 0) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            GlideApp.with(SplashActivity.this)
                                    .load(splashBeanResult.getRows().get(0).getImgUrl())
                                    .into(imageView);

                            if (splashBeanResult.getRows().get(0).getSkipUrlorid() != null) {
                                // Replaces the listener bound to goToTheLink for the rest of this
                                // screen. A skip value that passes isValidUrl opens as a web
                                // address through startBjWebPage, and any other value goes to
                                // startWebPage.
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (isValidUrl(splashBeanResult.getRows().get(0).getSkipUrlorid())) {
                                            ChatWebviewActivity.startBjWebPage(SplashActivity.this, splashBeanResult.getRows().get(0).getSkipUrlorid(), true);
                                        } else {
                                            ChatWebviewActivity.startWebPage(SplashActivity.this, splashBeanResult.getRows().get(0).getSkipUrlorid());
                                        }
                                    }
                                });
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        countDownTimer = new SplashCountDownTimer(3050, 1000);
                        countDownTimer.start();
                    }
                }));
    }

    void goToNextPage() {

        // runOnUiThread lets this be called from any thread. When already on the UI thread, it
        // runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When Account.first is set the user goes to MainTwoActivity with status 1,
                // otherwise to GuideActivity. The splash finishes in both cases.
                if (Account.first) {
                    //跳转到主页
                    MainTwoActivity.startWithStatus(SplashActivity.this,1);
                } else {
                    //跳转到引导页
                    GuideActivity.start(SplashActivity.this);
                }
                finish();
            }
        });
    }


    private boolean isValidUrl(String url) {
        try {
            new URL(url);
            return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();
        } catch (MalformedURLException e) {
            return false;
        }
    }

    private void loadStartPageImage() {
        // The app's own files directory, where downloadStartPageImage and the update download write.
        String filesPath = getFilesDir().getAbsolutePath();
        new File(filesPath).listFiles();

        AppPreferences.getConfigVersion();
        AppPreferences.getH5Version();
        // Any fwt.apk left in the files directory is deleted on each launch.
        File apk = new File(filesPath + File.separator + "fwt.apk");
        if (apk.exists()) {
            FileUtils.delete(apk);
        }
        FileUtils.getFileLength(filesPath + File.separator + "fwt.apk");

        // The theme branch needs the theme to provide Prepose_Advert.jpg, to be effective, and to
        // carry an image resource version equal to the stored theme version. Inside that branch
        // the downloaded file still wins and the theme image is only the fallback. Outside it,
        // with no downloaded file, the image view keeps whatever the layout gives it.
        if (ConfigManager.getThemeFilePath("Prepose_Advert.jpg") != null
                && ConfigManager.isThemeEffective()
                && ConfigManager.config.getTheme().getImgResourceVersion().equals(AppPreferences.getThemeVersion())) {
            if (FileUtils.isFileExists(new File(filesPath + File.separator + "Prepose_Advert.jpg"))) {
                // Memory and disk caching are off because the file keeps one fixed name and each
                // download overwrites it. A cached copy would show the previous image.
                Glide.with(context)
                        .asBitmap()
                        .skipMemoryCache(true)//不使用内存缓存
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .load(filesPath + File.separator + "Prepose_Advert.jpg")
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                BitmapDrawable drawable = new BitmapDrawable(resource);
                                imageView.setImageDrawable(drawable);
                            }
                        });
            } else {
                ConfigManager.loadImage(ConfigManager.getThemeFilePath("Prepose_Advert.jpg"), imageView, this);
            }
        } else {
            if (FileUtils.isFileExists(new File(filesPath + File.separator + "Prepose_Advert.jpg"))) {
                Glide.with(context)
                        .asBitmap()
                        .skipMemoryCache(true)//不使用内存缓存
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .load(filesPath + File.separator + "Prepose_Advert.jpg")
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                BitmapDrawable drawable = new BitmapDrawable(resource);
                                imageView.setImageDrawable(drawable);
                            }
                        });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.SplashTheme);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Counts down the splash wait, updating the skip label on each tick and calling goToNextPage
     * when it finishes.
     */
    private class SplashCountDownTimer extends CountDownTimer {

        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down, so 2050 ms left reads 2.
            count_down.setText("  跳过 " + String.valueOf(millisUntilFinished / 1000) + "  ");
        }

        @Override
        public void onFinish() {
            goToNextPage();
        }
    }

    @Override
    protected void onRestart() {
        // Returning to this screen, e.g. from a page opened via the image, starts a fresh 3050 ms
        // countdown, because onStop cancelled the previous one, unless the privacy dialog is open.
        if (dialog == null || !dialog.isShowing()) {
            countDownTimer = new SplashCountDownTimer(3050, 1000);
            countDownTimer.start();
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Cancelling here stops the timer from navigating while the screen is hidden, for example
        // behind a page opened from the image. onRestart starts a new timer on return.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onStop();
    }

    public static void start3(Context context) {
        // A plain launch with no extras.
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }
}
