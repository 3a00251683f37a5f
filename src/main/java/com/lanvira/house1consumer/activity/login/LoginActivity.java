/*
 * Runs a two-stage phone login. In the first stage the user enters a mobile number and ticks the
 * agreement box, and a code is requested; in the second the six-digit code is submitted with the
 * stored client credentials. A successful login stores the tokens, fetches Bj login data by phone,
 * then fetches the Ykh user info, saves everything through Account and closes with RESULT_OK.
 * pageIndex selects the stage that submitForm runs, and phone carries the number from the send
 * step, or from a tab's login, into every later request. Phone and password tab fragments share
 * the login_tab container, are swapped by hiding and showing, and feed the same chain through
 * onTabLoginResult.
 */
package com.lanvira.house1consumer.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lifecycle.Detachable;
import app.callback.Callback;
import app.util.LogUtils2;
import app.util.StatusBarUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.MainTwoActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.api.ErrorMessageUtils;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.fragments.login.LoginPaswFragment;
import com.lanvira.house1consumer.fragments.login.LoginPhoneFragment;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.BindParentBean;
import com.lanvira.house1consumer.model.bean.BjLoginBean;
import com.lanvira.house1consumer.model.bean.ClientInfoBean;
import com.lanvira.house1consumer.model.bean.LoginResult;
import com.lanvira.house1consumer.model.bean.NewLoginBackResult;
import com.lanvira.house1consumer.model.bean.NewYkhInfoBean;
import com.lanvira.house1consumer.model.body.CodeResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen keeps both stages in one layout and swaps them by visibility. The chained requests
 * all run from the success callback of the step before them.
 */
