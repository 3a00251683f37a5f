/*
 * Password login tab. It checks that the phone field holds a mobile number and that the password
 * is not empty, then posts both as a JSON body to the login endpoint. If the host is a
 * LoginActivity, the server's answer goes to it together with the phone that was sent. A second
 * button switches the password field between two input types. Views are injected into the fields,
 * and createPresenter supplies no presenter.
 */
package com.lanvira.house1consumer.fragments.login;

import app.lifecycle.Detachable;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.api.ErrorMessageUtils;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.model.body.YkhLoginResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPaswFragment extends BaseFragment {

    @BindView(R.id.pass_et)
     EditText pass_et;
    @BindView(R.id.pass_phone_et)
     EditText pass_phone_et;
    @BindView(R.id.pass_login)
     Button pass_login;
    @BindView(R.id.visib_iv)
     ImageView visib_iv;
    public static LoginPaswFragment newInstance() {
        return new LoginPaswFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_pasw;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
    }



    @Override
    public Detachable createPresenter() {
        return null;
    }

    @OnClick(R.id.pass_login)
    void login(){
        // The phone is checked first, so an empty or non-mobile entry never reaches the password
        // check and each tap shows at most one toast.
        if (!TextUtils.isEmpty(pass_phone_et.getText()) && AppUtils2.isMobileNumber(pass_phone_et.getText().toString())){

            if (!TextUtils.isEmpty(pass_et.getText())){
                showTipDialog("登录中");
                // Both strings are read from the fields at tap time. Gson turns the resulting
                // object into the JSON body sent below.
                YkhLoginResult login = new YkhLoginResult(pass_phone_et.getText().toString(), pass_et.getText().toString());
                Gson gson = new Gson();
                String params = gson.toJson(login);
                // The phone is captured before the asynchronous call, so the callback reports the
                // number that was submitted even if the field is edited meanwhile.
                String phone = pass_phone_et.getText().toString();
                addDisposable(ApiClient.login(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),  params))
                        .subscribe(result -> {
                            hideTipDialog();
                            // The answer goes on as the code login's does (LoginActivity).
                            if (getActivity() instanceof LoginActivity) {
                                ((LoginActivity) getActivity()).onTabLoginResult(phone, result);
                            }
                        }, throwable -> showToast(ErrorMessageUtils.getErrorMessage(throwable))));
            }else {
                // The toast is skipped once getActivity() returns null.
                if (getActivity()!=null)
                    showToast("请填写密码");
            }
        }else {
            if (getActivity()!=null)
                showToast("请填写完整手机号");
        }
    }

    @OnClick(R.id.visib_iv)
    void swotchIv(){
        // Any type other than 129 goes to 129, so taps alternate 129, 145, 129 from there.
        if (pass_et.getInputType() == 129){
            pass_et.setInputType(145);
        }else {
            pass_et.setInputType(129);
        }
    }
}
