/*
 * Shows a fixed launch screen for three seconds, then opens SplashActivity and finishes. initView
 * starts a CountDownTimer whose onFinish calls goToSplash. onStop cancels the timer and finishes,
 * so if the screen stops before three seconds are up, SplashActivity is never opened from here.
 */
package com.lanvira.house1consumer.activity;

import app.lifecycle.Detachable;
import app.util.LogUtils2;
import app.util.StatusBarUtil;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.BaseActivity;

public class LunchActivity extends BaseActivity {

    private LunchCountDownTimer countDownTimer;

    @BindView(R.id.image)
    ImageView imageView;


    @Override
    protected int getTitleBarMode() {
        StatusBarUtil.setStatusBar(LunchActivity.this);
        return -100;
    }


    @Override
    protected void initView() {
        super.initView();
        // 3000 ms in total with a tick every 1000 ms. onTick does nothing, so only the final
        // onFinish has an effect.
        countDownTimer = new LunchCountDownTimer(3000, 1000);
        countDownTimer.start();

    }


    private class LunchCountDownTimer extends CountDownTimer {

        public LunchCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            goToSplash();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils2.logDebug("返回");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils2.logDebug("返回5");
    }

    @Override
    protected void onStop() {
        LogUtils2.logDebug("返回3");
        // Relies on initView having created the timer. Cancelling here keeps onFinish from opening
        // SplashActivity after the screen has stopped.
        countDownTimer.cancel();
        finish();
        super.onStop();
    }

    void goToSplash() {
        // If this already runs on the UI thread, runOnUiThread executes the block immediately
        // rather than posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SplashActivity.start3(LunchActivity.this);
                LunchActivity.this.finish();
            }
        });

    }


    @Override
    public Detachable getPresenter() {
        return null;
    }

    @Override
    protected void onPrepare(Bundle bundle) {
        super.onPrepare(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lunch;
    }
}
