/*
 * Lists goods from the server in a paged, sortable list. onPrepare loads the first page with the
 * current sort, and the three sort tabs reset the list and reload with sort code 0, 1 or 3.
 * Reaching the end of the list raises pageNum and fetches the next page of 10. Each response goes
 * to DeliciousAdapter, whose convert fills a row with picture, prices, tags and a status badge;
 * tapping a row opens a local web page for that product id. pageNum, sortType and the adapter are
 * shared by all of these paths.
 */
package com.lanvira.house1consumer.fragments.happy;

import app.lifecycle.Detachable;
import app.util.LogUtils2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.NewDeliciousBean;
import com.lanvira.house1consumer.model.bean.NewDeliciousResultBean;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class DeliciousFragment extends BaseFragment {
    /**
     * Read from the arguments in initView; the value "2" hides the sales-sort tab.
     */
    private String status;
    List<NewDeliciousResultBean.RowsBean> goodsList = new ArrayList<>();

    @BindView(R.id.recyler_report)
    RecyclerView recyler_report;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    @BindView(R.id.tv_shop_all)
    TextView tvShopAll;
    @BindView(R.id.tv_shop_near)
    TextView tvShopNear;
    @BindView(R.id.tv_shop_sell)
    TextView tvShopSell;

    private DeliciousAdapter adapter;
    List<NewDeliciousResultBean.RowsBean> rowsBeans = new ArrayList<>();
    /**
     * One-based page index sent to the server; load-more raises it, and a failed later page lowers
     * it again.
     */
    private int pageNum = 1;
    /**
     * Sort code sent with each request; it starts at "1", the same code the distance tab sets.
     */
    private String sortType = "1";

    /**
     * Builds the request from the latitude and longitude strings, the sort code and
     * AppConfig2.cityCode, and asks for page pageNum. parseDouble throws NumberFormatException if
     * either coordinate string is not a number.
     */
    private void loadGoods(String sort) {
        NewDeliciousBean deliciousBean = new NewDeliciousBean(
                Double.parseDouble(latitude),Double.parseDouble(longitude),sort
                ,"","GoodF202102070000001", AppConfig2.cityCode
        );
        String json = new Gson().toJson(deliciousBean);
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        // Paging goes in the query string; for example, pageNum 3 gives pageNum=3&pageSize=10.
        String url = "client-app/o2o/goodsClient/goodsList?pageNum="+pageNum+"&pageSize=10";
        LogUtils2.logInfo("deliciousBean==="+json);
        addDisposable(ApiClient.getGoodsList(deliciousBean,url)
                .subscribe(new Consumer<NewDeliciousResultBean>() {
                    @Override
                    public void accept(NewDeliciousResultBean homeUpBean) throws Exception {
                        LogUtils2.logInfo("getGoodsLis======="+homeUpBean.getCode());
                        // A response code other than 200 changes nothing, so the list and the
                        // load-more state stay as they were.
                        if (homeUpBean.getCode() == 200) {
                            adapter.addData(homeUpBean.getRows());
                            // On the first page, the adapter's data is replaced by this page's
                            // rows alone.
                            if (pageNum == 1) {
                                adapter.setNewInstance(homeUpBean.getRows());
                            }
                            if(homeUpBean.getRows().size() == 0) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                            // Load-more stops when a page comes back empty or the adapter holds
                            // getTotal items. For example, a total of 25 ends after the third page
                            // (10+10+5). Otherwise, only pages after the first mark load-more
                            // complete.
                            if(homeUpBean.getRows().size() == 0 || adapter.getData().size() == homeUpBean.getTotal()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                if (pageNum > 1) {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("getGoodsLis======="+throwable.toString());
                        // A failed later page steps pageNum back, so the next load-more retries
                        // it; for example, 3 fails, drops to 2 and is raised to 3 again. A failed
                        // first page leaves pageNum at 1.
                        if (pageNum > 1) {
                            pageNum--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                }));
    }
    private String longitude = "115.820094";
    private String latitude = "28.669564";
    /**
     * Handles all three sort tabs. It empties the adapter, resets the refresh footer's no-more
     * state, highlights the tapped tab and reloads the first page with that tab's sort code.
     */
    @OnClick({R.id.tv_shop_all, R.id.tv_shop_near, R.id.tv_shop_sell})
    @SuppressLint("NonConstantResourceId")
    void onShopSortClick(View view) {
        adapter.setList(new ArrayList<>());
        adapter.notifyDataSetChanged();
        smart_refresh_layout.resetNoMoreData();
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            Double.parseDouble(latitude);
            Double.parseDouble(longitude);
        }

        // The tapped tab gets #FE5515 and the other two get black. The sort codes are 0 for
        // overall, 1 for distance and 3 for sales.
        switch (view.getId()) {
            //综合
            case R.id.tv_shop_all:
                tvShopAll.setTextColor(Color.parseColor("#FE5515"));
                tvShopNear.setTextColor(Color.parseColor("#000000"));
                tvShopSell.setTextColor(Color.parseColor("#000000"));
                sortType = "0";
                break;
            //距离
            case R.id.tv_shop_near:
                tvShopAll.setTextColor(Color.parseColor("#000000"));
                tvShopNear.setTextColor(Color.parseColor("#FE5515"));
                tvShopSell.setTextColor(Color.parseColor("#000000"));
                sortType = "1";
                break;
            //销量
            case R.id.tv_shop_sell:
                tvShopAll.setTextColor(Color.parseColor("#000000"));
                tvShopNear.setTextColor(Color.parseColor("#000000"));
                tvShopSell.setTextColor(Color.parseColor("#FE5515"));
                sortType = "3";
                break;
        }
        // The page is reset so the new sort starts from the first page, where loadGoods replaces
        // the adapter's data.
        pageNum = 1;
        goodsList.clear();
        adapter.notifyDataSetChanged();
        loadGoods(sortType);
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        loadGoods(sortType);
    }


    /**
     * Packs the status and coordinates into the fragment arguments. initView calls equals on the
     * stored status, so it must not be null.
     */
    public static DeliciousFragment newInstance(String whiteStatus, double lon, double lat) {
        DeliciousFragment fragment = new DeliciousFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", whiteStatus);
        bundle.putDouble("lon", lon);
        bundle.putDouble("lat", lat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        status = getArguments().getString("status");
        getArguments().getDouble("lat", 0.000000);
        getArguments().getDouble("lon", 0.000000);
        goodsList = new ArrayList<>();
        adapter = new DeliciousAdapter(goodsList);
        recyler_report.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyler_report.setAdapter(adapter);
        smart_refresh_layout.setEnableLoadMore(true);
        // When status is "2", the sales tab is hidden, leaving the overall and distance tabs.
        if (status.equals("2")) {
            tvShopSell.setVisibility(View.GONE);
        }
        // Reaching the end of the list asks for the next page with the current sort; if that load
        // fails, loadGoods lowers pageNum again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                loadGoods(sortType);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped row's product id is appended to a relative web path; for example, id
                // 42 gives /recreation/shop/commodity?productId=42.
                LocalWebviewActivity.start4(getActivity(), "/recreation/shop/commodity?productId="+((NewDeliciousResultBean.RowsBean)DeliciousFragment.this.adapter.getItem(position)).getId());

            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delicious;
    }
    @Override
    public Detachable createPresenter() {
        return null;
    }
    /**
     * Implementing LoadMoreModule is what lets the fragment call getLoadMoreModule on this
     * adapter.
     */
    class DeliciousAdapter extends BaseQuickAdapter<NewDeliciousResultBean.RowsBean, BaseViewHolder>
            implements LoadMoreModule {

        public DeliciousAdapter(@Nullable List<NewDeliciousResultBean.RowsBean> data) {
            super(R.layout.item_delicious_rv, data);
        }

        /**
         * Fills one row. Every view is set on each call because rows are recycled, and a branch
         * that skipped a view would leave the previous item's content showing.
         */
        @Override
        protected void convert(BaseViewHolder helper, NewDeliciousResultBean.RowsBean item) {
            ImageView deliciousIV = helper.getView(R.id.delicious_rv_iv);

            GlideApp.with(getContext())
                    .load(item.getPictureUrl())
                    .into(deliciousIV);
            helper.setText(R.id.monthlySales_tv,"销量:"+item.getMonthlySales());
            helper.setText(R.id.delicious_rv_name, item.getGoodsName())
                    .setText(R.id.delicious_rv_shop, item.getShopName());
            TextView tagOneTv = helper.getView(R.id.tag_one);
            TextView tagTwoTv = helper.getView(R.id.tag_two);
            // A null amount shows 0.00 after the same label, so both tags stay visible for every
            // item.
            if (item.getShareAmount() != null) {
                tagOneTv.setVisibility(View.VISIBLE);
                tagOneTv.setText("分享赚￥"+item.getShareAmount());
            } else {
                tagOneTv.setVisibility(View.VISIBLE);
                tagOneTv.setText("分享赚￥0.00");
            }
            if (item.getUnderDiscountAmount() != null) {
                tagTwoTv.setVisibility(View.VISIBLE);
                tagTwoTv.setText("自买省￥"+item.getUnderDiscountAmount());
            } else {
                tagTwoTv.setVisibility(View.VISIBLE);
                tagTwoTv.setText("自买省￥0.00");
            }
            helper.setText(R.id.tag_three, item.getDistance());
            helper.setText(R.id.delicious_rv_now_price, "￥" + item.getPlatformPrice());
            TextView beforePriceTv = helper.getView(R.id.delicious_rv_before_price);
            beforePriceTv.setText("￥"+item.getMarketPrice());
            beforePriceTv.getPaint().setAntiAlias(true);
            // OR-ing STRIKE_THRU_TEXT_FLAG into the existing flags keeps the other paint flags
            // while drawing the market price crossed out.
            beforePriceTv.getPaint().setFlags(beforePriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Only one badge shows, checked in this order: zero stock, then the off-line tag, then
            // the sell-out tag. For example, stock 0 with sell-out tag 1 gets the zero-stock
            // image. A null value skips its check, and when nothing matches the badge is hidden.
            if (item.getQuantityStock() != null && item.getQuantityStock() == 0) {
                helper.setVisible(R.id.status_back, true);
                helper.setImageResource(R.id.status_back,R.mipmap.xiajia_back_new);
            } else if (item.getOffLineTag() != null  && item.getOffLineTag() == 1) {
                helper.setVisible(R.id.status_back, true);
                helper.setImageResource(R.id.status_back,R.mipmap.xiajia_back);
            } else if (item.getSellOutTag() != null && item.getSellOutTag() == 1) {
                helper.setVisible(R.id.status_back, true);
                helper.setImageResource(R.id.status_back,R.mipmap.shouqing_back);
            } else {
                helper.setGone(R.id.status_back, true);
            }
        }

    }
}
