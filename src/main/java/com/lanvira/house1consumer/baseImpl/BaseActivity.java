package com.lanvira.house1consumer.baseImpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.dialog.LoadingDialog;
import com.lanvira.house1consumer.util.UserActionXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.Callback;
import app.lifecycle.Detachable;
import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen. Subclasses name their hooks differently and each overrides only the ones
 * it needs, so every hook has an empty default. All of them run within onCreate, in this order:
 * setContentView(getLayoutId() or getLayoutResId()), ButterKnife binding, the status-bar hooks,
 * the presenter hooks, onPrepare, initView/initViews, initData, then the late hooks
 * (registerRxBusEvents, loadInitialUrl, onInitComplete, onPostStart).
 */
public abstract class BaseActivity<P extends Detachable> extends AppCompatActivity {

    /**
     * This activity. Public because helpers outside the subclass (ShareImageLoader) read it.
     */
    public Context context;
    protected P presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<BroadcastReceiver> appReceivers = new ArrayList<>();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId() != 0 ? getLayoutId() : getLayoutResId());
        ButterKnife.bind(this);
        applyStatusBarHooks();
        presenter = obtainPresenter();
        onPrepare(savedInstanceState);
        onPrepare();
        applyViewHooks(savedInstanceState);
        initData();
        registerRxBusEvents();
        loadInitialUrl();
        onInitComplete();
        onPostStart();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        for (BroadcastReceiver receiver : appReceivers) {
            unregisterReceiver(receiver);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    // ---- layout ----

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    // ---- status bar: a page styles its bar through StatusBarUtil in one of these. The result
    // (-100 or 0) only says the page has done so; the base adds nothing. ----

    protected int getTitleBarMode() {
        return 0;
    }

    protected int initStatusBar() {
        return 0;
    }

    protected int getTitleType() {
        return 0;
    }

    protected int getStatusBarColor() {
        return 0;
    }

    protected int setupStatusBar() {
        return 0;
    }

    protected int getTitleBarId() {
        return 0;
    }

    void applyStatusBarHooks() {
        getTitleBarMode();
        initStatusBar();
        getTitleType();
        getStatusBarColor();
        setupStatusBar();
        getTitleBarId();
    }

    // ---- presenter: the first hook that returns one is kept and detached in onDestroy ----

    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return null;
    }

    P obtainPresenter() {
        P p = createPresenter();
        return p != null ? p : getPresenter();
    }

    // ---- set-up ----

    protected void onPrepare(Bundle savedInstanceState) {
    }

    protected void onPrepare() {
    }

    protected void initView() {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    void applyViewHooks(Bundle savedInstanceState) {
        initView();
        initViews(savedInstanceState);
    }

    protected void initData() {
    }

    protected void registerRxBusEvents() {
    }

    protected void loadInitialUrl() {
    }

    protected void onInitComplete() {
    }

    protected void onPostStart() {
    }

    // ---- subscriptions ----

    /**
     * Kept until onDestroy, which disposes it.
     */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Registers a receiver for the app's own broadcasts; from Android 13 other apps can't reach it.
     * It is kept until onDestroy, which unregisters it.
     */
    protected void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        appReceivers.add(receiver);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    // ---- loading ----

    protected void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // LoadingDialog writes its default text in onCreate, which show() runs first.
        TextView tv = loadingDialog.findViewById(R.id.tv);
        if (tv != null && msg != null) {
            tv.setText(msg);
        }
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // ---- toasts; the int argument is the toast kind (callers pass 0) ----

    /**
     * A toast ends the loading dialog: pages show one after showLoading and never dismiss it.
     */
    protected void showToast(String msg) {
        dismissLoading();
        MyApplication.showToast(msg);
    }

    protected void showToast(int kind, String msg) {
        showToast(msg);
    }

    protected void showMessage(String msg) {
        showToast(msg);
    }

    protected void showMessage(int kind, String msg) {
        showToast(msg);
    }

    protected void showSuccessToast(String msg) {
        showToast(msg);
    }

    protected void showInfoToast(String msg) {
        showToast(msg);
    }

    protected void showWarningToast(String msg) {
        showToast(msg);
    }

    public void showErrorToast(int kind, String msg) {
        showToast(msg);
    }

    protected void showFailure(int kind, String msg) {
        showToast(msg);
    }

    /**
     * Shows msg, then runs then.
     */
    protected void showSuccess(Callback then, String msg) {
        showToast(msg);
        then.call();
    }

    protected void runAfterToast(Callback then, String msg) {
        showSuccess(then, msg);
    }

    // ---- user-action log ----

    protected void trackEvent(String node, Map<String, ?> params) {
        appendAction(node, params);
    }

    protected void reportAction(String node, Map<String, ?> params) {
        appendAction(node, params);
    }

    /**
     * Appends one node with the given attributes to the user-action file named by
     * Account.xmlName. Values are written as text.
     */
    static void appendAction(String node, Map<String, ?> params) {
        Map<String, String> attrs = null;
        if (params != null) {
            attrs = new HashMap<>();
            for (Map.Entry<String, ?> e : params.entrySet()) {
                attrs.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        UserActionXml.appendXmlElement(Account.xmlName, node, attrs);
    }
}
