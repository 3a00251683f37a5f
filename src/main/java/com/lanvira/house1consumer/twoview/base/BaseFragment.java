package com.lanvira.house1consumer.twoview.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    /**
     * 宿主 Activity
     */
    public Activity activity;

    public Unbinder unbinder;

    /**
     * 加载xml布局
     * @return 布局资源 id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     * @param view
     */
    protected abstract void initView(View view, @Nullable Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    private View rootView;

    /**
     * The host context is cast to Activity, so attaching to a non-Activity context throws
     * ClassCastException.
     */
    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        activity = (Activity)context;
    }



    @Override
    @Nullable
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView lives until onDestroy rather than onDestroyView, so a recreated view returns
        // the same instance, is bound again and skips initView and initData.
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
        }
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // Binding happens before initView so subclasses can use the bound fields there.
            unbinder = ButterKnife.bind(this, rootView);
            initView(rootView,savedInstanceState);
            initData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
    }

    /**
     * unbinder is set each time the view is created, and it is released whenever the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
