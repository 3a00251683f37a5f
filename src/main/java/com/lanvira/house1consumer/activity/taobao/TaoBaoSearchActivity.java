/*
 * Searches products page by page and shows the results in a two-column grid. `start` launches it
 * with a type. Type 2 runs a search keyed by the passed item id, with the keyword box and source
 * chooser hidden. Any other type lets the user type a keyword and pick between two sources, each
 * with its own list and adapter. `initView` builds both adapters and wires the editor action,
 * load-more and item clicks, and every load then goes through `loadSearchResults`. That method
 * reads the shared page, platform and searchType fields, appends the response to the active
 * adapter and settles the refresh layout; tapping an item opens the detail screen only when
 * `Account.isLogin()` is true, otherwise the login screen.
 */
package com.lanvira.house1consumer.activity.taobao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.adapter.JDGoodsAdapter;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.JDHotBean;
import com.lanvira.house1consumer.model.bean.TaoBaoSearchBean;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.CoordinateUtils;
import com.lanvira.house1consumer.weight.SpaceItemTaoBaoDecoration;

import app.lifecycle.Detachable;
import app.util.LogUtils2;
import app.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoSearchActivity extends ToolbarActivity {

    /**
     * Read from the "type" extra in initView, defaulting to 0; only the value 2 changes behaviour,
     * switching every load to the item-id request.
     */
    private int searchType;
    /**
     * Set only when searchType is 2, and then sent as the query of searchTaoBaoByItemId.
     */
    private String itemId;
    @BindView(R.id.taobao_search)
    EditText taobaoSearch;
    @BindView(R.id.rv_search_rv)
    RecyclerView rvSearchRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_search_fl)
    FrameLayout tbSearchFl;
    @BindView(R.id.search_tb_tv)
    TextView searchTbTv;
    @BindView(R.id.search_jd_tv)
    TextView searchJdTv;
    @BindView(R.id.search_choose_ll)
    LinearLayout chooseLl;

    /**
     * One-based number of the next page to request; reset to 1 for each new search, raised by
     * load-more and lowered again when a load-more request fails.
     */
    private int page = 1;
    /**
     * Items asked for per request; with total_results of 45, pages 1 to 3 bring the adapter to 20,
     * 40 and 45 items, and the third reaches the total so paging stops.
     */
    private int pageSize = 20;
    private int platform = 1;//  1  淘宝   2   京东

    /**
     * Runs when either chooser label is tapped: highlights the tapped label, shows that source's
     * adapter, empties its list and, when the keyword box holds text, searches again from page 1.
     */
    @OnClick({R.id.search_tb_tv, R.id.search_jd_tv})
    void clickSearch(View view) {
        switch (view.getId()) {
            case R.id.search_tb_tv:
                searchTbTv.setTextColor(Color.parseColor("#FF5C00"));
                searchJdTv.setTextColor(Color.parseColor("#333333"));
                platform = 1;
                rvSearchRv.setAdapter(tbAdapter);
                tbResults.clear();
                tbAdapter.notifyDataSetChanged();
                break;
            case R.id.search_jd_tv:
                searchJdTv.setTextColor(Color.parseColor("#FF5C00"));
                searchTbTv.setTextColor(Color.parseColor("#333333"));
                platform = 2;
                rvSearchRv.setAdapter(jdAdapter);
                jdResults.clear();
                jdAdapter.notifyDataSetChanged();
                // The jd adapter gets its item-click handler here, on each tap of its label; the
                // handler opens the detail screen with the tapped entry of jdResults when logged
                // in, or the login screen otherwise.
                jdAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                        if (Account.isLogin()) {
                            TaoBaoDetailActivity.startWithCopy(TaoBaoSearchActivity.this,jdResults.get(position));
                        }else {
                            LoginActivity.startLogin(context);
                        }

                    }
                });
                break;
        }
        // A fresh two-column grid manager is set on every switch, matching the layout initView
        // sets up.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(TaoBaoSearchActivity.this, 2);
        rvSearchRv.setLayoutManager(gridLayoutManager);
        // The switch always restarts from the first page; with an empty keyword box nothing is
        // requested and the list stays empty until the user searches.
        page = 1;
        if (!TextUtils.isEmpty(taobaoSearch.getText().toString())) {
            loadSearchResults();
        }
    }

    @Override
    protected int setupStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setLightMode(this);
        return -100;
    }

    @Override
    protected void initView() {
        super.initView();
        searchType = getIntent().getIntExtra("type", 0);//搜索类型
        // Type 2 shows the toolbar and hides the keyword frame and the source chooser, so the user
        // can neither type a keyword nor leave the tb adapter set below.
        if (searchType == 2) {
            toolbar.setVisibility(View.VISIBLE);
            tbSearchFl.setVisibility(View.GONE);
            itemId = getIntent().getStringExtra("itemId");
            chooseLl.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.GONE);
            tbSearchFl.setVisibility(View.VISIBLE);
            chooseLl.setVisibility(View.VISIBLE);
        }
        // Index 0 of this array sizes each tb grid image in convert and is handed to the jd
        // adapter, so it has to be filled before either adapter binds rows.
        screenSize = AppUtils2.getScreenSize(this);
        rvSearchRv.addItemDecoration(new SpaceItemTaoBaoDecoration(0));
        // Both lists and adapters are created once here; clickSearch only changes which adapter
        // the RecyclerView shows.
        tbResults = new ArrayList<>();
        tbAdapter = new TaoBaoSearchAdapter(tbResults);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(TaoBaoSearchActivity.this, 2);
        rvSearchRv.setLayoutManager(gridLayoutManager);
        rvSearchRv.setAdapter(tbAdapter);
        jdResults = new ArrayList<>();
        jdAdapter = new JDGoodsAdapter(jdResults, screenSize[0]);
        tbAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Gson gson = new Gson();
                // The item's small images are turned into one string by
                // CoordinateUtils.splitHashToList and passed on to the detail screen, or null when
                // the item has none.
                String images = tbAdapter.getItem(position).getSmall_images() != null ? CoordinateUtils.splitHashToList(tbAdapter.getItem(position).getSmall_images().getString()) : null;
                if (Account.isLogin()) {
                    TaoBaoDetailActivity.startWithSearch(TaoBaoSearchActivity.this, tbAdapter.getItem(position), images);
                } else {
                    LoginActivity.startLogin(context);
                }

            }
        });

        // The keyboard's search action starts a new keyword search; any other editor action
        // returns false so the default handling still runs.
        taobaoSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils2.logInfo("taobaoSearch.getText().toString()=======" + taobaoSearch.getText().toString());
                    // An empty keyword only shows a toast; returning true still consumes the
                    // action, so no request is sent.
                    if (TextUtils.isEmpty(taobaoSearch.getText().toString())) {
                        showToast(0, "请输入搜索内容。。。");
                        return true;
                    }
                    showLoading("加载中...");
                    page = 1;
                    // A new search re-enables load-more, which an earlier search may have ended
                    // with finishLoadMoreWithNoMoreData.
                    smartRefreshLayout.setNoMoreData(false);
                    tbResults.clear();
                    // setList hands the tb adapter a new list, so tbResults no longer refers to
                    // the shown data until loadSearchResults re-reads it.
                    tbAdapter.setList(new ArrayList<>());
                    tbAdapter.notifyDataSetChanged();
                    jdResults.clear();
                    jdAdapter.notifyDataSetChanged();
                    loadSearchResults();
                    return true;
                }
                return false;
            }
        });

        // Pull-to-refresh is off; the layout is used only for paging through load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; a failed request lowers it again inside
                // loadSearchResults.
                page++;
                loadSearchResults();
            }
        });

    }

    int[] screenSize;
    private List<TaoBaoSearchBean.DataBean> tbResults;
    private List<JDHotBean.DataBean> jdResults;
    private TaoBaoSearchAdapter tbAdapter;
    private JDGoodsAdapter jdAdapter;

    /**
     * Binds one tb result per grid cell, sizing the image from the screen width and showing a
     * profit figure derived from price, coupon and commission rate.
     */
    class TaoBaoSearchAdapter extends BaseQuickAdapter<TaoBaoSearchBean.DataBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

        public TaoBaoSearchAdapter(@Nullable List<TaoBaoSearchBean.DataBean> data) {
            super(R.layout.item_taobao_rv_two, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaoBaoSearchBean.DataBean item) {
            ImageView ivGoods = helper.getView(R.id.goods_rv_iv);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivGoods.getLayoutParams();
            // Two cells share the width less 40 pixels, and the height is the width over 1.2; a
            // width of 1080 gives (1080 - 40) / 2 = 520 wide and 520 / 1.2 = 433 high after
            // truncation.
            layoutParams.width = (screenSize[0] - 40) / 2;
            layoutParams.height = (int) (layoutParams.width / 1.2);
            ivGoods.setLayoutParams(layoutParams);
            String url;
            // An address already containing "https" is kept, one containing "http" has it replaced
            // by "https", and any other, such as one starting with two slashes, gets "https:" put
            // in front.
            if (!item.getPict_url().contains("https")) {
                if (item.getPict_url().contains("http")) {
                    url = item.getPict_url().replace("http", "https");
                } else {
                    url = "https:" + item.getPict_url();
                }
            } else {
                url = item.getPict_url();
            }
            GlideApp.with(getContext())
                    .load(url)
                    .into(ivGoods);
            helper.setText(R.id.goods_rv_name, item.getShort_title());
            helper.setText(R.id.goods_rv_two_price, "" + item.getZk_final_price());
            helper.setText(R.id.goods_rv_number, "已售:" + item.getVolume() + "件");
            float commission;
            if (!TextUtils.isEmpty(item.getCoupon())) {
                // The rate is divided by 10000 and applied to the price less the coupon; price
                // 100, coupon 20 and rate 1500 give (100 - 20) * 0.15 = 12.
                commission = (Float.valueOf(item.getZk_final_price()) - Float.valueOf(item.getCoupon())) * ((Float.valueOf(item.getCommission_rate())) / 10000);
                helper.setText(R.id.goods_rv_juan, "卷:" + item.getCoupon());
            } else {
                // Without a coupon the whole price is used, so price 100 and rate 1500 give 100 *
                // 0.15 = 15, and the coupon label shows 0.
                commission = Float.valueOf(item.getZk_final_price()) * ((Float.valueOf(item.getCommission_rate())) / 10000);
                helper.setText(R.id.goods_rv_juan, "卷:" + "0");
            }
            helper.setText(R.id.goods_rv_profit, CoordinateUtils.formatDecimal(commission));
        }
    }

    /**
     * 始终隐藏软键盘
     */
    private void adjustSoftInput() {
        // Called after each successful response so the soft keyboard stays hidden over the
        // results.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    void loadSearchResults() {
        // Re-points tbResults at the adapter's current list, which changes after setList in the
        // search handler, so later clears in clickSearch act on the data being shown.
        tbResults = tbAdapter.getData();
        // Type 2 always uses the item-id request and ignores platform and the keyword box; other
        // types choose the request by platform and send the box's text as keyword.
        if (searchType == 2) {
            addDisposable(ApiClient.searchTaoBaoByItemId(itemId, page, pageSize)
                    .subscribe((bean) -> {
                        if (bean.getCode() == 200) {
                            adjustSoftInput();
                            dismissLoading();
                            tbAdapter.addData(bean.getData());
                            // An empty page ends the adapter's own load-more, and an empty first
                            // page also puts up the empty view.
                            if (bean.getData().size() == 0) {
                                tbAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            if (page == 1 && bean.getData().size() == 0) {
                                tbAdapter.setEmptyView(R.layout.view_empty);
                            }
                            // Paging stops once the adapter holds at least total_results items;
                            // otherwise only this load is finished and load-more stays available.
                            if (tbAdapter.getData().size() >= bean.getTotal_results()) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.finishLoadMore();
                            }
                        } else {
                            showToast(0, "查找失败");
                            // The page is stepped back only when the layout reports isLoading(). The next
                            // load-more then asks for the same page again.
                            if (smartRefreshLayout.isLoading()) {
                                page--;
                                smartRefreshLayout.finishLoadMore();
                            }
                        }
                    }, e -> {
                        // A failed request shows the same toast as a non-200 code and steps the
                        // page back under the same isLoading check.
                        LogUtils2.logInfo("getTaoBaoSearch=======" + e.toString());
                        showToast(0, "查找失败");
                        if (smartRefreshLayout.isLoading()) {
                            page--;
                            smartRefreshLayout.finishLoadMore();
                        }
                    }));
        } else {
            // platform 1 fills the tb adapter and any other value the jd adapter; the branches
            // differ only in the request, the adapter and the toast text.
            if (platform == 1) {
                addDisposable(ApiClient.searchTaoBao(taobaoSearch.getText().toString(), page, pageSize)
                        .subscribe((bean) -> {
                            if (bean.getCode() == 200) {
                                adjustSoftInput();
                                dismissLoading();
                                tbAdapter.addData(bean.getData());
                                if (bean.getData().size() == 0) {
                                    tbAdapter.getLoadMoreModule().loadMoreEnd();
                                }
                                if (page == 1 && bean.getData().size() == 0) {
                                    tbAdapter.setEmptyView(R.layout.view_empty);
                                }
                                if (tbAdapter.getData().size() >= bean.getTotal_results()) {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    smartRefreshLayout.finishLoadMore();
                                }
                            } else {
                                showToast(0, "搜索失败");
                                if (smartRefreshLayout.isLoading()) {
                                    page--;
                                    smartRefreshLayout.finishLoadMore();
                                }
                            }
                        }, e -> {
                            LogUtils2.logInfo("getTaoBaoSearch=======" + e.toString());
                            showToast(0, "搜索失败");
                            if (smartRefreshLayout.isLoading()) {
                                page--;
                                smartRefreshLayout.finishLoadMore();
                            }
                        }));
            } else {
                // Same handling on the jd adapter; jdResults is emptied only by clickSearch and by
                // a new keyword search.
                addDisposable(ApiClient.searchJd(taobaoSearch.getText().toString(), page, pageSize)
                        .subscribe((bean) -> {
                            if (bean.getCode() == 200) {
                                adjustSoftInput();
                                dismissLoading();
                                jdAdapter.addData(bean.getData());
                                if (bean.getData().size() == 0) {
                                    jdAdapter.getLoadMoreModule().loadMoreEnd();
                                }
                                if (page == 1 && bean.getData().size() == 0) {
                                    jdAdapter.setEmptyView(R.layout.view_empty);
                                }
                                if (jdAdapter.getData().size() >= bean.getTotal_results()) {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    smartRefreshLayout.finishLoadMore();
                                }
                            } else {
                                showToast(0, "搜索失败");
                                if (smartRefreshLayout.isLoading()) {
                                    page--;
                                    smartRefreshLayout.finishLoadMore();
                                }
                            }
                        }, e -> {
                            LogUtils2.logInfo("getTaoBaoSearch=======" + e.toString());
                            showToast(0, "搜索失败");
                            if (smartRefreshLayout.isLoading()) {
                                page--;
                                smartRefreshLayout.finishLoadMore();
                            }
                        }));
            }
        }

    }

    /**
     * For an item-id search, repeats the request for the current page and appends its result to
     * the tb adapter; keyword searches are not reloaded here.
     */
    @Override
    protected void reloadIfItemPage() {
        super.reloadIfItemPage();
        if (searchType == 2) {
            loadSearchResults();
        }
    }

    /**
     * Puts the search type and item id into the extras that initView reads; itemId matters only
     * when type is 2.
     */
    public static void start(Context context, int type, String itemId) {
        Intent intent = new Intent(context, TaoBaoSearchActivity.class);
        intent.putExtra("type", type);//搜索类型
        intent.putExtra("itemId", itemId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tao_bao_search;
    }

    @Override
    public Detachable getToolbarHelper() {
        return null;
    }
}
