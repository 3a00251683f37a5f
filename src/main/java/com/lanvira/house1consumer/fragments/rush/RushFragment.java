/*
 * Shows a vertical, paged list of goods for one of two rush-sale lists, picked once from the
 * "status" argument. Pull-to-refresh resets pageNum to 1, clears goodsList and calls loadGoods.
 * Pull-up increments pageNum first, and finishLoadingFailed steps it back if that page fails.
 * loadGoods appends each page of ten rows to RushGoodsAdapter, which was built over goodsList,
 * then ends the spinner and compares goodsList with the server total to stop further paging.
 * Tapping a row opens the product page in LocalWebviewActivity, and the inner adapter formats each
 * row's price, distance, commission and stock badge.
 */
package com.lanvira.house1consumer.fragments.rush;

import app.util.LogUtils2;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.NewDeliciousResultBean;

import io.reactivex.functions.Consumer;

import app.lifecycle.Detachable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 抢购
 */
public class RushFragment extends BaseFragment {


    @BindView(R.id.recyler_rush)
    RecyclerView recyler_report;
    @BindView(R.id.smart_refresh_layout_rush)
    SmartRefreshLayout smart_refresh_layout;
    /**
     * Created in onInitView; loadGoods and the click listener both use it, so they depend on
     * onInitView having run first.
     */
    private RushGoodsAdapter goodsAdapter;
    /**
     * Replaced with a new list in onInitView and handed to the adapter there; refresh clears it
     * and the end-of-data check counts its rows.
     */
    List<NewDeliciousResultBean.RowsBean> goodsList = new ArrayList<>();
    /**
     * 1-based page sent to the server; page 1 means a refresh and any higher value a load-more,
     * which decides which spinner loadGoods and finishLoadingFailed close.
     */
    private int pageNum = 1;
    private String status;//"0"：即将售罄，其他：疯抢

