/*
 * SMS-code login tab, run as a two-stage form driven by step. In stage 1 the get_code button
 * checks the phone in code_et and asks the server to send a code. On a 200 reply it stores the
 * phone, starts a countdown on tv_getcode and swaps the layouts to the code stage. In stage 2 the
 * same button sends the stored phone and the six-character code to the login endpoint and passes
 * the answer to LoginActivity. The timer lives as long as the fragment and is cancelled when its
 * views are destroyed.
 */
package com.lanvira.house1consumer.fragments.login;

import app.lifecycle.Detachable;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.api.ErrorMessageUtils;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.model.body.CodeResult;
import com.lanvira.house1consumer.model.body.VerifyCodeBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPhoneFragment extends BaseFragment {

    /**
     * Runs 60 000 ms in 1 000 ms ticks. It is created once per fragment and started on each
     * successful send.
     */
    private CountDownTimer timer = new CodeCountDownTimer(60 * 1000, 1000);
    /**
     * Filled on a successful send and read by the login request and its callback, so later edits
     * to code_et do not change the number used to log in.
     */
    private String phone;
    /**
     * 1 until a code has been sent to phone; then get_code submits the code.
     */
    private int step = 1;
    @BindView(R.id.tv_getcode)
     Button tv_getcode;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.code_et_two)
    EditText code_et_two;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.fl_one)
    FrameLayout fl_one;
    @BindView(R.id.fl_two)
    FrameLayout fl_two;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    public static LoginPhoneFragment newInstance() {
        return new LoginPhoneFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_phone;
    }



    @Override
    protected void initView(View view) {
        super.initView(view);
        // get_code is highlighted only at exactly six characters, the same length onClick
        // requires. For example, 5 or 7 characters stay grey.
        code_et_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 6){
                    get_code.setBackgroundColor(Color.parseColor("#F33B3D"));
                }else {
                    get_code.setBackgroundColor(Color.parseColor("#DDDDDD"));
                }
            }
        });
        // Resending goes through the phone stage again, as LoginActivity's resend does.
        tv_getcode.setOnClickListener(v -> {
            // step is forced to 1 so onClick sends a new code to code_et's number, then set back
            // to 2 at once. Because sendCode is asynchronous, the next get_code tap submits a code
            // even before the reply arrives, and a failed phone check still leaves the form in
            // stage 2.
            step = 1;
            onClick();
            step = 2;
        });
    }



    @Override
    public Detachable createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // The countdown would tick on into released views once the login screen has closed.
        timer.cancel();
        super.onDestroyView();
    }

    @OnClick(R.id.get_code)
    void onClick(){
        if (step == 1){
            if (!TextUtils.isEmpty(code_et.getText()) && AppUtils2.isMobileNumber(code_et.getText().toString())){
                showTipDialog("请求中");
                CodeResult code = new CodeResult("CaptchaMode_Mobile", code_et.getText().toString());
                Gson gson = new Gson();
                String params = gson.toJson(code);
                addDisposable(ApiClient.sendCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),  params))
                        .subscribe(result -> {
                            // Only a body code of 200 moves the form on. Any other code leaves
                            // step at 1 and shows the server's message.
                            if (result.getCode() == 200) {
                                // As LoginActivity does: the phone is kept from send time and
                                // the form turns to the code stage.
                                hideTipDialog();
                                step = 2;
                                phone = code_et.getText().toString();
                                // From the first tick until it finishes, the timer keeps
                                // tv_getcode unclickable.
                                timer.start();
                                fl_two.setVisibility(View.VISIBLE);
                                fl_one.setVisibility(View.GONE);
                                // Showing fl_two and ll_one and hiding fl_one gives the code
                                // stage. get_code stays grey until six characters are typed.
                                ll_one.setVisibility(View.VISIBLE);
                                tv_phone.setText(phone);
                                get_code.setText("登录");
                                get_code.setBackgroundColor(Color.parseColor("#DDDDDD"));
                            } else {
                                showToast(result.getMsg());
                            }
                        }, throwable -> showToast(ErrorMessageUtils.getErrorMessage(throwable))));
            }else {
                if (getActivity()!=null)
                    showToast("请填写完整手机号");
            }

        }else {
            // Only the length is checked. The content is not checked for digits here.
            if (code_et_two.getText().toString().length() == 6){
                showTipDialog("登录中");
                // Carries the stored phone, not code_et's current text, to the same login endpoint
                // the password tab uses.
                VerifyCodeBean code = new VerifyCodeBean(phone, code_et_two.getText().toString());
                Gson gson = new Gson();
                String params = gson.toJson(code);
                addDisposable(ApiClient.login(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),  params))
                        .subscribe(result -> {
                            hideTipDialog();
                            // The answer goes on as the code login's does (LoginActivity).
                            if (getActivity() instanceof LoginActivity) {
                                ((LoginActivity) getActivity()).onTabLoginResult(phone, result);
                            }
                        }, throwable -> showToast(ErrorMessageUtils.getErrorMessage(throwable))));
            }else {
                // This branch uses the application-level toast without the getActivity() check
                // used above.
                MyApplication.showToast("验证码格式错误");
            }
        }
    }

    // Counts down on tv_getcode and blocks clicks until it finishes
    private class CodeCountDownTimer extends CountDownTimer {

        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_getcode.setClickable(false);// 设置不能点击
            // Integer division truncates, so 42 500 ms left shows 42.
            tv_getcode.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重发");// 设置倒计时时间

        }

        @Override
        public void onFinish() {
            tv_getcode.setText("重新获取验证码");
            // This is the only place in the shown code where tv_getcode becomes clickable again
            // after a send.
            tv_getcode.setClickable(true);//重新获得点击
        }
    }
}