public class LoginActivity extends ToolbarActivity {
    @BindView(R.id.login_phone_tv)
    TextView loginPhoneTv;
    @BindView(R.id.login_pass_tv)
    TextView loginPassTv;
    @BindView(R.id.login_tab)
    FrameLayout loginTab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.code_et_two)
    EditText codeEtTwo;
    @BindView(R.id.tv_getcode)
    Button tvGetcode;
    @BindView(R.id.fl_two)
    FrameLayout flTwo;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.fl_one)
    FrameLayout flOne;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.checkbox_true)
    ImageView checkboxTrue;
    @BindView(R.id.checkbox_false)
    ImageView checkboxFalse;

    /**
     * Must be true before any code request is sent; checkBox stops toggling it once codeSent is
     * true.
     */
    boolean checkboxChecked = false;//false 未选中   true 选中
    /**
     * Set only after a successful code request, and never reset here, so the agreement box stays
     * fixed for the rest of this screen.
     */
    boolean codeSent = false;    //false  未发送验证码    true    验证码已发送
    /**
     * Runs 60000 ms in 1000 ms ticks, so the resend button counts down for one minute after each
     * successful send; start() restarts it on a resend.
     */
    private CodeCountdownTimer countdownTimer = new CodeCountdownTimer(60000, 1000);

    private class CodeCountdownTimer extends CountDownTimer {

        public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When the minute ends, the resend button becomes clickable again.
         */
        @Override
        public void onFinish() {
            tvGetcode.setText("重新获取验证码");
            tvGetcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is reset on every tick so the button cannot send while the wait runs.
            tvGetcode.setClickable(false);
            // Integer division truncates, so for example 59400 ms remaining shows as 59.
            tvGetcode.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重发");
        }
    }

    /**
     * Toggles the two check images and the flag together, but only before a code has been sent.
     */
    @OnClick(R.id.checkbox)
    void checkBox(View view) {
        if (!codeSent) {
            if (checkboxChecked) {
                checkboxTrue.setVisibility(View.GONE);
                checkboxFalse.setVisibility(View.VISIBLE);
                checkboxChecked = false;
            } else {
                checkboxTrue.setVisibility(View.VISIBLE);
                checkboxFalse.setVisibility(View.GONE);
                checkboxChecked = true;
            }
        }
    }

    @OnClick(R.id.yhxy_tv)
    void onClickYhxy() {
        ChatWebviewActivity.startBjWebPage(this, "https://api.house.example/House1/Download/h5/fwt-agreement.html", true);
    }

    @OnClick(R.id.yinsi)
    void onClickYinsi() {
        ChatWebviewActivity.startBjWebPage(this, "https://api.house.example/House1/Download/h5/fwt-privacy.html", true);
    }

    private FragmentManager fragmentManager;
    private LoginPaswFragment passwordFragment;
    private LoginPhoneFragment phoneFragment;

    /**
     * Index 0 is the phone tab and index 1 the password tab, matching fragmentTags; onClickCar and
     * onClickHouse depend on this order.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    private String[] fragmentTags = new String[]{"loginPhoneFragment",
            "loginPaswFragment"};
    /**
     * The fragment now shown in login_tab; switchFragment hides it before showing the next one.
     */
    private BaseFragment currentFragment = null;
    /**
     * Read from the "status" extra, default 0. After login, 0 opens MainTwoActivity, and any other
     * value binds the invite code instead.
     */
    private int loginStatus = 0;
    /**
     * Read from the "page" extra, default 0, and posted on RxBus with tag "login" after a
     * successful login.
     */
    private int targetPage = 0;
    /**
     * Set from codeEt when a code is sent, or from a tab's login. The login request, getBjLogin,
     * bindInviteCode and saveYkhInfo all read it, so it must be set before they run.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Detachable createPresenter() {
        return null;

    }

    @Override
    protected int getStatusBarOffset() {
        // Sets a white status bar as a side effect before returning the offset.
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        return -100;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding here fills the @BindView fields and attaches the @OnClick handlers through
        // LoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * 绑定邀请码
     */
    private void bindInviteCode() {
        // Runs only when the intent carries a non-empty inviteCode, as startLoginWithInvite
        // provides. It is called only after login succeeds, so phone is already set.
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("inviteCode"))) {
            BindParentBean bindParentBean = new BindParentBean();
            bindParentBean.setInviteEncryCode(intent.getStringExtra("inviteCode"));
            bindParentBean.setPhone(phone);
            bindParentBean.setEmail("");
            bindParentBean.setNickName("");
            // Not the screen's disposable: the binding outlives the screen, which closes at once.
            ApiClient.bindParent(bindParentBean)
                    .subscribe(new Consumer<Result>() {
                        @Override
                        public void accept(Result result) throws Exception {
                            // A non-200 response or an error is only logged; the user sees
                            // nothing.
                            if (result.getCode() == 200) {
                                LogUtils2.logInfo("绑定成功");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils2.logInfo("绑定失败");
                        }
                    });
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        loginStatus = getIntent().getIntExtra("status", 0);

        targetPage = getIntent().getIntExtra("page", 0);
        StatusBarUtil.initStatusBar(this);
        passwordFragment = LoginPaswFragment.newInstance();
        phoneFragment = LoginPhoneFragment.newInstance();
        fragments.add(phoneFragment);
        fragments.add(passwordFragment);
        // The phone tab is shown first, and its label is highlighted to match.
        currentFragment = fragments.get(0);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.login_tab, currentFragment, fragmentTags[0]).show(currentFragment);
        // commitAllowingStateLoss lets the commit go through without throwing if the state has
        // already been saved.
        transaction.commitAllowingStateLoss();
        loginPhoneTv.setBackgroundColor(Color.parseColor("#ffffff"));
        loginPhoneTv.setTextColor(Color.parseColor("#000000"));
        codeEtTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only colours the button red at exactly 6 characters; submitForm repeats the same
                // length check before logging in.
                if (s.toString().length() == 6) {
                    getCode.setBackgroundColor(Color.parseColor("#F33B3D"));
                } else {
                    getCode.setBackgroundColor(Color.parseColor("#DDDDDD"));
                }
            }
        });

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend: stage 1 is forced so submitForm requests a new code for the number still
                // in codeEt. Because the request is asynchronous, stage 2 is restored at once, and
                // the success callback also sets 2 and restarts the timer.
                pageIndex = 1;
                submitForm();
                pageIndex = 2;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so onTick and onFinish no longer touch the button after the screen is
        // destroyed.
        countdownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 输入框点x号清空内容
     */
    @OnClick(R.id.delete_iv)
    void onDelete() {
        if (!TextUtils.isEmpty(codeEt.getText().toString())) {
            codeEt.setText("");
        }
    }

    private int pageIndex = 1;//page:1  手机号入口     page:2   验证码界面

    /**
     * Stage 1 validates the number and the agreement box and then requests a code. Stage 2 checks
     * the code length and logs in, or first fetches the client credentials. Server and network
     * failures are shown through showMessage.
     */
    void submitForm() {

        if (pageIndex == 1) {
            // All three checks must pass. Otherwise the else branch warns about the first one that
            // failed, in the same order.
            if (!TextUtils.isEmpty(codeEt.getText()) && AppUtils2.isMobileNumber(codeEt.getText().toString()) && checkboxChecked) {
                showLoading("请求中");
                addDisposable(ApiClient.sendCode(new CodeResult("fuwutong", codeEt.getText().toString(), "client_app"))
                        .subscribe(new Consumer<Result>() {
                            @Override
                            public void accept(Result result) throws Exception {
                                if (result.getCode() == 200) {
                                    // These lines switch the screen to stage 2: the number input
                                    // is hidden, the code input, phone label and resend button are
                                    // shown, and the main button becomes the grey login button.
                                    codeSent = true;
                                    pageIndex = 2;
                                    // The number is captured only once the send succeeds, so a
                                    // failed send leaves phone unchanged.
                                    phone = codeEt.getText().toString();
                                    showSuccessToast("短信已发送");
                                    //开始计时
                                    countdownTimer.start();
                                    flTwo.setVisibility(View.VISIBLE);
                                    flOne.setVisibility(View.GONE);
                                    llOne.setVisibility(View.VISIBLE);
                                    tvGetcode.setVisibility(View.VISIBLE);
                                    tvPhone.setText(phone);
                                    getCode.setText("登录");
                                    // The button stays grey until the text watcher sees 6 digits.
                                    getCode.setBackgroundColor(Color.parseColor("#DDDDDD"));

                                } else {
                                    showMessage(0, result.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                showMessage(0, ErrorMessageUtils.getErrorMessage(throwable));
                            }
                        }));
            } else {
                // An empty number and a malformed number get the same warning.
                if (TextUtils.isEmpty(codeEt.getText())) {
                    showWarningToast("请填写完整手机号");
                } else if (!AppUtils2.isMobileNumber(codeEt.getText().toString())) {
                    showWarningToast("请填写完整手机号");
                } else if (!checkboxChecked) {
                    showWarningToast("请勾选《福物通用户协议》和 《隐私政策》");

                }
            }
        } else {
            // Only the length is checked: "12345" gives the format toast, while any 6 characters
            // are sent.
            if (codeEtTwo.getText().toString().length() == 6) {
                showLoading("登录中");
                // Without both client credentials, the login cannot be built. loadClientInfo(2)
                // fetches them and then calls submitForm again. If that fetch fails, the error is
                // shown.
                if (!TextUtils.isEmpty(Account.clientId) && !TextUtils.isEmpty(Account.clientSecret)) {
                    addDisposable(ApiClient.login(new LoginResult(Account.clientId, Account.clientSecret, "password", "client_app"
                                    , "phone", phone
                                    , codeEtTwo.getText().toString()))
                            .subscribe(new Consumer<Result<NewLoginBackResult>>() {
                                @Override
                                public void accept(Result<NewLoginBackResult> result) throws Exception {
                                    if (result.getCode() == 200) {
                                        // Tokens are stored before the Bj request, so they are
                                        // kept even if a later step fails.
                                        Account.saveYkhToken(LoginActivity.this, result.getData().getAccess_token(), result.getData().getRefresh_token());
                                        requestBjLogin(result.getData());
                                    } else {
                                        showMessage(0, result.getMsg());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    showMessage(0, ErrorMessageUtils.getErrorMessage(throwable));
                                }
                            }));
                } else {
                    // For example, with clientId empty the flow runs loadClientInfo(2), the
                    // credentials are saved, then submitForm runs again and now sends the login.
                    loadClientInfo(2);
                }
            } else {
                MyApplication.showToast("验证码格式错误");
            }
        }


    }

    /**
     * Type 1 only stores the client info. Type 2 also re-enters submitForm at stage 2. A non-200
     * response does nothing for type 1 and shows the message for type 2.
     */
    private void loadClientInfo(int type) {
        addDisposable(ApiClient.getClientInfo()
                .subscribe(new Consumer<Result<ClientInfoBean>>() {
                    @Override
                    public void accept(Result<ClientInfoBean> result) throws Exception {
                        if (result.getCode() == 200) {
                            Account.saveClientInfo(LoginActivity.this, result.getData());
                            if (type == 2) {
                                // Stage 2 is set explicitly so the re-entry logs in instead of
                                // requesting another code.
                                pageIndex = 2;
                                submitForm();
                            }
                        } else if (type == 2) {
                            showMessage(0, result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo(throwable.toString());
                        if (type == 2) {
                            showMessage(0, ErrorMessageUtils.getErrorMessage(throwable));
                        }
                    }
                }));
    }

    @Override
    protected void initData() {
        super.initData();
        // Client info is fetched early, so the credentials are usually present by stage 2; a
        // failure here is only logged.
        loadClientInfo(1);

    }

    /**
     * Starts with no extras, so status and page both default to 0 and the user lands on
     * MainTwoActivity after login.
     */
    public static void startLogin(Context activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Sets only the page posted after login; status stays 0.
     */
    public static void startLoginWithPage(Context context, int toPage) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("page", toPage);
        context.startActivity(intent);
    }

    /**
     * A non-zero status makes the screen bind the invite code instead of opening MainTwoActivity;
     * the caller receives RESULT_OK on success.
     */
    public static void startLoginForResult(Activity activity, int requestCode, int status) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("status", status);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Like startLoginForResult, but the inviteCode extra lets bindInviteCode run after login.
     */
    public static void startLoginWithInvite(Activity activity, int requestCode, int status, String inviteCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("inviteCode", inviteCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.login_phone_tv)
    void onClickCar() {
        loginPhoneTv.setBackgroundColor(Color.parseColor("#ffffff"));
        loginPhoneTv.setTextColor(Color.parseColor("#000000"));
        loginPassTv.setBackgroundColor(Color.parseColor("#F4F5F7"));
        loginPassTv.setTextColor(Color.parseColor("#999999"));
        switchFragment(fragments.get(0), fragmentTags[0]);
    }

    @OnClick(R.id.login_pass_tv)
    void onClickHouse() {
        loginPhoneTv.setBackgroundColor(Color.parseColor("#F4F5F7"));
        loginPhoneTv.setTextColor(Color.parseColor("#999999"));
        loginPassTv.setBackgroundColor(Color.parseColor("#ffffff"));
        loginPassTv.setTextColor(Color.parseColor("#000000"));
        switchFragment(fragments.get(1), fragmentTags[1]);
    }

    /**
     * Each fragment is added the first time it is shown and is only hidden or shown afterwards, so
     * both keep their state across switches.
     */
    void switchFragment(BaseFragment to, String tag) {
        // 相同，不再处理
        if (currentFragment == to)
            return;
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        // isAdded keeps the same fragment from being added to the container twice.
        if (!to.isAdded()) {
            transaction.hide(currentFragment).add(R.id.login_tab, to, tag)
                    .show(to);
        } else {
            transaction.hide(currentFragment).show(to);
        }

        currentFragment = to;

        transaction.commitAllowingStateLoss();
    }

    /**
     * The password and phone tabs hand their login answer here; it goes on as the code login's
     * does: tokens stored, then requestBjLogin with the tab's phone.
     */
    public void onTabLoginResult(String tabPhone, Result<NewLoginBackResult> result) {
        if (result.getCode() == 200) {
            phone = tabPhone;
            Account.saveYkhToken(LoginActivity.this, result.getData().getAccess_token(), result.getData().getRefresh_token());
            requestBjLogin(result.getData());
        } else {
            showMessage(0, result.getMsg());
        }
    }

    /**
     * 用手机号获取 Bj 登录信息
     */
    private void requestBjLogin(NewLoginBackResult newLoginBackResult) {
        // The lookup uses the phone field; the token result is only passed on to saveLoginInfo.
        addDisposable(ApiClient.getBjLogin(phone)
                .subscribe(new Consumer<BjLoginBean>() {
                    @Override
                    public void accept(BjLoginBean bjLoginBean) throws Exception {
                        // This response counts 0 as success, unlike the 200 used by the other
                        // responses here.
                        if (bjLoginBean.getCode() == 0) {
                            saveLoginInfo(bjLoginBean, newLoginBackResult);
                        } else {
                            showMessage(0, "登录失败，请重试");
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        showMessage(0, ErrorMessageUtils.getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * This is the last request of the chain. Only when it succeeds is anything besides the Ykh
     * tokens saved and the screen closed.
     */
    private void saveLoginInfo(BjLoginBean bjLoginBean, NewLoginBackResult newLoginBackResult) {
        addDisposable(ApiClient.getYkhInfo()
                .subscribe(new Consumer<Result<NewYkhInfoBean>>() {
                    @Override
                    public void accept(Result<NewYkhInfoBean> newYkhInfoBeanResult) throws Exception {
                        if (newYkhInfoBeanResult.getCode() == 200) {
                            // Both objects are stored as JSON strings.
                            String ykhInfo = new Gson().toJson(newYkhInfoBeanResult.getData());
                            String bjInfo = new Gson().toJson(bjLoginBean);


                            Account.saveBjInfo(LoginActivity.this, bjInfo);
                            // projectId is turned into a string by concatenating it with "".
                            Account.saveBjToken(LoginActivity.this, bjLoginBean.getData().getToken(), bjLoginBean.getData().getProjectId() +
                                    "", bjLoginBean.getData().getRoomId());
                            Account.setAppId(LoginActivity.this, bjLoginBean.getData().getAppId());
                            Account.saveYkhInfo(LoginActivity.this, ykhInfo, phone, newYkhInfoBeanResult.getData().getTalent());
                            Account.saveYkhUserId(LoginActivity.this, newYkhInfoBeanResult.getData().getId() + "");
                            showSuccess(new Callback() {
                                @Override
                                public void call() {
                                    // With status 0 MainTwoActivity opens with status 2; otherwise
                                    // the invite code is bound. Both paths post targetPage under
                                    // "login".
                                    if (loginStatus == 0) {
                                        MainTwoActivity.startWithStatus(LoginActivity.this, 2);
                                        RxBus.getDefault().post(targetPage, "login");
                                    } else {
                                        bindInviteCode();
                                        RxBus.getDefault().post(targetPage, "login");
                                    }
                                    // RESULT_OK reaches callers that used startLoginForResult or
                                    // startLoginWithInvite, and finish closes the screen on both
                                    // paths.
                                    setResult(RESULT_OK);
                                    finish();

                                }
                            }, "登录成功");
                        } else {
                            showMessage(0, newYkhInfoBeanResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        showMessage(0, ErrorMessageUtils.getErrorMessage(throwable));
                    }
                }));
    }
}
