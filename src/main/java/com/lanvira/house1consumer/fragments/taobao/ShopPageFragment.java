/*
 * Builds a shopping page with a square banner, two horizontal hot-goods rows and a two-column grid
 * that switches between two product feeds. `initView` creates the empty lists and adapters and
 * wires the click handlers. `loadData` then starts three network requests that fill those lists.
 * Every request completion, success or error, goes through `onRequestFinished`, which counts down
 * `pendingLoads` and stops the pull-to-refresh spinner once a refresh's three requests have all
 * returned. Tab clicks in `onClicl` replace the grid's adapter and list. A stale response is
 * detected by comparing the list it captured with the current field.
 */
package com.lanvira.house1consumer.fragments.taobao;

import app.lifecycle.Detachable;
import app.util.DensityUtil;
import app.util.LogUtils2;
import app.util.ScreenUtils;
import app.util.TimeUtils;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.taobao.JingDongActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoDetailActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoMoreActivity;
import com.lanvira.house1consumer.adapter.JDGoodsAdapter;
import com.lanvira.house1consumer.adapter.JiuAdapter;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.bean.JDHotBean;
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

public class ShopPageFragment extends BaseFragment {
    @BindView(R.id.banner_taobao)
    Banner bannerTaobao;
    /**
     * Feeds the banner; it is built over `bannerGoods`, which holds at most the first three hot
     * Taobao items.
     */
    private TaoBaoBannerAdapter bannerAdapter;
    @BindView(R.id.hot_more)
    LinearLayout hotMore;
    @BindView(R.id.taobao_rexiao)
    RecyclerView taobaoRexiao;
    private TaoBaoGoodsAdapter taoBaoAdapter;
    private JDHotAdapter jdHotAdapter;
    /**
     * Backing list of `taoBaoAdapter`; loads append to it, so a refresh must clear it first.
     */
    private List<TaoBaoGoodsBean.DataBean> taoBaoGoods;
    /**
     * Backing list of `jdHotAdapter`, cleared on refresh because `loadJdHot` only appends.
     */
    private List<JDHotBean.DataBean> jdHotGoods;
    /**
     * Banner items taken from the head of each Taobao hot response, cleared together with
     * `taoBaoGoods` on refresh.
     */
    private List<TaoBaoGoodsBean.DataBean> bannerGoods;
    @BindView(R.id.hot_more_jd)
    LinearLayout hotMoreJd;
    @BindView(R.id.jd_rexiao)
    RecyclerView jdRexiao;
    private JDGoodsAdapter jdGoodsAdapter;
    /**
     * Replaced by a new list on each `loadJdGoods` call, which lets an older in-flight response
     * recognise that it is stale.
     */
    private List<JDHotBean.DataBean> jdGoods;
    @BindView(R.id.shop_jd_tv)
    TextView shopJdTv;
    @BindView(R.id.shop_jd_ll)
    LinearLayout shopJdLl;
    @BindView(R.id.shop_tb_tv)
    TextView shopTbTv;
    @BindView(R.id.shop_tb_ll)
    LinearLayout shopTbLl;
    /**
     * Filled in `initView`; its first entry is passed to both grid adapters and used in the grid
     * spacing formula.
     */
    int[] screenSize;
    @BindView(R.id.shop_goods)
    RecyclerView shopGoods;
    @BindView(R.id.smart_refresh_layout_taobao)
    SmartRefreshLayout smartRefreshLayoutTaobao;

    /**
     * Pixel value for 90 dp, subtracted twice from the screen width to derive the grid item
     * spacing.
     */
    private int sideMargin;

