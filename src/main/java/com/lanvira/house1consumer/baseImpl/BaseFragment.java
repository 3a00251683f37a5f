package com.lanvira.house1consumer.baseImpl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.dialog.LoadingDialog;

import java.util.Map;

import app.lifecycle.Detachable;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId(), binds ButterKnife, sets
 * context and the presenter, then runs initView/onInitView/initViews(root), onPrepare, initData,
 * onInitData, initEvent and onInitComplete. lazyLoad and loadData run once per view, when the page
 * is first seen: resumed, not hidden (nor its parent), and the current page of a ViewPager. Show
 * and hide transactions reach this through onHiddenChanged, a ViewPager through
 * setUserVisibleHint.
 */
public abstract class BaseFragment<P extends Detachable> extends Fragment {

    protected Context context;
    protected P presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;
    private View rootView;
    private boolean dataLoaded;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        context = getActivity();
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter == null) {
                presenter = createDetachable();
            }
        }
        initView(root);
        onInitView(root);
        initViews(root);
        onPrepare();
        initData();
        onInitData();
        initEvent();
        onInitComplete();
        rootView = root;
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLoadData();
        // Pages inside this fragment become visible with it.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment) {
                    ((BaseFragment<?>) child).tryLoadData();
                }
            }
        }
    }

    private void tryLoadData() {
        if (dataLoaded || rootView == null || !isResumed() || isHidden() || !getUserVisibleHint()) {
            return;
        }
        if (getParentFragment() != null && getParentFragment().isHidden()) {
            return;
        }
        dataLoaded = true;
        lazyLoad();
        loadData();
    }

    /**
     * Subclasses that bind ButterKnife themselves unbind their own binder before calling this.
     * Subscriptions made for the old view are dropped with it.
     */
    @Override
    public void onDestroyView() {
        disposables.clear();
        hideLoading();
        rootView = null;
        dataLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    /**
     * The bound views are released last: HomeNewTwoFragment and HappyFragment stop their banners
     * in onDestroy, after calling super.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    // ---- hooks ----

    public P createPresenter() {
        return null;
    }

    public P createDetachable() {
        return null;
    }

    protected void initView(View root) {
    }

    protected void onInitView(View root) {
    }

    protected void initViews(View root) {
    }

    protected void onPrepare() {
    }

    protected void initData() {
    }

    protected void onInitData() {
    }

    protected void initEvent() {
    }

    protected void onInitComplete() {
    }

    protected void lazyLoad() {
    }

    protected void loadData() {
    }

    protected void onPauseView() {
    }

    // ---- subscriptions ----

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    // ---- loading and tip dialogs (one dialog, showing the given text) ----

    protected void showLoading(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
        // LoadingDialog writes its default text in onCreate, which show() runs first.
        TextView tv = loadingDialog.findViewById(R.id.tv);
        if (tv != null && msg != null) {
            tv.setText(msg);
        }
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showTipDialog(String msg) {
        showLoading(msg);
    }

    public void hideTipDialog() {
        hideLoading();
    }

    // ---- toasts; the int argument is the toast kind (callers pass 0) ----

    /**
     * A toast ends the loading dialog, as in BaseActivity.
     */
    protected void showToast(String msg) {
        hideLoading();
        MyApplication.showToast(msg);
    }

    protected void showToast(int kind, String msg) {
        showToast(msg);
    }

    protected void showMessage(int kind, String msg) {
        showToast(msg);
    }

    protected void showSuccess(String msg) {
        showToast(msg);
    }

    protected void showTip(int kind, String msg) {
        showToast(msg);
    }

    // ---- user-action log, under the four names the pages use ----

    protected void trackEvent(String node, Map<String, ?> params) {
        BaseActivity.appendAction(node, params);
    }

    protected void recordAction(String node, Map<String, ?> params) {
        BaseActivity.appendAction(node, params);
    }

    protected void uploadAction(String node, Map<String, ?> params) {
        BaseActivity.appendAction(node, params);
    }

    protected void reportAction(String node, Map<String, ?> params) {
        BaseActivity.appendAction(node, params);
    }
}
