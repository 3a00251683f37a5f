/*
 * Shows a two-column grid of products for one of four categories chosen by the type extra, and
 * loads further pages as the user scrolls to the bottom. initView reads the extras, builds the
 * adapter for that type and registers load-more; initData then requests the first page, and
 * loadData picks the request by the same type. Types 1 to 3 page through a cursor kept in minId
 * and updated from each response. Type 4 pages by pageNo, which the load-more listener increments
 * before each request. Each response appends items, marks the end on an empty page and ends the
 * loading state; any other type builds no adapter and loads nothing.
 */
package com.lanvira.house1consumer.activity.taobao;

import app.util.StatusBarUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import app.lifecycle.Detachable;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.adapter.GoodsAdapter;
import com.lanvira.house1consumer.adapter.JDGoodsAdapter;
import com.lanvira.house1consumer.adapter.JiuAdapter;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.model.bean.JDHotBean;
import com.lanvira.house1consumer.model.bean.TaoBaoGoodsBean;
import com.lanvira.house1consumer.model.bean.TaoBaoJiuBean;
import com.lanvira.house1consumer.weight.SpaceItemTaoBaoDecoration;

import io.reactivex.functions.Consumer;

import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoMoreActivity extends ToolbarActivity {

    /**
     * Category id from the cid extra; only the type 1 and type 2 requests send it.
     */
    private String cid;

    /**
     * Filled in initView; its first element is passed to whichever adapter is built.
     */
    int[] screenSize;
    /**
     * Only the adapter matching type is created in setupAdapter and the others stay null; loadData
     * branches on the same type, so it reaches only the created one.
     */
    private JiuAdapter jiuAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Cursor for types 1 to 3, starting at 1 and replaced by the min_id of each successful
     * response.
     */
    private int minId = 1;
    /**
     * Page number used only by type 4, starting at 1.
     */
    private int pageNo = 1;
    /**
     * Category code from the type extra: 1, 2, 3 or 4 select a list, and 0 is used when the extra
     * is absent.
     */
    private int type;
    private List<TaoBaoGoodsBean.DataBean> goodsList;
    private List<TaoBaoJiuBean.DataBeanX.DataBean> jiuList;
    @BindView(R.id.rv_list_more_rv)
    RecyclerView taoBaoMoreRv;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private JDGoodsAdapter jdGoodsAdapter;
    private List<JDHotBean.DataBean> jdHotList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tao_bao_more;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }

    /**
     * Callers choose the category with type and pass cid; both arrive as extras read in initView.
     */
    public static void start(Context context,int type,String cid){
        Intent intent = new Intent(context, TaoBaoMoreActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("cid",cid);
        context.startActivity(intent);
    }


    @Override
    protected int initStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setLightMode(this);
        return -100;
    }

    @Override
    protected void initView() {
        super.initView();

        screenSize = AppUtils2.getScreenSize(this);
        // Read before setupAdapter and before the load-more listener can run, since both depend on
        // type.
        type = getIntent().getIntExtra("type", 0);
        cid = getIntent().getStringExtra("cid");
        taoBaoMoreRv.addItemDecoration(new SpaceItemTaoBaoDecoration(0));

        // Pull-to-refresh is off, so the list only grows through load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only type 4 pages by number; types 1 to 3 reuse the cursor already advanced by
                // the last response.
                if (type == 4) {
                    pageNo++;
                }
                loadData();
            }
        });
        setupAdapter(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Sets the title text on every call, so it is applied again with each page load.
     */
    void loadData() {
        if (type == 1) {//热销商品
            tvTitle.setText("热销商品");

            loadHotGoods();
        } else if (type == 2) {//9块9包邮
            tvTitle.setText("9块9包邮");

            loadJiuGoods();
        } else if (type == 3) {//好货优选
            tvTitle.setText("好货优选");

            loadSelectedGoods();
        }
        else if (type == 4) {//实时热销
            tvTitle.setText("实时热销");
            // Passes the literal "2" as getJdList's first argument, followed by pageNo and a page
            // size of 20.
            loadJdHotList("2");
        }

    }


    void loadSelectedGoods() {
        // Requests 20 items starting from the current minId cursor, without cid.
        addDisposable(ApiClient.getTaoBaoGoodsList("20", minId + "")
                .subscribe(new Consumer<TaoBaoGoodsBean>() {
                    @Override
                    public void accept(TaoBaoGoodsBean json) throws Exception {
                        // Only code 200 changes state; any other code leaves the list and the
                        // loading indicator as they are.
                        if (json.getCode() == 200) {

                            minId = json.getMin_id();
                            minId = json.getMin_id();
                            goodsAdapter.addData(json.getData());
                            // An empty page tells the adapter's load-more module that there is
                            // nothing more to load.
                            if(json.getData().size() == 0){
                                goodsAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            // The check runs after minId has been replaced, so the empty view
                            // appears when the response carries min_id 1 and no items.
                            if (minId == 1) {
                                if (json.getData().size() == 0) {//没有数据
                                    goodsAdapter.setEmptyView(R.layout.view_empty);
                                }
                            }
                            // finishLoadMore is called only while a load-more is in progress,
                            // which excludes the first load started from initData.
                            if (smartRefreshLayout.isLoading())
                                smartRefreshLayout.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are logged and end a load-more as failed; the list is left
                        // unchanged.
                        LogUtils2.logInfo("getTaoBaoGoodsList=======" + throwable.toString());
                        if (smartRefreshLayout.isLoading())
                            smartRefreshLayout.finishLoadMore(false);

                    }
                }));
    }

    void loadHotGoods() {
//        Describe：热销商品
        addDisposable(ApiClient.getTaoBaoHot("20", minId + "",cid)
                .subscribe(new Consumer<TaoBaoGoodsBean>() {
                    @Override
                    public void accept(TaoBaoGoodsBean json) throws Exception {
                        if (json.getCode() == 200) {
                            minId = json.getMin_id();
                            goodsAdapter.addData(json.getData());
                            if(json.getData().size() == 0){
                                goodsAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            if (minId == 1) {
                                if (json.getData().size() == 0) {//没有数据
                                    goodsAdapter.setEmptyView(R.layout.view_empty);
                                }
                            }
                            if (smartRefreshLayout.isLoading())
                                smartRefreshLayout.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("getTaoBaoHot=======" + throwable.toString());
                        if (smartRefreshLayout.isLoading())
                            smartRefreshLayout.finishLoadMore(false);

                    }
                }));
    }

    void loadJiuGoods() {
//        Describe：9块9包邮
        addDisposable(ApiClient.getTaoBaoJiu("20", minId + "",cid)
                .subscribe(new Consumer<TaoBaoJiuBean>() {
                    @Override
                    public void accept(TaoBaoJiuBean json) throws Exception {
                        if (json.getCode() == 200) {
                            minId = json.getMin_id();
                            jiuAdapter.addData(json.getData().getData());
                            if(json.getData().getData().size() == 0){
                                jiuAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            if (minId == 1) {
                                if (json.getData().getData().size() == 0) {//没有数据
                                    jiuAdapter.setEmptyView(R.layout.view_empty);
                                }
                            }
                            if (smartRefreshLayout.isLoading())
                                smartRefreshLayout.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("getTaoBaoJiu=======" + throwable.toString());
                        if (smartRefreshLayout.isLoading())
                            smartRefreshLayout.finishLoadMore(false);
                    }
                }));
    }


    /**
     * Builds a two-column grid with the adapter for the given type, backed by a new empty list
     * that later addData calls append to.
     */
    void setupAdapter(int type) {
        if (type == 1 || type == 3) {
            goodsList = new ArrayList<>();
            goodsAdapter = new GoodsAdapter(goodsList, screenSize[0]);
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            taoBaoMoreRv.setLayoutManager(manager);
            taoBaoMoreRv.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Opening a detail needs a logged-in account; otherwise the login screen is
                    // started and the item is not opened.
                    if (Account.isLogin()) {
                        TaoBaoDetailActivity.startWithCopy(TaoBaoMoreActivity.this, goodsAdapter.getItem(position));
                    } else {
                        LoginActivity.startLogin(TaoBaoMoreActivity.this.context);
                    }
                }
            });

        } else if (type == 2) {
            jiuList = new ArrayList<>();
            jiuAdapter = new JiuAdapter(jiuList, screenSize[0]);
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            taoBaoMoreRv.setLayoutManager(manager);
            taoBaoMoreRv.setAdapter(jiuAdapter);
            jiuAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (Account.isLogin()) {
                        // Same login rule as the other types, here for an item from jiuAdapter.
                        TaoBaoDetailActivity.startWithCopy(TaoBaoMoreActivity.this, jiuAdapter.getItem(position));
                    } else {
                        LoginActivity.startLogin(TaoBaoMoreActivity.this.context);
                    }
                }
            });
        }else if(type == 4){ //实时热销
            jdHotList = new ArrayList<>();
            jdGoodsAdapter = new JDGoodsAdapter(jdHotList, screenSize[0]);
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            taoBaoMoreRv.setLayoutManager(manager);
            taoBaoMoreRv.setAdapter(jdGoodsAdapter);

            jdGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (Account.isLogin()) {
                        TaoBaoDetailActivity.startWithCopy(TaoBaoMoreActivity.this, jdGoodsAdapter.getItem(position));
                    } else {
                        LoginActivity.startLogin(TaoBaoMoreActivity.this.context);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    /**
     * Requests page pageNo with 20 items per page.
     */
    void loadJdHotList(String page) {
        addDisposable(ApiClient.getJdList(page,pageNo,20)
                .subscribe(new Consumer<JDHotBean>() {
                    @Override
                    public void accept(JDHotBean json) throws Exception {
                        if (json.getCode() == 200) {
                            // dismissLoading runs only on a 200 response.
                            dismissLoading();
                            // Items are appended and the list is never cleared, since refresh is
                            // disabled.
                            jdGoodsAdapter.addData(json.getData());
                            if(json.getData().size() == 0){
                                jdGoodsAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            if (pageNo == 1) {
                                // The first page ends any refresh in progress; later pages end the
                                // load-more instead.
                                if(smartRefreshLayout.isRefreshing())
                                smartRefreshLayout.finishRefresh();
                                if(json.getData().size() == 0){
                                    jdGoodsAdapter.setEmptyView(R.layout.view_empty);
                                }
                            } else {
                                if(smartRefreshLayout.isLoading())
                                smartRefreshLayout.finishLoadMore();
                            }
                            // 已加载条数达到总数时不再加载更多
                            if (jdGoodsAdapter.getData().size() >= json.getTotal_results()) {
                                // For example, after two pages of 20 with a total of 40, 40 >= 40
                                // switches load-more off for good.
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }

                        } else {
                            // A non-200 response ends the load-more as successful and leaves
                            // pageNo advanced.
                            if(smartRefreshLayout.isLoading())
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Example for the step below: a failed page 3 sets pageNo back to 2, so
                        // the listener's next increment asks for 3 again.
                        LogUtils2.logInfo("getJDHot=======" + throwable.toString());
                        // The failed page is asked for again on the next load-more.
                        if (pageNo > 1)
                            pageNo--;
                        if (smartRefreshLayout.isLoading())
                            smartRefreshLayout.finishLoadMore(false);

                    }
                }));
    }
}