    /**
     * Exactly "0" selects the goodsListSellOutSoon endpoint and any other value goodsListCrazy;
     * both ask for pageNum with a fixed page size of 10.
     */
    private void loadGoods() {
        String url;
        if (status.equals("0")) {
            url = "client-app/o2o/goodsClient/goodsListSellOutSoon?pageNum=" + pageNum + "&pageSize=" + 10;
        } else {
            url = "client-app/o2o/goodsClient/goodsListCrazy?pageNum=" + pageNum + "&pageSize=" + 10;
        }
        addSubscription(ApiClient.getDeliciousGoods(url)
                .subscribe(new Consumer<NewDeliciousResultBean>() {
                    @Override
                    public void accept(NewDeliciousResultBean bean) throws Exception {
                        // Responses with any other code leave the list untouched and end the
                        // refresh or load-more indicator.
                        if (bean.getCode() == 200) {
                            // Appends this page's rows; on page 1 the list was already cleared by
                            // onRefresh, so these become the first page.
                            goodsAdapter.addData(bean.getRows());
                            if (pageNum == 1) {
                                smart_refresh_layout.finishRefresh();
                                // An empty first page swaps in view_empty; empty later pages only
                                // close the load-more spinner.
                                if (bean.getRows().size() == 0) {
                                    goodsAdapter.setEmptyView(R.layout.view_empty);
                                }
                            } else {
                                smart_refresh_layout.finishLoadMore(true);
                            }
                            // Stops paging once goodsList holds at least total rows, e.g. a total
                            // of 23 after pages of 10, 10 and 3; the early return skips the
                            // notifyDataSetChanged below.
                            if (goodsList.size() >= bean.getTotal()) {
                                // 数据加载完成，设置是否有加载更多
                                smart_refresh_layout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                            goodsAdapter.notifyDataSetChanged();
                        } else {
                            finishLoadingFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are logged, and the list stays as it is.
                        LogUtils2.logInfo("getGoodsLis=======" + throwable.toString());
                        finishLoadingFailed();
                    }
                }));
    }

    /**
     * Closes whichever spinner is open as failed. On a later page it also takes pageNum back by
     * one, so after a failed load of page 3 the next pull-up asks for page 3 again; page 1 is left
     * as it is.
     */
    private void finishLoadingFailed() {
        if (pageNum == 1) {
            smart_refresh_layout.finishRefresh(false);
        } else {
            pageNum--;
            smart_refresh_layout.finishLoadMore(false);
        }
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        // Starts the first load by triggering the refresh listener set in onInitView, so page 1 is
        // fetched along the same path as a pull-down.
        smart_refresh_layout.autoRefresh();
    }

    @Override
    protected void onPauseView() {
        super.onPauseView();
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        // Must be read before any load, since loadGoods compares status with "0".
        status = getArguments().getString("status");
        goodsList = new ArrayList<>();
        goodsAdapter = new RushGoodsAdapter(goodsList);
        recyler_report.setLayoutManager(new LinearLayoutManager(getActivity()));//竖向列表
        recyler_report.setAdapter(goodsAdapter);
        //下拉刷新
        smart_refresh_layout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the load so both the request and the page-1 branch of loadGoods
                // treat this as a refresh; clearing and notifying removes the old rows at once.
                pageNum = 1;
                goodsList.clear();
                goodsAdapter.notifyDataSetChanged();
                loadGoods();
            }
        });
        //上拉加载更多
        smart_refresh_layout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                loadGoods();
            }
        });

        goodsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the product page with the id of the tapped row, read from the adapter and
                // appended as productId to a path shown in the app's web view.
                LocalWebviewActivity.start4(getActivity(), "/recreation/shop/commodity?productId=" + goodsAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rush;
    }

    @Override
    public Detachable createDetachable() {
        return null;
    }

    /**
     * Binds each RowsBean into item_rush_rv, using the enclosing fragment's getContext() to load
     * the picture with Glide.
     */
    class RushGoodsAdapter extends BaseQuickAdapter<NewDeliciousResultBean.RowsBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

        public RushGoodsAdapter(@Nullable List<NewDeliciousResultBean.RowsBean> data) {
            super(R.layout.item_rush_rv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewDeliciousResultBean.RowsBean item) {
            final ImageView iv = helper.getView(R.id.delicious_rv_iv);
            //商品图片
            GlideApp.with(getContext()).load(item.getPictureUrl()).into(iv);
            helper.setText(R.id.monthlySales_tv, "销量:" + item.getMonthlySales());
            //商品名字
            helper.setText(R.id.delicious_rv_name, item.getGoodsName());
            //商户店铺名字
            helper.setText(R.id.delicious_rv_shop, item.getShopName());
            final TextView one = helper.getView(R.id.tag_one);
            // A null or non-numeric distance hides tag_three; a numeric one shows it with a meter
            // or kilometer label.
            if (item.getDistance() != null) {
                if (AppUtils2.isNumeric(item.getDistance())) {
                    helper.setVisible(R.id.tag_three, true);
                    // The threshold is strictly above 1000, so "1000" shows "1000m"; at or below
                    // it the meters are truncated, e.g. "999.9" shows "999m".
                    if (Float.parseFloat(item.getDistance()) > 1000) {
                        // Both branches use the whole meters, with or without a decimal part:
                        // "12345.6" gives 12 + "." + 3 = "12.3km".
                        int meters = (int) Double.parseDouble(item.getDistance());
                        helper.setText(R.id.tag_three, (meters / 1000) + "." + ((meters % 1000) / 100) + "km");
                    } else {
                        helper.setText(R.id.tag_three, (int) Double.parseDouble(item.getDistance()) + "m");
                    }

                } else {
                    helper.setGone(R.id.tag_three, true);
                }
            } else {
                helper.setGone(R.id.tag_three, true);
            }
            // tag_one is shown only when isDisplayOrNot is true; a positive share amount fills in
            // the commission text, and a null amount hides the tag again.
            if (item.isDisplayOrNot()) {
                helper.setVisible(R.id.tag_one, true);
                if (item.getShareAmount() != null) {
                    if (item.getShareAmount().compareTo(BigDecimal.ZERO) > 0) {
                        one.setVisibility(View.VISIBLE);
                        one.setText("最高返佣￥" + item.getShareAmount());
                    }
                } else {
                    one.setVisibility(View.GONE);
                    one.setText("最高返佣￥0.00");
                }
            } else {
                helper.setGone(R.id.tag_one, true);
            }
            //现价
            helper.setText(R.id.delicious_rv_now_price, "￥" + item.getPlatformPrice());
            //原价
            TextView before_price = helper.getView(R.id.delicious_rv_before_price);
            before_price.setText("￥" + item.getMarketPrice());
            //设置删除线
            before_price.getPaint().setAntiAlias(true);// 抗锯齿
            // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags, and repeating it on
            // each bind of a recycled view changes nothing.
            before_price.getPaint().setFlags(before_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//修改画笔特性
            //显示提示
            if (item.getQuantityStock() != null && item.getQuantityStock() == 0) {//售罄
                helper.setVisible(R.id.status_back, true);
                helper.setImageResource(R.id.status_back, R.mipmap.xiajia_back_new);
            } else if (item.getOffLineTag() != null && item.getOffLineTag() == 1) {//下架
                helper.setVisible(R.id.status_back, true);
                helper.setImageResource(R.id.status_back, R.mipmap.xiajia_back);
            } else if (item.getSellOutTag() != null && item.getSellOutTag() == 1) {//售罄
                helper.setVisible(R.id.status_back, true);
                helper.setImageResource(R.id.status_back, R.mipmap.shouqing_back);
            } else {
                helper.setGone(R.id.status_back, true);
            }
        }
    }

}
