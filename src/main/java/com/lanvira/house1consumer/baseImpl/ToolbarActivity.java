package com.lanvira.house1consumer.baseImpl;

import android.os.Bundle;

import app.lifecycle.Detachable;

/**
 * Base of the screens with their own title bar. Adds the hook names these screens use to the
 * ones of {@link BaseActivity}: getStatusBarOffset joins the status-bar hooks, createDetachable
 * and getToolbarHelper the presenter hooks, initViews/initWidgets/onSetup run after initView, and
 * the default initData runs init and then reloadIfItemPage.
 */
public abstract class ToolbarActivity<P extends Detachable> extends BaseActivity<P> {

    @Override
    protected abstract int getLayoutId();

    protected int getStatusBarOffset() {
        return 0;
    }

    @Override
    void applyStatusBarHooks() {
        super.applyStatusBarHooks();
        getStatusBarOffset();
    }

    public P createDetachable() {
        return null;
    }

    public P getToolbarHelper() {
        return null;
    }

    @Override
    P obtainPresenter() {
        P p = super.obtainPresenter();
        if (p == null) {
            p = createDetachable();
        }
        return p != null ? p : getToolbarHelper();
    }

    protected void initViews() {
    }

    protected void initWidgets() {
    }

    protected void onSetup() {
    }

    @Override
    void applyViewHooks(Bundle savedInstanceState) {
        super.applyViewHooks(savedInstanceState);
        initViews();
        initWidgets();
        onSetup();
    }

    /**
     * A screen that overrides initData without calling super skips init and reloadIfItemPage;
     * JingDongActivity relies on that, since its init only calls initData.
     */
    @Override
    protected void initData() {
        super.initData();
        init();
        reloadIfItemPage();
    }

    protected void init() {
    }

    protected void reloadIfItemPage() {
    }
}
