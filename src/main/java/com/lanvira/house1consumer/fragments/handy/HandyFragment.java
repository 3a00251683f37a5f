/*
 * Shows a four-column grid inside a pull-to-refresh layout. initView binds the views, builds the
 * adapter with an empty list and attaches the refresh and item listeners. onPrepare triggers the
 * first loadData, and each pull-to-refresh clears beans before calling loadData again.
 * onDestroyView releases the bindings made in initView, so initView must have run before it.
 */
package com.lanvira.house1consumer.fragments.handy;

import app.lifecycle.Detachable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.adapter.ExamCourseAdapter;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.model.bean.HandyBean;

import java.util.ArrayList;
import java.util.List;

public class HandyFragment extends BaseFragment {
    @BindView(R.id.smart_refresh_layout_mater)
    SmartRefreshLayout smartRefreshLayoutMater;
    /**
     * Set in initView and used in onDestroyView; it stays null until initView runs.
     */
    Unbinder unbinder;
    @BindView(R.id.handy_recycler)
    RecyclerView handyRecycler;

    /**
     * Cleared on each pull-to-refresh before loadData runs; the adapter is built with its own
     * separate list, not this one.
     */
    List<HandyBean> beans = new ArrayList<>();
    private ExamCourseAdapter adapter;

    @Override
    protected void initView(View view) {
        super.initView(view);
        unbinder = ButterKnife.bind(this, view);
        smartRefreshLayoutMater.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old entries are dropped first so the reload does not append to them.
                beans.clear();
                loadData();
            }
        });
        adapter = new ExamCourseAdapter(R.layout.view_home_list_item,R.layout.view_list_item, new ArrayList<>());
        // A span count of 4 puts four items on each row; for example, eight items fill two rows.
        handyRecycler.setLayoutManager(new GridLayoutManager(getActivity(),4));
        handyRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            }
        });
    }



    @Override
    protected void onPrepare() {
        super.onPrepare();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbind throws IllegalStateException if the bindings were
        // already cleared.
        unbinder.unbind();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_handy;
    }
    @Override
    public Detachable createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    public HandyFragment() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    public void loadData() {

    }
}
