/*
 * Shows a paged list of goods for one of two server lists, chosen by the "status" extra: "0" picks
 * the sell-out-soon list and its title, and any other value picks the crazy list. initData calls
 * autoRefresh, which fires the refresh listener. That listener resets to page 1, clears the rows
 * and calls loadGoods. Load-more bumps pageNum and calls loadGoods again. loadGoods builds the URL
 * from status and pageNum, appends a successful page through the adapter and closes the matching
 * indicator. On failure, finishLoadingFailed closes it and rolls pageNum back. RushAdapter binds
 * each row.
 */
package com.lanvira.house1consumer.activity;

import app.util.LogUtils2;
import app.util.StatusBarUtil;
import app.lifecycle.Detachable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.NewDeliciousResultBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RushActivity extends ToolbarActivity {

    @BindView(R.id.magic_indicator_rush)
    MagicIndicator magicIndicatorRush;
    @BindView(R.id.view_pager_rush)
    ViewPager viewPagerRush;
    @BindView(R.id.view_transbarssss)
    View viewTransbarssss;
    @BindView(R.id.tv_Title)
    TextView tv_Title;
    @BindView(R.id.smart_refresh_layout_rush)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.recyler_rush)
    RecyclerView recyler_report;


    private String[] tabTitles={"限时秒杀", "即将售罄"};
    /**
     * Read once in initView. Callers must pass a non-null value, because both initView and
     * loadGoods call equals on it.
     */
    private String status;
    private List<String> mDataList = Arrays.asList(tabTitles);
    private RushAdapter adapter;
    /**
     * The adapter is built on this list, refresh clears it, and the end-of-list check reads its
     * size. That check depends on the adapter appending rows into this same list.
     */
    List<NewDeliciousResultBean.RowsBean> goodsList = new ArrayList<>();
    /**
     * One-based page index sent to the server. Each page holds 10 rows.
     */
    private int pageNum = 1;


    public static void  start(Context context, String status) {
        Intent intent = new Intent(context, RushActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBarMode() {
        StatusBarUtil.setStatusBarForToolbar(RushActivity.this);
        return -100;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rush;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes the spacer view to the status bar height. Its parent must be a LinearLayout for
        // this cast to succeed.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTransbarssss.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        viewTransbarssss.setLayoutParams(layoutParams);


        status = getIntent().getStringExtra("status");
        if (status.equals("0")) {
            tv_Title.setText("即将售罄");
        } else {
            tv_Title.setText("限时秒杀");
        }

        // A fresh list replaces the initial one before the adapter is built, so goodsList and the
        // adapter share this one object.
        goodsList = new ArrayList<>();
        adapter = new RushAdapter(goodsList);
        recyler_report.setLayoutManager(new LinearLayoutManager(this));
        recyler_report.setAdapter(adapter);
        smart_refresh_layout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 and emptying the list before the request makes the response
                // start a new list. loadGoods also uses pageNum == 1 to decide that a refresh, not
                // a load-more, should be closed.
                pageNum = 1;
                goodsList.clear();
                adapter.notifyDataSetChanged();
                loadGoods();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is appended to the rows already shown. Incremented before
                // loading, because loadGoods builds the URL from pageNum.
                pageNum = pageNum + 1;
                loadGoods();
            }
        });
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // position indexes the adapter's data, so the tapped row's id goes into the
                // product query of the web page path.
                LocalWebviewActivity.start(RushActivity.this,"/recreation/shop/commodity?productId="+adapter.getItem(position).getId());

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void initData() {
        super.initData();
        // autoRefresh fires the refresh listener above, which makes the first loadGoods call.
        smart_refresh_layout.autoRefresh();
    }

    private void loadGoods() {
        String url;
        // Example: status "1" and pageNum 3 give
        // "client-app/o2o/goodsClient/goodsListCrazy?pageNum=3&pageSize=10".
        if (status.equals("0")) {//即将售罄
            url = "client-app/o2o/goodsClient/goodsListSellOutSoon?pageNum=" + pageNum + "&pageSize=" + 10;
        } else {
            url = "client-app/o2o/goodsClient/goodsListCrazy?pageNum=" + pageNum + "&pageSize=" + 10;
        }
        // The subscription is registered through addDisposable, and both success and failure come
        // back to the consumers below.
        addDisposable(
                ApiClient.getDeliciousGoods(url)
                        .subscribe(new Consumer<NewDeliciousResultBean>() {
                            @Override
                            public void accept(NewDeliciousResultBean bean) throws Exception {
                                // Only code 200 changes the list. Other codes and failures
                                // leave it untouched and end the refresh or load-more indicator.
                                if (bean.getCode() == 200) {
                                    // Rows are appended before choosing which indicator to close,
                                    // so the size check below already counts this page.
                                    adapter.addData(bean.getRows());
                                    if (pageNum == 1) {
                                        smart_refresh_layout.finishRefresh();
                                        // The empty view is set only when the first page comes
                                        // back with no rows.
                                        if (bean.getRows().size() == 0) {
                                            adapter.setEmptyView(R.layout.rush_view_empty_no_title);
                                        }
                                    } else {
                                        smart_refresh_layout.finishLoadMore(true);
                                    }
                                    // Example: total 23. After page 2 there are 20 rows, so the
                                    // list is refreshed and more can load. After page 3 there are
                                    // 23, and load-more is closed with no more data.
                                    if (goodsList.size() >= bean.getTotal()) {
                                        smart_refresh_layout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    finishLoadingFailed();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Logged, then handled exactly like a non-200 response.
                                LogUtils2.logInfo("getGoodsLis=======" + throwable.toString());
                                finishLoadingFailed();
                            }
                        }));
    }

    /**
     * A failed first page closes the refresh as failed. A failed later page undoes the increment
     * made in onLoadMore, so the next load-more asks for the same page again. Example: loading
     * page 3 fails, pageNum goes back to 2, and the next load-more requests 3.
     */
    private void finishLoadingFailed() {
        if (pageNum == 1) {
            smart_refresh_layout.finishRefresh(false);
        } else {
            pageNum = pageNum - 1;
            smart_refresh_layout.finishLoadMore(false);
        }
    }

    @Override
    public Detachable getPresenter() {
        return null;
    }

    /**
     * Binds one goods row from the item_rush_rv layout. Every optional view is explicitly shown or
     * hidden, so a recycled row never keeps the previous item's state.
     */
    class RushAdapter extends BaseQuickAdapter<NewDeliciousResultBean.RowsBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

        public RushAdapter(@Nullable List<NewDeliciousResultBean.RowsBean> data) {
            super(R.layout.item_rush_rv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewDeliciousResultBean.RowsBean bean) {
            ImageView delicious_rv_iv = helper.getView(R.id.delicious_rv_iv);
            GlideApp.with(getContext()).load(bean.getPictureUrl()).into(delicious_rv_iv);
            helper.setText(R.id.monthlySales_tv, "销量:"+bean.getMonthlySales());
            helper.setText(R.id.delicious_rv_name, bean.getGoodsName());
            helper.setText(R.id.delicious_rv_shop, bean.getShopName());
            if (bean.getDistance() != null) {
                // The distance tag shows only when the text passes the numeric check. A null or
                // non-numeric distance hides it.
                if(  AppUtils2.isNumeric(bean.getDistance())){
                    helper.setVisible(R.id.tag_three, true);
                    // Example: "2345.6" is over 1000, becomes 2345 whole meters, and shows as
                    // 2345/1000 = 2 and (345)/100 = 3, giving "2.3km". The digits are truncated,
                    // so 2399 also shows "2.3km". Exactly "1000" is not over 1000 and shows as
                    // "1000m".
                    if (Float.parseFloat(bean.getDistance()) >1000) {
                        // Both branches use the whole meters, with or without a decimal part.
                        int meters = (int) Double.parseDouble(bean.getDistance());
                        helper.setText(R.id.tag_three, String.valueOf(meters / 1000) + "." + ((meters % 1000) / 100) + "km");
                    } else {
                        // Example: "850.7" shows as "850m".
                        helper.setText(R.id.tag_three, (int) Double.parseDouble(bean.getDistance()) + "m");
                    }
                }else {
                    helper.setGone(R.id.tag_three, true);
                }

            } else {
                helper.setGone(R.id.tag_three, true);
            }


            helper.setVisible(R.id.tag_rush_ll, true);
            TextView mTag_one = helper.getView(R.id.tag_one);
            TextView mTag_two = helper.getView(R.id.tag_two);
            // A commission tag shows only when the amount is non-null and its string form is not
            // exactly "0.00".
            if ( bean.getShareAmount() != null&&!String.valueOf(bean.getShareAmount()).equals("0.00")){
                mTag_one.setVisibility(View.VISIBLE);
                mTag_one.setText("分享赚佣￥"+bean.getShareAmount());
            }else {
                mTag_one.setVisibility(View.GONE);
            }
            if ( bean.getUnderDiscountAmount() != null&&!String.valueOf(bean.getUnderDiscountAmount()).equals("0.00")){
                mTag_two.setVisibility(View.VISIBLE);
                mTag_two.setText("自买返佣￥"+bean.getUnderDiscountAmount());
            }else {
                mTag_two.setVisibility(View.GONE);
            }

            helper.setText(R.id.delicious_rv_now_price, "￥" + bean.getPlatformPrice());
            TextView before_price = helper.getView(R.id.delicious_rv_before_price);
            before_price.setText("￥" + bean.getMarketPrice());
            before_price.getPaint().setAntiAlias(true);
            // The strike-through flag is ORed into the existing paint flags so the anti-alias flag
            // set above is kept.
            before_price.getPaint().setFlags(before_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            //状态显示
            if (bean.getQuantityStock() != null && bean.getQuantityStock() == 0) {//0没库存
                helper.setVisible(R.id.status_back, true);
                helper.setImageResource(R.id.status_back, R.mipmap.xiajia_back_new);
            } else if (bean.getOffLineTag() != null && bean.getOffLineTag() == 1) {//商品下架
                helper.setVisible(R.id.status_back, true);
                helper.setImageResource(R.id.status_back, R.mipmap.xiajia_back);
            } else if (bean.getSellOutTag() != null && bean.getSellOutTag() == 1) {//1售罄
                helper.setVisible(R.id.status_back, true);
                helper.setImageResource(R.id.status_back, R.mipmap.shouqing_back);
            } else {
                helper.setGone(R.id.status_back, true);
            }
        }
    }


}
