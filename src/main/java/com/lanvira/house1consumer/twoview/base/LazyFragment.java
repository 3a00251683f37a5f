/*
 * Defers loading a fragment's data until its view exists and the user can see it, then loads it
 * once per view lifetime. Three flags gate tryLoadData, which is reached from initView,
 * onViewCreated and setUserVisibleHint in whatever order they arrive. onDestroyView clears two of
 * the flags, so the next view loads again.
 */
package com.lanvira.house1consumer.twoview.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 懒加载fragment
 */

public abstract class LazyFragment extends BaseFragment {

    private boolean viewCreated;//视图是否被创建
    private boolean visibleToUser;
    private boolean dataLoaded;

    private View cachedView;//缓存 view

    public abstract void loadData(View rootView, Bundle savedInstanceState);

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        cachedView = view;
        tryLoadData(view,savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
        viewCreated = false;
    }

    /**
     * A view handed back from the cache skips initView, so it counts as created here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tryLoadData(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.visibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // cachedView may still be null before the first view exists, but viewCreated is false
        // then, so loadData is not reached.
        tryLoadData(cachedView,null);
    }

    // 仅在可见、视图已创建且尚未加载时加载一次数据
    private void tryLoadData(View view,Bundle bundle){
        if (visibleToUser && !dataLoaded && viewCreated) {
            loadData(view,bundle);
            dataLoaded = true;
        }
    }
}