    @OnClick({R.id.hot_more, R.id.hot_more_jd, R.id.jump_jd_ll, R.id.jump_tb_ll,R.id.shop_jd_ll,R.id.shop_tb_ll})
    void onClicl(View v) {
        switch (v.getId()) {
            case R.id.shop_jd_ll:
                shopJdTv.setBackgroundResource(R.drawable.the_rounded_background_da);
                shopJdTv.setTextColor(Color.parseColor("#ffffff"));
                shopTbTv.setBackgroundResource(R.color.white);
                shopTbTv.setTextColor(Color.parseColor("#333333"));
                selectedTab = 1;
                loadJdGoods("1");
                break;
            case R.id.shop_tb_ll:
                shopTbTv.setBackgroundResource(R.drawable.the_rounded_background_da);
                shopTbTv.setTextColor(Color.parseColor("#ffffff"));
                shopJdTv.setBackgroundResource(R.color.white);
                shopJdTv.setTextColor(Color.parseColor("#333333"));
                selectedTab = 2;
                loadTaoBaoJiu();
                break;
            // Opens the list screen with code 1 for the Taobao hot row; the JD row below uses code
            // 4.
            case R.id.hot_more:
                //热销更多
                TaoBaoMoreActivity.start(getActivity(), 1,categoryId);
                break;
            case R.id.hot_more_jd:
                //京东热销更多
                TaoBaoMoreActivity.start(getActivity(), 4,categoryId);
                break;
            case R.id.jump_tb_ll:
                TaoBaoActivity.start(context);
                break;
            case R.id.jump_jd_ll:
                JingDongActivity.start(context);
                break;
            default:
                break;
        }
    }

    private JiuAdapter jiuAdapter;
    private List<TaoBaoJiuBean.DataBeanX.DataBean> jiuGoods;
    private String categoryId;
    /**
     * Stores the category id in the arguments bundle. `initView` reads it back with
     * `getArguments()`, so creating the fragment any other way leaves no arguments and fails
     * there.
     */
    public static ShopPageFragment newInstance(String cid) {
        ShopPageFragment fragment = new ShopPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_page;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }

    //加载完成，停止刷新
    int pendingLoads = 3;
    /**
     * 1 means the JD feed is shown in the grid, and 2 means the feed loaded by `loadTaoBaoJiu`. It
     * starts at 1 because `loadData` loads the JD feed first.
     */
    private int selectedTab = 1;
    @Override
    protected void initView(View v) {
        super.initView(v);
        // `categoryId` is sent with both Taobao requests and passed to the "more" screen.
        categoryId = getArguments().getString("cid");
        LogUtils2.logInfo("cid======="+categoryId);
        screenSize = AppUtils2.getScreenSize(Objects.requireNonNull(getActivity()));
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        // Width and height get the same value, so the banner is a square inset by 20 dp in total.
        // For example, a 1080 px screen with 20 dp = 60 px gives a 1020 x 1020 banner.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerTaobao.getLayoutParams();
        params.width = screenWidth - DensityUtil.dipToPx(getActivity(), 20.0F);
        params.height = screenWidth - DensityUtil.dipToPx(getActivity(), 20.0F);
        bannerTaobao.setLayoutParams(params);
        bannerGoods = new ArrayList<>();
        bannerAdapter = new TaoBaoBannerAdapter(bannerGoods);
        // A banner tap opens the detail screen and sends a "button" tracking event with the user's
        // phone, project and current Unix time. Users who are not logged in are sent to login with
        // page code 2 instead.
        bannerTaobao.setAdapter(bannerAdapter).setIndicator(new CircleIndicator(getActivity())).
                setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (Account.isLogin()) {
                            TaoBaoDetailActivity.startWithCopy(getActivity(), bannerAdapter.getData(position));
                            //埋点
                            Map map = new HashMap<>();
                            map.put("actionType", "click");
                            map.put("actionName", "淘宝客商品");
                            map.put("actionUser", Account.phone);
                            map.put("projectId", Account.projectId);
                            map.put("actionId", "tb_product");
                            map.put("startTime", TimeUtils.getUnixTime() + "");
                            trackEvent("button", map);
                        } else {
                            LoginActivity.startLoginWithPage(getActivity(), 2);
                        }
                    }
                });
        // Chooses between the two rounding calls of the banner library depending on whether the
        // device runs Lollipop or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bannerTaobao.setBannerRound2(10f);
        } else {
            bannerTaobao.setBannerRound(10f);
        }
        bannerTaobao.setIndicatorSelectedColor(Color.parseColor("#f4f5f7"));

        //热销商品
        taoBaoGoods = new ArrayList<>();
        taoBaoAdapter = new TaoBaoGoodsAdapter(taoBaoGoods);
        //设置布局管理器
        taobaoRexiao.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        taobaoRexiao.setAdapter(taoBaoAdapter);
        // Each row and grid item click follows the same rule: logged-in users get the detail
        // screen for the tapped item, others get login page 2.
        taoBaoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Account.isLogin()) {
                    TaoBaoDetailActivity.startWithCopy(getActivity(), taoBaoAdapter.getItem(position));
                } else {
                    LoginActivity.startLoginWithPage(getActivity(), 2);
                }
            }
        });

        //京东热销
        jdHotGoods = new ArrayList<>();
        jdHotAdapter = new JDHotAdapter(jdHotGoods);
        //设置布局管理器
        jdRexiao.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        jdRexiao.setAdapter(jdHotAdapter);
        jdHotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Account.isLogin()) {
                    TaoBaoDetailActivity.startWithCopy(getActivity(), jdHotAdapter.getItem(position));
                } else {
                    LoginActivity.startLoginWithPage(getActivity(), 2);
                }
            }
        });

        // Spacing is one twentieth of what remains after removing 90 dp from each side. For
        // example, a width of 1080 px with a `sideMargin` of 270 px gives (1080 - 540) / 20 = 27
        // px.
        sideMargin = AppUtils2.dipToPxByMetrics(getActivity(), 90.0F);
        // Only pull-to-refresh is used; the page never pages in more items.
        smartRefreshLayoutTaobao.setEnableLoadMore(false);
        int margin = (screenSize[0] - sideMargin * 2) / 20;
        shopGoods.addItemDecoration(new SpaceItemTaoBaoDecoration(margin));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        shopGoods.setLayoutManager(gridLayoutManager);
        smartRefreshLayoutTaobao.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Exactly three requests follow: Taobao hot, JD hot, and the feed of the selected
                // tab. The counter is reset to match, so the spinner stops after the third
                // returns.
                pendingLoads = 3;
                //刷新淘宝热销
                taoBaoGoods.clear();
                taoBaoAdapter.notifyDataSetChanged();
                // The banner and hot-row loaders append rather than replace, so clearing first
                // prevents duplicated items after a refresh.
                bannerGoods.clear();
                bannerAdapter.notifyDataSetChanged();
                loadTaoBaoGoods();
                //刷新京东热销
                jdHotGoods.clear();
                jdHotAdapter.notifyDataSetChanged();
                loadJdHot("2");
                // The grid loaders create their own fresh list, so they need no clearing here.
                if (selectedTab == 1) {
                    loadJdGoods("1");
                } else {
                    loadTaoBaoJiu();
                }
            }
        });

    }

    @Override
    protected void loadData() {
        super.loadData();
        // Starts the same three requests that a refresh does. The grid loads the JD feed because
        // `selectedTab` starts at 1.
        loadTaoBaoGoods();
        loadJdHot("2");
        loadJdGoods("1");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }
    //加载京东各品类商品
    void loadJdGoods(String i) {
        // A new list and a new adapter are installed on the shared grid each call, which replaces
        // whatever feed was shown before.
        jdGoods = new ArrayList<>();
        jdGoodsAdapter = new JDGoodsAdapter(jdGoods, screenSize[0]);
        shopGoods.setAdapter(jdGoodsAdapter);
        jdGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Account.isLogin()) {
                    TaoBaoDetailActivity.startWithCopy(getActivity(), jdGoodsAdapter.getItem(position));
                } else {
                    LoginActivity.startLoginWithPage(getActivity(), 2);
                }
            }
        });
        // Captures this call's list so the callback can tell whether a newer call has replaced
        // `jdGoods` in the meantime.
        final List<JDHotBean.DataBean> list = jdGoods;
        addDisposable(ApiClient.getJdList("1", 1, 10).
                subscribe(new Consumer<JDHotBean>() {
                    @Override
                    public void accept(JDHotBean jdHotBean) throws Exception {
                        onRequestFinished();
                        // The count-down runs even for an ignored or failed response. Items are
                        // added only if the code is 200 and no later call or tab switch has
                        // swapped the list. For example, tapping JD twice quickly makes the first
                        // response fail the identity check and be dropped.
                        if (jdHotBean.getCode() == 200 && list == jdGoods) {
                            jdGoods.addAll(jdHotBean.getData());
                            jdGoodsAdapter.notifyDataSetChanged();
                            LogUtils2.logInfo(jdGoodsAdapter.getData().toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("getJDGood=======" + throwable.toString());
                        onRequestFinished();
                    }
                }));
    }

    //京東热销
    void loadJdHot(String type) {
        // Appends up to one page of 10 items of the given type to the JD hot row. `loadData` and
        // refresh both pass "2".
        addDisposable(ApiClient.getJdList(type, 1, 10).
                subscribe(new Consumer<JDHotBean>() {
                    @Override
                    public void accept(JDHotBean jdHotBean) throws Exception {
                        onRequestFinished();
                        if (jdHotBean.getCode() == 200) {
                            jdHotAdapter.addData(jdHotBean.getData());
                            LogUtils2.logInfo(jdHotAdapter.getData().toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("getJDHot=======" + throwable.toString());
                        onRequestFinished();
                    }
                }));

    }

    //淘宝热销
    void loadTaoBaoGoods() {
        // Requests the first page of 10 Taobao hot items for this category. It fills the
        // horizontal row, then copies the head of the response into `bannerGoods` and hands that
        // list to the banner.
        addDisposable(ApiClient.getTaoBaoGoodsList("10", "1",categoryId).
                subscribe(new Consumer<TaoBaoGoodsBean>() {
                    @Override
                    public void accept(TaoBaoGoodsBean goods) throws Exception {
                        onRequestFinished();
                        if (goods.getCode() == 200) {
                            taoBaoGoods.addAll(goods.getData());
                            taoBaoAdapter.notifyDataSetChanged();
                            // Stops after index 2, so at most three items go to the banner. A
                            // 10-item response gives 3 banner items, and a 2-item response gives
                            // 2.
                            for (int i = 0; i < goods.getData().size(); i++) {
                                bannerGoods.add(goods.getData().get(i));
                                if (i==2){
                                    break;
                                }
                            }
                            // The banner adapter keeps its own copy, so the list is handed to it.
                            bannerTaobao.setDatas(bannerGoods);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("getTaoBaoHot=======" + throwable.toString());
                        onRequestFinished();
                    }
                }));
    }

    //淘宝9块9
    void loadTaoBaoJiu() {

        // Like `loadJdGoods`, each call installs a fresh list and `JiuAdapter` on the grid,
        // replacing the previous feed.
        jiuGoods = new ArrayList<>();
        jiuAdapter = new JiuAdapter(jiuGoods, screenSize[0]);
        shopGoods.setAdapter(jiuAdapter);
        jiuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Account.isLogin()) {
                    TaoBaoDetailActivity.startWithCopy(getActivity(), jiuAdapter.getItem(position));
                } else {
                    LoginActivity.startLoginWithPage(getActivity(), 2);
                }
            }
        });

        // Identity check target: a response whose list is no longer `jiuGoods` is counted but not
        // shown.
        final List<TaoBaoJiuBean.DataBeanX.DataBean> list = jiuGoods;
        addDisposable(ApiClient.getTaoBaoJiu("10", "1",categoryId).
                subscribe(new Consumer<TaoBaoJiuBean>() {
                    @Override
                    public void accept(TaoBaoJiuBean jiuBean) throws Exception {
                        onRequestFinished();
                        // The items sit one level deeper here, under `getData().getData()`.
                        if (jiuBean.getCode() == 200 && list == jiuGoods) {
                            jiuGoods.addAll(jiuBean.getData().getData());
                            jiuAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils2.logInfo("getTaoBaoJiu=======" + throwable.toString());
                        onRequestFinished();
                    }
                }));
    }

    /**
     * Called once by every success and error callback.
     */
    void onRequestFinished() {

        // The counter may go below zero when tab switches finish outside a refresh. That is why
        // the test is `<= 0`, and why it is combined with `isRefreshing` so `finishRefresh` is
        // only called while a refresh is in progress.
        if (--pendingLoads <= 0 && smartRefreshLayoutTaobao.isRefreshing()) {
            smartRefreshLayoutTaobao.finishRefresh();
        }
    }

    /**
     * Banner pages are full-size rounded image views showing each item's picture.
     */
    class TaoBaoBannerAdapter extends BannerAdapter<TaoBaoGoodsBean.DataBean, TaoBaoBannerAdapter.BannerViewHolder> {

        public TaoBaoBannerAdapter(List<TaoBaoGoodsBean.DataBean> mDatas) {
            super(mDatas);
        }

        @Override
        public void onBindView(BannerViewHolder holder, TaoBaoGoodsBean.DataBean data, int position, int size) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));  //控制圆角弧度
            // The view is recreated per holder but the image is reloaded on every bind, because
            // holders are reused across banner positions.
            Glide.with(holder.itemView)
                    .load(data.getItempic())
                    .apply(options)
                    .into(holder.image);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            //圆角用自定义控件
            RoundedImageView banner = new RoundedImageView(parent.getContext());
            // Fills the banner page and crops the picture to cover it, so images of any aspect
            // ratio fill the square banner.
            banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(banner);
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            RoundedImageView image;

            public BannerViewHolder(@NonNull RoundedImageView view) {
                super(view);
                this.image = view;
            }
        }
    }

    /**
     * Row cards for Taobao hot items, sharing the `item_taobao_rv` layout with the JD row.
     */
    class TaoBaoGoodsAdapter extends BaseQuickAdapter<TaoBaoGoodsBean.DataBean, BaseViewHolder> {

        public TaoBaoGoodsAdapter(@Nullable List<TaoBaoGoodsBean.DataBean> data) {
            super(R.layout.item_taobao_rv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaoBaoGoodsBean.DataBean item) {
            ImageView iv = helper.getView(R.id.goods_rv_iv);
            GlideApp.with(getContext())
                    .load(item.getItempic())
                    .into(iv);
            helper.setText(R.id.goods_rv_name, item.getItemshorttitle());
            helper.setText(R.id.goods_rv_original, "原价:" + item.getItemprice());
            helper.setText(R.id.goods_rv_juan, "卷:" + item.getCouponmoney());
            helper.setText(R.id.goods_rv_price, item.getItemendprice());
        }
    }

    /**
     * Row cards for JD hot items in the same layout, but read from nested image, price and coupon
     * objects.
     */
    class JDHotAdapter extends BaseQuickAdapter<JDHotBean.DataBean, BaseViewHolder> {

        public JDHotAdapter(@Nullable List<JDHotBean.DataBean> data) {
            super(R.layout.item_taobao_rv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JDHotBean.DataBean item) {
            ImageView iv = helper.getView(R.id.goods_rv_iv);
            GlideApp.with(getContext())
                    .load(item.getImageInfo().getImageList().get(0).getUrl())
                    .into(iv);
            helper.setText(R.id.goods_rv_name, item.getSkuName());
            helper.setText(R.id.goods_rv_original, "原价:" + item.getPriceInfo().getPrice());
            helper.setText(R.id.goods_rv_juan, "卷:" + item.getCouponInfo().getCouponList().get(0).getDiscount());
            helper.setText(R.id.goods_rv_price, item.getPriceInfo().getLowestPrice() + "");
        }
    }
}
