/*
 * Shows a two-column, paged grid of JD goods for the category id passed to newInstance as "cid".
 * Pull-to-refresh resets pageNum to 1 and clears goodsList, pull-up increments it, and both call
 * loadShops, which asks for 20 items per page and appends them to JDGoodsAdapter. Each page ends
 * whichever spinner is active, and paging stops once the adapter holds total_results rows or a
 * page comes back empty. Tapping an item opens TaoBaoDetailActivity when Account.isLogin() is true
 * and the login screen otherwise.
 */
package com.lanvira.house1consumer.fragments.taobao;

import app.util.LogUtils2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoDetailActivity;
import com.lanvira.house1consumer.adapter.JDGoodsAdapter;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.model.bean.JDHotBean;
import com.lanvira.house1consumer.weight.SpaceItemTaoBaoDecoration;

import io.reactivex.functions.Consumer;

import app.lifecycle.Detachable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 京东商品分页
 *
 */
public class JingDongPageFragment extends BaseFragment {

    @BindView(R.id.jd_shop_rv)
    RecyclerView jdShopRv;
    @BindView(R.id.smart_refresh_layout_jd_page)
    SmartRefreshLayout smartRefreshLayoutJdPage;
    private JDGoodsAdapter goodsAdapter;
    /**
     * Built in onInitView and given to JDGoodsAdapter; refresh clears it and item clicks read rows
     * from it by position.
     */
    private List<JDHotBean.DataBean> goodsList;
    /**
     * Filled from AppUtils2.getScreenSize; only its first value is used, for the adapter and for
     * the item spacing.
     */
    int[] screenSize;
    private String categoryId;
    /**
     * 1-based page; page 1 closes the refresh spinner, and higher pages close the load-more
     * spinner.
     */
    private int pageNum = 1;

    /**
     * cusCategoryIds is passed through to ApiClient.getJdList together with pageNum and a page
     * size of 20.
     */
    private void loadShops(String cusCategoryIds) {
        addSubscription(ApiClient.getJdList(cusCategoryIds, pageNum, 20)
                .subscribe(new Consumer<JDHotBean>() {
                    @Override
                    public void accept(JDHotBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            hideTipDialog();
                            goodsAdapter.addData(bean.getData());
                            // An empty page ends the adapter's own load-more module, which is
                            // separate from the refresh layout's no-more-data state set below.
                            if (bean.getData().size() == 0) {
                                goodsAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            if (pageNum == 1) {
                                if (smartRefreshLayoutJdPage.isRefreshing()) {
                                    smartRefreshLayoutJdPage.finishRefresh();
                                }
                                if (bean.getData().size() == 0) {
                                    goodsAdapter.setEmptyView(R.layout.view_empty);
                                }
                            } else {
                                if (smartRefreshLayoutJdPage.isLoading()) {
                                    smartRefreshLayoutJdPage.finishLoadMore();
                                }
                            }
                            // Counts the adapter's data against total_results; e.g. a total of 45
                            // is reached on the third page (20 + 20 + 5).
                            if (goodsAdapter.getData().size() >= bean.getTotal_results()) {
                                // 数据加载完成，设置是否有加载更多
                                smartRefreshLayoutJdPage.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // On a non-200 code the tip dialog is hidden and any open spinner is
                            // ended normally; only page 1 shows the empty view.
                            hideTipDialog();
                            if (smartRefreshLayoutJdPage.isRefreshing()) {
                                smartRefreshLayoutJdPage.finishRefresh();
                            }
                            if (pageNum == 1) {
                                goodsAdapter.setEmptyView(R.layout.view_empty);
                            }
                            if (smartRefreshLayoutJdPage.isLoading()) {
                                smartRefreshLayoutJdPage.finishLoadMore();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are logged, the spinners are finished and the page number is restored.
                        LogUtils2.logInfo("getJDShop=======" + throwable.toString());
                        // The pageNum > 1 guard keeps a failed refresh at page 1 instead of 0.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (smartRefreshLayoutJdPage.isRefreshing()) {
                            smartRefreshLayoutJdPage.finishRefresh(false);
                        }
                        if (smartRefreshLayoutJdPage.isLoading()) {
                            smartRefreshLayoutJdPage.finishLoadMore(false);
                        }
                    }
                }));
    }

    /**
     * The argument key "cid" must match the key read in onInitView.
     */
    public static JingDongPageFragment newInstance(String cid) {
        JingDongPageFragment fragment = new JingDongPageFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        smartRefreshLayoutJdPage.autoRefresh();
    }

    @Override
    protected void onPauseView() {
        super.onPauseView();
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        categoryId = getArguments().getString("cid");
        // requireNonNull throws if the fragment has no activity at this point.
        screenSize = AppUtils2.getScreenSize(Objects.requireNonNull(getActivity()));
        goodsList = new ArrayList<>();
        goodsAdapter = new JDGoodsAdapter(goodsList, screenSize[0]);
        int margin = AppUtils2.dipToPxByMetrics(getActivity(), 90.0F);
        // Spacing is (screenSize[0] - 2 × margin) / 20 with integer division; e.g. a value of 1080
        // and a margin of 270 give (1080 - 540) / 20 = 27.
        jdShopRv.addItemDecoration(new SpaceItemTaoBaoDecoration((screenSize[0] - margin * 2) / 20));
        GridLayoutManager jdShopLayoutManager = new GridLayoutManager(getActivity(), 2);
        jdShopRv.setLayoutManager(jdShopLayoutManager);//竖向列表
        jdShopRv.setAdapter(goodsAdapter);
        //下拉刷新
        smartRefreshLayoutJdPage.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                goodsList.clear();
                goodsAdapter.notifyDataSetChanged();
                loadShops(categoryId);
            }
        });
        //上拉加载更多
        smartRefreshLayoutJdPage.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadShops(categoryId);
            }
        });
        goodsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //产品列表跳转
                if (Account.isLogin()) {
                    // The row passed on is read from goodsList at the tapped position.
                    TaoBaoDetailActivity.startWithCopy(context, goodsList.get(position));
                } else {
                    LoginActivity.startLogin(context);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jd_page;
    }

    @Override
    public Detachable createDetachable() {
        return null;
    }
}
