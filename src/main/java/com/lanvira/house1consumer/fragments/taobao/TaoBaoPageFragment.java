/*
 * Shows one category's shop page: a square banner, a horizontal hot-goods row, a two-column 9.9
 * grid and a two-column goods grid, each backed by its own list and adapter. initView builds the
 * views and listeners. loadData, and later each pull-to-refresh, fire three independent requests
 * whose responses append into those lists, and the hot response also feeds its first items into
 * the banner. A shared counter, pendingRequests, drops on every response or error, and
 * finishIfDone closes the refresh spinner once all three requests have answered. Item clicks open
 * the detail screen only for a logged-in account and otherwise start the login flow.
 */
package com.lanvira.house1consumer.fragments.taobao;

import lib.base.core.mvp.IPresenter;
import app.util.LogUtils2;
import app.util.ScreenUtils;
import app.util.DensityUtil;
import app.util.TimeUtils;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoDetailActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoMoreActivity;
import com.lanvira.house1consumer.adapter.GoodsAdapter;
import com.lanvira.house1consumer.adapter.JiuAdapter;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.TaoBaoGoodsBean;
import com.lanvira.house1consumer.model.bean.TaoBaoJiuBean;
import com.lanvira.house1consumer.weight.RoundedImageView;
import com.lanvira.house1consumer.weight.SpaceItemTaoBaoDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TaoBaoPageFragment extends BaseFragment {
    @BindView(R.id.smart_refresh_layout_taobao)
    SmartRefreshLayout smartRefreshLayoutTaobao;
    @BindView(R.id.banner_taobao)
    Banner bannerTaobao;
    @BindView(R.id.taobao_rexiao)
    RecyclerView taobaoRexiao;
    @BindView(R.id.taobao_jiukuaijiu)
    RecyclerView taobaoJiu;
    @BindView(R.id.taobao_goods)
    RecyclerView taobaoGoods;

    private HotGoodsAdapter hotAdapter;
    private List<TaoBaoGoodsBean.DataBean> hotList;

    private GoodsBannerAdapter bannerAdapter;
    private List<TaoBaoGoodsBean.DataBean> bannerList;

    /**
     * Screen size from AppUtils2, filled in initView; index 0 serves as the width for the grid
     * spacing and is handed to both grid adapters.
     */
    int[] screenSize;
    private JiuAdapter jiuAdapter;
    private List<TaoBaoJiuBean.DataBeanX.DataBean> jiuList;
    private GoodsAdapter goodsAdapter;

    private List<TaoBaoGoodsBean.DataBean> goodsList;
    /**
     * Category id read from the "cid" argument in initView; it is sent with the hot and 9.9
     * requests and to every More screen, but not with the goods request.
     */
    private String categoryId;
    /**
     * Count of the three section requests still unanswered; it starts at 3 from this initializer
     * for the first load and is set back to 3 before each refresh.
     */
    int pendingRequests = 3;


    /**
     * Each More button opens TaoBaoMoreActivity with its own section code (1 for hot, 2 for 9.9, 3
     * for goods) plus the current category id; any other id falls through and does nothing.
     */
    @OnClick({R.id.hot_more, R.id.jiu_more,R.id.goods_more})
    void onClicl(View view){
        switch(view.getId()){
            case R.id.hot_more:
                TaoBaoMoreActivity.start(getActivity(),1,categoryId);

                break;
            case R.id.jiu_more:
                TaoBaoMoreActivity.start(getActivity(),2,categoryId);
                break;
            case R.id.goods_more:
                TaoBaoMoreActivity.start(getActivity(),3,categoryId);
                break;
        }
    }

    /**
     * Stores the category id under "cid", the key initView reads back; initView calls
     * getArguments() without a null check, so pages must be created through this method.
     */
    public static TaoBaoPageFragment newInstance(String categoryId) {
        TaoBaoPageFragment fragment = new TaoBaoPageFragment();
        Bundle args = new Bundle();
        args.putString("cid",categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobaopage;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        categoryId=getArguments().getString("cid");
        LogUtils2.logInfo("cid=======" + categoryId);

        screenSize = AppUtils2.getScreenSize(Objects.requireNonNull(getActivity()));
        int width=ScreenUtils.getScreenWidth(getActivity());
        // Makes the banner square, with both sides set to the screen width minus 20dp. For
        // example, a 1080px screen at 3x density gives 1080 - 60 = 1020px per side. The cast
        // requires the banner's parent in fragment_taobaopage to be a FrameLayout.
        FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) bannerTaobao.getLayoutParams();
        params.width=width-DensityUtil.dipToPx(getActivity(),20);
        params.height=width-DensityUtil.dipToPx(getActivity(),20);
        bannerTaobao.setLayoutParams(params);
        bannerList = new ArrayList<>();
        bannerAdapter = new GoodsBannerAdapter(bannerList);
        bannerTaobao.setAdapter(bannerAdapter)
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // A logged-in click opens the tapped item's detail and reports a "click"
                        // action with the account phone, project id and current Unix time. Without
                        // login nothing is reported and the login screen opens instead.
                        if (Account.isLogin()){
                            TaoBaoDetailActivity.startWithCopy(getActivity(),bannerAdapter.getData(position));

                            Map<String, String> params = new HashMap<>();
                            params.put("actionType", "click");
                            params.put("actionName", "淘宝客商品");
                            params.put("actionUser", Account.phone);
                            params.put("projectId", Account.projectId);
                            params.put("actionId", "tb_product");
                            params.put("startTime", "" + TimeUtils.getUnixTime());
                            reportAction("button", params);
                        }else {
                            LoginActivity.startLoginForResult(getActivity(),2,1);
                        }
                    }
                });
        // API 21 and above use setBannerRound2, older versions setBannerRound, both with the same
        // value of 10.
        if (Build.VERSION.SDK_INT>=21){
            bannerTaobao.setBannerRound2(10);
        }else{
            bannerTaobao.setBannerRound(10);
        }
        bannerTaobao.setIndicatorSelectedColor(Color.parseColor("#f4f5f7"));

        //热销
        hotList = new ArrayList<>();
        // The hot row scrolls horizontally and shares hotList with its adapter, so adding to the
        // list and notifying is enough to show new items.
        hotAdapter = new HotGoodsAdapter(hotList);
        taobaoRexiao.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        taobaoRexiao.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Account.isLogin()){
                    TaoBaoDetailActivity.startWithCopy(getActivity(),hotAdapter.getItem(position));
                }else {
                    LoginActivity.startLoginForResult(getActivity(),2,1);
                }
            }
        });

        // Grid spacing is the screen width minus two 90dp widths, split into 20 parts. For
        // example, a width of 1080 with 90dp converting to 270 gives (1080 - 540) / 20 = 27. The
        // goods grid further down recomputes the same value.
        int dis = (screenSize[0] - AppUtils2.dipToPxByMetrics(getActivity(), 90)*2) / 20;
       taobaoJiu.addItemDecoration(new SpaceItemTaoBaoDecoration(dis));
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
        jiuList = new ArrayList<>();
        jiuAdapter = new JiuAdapter(jiuList, screenSize[0]);

       taobaoJiu.setLayoutManager(gridLayoutManager2);
       taobaoJiu.setAdapter(jiuAdapter);
        // The 9.9 items hold a different bean type, so they open the detail through
        // startWithJiu.
        jiuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Account.isLogin()){
                    TaoBaoDetailActivity.startWithJiu(getActivity(),jiuAdapter.getItem(position));
                }else {
                    LoginActivity.startLoginForResult(getActivity(),2,1);
                }

            }
        });

         //商品列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        dis = (screenSize[0] - AppUtils2.dipToPxByMetrics(getActivity(), 90)*2) / 20;
        taobaoGoods.addItemDecoration(new SpaceItemTaoBaoDecoration(dis));

        goodsList = new ArrayList<>();
        goodsAdapter = new GoodsAdapter(goodsList, screenSize[0]);
        taobaoGoods.setLayoutManager(gridLayoutManager);
        taobaoGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Account.isLogin()){
                    TaoBaoDetailActivity.startWithCopy(getActivity(),goodsAdapter.getItem(position));
                }else {
                    LoginActivity.startLoginForResult(getActivity(),2,1);
                }

            }
        });

        // Load-more is switched off, so each list only ever holds one response and refresh is the
        // only way to reload.
        smartRefreshLayoutTaobao.setEnableLoadMore(false);
        smartRefreshLayoutTaobao.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The lists are cleared and their adapters notified before the requests go out, so
                // responses append to empty lists and no stale rows remain. The counter must be
                // reset before the loads start, because finishIfDone decrements it from the first
                // response onward.
                hotList.clear();
                hotAdapter.notifyDataSetChanged();
                bannerList.clear();
                bannerAdapter.notifyDataSetChanged();
                goodsList.clear();
                goodsAdapter.notifyDataSetChanged();
                jiuList.clear();
                jiuAdapter.notifyDataSetChanged();
                pendingRequests = 3;
                loadHot();
                loadJiu();
                loadGoods();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The first load of the three sections, which may complete in any order. The layout is not
        // refreshing here, so finishIfDone only counts down and never closes a spinner.
        loadHot();
        loadJiu();
        loadGoods();
    }

    /**
     * 加载热门
     */
    void loadHot(){

        addDisposable(ApiClient.getTaoBaoHot("10","1",categoryId).subscribe(new Consumer<TaoBaoGoodsBean>() {
            @Override
            public void accept(TaoBaoGoodsBean goodsBean) throws Exception {
                // The counter drops before the code is checked, so a non-200 response still counts
                // as answered and the spinner can still close; in that case the lists stay
                // unchanged.
                finishIfDone();
                if(goodsBean.getCode()==200){
                    hotList.addAll(goodsBean.getData());
                    hotAdapter.notifyDataSetChanged();
                    // Copies items into the banner list and stops after index 2. A response of 10
                    // items gives 3 banner items, one of 2 gives 2, and an empty one gives none.
                    // Refresh clears the banner list first, so it does not grow across refreshes.
                    for(int x=0;x<goodsBean.getData().size();x++){
                        bannerList.add(goodsBean.getData().get(x));
                        if(x==2){
                            break;
                        }
                    }
                    // The banner adapter keeps its own copy, so the list is handed to it.
                    bannerTaobao.setDatas(bannerList);

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

                // Errors are logged and counted down too, so one failed request does not keep the
                // refresh spinner running.
                LogUtils2.logInfo("getTaoBaoHot=======" + throwable.toString());
               finishIfDone();

            }
        }));
    }

    /**
     * 加载九块九
     */
    void loadJiu(){
        addDisposable(ApiClient.getTaoBaoJiu("10","1",categoryId).subscribe(new Consumer<TaoBaoJiuBean>() {
            @Override
            public void accept(TaoBaoJiuBean jiuBean) throws Exception {
                finishIfDone();
                if(jiuBean.getCode()==200){
                    // The 9.9 response nests its items one level deeper, under
                    // getData().getData().
                    jiuList.addAll(jiuBean.getData().getData());
                    jiuAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

                LogUtils2.logInfo("getTaoBaoJiu=======" + throwable.toString());
               finishIfDone();

            }
        }));
    }

    /**
     *加载商品列表
     */
    void loadGoods(){
        // Goods are fetched without the category id, so every page requests the same goods list.
        addDisposable(ApiClient.getTaoBaoGoodsList("10","1").subscribe(new Consumer<TaoBaoGoodsBean>() {
            @Override
            public void accept(TaoBaoGoodsBean goodsBean) throws Exception {
                finishIfDone();
                if(goodsBean.getCode()==200){
                    goodsList.addAll(goodsBean.getData());
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
               finishIfDone();
                LogUtils2.logInfo("getTaoBaoGoodsList=======" + throwable.toString());

            }
        }));
    }
    /**
     * 更新状态
     */
    void finishIfDone() {
        // Example: a refresh sets the counter to 3. Hot succeeds (2), 9.9 fails (1), goods
        // succeeds (0), and only then is finishRefresh called. During the first load isRefreshing
        // is false, so reaching 0 closes nothing.
        pendingRequests--;
        if (pendingRequests <= 0 && smartRefreshLayoutTaobao.isRefreshing()) {
            smartRefreshLayoutTaobao.finishRefresh();

        }
    }
    /**
     * 热门 banner
     */

    class GoodsBannerAdapter extends BannerAdapter<TaoBaoGoodsBean.DataBean, GoodsBannerAdapter.BannerViewHolder> {

        public GoodsBannerAdapter(List<TaoBaoGoodsBean.DataBean> mDatas) {
            super(mDatas);

        }

        @Override
        public void onBindView(BannerViewHolder holder, TaoBaoGoodsBean.DataBean data, int position, int size) {
            // Each banner page loads the item's picture through Glide with a RoundedCorners
            // transform of 10.
            com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCorners(10));
            com.bumptech.glide.Glide.with(holder.itemView)
                    .load(data.getItempic())
                    .apply(options)
                    .into(holder.imageView);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Pages are image views created in code rather than inflated from a layout, sized to
            // fill the banner and center-cropped.
            RoundedImageView imageView = new RoundedImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            return new BannerViewHolder(imageView);
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            RoundedImageView imageView;

            public BannerViewHolder(@NonNull RoundedImageView view) {
                super(view);
                this.imageView = view;
            }

        }
    }
    /**
     * Hot items use the item_taobao_rv layout. convert fills in the picture, the short title, the
     * original price prefixed with "原价:", the coupon amount prefixed with "卷:", and the final
     * price.
     */
    class HotGoodsAdapter extends BaseQuickAdapter<TaoBaoGoodsBean.DataBean, BaseViewHolder> {


        public HotGoodsAdapter(@Nullable List<TaoBaoGoodsBean.DataBean> data) {
            super(R.layout.item_taobao_rv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaoBaoGoodsBean.DataBean item) {
            ImageView imageView = helper.getView(R.id.goods_rv_iv);
            GlideApp.with(getContext())
                    .load(item.getItempic())
                    .into(imageView);

            helper.setText(R.id.goods_rv_name, item.getItemshorttitle());
            helper.setText(R.id.goods_rv_original, "原价:" + item.getItemprice());
            helper.setText(R.id.goods_rv_juan, "卷:" + item.getCouponmoney());
            helper.setText(R.id.goods_rv_price, item.getItemendprice());
        }
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
