/*
 * Runs the home tab screen. On init it loads banners, function buttons, notices and community
 * group-buy rows from ApiClient into lists that adapters render. Its click handlers open web
 * pages, login, house binding, WeChat mini programs or a QR door-open flow. Login and room binding
 * (Account.isLogin, Account.isRoom) gate most actions and decide which sections are visible.
 * Pull-to-refresh, requestRefresh, updateProjectName and resetHomeState clear the shared lists
 * before reloading, because the load methods append to them. A long-running CountDownTimer
 * rewrites the countdown text of the group-buy rows each second, and onStart/onStop start and stop
 * the marquee and the banner.
 */
package com.lanvira.house1consumer.fragments.newHome;

import app.lifecycle.Detachable;
import app.util.DensityUtil;
import app.util.LogUtils2;
import app.util.TimeUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import boby.com.common.weight.autoViewPager.AutoScrollViewPager;
import boby.com.common.weight.autoViewPager.BaseViewPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.BannerNoUrlActivity;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;
import com.lanvira.house1consumer.adapter.HorizontalHomeVpAdapter;
import com.lanvira.house1consumer.adapter.ImageAdapter;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.api.ErrorMessageUtils;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.fragments.happy.DeliciousFragment;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.helper.HorizontalItemDecoration;
import com.lanvira.house1consumer.helper.LocationHelper;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.BjLoginBean;
import com.lanvira.house1consumer.model.bean.CommunityGroupPurchaseResults;
import com.lanvira.house1consumer.model.bean.HomeActivityNewBean;
import com.lanvira.house1consumer.model.bean.HomeNoticeBean;
import com.lanvira.house1consumer.model.bean.NewBanaerBean;
import com.lanvira.house1consumer.model.bean.NewDeliciousResultBean;
import com.lanvira.house1consumer.model.bean.NewHomeButtonBean;
import com.lanvira.house1consumer.model.config.bean.OptionAction;
import com.lanvira.house1consumer.twoview.ComFragmentAdapter;
import com.lanvira.house1consumer.twoview.JudgeNestedScrollView;
import com.lanvira.house1consumer.util.AppPreferences;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.ConfigManager;
import com.lanvira.house1consumer.util.UserActionXml;
import com.lanvira.house1consumer.jump.OptionActionResolver;
import com.lanvira.house1consumer.weight.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields are bound by ButterKnife to ids in the layout from getLayoutId. Most code reads them
 * without null checks. resetHomeState, updateProjectName and the refresh handler return early when
 * a bound view is still null, so they can be called before the view exists.
 */
public class HomeNewTwoFragment extends BaseFragment {

    @BindView(R.id.choose_house_tv)
    TextView choose_house_tv;

    @BindView(R.id.house_name_tv)
    TextView house_name_tv;

    @BindView(R.id.blank)
    LinearLayout bottomBlank;

    @BindView(R.id.view_transbarssss)
    RelativeLayout view_transbar;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.magic_indicator_home)
    MagicIndicator magic_indicator1;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.main_line)
    View main_line;

    @BindView(R.id.recyler_report)
    RecyclerView recyler_report;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.home_activity_rv)
    RecyclerView home_activity_rv;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    @BindView(R.id.activity_all)
    FrameLayout activity_all;

    @BindView(R.id.banner_home)
    Banner banner_home;

    /**
     * Shown together with groupBuyMore only when the group-buy total reported by the server is
     * above 2. That is the same threshold that lets a click on happy_fl open the full group-buy
     * list.
     */
    @BindView(R.id.more_icon)
    ImageView moreIcon;

    @BindView(R.id.tuangou_more)
    TextView groupBuyMore;

    @BindView(R.id.community_activity_more)
    TextView communityActivityMore;

    @BindView(R.id.community_activity_more_icon)
    ImageView communityActivityMoreIcon;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.home_activity_ll)
    LinearLayout home_activity_ll;

    @BindView(R.id.home_activity_view)
    View home_activity_view;

    @BindView(R.id.home_activity_view_two)
    View home_activity_view_two;

    @BindView(R.id.home_search)
    ImageView home_search;

    @BindView(R.id.home_rl_back)
    RelativeLayout home_rl_back;

    @BindView(R.id.arrow)
    ImageView arrow;

    @BindView(R.id.building)
    ImageView building;

    @BindView(R.id.icon_bg)
    View icon_bg;

    @BindView(R.id.textViewMessage)
    RelativeLayout no_activity;

    @BindView(R.id.home_activity)
    ImageView home_activity;

    @BindView(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;

    @BindView(R.id.happy_fl)
    FrameLayout happy_fl;

    @BindView(R.id.container_happy)
    LinearLayout container_happy;

    @BindView(R.id.activity_all_two)
    FrameLayout activity_all_two;

    @BindView(R.id.happy_fl_two)
    FrameLayout happy_fl_two;

    /**
     * The left and right page arrows for the function-button ViewPager2. chooseHouse moves one
     * page from currentPage, and the page callback in setupPageIndicator shows or hides each
     * arrow.
     */
    @BindView(R.id.home_jg_left_iv)
    ImageView home_jg_left_iv;

    @BindView(R.id.home_jg_right_iv)
    ImageView home_jg_right_iv;

    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;

    @BindView(R.id.home_group_purchase_item)
    LinearLayout home_group_purchase_item;

    @BindView(R.id.home_notice)
    LinearLayout home_notice;

    /**
     * Index of the function-button page last reported by the ViewPager2 callback. The arrow clicks
     * in chooseHouse step from it, so it must track the pager or the arrows jump from a stale
     * page.
     */
    private int currentPage = 0;

    /**
     * Starts at 0. The scroll listener compares on-screen y positions against it.
     */
    int scrollThreshold = 0;

    private ImageAdapter bannerAdapter;

    @BindView(R.id.autoviewpage)
    AutoScrollViewPager autoviewpage;

    @BindView(R.id.vp_home)
    ViewPager2 viewPager2;

    /**
     * A single tab title. Java runs field initialisers in text order, so this array already exists
     * when categoryList is built from it further down.
     */
    private String[] categoryNames = {"\u7f8e\u98df\u9910\u5385"};

    /**
     * Wraps the one DeliciousFragment for the ViewPager adapter. deliciousFragment must be
     * assigned first; setupListeners creates it just before calling this, otherwise the list would
     * hold null.
     */
    private List<Fragment> buildFragmentList() {

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(deliciousFragment);
        return fragments;
    }

    /**
     * Handles four views, but every click first requires login; a logged-out click opens login
     * whatever view was tapped. The two house views open the binding page, and the arrows step the
     * function-button pager.
     */
    @OnClick({R.id.choose_house, R.id.choose_house_tv, R.id.home_jg_right_iv, R.id.home_jg_left_iv})
    void chooseHouse(View v) {
        if (Account.isLogin()) {
            switch (v.getId()) {

                case R.id.choose_house_tv:
                case R.id.choose_house:
                    // Compares the label with the two texts this class writes into choose_house_tv
                    // (in initView, the refresh handler, resetHomeState and updateProjectName).
                    // The first opens the page with switch=true, the second with switch=false, and
                    // any other text opens nothing.
                    if (choose_house_tv.getText().toString().equals("\u5207\u6362\u5c0f\u533a")) {
                        LocalWebviewActivity.start4(getActivity(), "/jsca/hourse/index?switch=true");
                    } else if (choose_house_tv.getText().toString().equals("\u53bb\u7ed1\u5b9a")) {
                        LocalWebviewActivity.start4(getActivity(), "/jsca/hourse/index?switch=false");
                    }
                    break;

                case R.id.home_jg_right_iv:
                    // Steps one page from currentPage rather than from the pager's own position,
                    // then asks the adapter to rebind so the buttons on the new page are redrawn.
                    viewPager2.setCurrentItem(currentPage + 1);
                    homeVpAdapter.notifyDataSetChanged();
                    break;

                case R.id.home_jg_left_iv:
                    viewPager2.setCurrentItem(currentPage - 1);
                    homeVpAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            LoginActivity.startLogin(getActivity());
        }

    }

    /**
     * Search needs both login and a bound room; checkLoginAndRoom shows the matching dialog and
     * returns false otherwise.
     */
    @OnClick(R.id.home_search)
    void search() {
        if (checkLoginAndRoom())
            LocalWebviewActivity.start4(getActivity(), "/recreation/search?page=home");
    }

    public static HomeNewTwoFragment newInstance() {
        return new HomeNewTwoFragment();
    }

    /**
     * Fixed-size list view of categoryNames from Arrays.asList; elements can be replaced but it
     * cannot grow or shrink.
     */
    List<String> categoryList = Arrays.asList(categoryNames);
    private List<NewHomeButtonBean> homeButtons = new ArrayList<>();
    private List<HomeNoticeBean.DataBean> noticeList = new ArrayList<>();//首页公告数据
    List<String> announcementList = new ArrayList<>();
    /**
     * Backing list handed to ActivityAdapter in initView; the refresh paths only call
     * notifyDataSetChanged on that adapter.
     */
    private List<HomeActivityNewBean.Rows> activityList = new ArrayList<>();
    private ActivityAdapter activityAdapter;
    /**
     * Pages homeButtons on the ViewPager2. loadFuncButtons computes the page count with 8 buttons
     * per page, so the adapter and that count must agree.
     */
    private HorizontalHomeVpAdapter homeVpAdapter;
    List<String> noticeTitles = new ArrayList<>();

    /**
     * Replaced by a new list in initRecyclerViews before the adapters are built on it. Later
     * resets clear it in place instead, so the adapter keeps the same instance.
     */
    List<NewDeliciousResultBean.RowsBean> deliciousList = new ArrayList<>();
    List<CommunityGroupPurchaseResults.RowsBean> groupPurchaseList = new ArrayList<>();
    private GroupPurchaseAdapter groupPurchaseAdapter;
    private DeliciousGoodsAdapter deliciousAdapter;

    private List<NewBanaerBean> bannerList = new ArrayList<>();
    private BannerPagerAdapter bannerPagerAdapter;

    private DeliciousFragment deliciousFragment;

    /**
     * Reset to 1 by every path that clears the lists (refresh, setLocation, resetHomeState,
     * refreshDeliciousList, the refresh handler).
     */
    private int pageNumber = 1;
    /**
     * Raw coordinate strings from setLocation. The double fields below are parsed from them only
     * when both are non-empty, so an empty pair keeps the previous doubles.
     */
    private String longitudeText = "0";
    private String latitudeText = "0";
    private double longitude = 0;
    private double latitude = 0;

    /**
     * 315360000000 ms is 315,360,000 s, about ten years, so in practice the timer only stops
     * through cancel(). It ticks every 1000 ms and is started from loadGroupPurchase once rows
     * arrive.
     */
    private GroupBuyCountDownTimer countDownTimer = new GroupBuyCountDownTimer(315360000000L, 1000);

    /**
     * Each tick recomputes every group-buy row's remaining time from its offline time. The adapter
     * therefore only binds static fields, and the countdown text comes from here.
     */
    private class GroupBuyCountDownTimer extends CountDownTimer {
        public GroupBuyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // 倒计时
            int size = groupPurchaseAdapter.getItemCount();
            // getViewByPosition returns a view only for rows currently bound, so rows that are
            // scrolled away or not laid out are skipped and updated once they appear.
            for (int i = 0; i < size; i++) {
                TextView countDown = (TextView) groupPurchaseAdapter.getViewByPosition(i, R.id.count_down);
                ImageView naozhong = (ImageView) groupPurchaseAdapter.getViewByPosition(i, R.id.naozhong);
                if (countDown != null && naozhong != null) {
                    long nowMs;
                    try {
                        // Remaining time is recomputed from the row's offline time on each tick,
                        // not decremented. A row that fails to parse prints its ParseException and
                        // the loop moves on to the next row.
                        nowMs = AppUtils2.getRemainingMillis(groupPurchaseAdapter.getItem(i).getOfflineTime());
                        // Three outcomes: a positive remainder shows the formatted duration, a
                        // negative one shows the expired text, and exactly 0 clears the text and
                        // hides the alarm icon. The zero case only hits when the millisecond value
                        // lands on 0 exactly.
                        if (nowMs > 0L) {
                            //没有到截止时间
                            countDown.setText("\u4ec5\u5269\uff1a " + AppUtils2.formatDuration(nowMs));
                        } else if (nowMs < 0L) {
                            //超过截止时间
                            countDown.setText("\u5df2\u8fc7\u671f");
                        } else if (nowMs == 0L) {
                            //到达截止时间
                            countDown.setText("");
                            naozhong.setVisibility(View.GONE);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Builds both product adapters on new lists, wires their clicks to detail pages, and then
     * loads the first group-buy batch. It must run before the timer ticks or any refresh, because
     * both use groupPurchaseAdapter.
     */
    private void initRecyclerViews() {
        refreshLayout.setEnableAutoLoadMore(true);
        deliciousList = new ArrayList<>();
        groupPurchaseList = new ArrayList<>();
        groupPurchaseAdapter = new GroupPurchaseAdapter(groupPurchaseList);
        deliciousAdapter = new DeliciousGoodsAdapter(deliciousList);
//通过LayoutManager来设置布局方式
        recyler_report.setLayoutManager(new LinearLayoutManager(getActivity()));
        //2、设置方向
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //不能纵向滚动 防止滑动冲突
                super.canScrollVertically();
                return false;
            }
        };
        //3、设置滚动方向
        recyler_report.setLayoutManager(horizontalLayoutManager);
        recyler_report.setAdapter(groupPurchaseAdapter);

        groupPurchaseAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogUtils2.logInfo("position" + position);
                // Opens the detail page for the tapped row's id, read back from the adapter at
                // that position.
                LocalWebviewActivity.start4(getActivity(), "/recreation/groupon/grouponDetails?id=" + groupPurchaseAdapter.getItem(position).getId());
            }
        });

        deliciousAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same pattern for delicious goods, keyed by productId.
                LocalWebviewActivity.start4(getActivity(), "/recreation/shop/commodity?productId=" + deliciousAdapter.getItem(position).getId());

            }
        });

        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_view, null);
        loadGroupPurchase();

    }

    private View footerView;
    /**
     * Server total from the last successful group-buy response; it starts at 0, so the full-list
     * click in happy_fl does nothing until a load returns more than 2.
     */
    private int groupPurchaseTotal = 0;

    /**
     * Appends the server's group-buy rows for the current community, or shows the empty view when
     * logged out. communityId stays empty unless Account.roomId is non-zero, since String.valueOf
     * of a number is never empty.
     */
    private void loadGroupPurchase() {
        if (Account.isLogin()) {
            String communityId = "";
            if (!TextUtils.isEmpty(String.valueOf(Account.roomId)) && Account.roomId != 0) {
                communityId = Account.projectId;
            }
            addDisposable(ApiClient.getGroupPurchaseGoods(communityId).subscribe(new Consumer<CommunityGroupPurchaseResults>() {
                @Override
                public void accept(CommunityGroupPurchaseResults data) throws Exception {
                    LogUtils2.logInfo("getGoodsLis=======" + data.getCode());
                    // Only code 200 is handled; any other code and the error consumer, which only
                    // logs, leave the list as it was.
                    if (data.getCode() == 200) {
                        groupPurchaseTotal = data.getTotal();
                        // addData appends. Every caller that wants a fresh list clears
                        // groupPurchaseList first; otherwise the same rows would show twice.
                        groupPurchaseAdapter.addData(data.getRows());
                        // An empty rows array shows the no-group-buy view. With rows and total > 0
                        // the timer starts, and the more controls appear only for total > 2. For
                        // example, total 3 shows them, total 2 does not.
                        if (data.getRows().size() == 0) {
                            groupPurchaseAdapter.setEmptyView(R.layout.view_no_group_buy);
                        } else if (data.getTotal() > 0) {
                            if (data.getTotal() > 2) {
                                moreIcon.setVisibility(View.VISIBLE);
                                groupBuyMore.setVisibility(View.VISIBLE);
                            }
                            countDownTimer.start();
                        }

                        // Turns load-more off once the local list reaches the server total. For
                        // example, 5 of 5 rows disables it and returns before
                        // notifyDataSetChanged, while 5 of 8 re-enables it and notifies.
                        if (groupPurchaseList.size() > 0) {
                            if (groupPurchaseList.size() >= data.getTotal()) {
                                refreshLayout.setEnableLoadMore(false);
                                return;
                            }
                            refreshLayout.setEnableLoadMore(true);
                        }
                        groupPurchaseAdapter.notifyDataSetChanged();
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils2.logInfo("getGroupGoodsLis=======" + throwable.toString());
                }
            }));
        } else {
            // Logged-out users get the empty view without a request, so the list never holds stale
            // rows from another account only if callers cleared it first.
            groupPurchaseAdapter.setEmptyView(R.layout.view_no_group_buy);
        }

    }

    /**
     * Rebuilds noticeList and noticeTitles from scratch on each call. Titles are added in the same
     * order as noticeList, which lets the marquee click in initView map a position straight back
     * to its notice.
     */
    private void loadNotices() {
        noticeList = new ArrayList<>();
        noticeTitles = new ArrayList<>();
        addDisposable(ApiClient.getHomeNotices().subscribe(new Consumer<HomeNoticeBean>() {
            @Override
            public void accept(HomeNoticeBean homeNoticeBean) throws Exception {
                // Success here is code 0, unlike the code 200 checked by the banner, button and
                // group-buy loaders. A non-zero code hides the notice row and its divider.
                if (homeNoticeBean.getCode() == 0) {
                    noticeList.addAll(homeNoticeBean.getData());
                    for (int i = 0; i < noticeList.size(); i++) {
                        noticeTitles.add(noticeList.get(i).getTitle());
                    }
                    if (noticeTitles != null && noticeTitles.size() > 0) {
                        // Visibility is only switched on when the marquee is bound. An empty title
                        // list hides both the notice row and the divider.
                        if (marqueeView != null) {
                            marqueeView.startWithList(noticeTitles, R.anim.anim_bottom_in, R.anim.anim_top_out);
                            home_notice.setVisibility(View.VISIBLE);
                            home_activity_view_two.setVisibility(View.VISIBLE);
                        }
                    } else {
                        home_notice.setVisibility(View.GONE);
                        home_activity_view_two.setVisibility(View.GONE);
                    }
                } else {
                    home_notice.setVisibility(View.GONE);
                    home_activity_view_two.setVisibility(View.GONE);

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable e) throws Exception {
                // A failed request hides only the notice row; home_activity_view_two keeps its
                // previous visibility.
                home_notice.setVisibility(View.GONE);

            }
        }));
    }

    /**
     * Wires pull-to-refresh and load-more, creates deliciousFragment, sets the scroll listener and
     * attaches the fragment pager. It is called from initView after the adapters it touches on
     * refresh exist.
     */
    private void setupListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtils2.logInfo("\u5237\u65b0\u4e86\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
                //取消倒计时
                countDownTimer.cancel();
                // Clears the shared banner list and notifies both banner adapters before
                // loadBanners appends, so neither view binds positions from the old list.
                bannerList.clear();
                bannerPagerAdapter.notifyDataSetChanged();
                bannerAdapter.notifyDataSetChanged();
                loadBanners();
                loadFuncButtons();
                if (Account.isLogin()) {
                    loadNotices();
                    // Group-buy and happy sections become visible only with login and a bound
                    // room. A logged-in user without a room keeps whatever visibility those
                    // sections already had.
                    if (Account.isRoom()) {
                        home_group_purchase_item.setVisibility(View.VISIBLE);
                        container_happy.setVisibility(View.VISIBLE);
                    }
                } else {
                    countDownTimer.cancel();
                    home_group_purchase_item.setVisibility(View.GONE);
                    container_happy.setVisibility(View.GONE);
                }
                // Resets paging and empties the group-buy list before the reload, because
                // loadGroupPurchase appends.
                pageNumber = 1;
                groupPurchaseList.clear();
                groupPurchaseAdapter.notifyDataSetChanged();
                activityAdapter.notifyDataSetChanged();

                loadGroupPurchase();

                // Closes the refresh header after a 2000 ms delay whether or not the requests have
                // finished.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
            }
        });
        LogUtils2.logInfo("updateLatitude" + latitude);

        // Built with the latitude and longitude values held at this moment. A later setLocation
        // does not pass new coordinates into this fragment.
        deliciousFragment = DeliciousFragment.newInstance("3", latitude, longitude);
        DeliciousFragment.newInstance("2", latitude, longitude);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int topLimit = AppUtils2.dipToPxSystem(170f);
            int topTitleColor = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.white);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                int[] location1 = new int[2];
                // getLocationOnScreen writes x into index 0 and y into index 1; only the y value
                // is compared with scrollThreshold.
                if (home_activity_ll.getVisibility() == View.VISIBLE) {
                    // 获取组件在屏幕中的位置
                    home_activity_ll.getLocationOnScreen(location);
                    if (location[1] < scrollThreshold) {
                        activity_all_two.setVisibility(View.GONE);
                    } else {
                        activity_all_two.setVisibility(View.GONE);
                    }
                }
                // 获取组件在屏幕中的位置
                happy_fl.getLocationOnScreen(location1);
                if (location1[1] < scrollThreshold) {
                    happy_fl_two.setVisibility(View.GONE);

                } else {
                    happy_fl_two.setVisibility(View.GONE);
                }

            }

        });
        // Uses the activity's fragment manager, not a child manager, with the single-fragment
        // list. buildFragmentList depends on deliciousFragment having been set just above.
        viewPager.setAdapter(new ComFragmentAdapter(getActivity().getSupportFragmentManager(), buildFragmentList()));
        viewPager.setOffscreenPageLimit(10);

    }

    /**
     * Two-step gate shared by search: not logged in shows a login dialog, logged in without a room
     * shows a binding dialog, and both return false. It returns true only for a logged-in user
     * with a bound room.
     */
    private boolean checkLoginAndRoom() {
        if (!Account.isLogin()) {
            // setCancelable(false) means only the two buttons close the dialog. The negative
            // button just dismisses it.
            new AlertDialog.Builder(getActivity(), 5)
                    .setTitle("\u63d0\u793a")
                    .setMessage("\u8bf7\u5148\u767b\u5f55\u5e76\u7ed1\u5b9a\u5c0f\u533a")
                    .setCancelable(false)
                    .setPositiveButton("\u53bb\u767b\u5f55", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.startLogin(getActivity());
                        }
                    })
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
            return false;
        } else {
            if (!Account.isRoom()) {
                new AlertDialog.Builder(getActivity(), 5)
                        .setTitle("\u63d0\u793a")
                        .setMessage("\u60a8\u5c1a\u672a\u8ba4\u8bc1\u793e\u533a\uff0c\u8bf7\u8ba4\u8bc1\u5b8c\u6210\u540e\uff0c\u518d\u4f7f\u7528\u76f8\u5173\u670d\u52a1\u529f\u80fd")
                        .setCancelable(false)
                        .setPositiveButton("\u7acb\u5373\u8ba4\u8bc1", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LocalWebviewActivity.start4(getActivity(), "/jsca/hourse/index?switch=false");
                            }
                        })
                        .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                return false;
            } else {
                return true;
            }
        }
    }

    @OnClick(R.id.container_happy)
    void onHappyClick() {
        // Posts the value 1 on the default RxBus under the "happy_click" tag; showHomeTipsDialog's
        // cancel button posts the same event.
        RxBus.getDefault().post(1, "happy_click");
    }


    @OnClick({R.id.community_activity_more, R.id.community_activity_more_icon})
    void getCommunityActivityList() {
        LocalWebviewActivity.start4(getActivity(), "/recreation/activity/activityList");
    }

    /**
     * Repeats the checkLoginAndRoom dialogs inline; when both checks pass, it opens the activity
     * list in ChatWebviewActivity.
     */
    @OnClick(R.id.home_activity_ll)
    void getActivityList() {
        //判断是否登录绑定社区

        if (!Account.isLogin()) {
            new AlertDialog.Builder(getActivity(), 5)
                    .setTitle("\u63d0\u793a")
                    .setMessage("\u8bf7\u5148\u767b\u5f55\u5e76\u7ed1\u5b9a\u5c0f\u533a")
                    .setCancelable(false)
                    .setPositiveButton("\u53bb\u767b\u5f55", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.startLogin(getActivity());
                        }
                    })
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        } else {
            if (!Account.isRoom()) {
                new AlertDialog.Builder(getActivity(), 5)
                        .setTitle("\u63d0\u793a")
                        .setMessage("\u60a8\u5c1a\u672a\u8ba4\u8bc1\u793e\u533a\uff0c\u8bf7\u8ba4\u8bc1\u5b8c\u6210\u540e\uff0c\u518d\u4f7f\u7528\u76f8\u5173\u670d\u52a1\u529f\u80fd")
                        .setCancelable(false)
                        .setPositiveButton("\u7acb\u5373\u8ba4\u8bc1", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LocalWebviewActivity.start4(getActivity(), "/jsca/hourse/index?switch=false");

                            }
                        })
                        .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            } else {
                ChatWebviewActivity.startWebPage(getActivity(), "/recreation/activity/activityList");
            }
        }
    }

    @OnClick(R.id.happy_fl)
    void jumpCommunityGroupPurchaseList() {
        // Opens the full group-buy list only when the last total exceeded 2, matching when the
        // more controls are shown. Request code 1001 marks the result.
        if (groupPurchaseTotal > 2) {
            ChatWebviewActivity.startForResult(getActivity(), "/recreation/groupon/grouponList", 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (!TextUtils.isEmpty(data.getStringExtra("SCAN_RESULT"))) {
                String result = data.getStringExtra("SCAN_RESULT");
                LogUtils2.logDebug("code==========" + result);
                LogUtils2.logDebug("code====" + result);
                // The door code is taken from the 5th slash position up to one character before
                // the 6th, as reported by AppUtils2.findSlashPosition. A code without the door
                // number between them opens nothing.
                if (AppUtils2.findSlashPosition(result, 6) <= AppUtils2.findSlashPosition(result, 5)) {
                    showToast("无效的开门二维码");
                    return;
                }
                String code = result.substring((AppUtils2.findSlashPosition(result, 5)), (AppUtils2.findSlashPosition(result, 6) - 1));
                // The loading indicator appears before the request; openDoor's callbacks report
                // the outcome with a success or toast message.
                showLoading("\u5f00\u95e8\u4e2d...");
                openDoor(code);
                LogUtils2.logDebug("result1======" + code);
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        banner_home.destroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showHomeTipsDialog();
            if (Account.isLogin() && Account.isRoom()) {
                home_group_purchase_item.setVisibility(View.VISIBLE);
                container_happy.setVisibility(View.VISIBLE);
            } else {
                home_group_purchase_item.setVisibility(View.GONE);
                container_happy.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        loadFuncButtons();
    }

    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
        banner_home.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
        banner_home.stop();

    }

    //打开门
    private void openDoor(String code) {
        addDisposable(ApiClient.openDoor(AppConfig2.latitude,
                AppConfig2.longitude,
                code).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
                if (result.getCode() == Result.RESULT_SUCCESS) {
                    showSuccess("\u5f00\u95e8\u6210\u529f");
                } else {
                    showToast(0, result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                showToast(0, ErrorMessageUtils.getErrorMessage(throwable));
            }
        }));
    }

    /**
     * Binds delicious goods rows: image, sales, names, optional commission tags, a distance tag,
     * both prices and a status overlay.
     */
    class DeliciousGoodsAdapter extends BaseQuickAdapter<NewDeliciousResultBean.RowsBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
        public DeliciousGoodsAdapter(@Nullable List<NewDeliciousResultBean.RowsBean> data) {
            super(R.layout.item_delicious_rv, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewDeliciousResultBean.RowsBean item) {
            ImageView imageView = holder.getView(R.id.delicious_rv_iv);
            GlideApp.with(getContext()).load(item.getPictureUrl()).into(imageView);
            holder.setText(R.id.monthlySales_tv, "\u9500\u91cf:" + item.getMonthlySales());
            holder.setText(R.id.delicious_rv_name, item.getGoodsName());
            holder.setText(R.id.delicious_rv_shop, item.getShopName());
            TextView tag_one = holder.getView(R.id.tag_one);
            TextView tag_two = holder.getView(R.id.tag_two);
            // A tag shows only for an amount above zero. A null amount or one of zero or less
            // hides it, so a recycled row never keeps the previous item's tag.
            if (item.getShareAmount() == null || item.getShareAmount().compareTo(BigDecimal.ZERO) <= 0) {
                tag_one.setVisibility(View.GONE);
            } else {
                tag_one.setVisibility(View.VISIBLE);
                tag_one.setText("\u5206\u4eab\u8d5a\u4f63\uffe5" + item.getShareAmount());
            }

            if (item.getUnderDiscountAmount() == null || item.getUnderDiscountAmount().compareTo(BigDecimal.ZERO) <= 0) {
                tag_two.setVisibility(View.GONE);
            } else {
                tag_two.setVisibility(View.VISIBLE);
                tag_two.setText("\u81ea\u4e70\u8fd4\u4f63\uffe5" + item.getUnderDiscountAmount());
            }
            // The distance tag needs a non-null numeric string, otherwise it is hidden. The branch
            // below turns whole meters into a km or m label.
            if (item.getDistance() != null) {
                if (AppUtils2.isNumeric(item.getDistance())) {
                    holder.setVisible(R.id.tag_three, true);
                    // The test is strictly above 1000, so "1000" shows "1000m". The int cast
                    // truncates, so "999.9" shows "999m".
                    if (Float.parseFloat(item.getDistance()) > 1000) {
                        // Worked example for the kilometre branch: "1534.7" has 1534 whole meters;
                        // 1534 / 1000 gives 1 and the hundreds digit 5 the tenth, so the tag reads
                        // "1.5km". Both branches take the whole meters, with or without a decimal
                        // part.
                        int meters = (int) Double.parseDouble(item.getDistance());
                        holder.setText(R.id.tag_three, String.valueOf(meters / 1000) + "." + ((meters % 1000) / 100) + "km");
                    } else
                        holder.setText(R.id.tag_three, (int) Double.parseDouble(item.getDistance()) + "m");
                } else {
                    holder.setGone(R.id.tag_three, true);
                }
            } else {
                holder.setGone(R.id.tag_three, true);
            }

            holder.setText(R.id.delicious_rv_now_price, "\uffe5" + item.getPlatformPrice());
            TextView delicious_rv_before_price = holder.getView(R.id.delicious_rv_before_price);
            delicious_rv_before_price.setText("\uffe5" + item.getMarketPrice());
            delicious_rv_before_price.getPaint().setAntiAlias(true);
            // ORs the strike-through flag into the existing paint flags, keeping anti-aliasing and
            // any other flags set.
            delicious_rv_before_price.getPaint().setFlags(delicious_rv_before_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Status priority: zero stock first, then the offline tag, then the sell-out tag. Only
            // the first match sets the overlay image; with none of them the overlay is hidden.
            if (item.getQuantityStock() != null && item.getQuantityStock() == 0) {
                holder.setVisible(R.id.status_back, true);
                holder.setImageResource(R.id.status_back, R.mipmap.xiajia_back_new);
            } else if (item.getOffLineTag() != null && item.getOffLineTag() == 1) {
                holder.setVisible(R.id.status_back, true);
                holder.setImageResource(R.id.status_back, R.mipmap.xiajia_back);
            } else if (item.getSellOutTag() != null && item.getSellOutTag() == 1) {
                holder.setVisible(R.id.status_back, true);
                holder.setImageResource(R.id.status_back, R.mipmap.shouqing_back);
            } else
                holder.setGone(R.id.status_back, true);
        }

    }

    /**
     * Binds the static fields of a group-buy row; the countdown text is written each second by
     * GroupBuyCountDownTimer, not by this adapter.
     */
    class GroupPurchaseAdapter extends BaseQuickAdapter<CommunityGroupPurchaseResults.RowsBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
        public GroupPurchaseAdapter(@Nullable List<CommunityGroupPurchaseResults.RowsBean> data) {
            super(R.layout.community_group_purchase, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, CommunityGroupPurchaseResults.RowsBean item) {
            ImageView pictureUrl = holder.getView(R.id.pic);
            GlideApp.with(getContext()).load(item.getPictureUrl()).into(pictureUrl);

            // The price is stored in hundredths and shown with two decimals. For example, 1990
            // becomes 19.9, shown as "19.90". A value Double.valueOf cannot parse throws during
            // binding.
            Double groupPrice = Double.valueOf(item.getSpellGroupPrice());
            holder.setText(R.id.goods_price, String.format("%.2f", groupPrice / 100));
            holder.setText(R.id.goods_name, item.getGoodsName());
            if (item.getOfflineTime() == null) {
                holder.setText(R.id.count_down, item.getOfflineTime());
            }
            // The space padding around the cluster count is part of the displayed text.
            holder.setText(R.id.ping_tuan, "  " + item.getClustersNumber() + "\u4efd\u6210\u56e2  ");
            holder.setText(R.id.can_tuan, "\u5df2\u53c2\u56e2\uff1a" + item.getGroupNumber());
        }

    }

    //自定义的适配器
    class ActivityAdapter extends BaseQuickAdapter<HomeActivityNewBean.Rows, BaseViewHolder> {

        /**
         * Lays each activity out with item_bench_facility; it is shown in the horizontal activity
         * list built in initView.
         */
        public ActivityAdapter(@org.jetbrains.annotations.Nullable List<HomeActivityNewBean.Rows> data) {
            super(R.layout.item_bench_facility, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, HomeActivityNewBean.Rows item) {
            ImageView imageView = holder.getView(R.id.image);
            // The fixed cover is set before Glide loads, so a recycled view shows the cover
            // instead of the previous item's image while the new one loads. Both transform calls
            // apply 14-pixel rounded corners.
            imageView.setImageResource(R.mipmap.home_community_activity_cover);
            GlideApp.with(getContext()).load(item.getActivityUrl()).optionalCenterCrop().optionalTransform(new RoundedCorners(14)).transform(new RoundedCorners(14)).into(imageView);
        }
    }

    /**
     * Pager adapter for the auto-scroll view, built on the same bannerList as the Banner's
     * ImageAdapter. Every change to that list is followed by a refresh of both adapters.
     */
    class BannerPagerAdapter extends BaseViewPagerAdapter<NewBanaerBean> {
        public BannerPagerAdapter(Context context, List<NewBanaerBean> data) {
            super(context, R.layout.item_home_viewpage, data);
        }

        @Override
        public void bindItem(View view, int position, NewBanaerBean item) {
            ImageView image = view.findViewById(R.id.image);
            TextView note = view.findViewById(R.id.note);
            GlideApp.with(HomeNewTwoFragment.this.getContext()).load(item.getImgUrl()).into(image);
        }
    }

    /**
     * Shows one notice in a centered dialog, with the title as plain text and the info field
     * rendered by RichText into tv_content. Caching is off, so each open renders fresh.
     */
    private void showNoticeDialog(HomeNoticeBean.DataBean data) {
        RichText.initCacheDir(getActivity());
        // 创建Dialog
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .create();
        TextView dialog_title = dialogView.findViewById(R.id.dialog_title);
        TextView close = dialogView.findViewById(R.id.tv_close);
        Button dialog_button = dialogView.findViewById(R.id.dialog_button);
        TextView tv_content = dialogView.findViewById(R.id.dialog_text);
        dialog_title.setText(data.getTitle());
        RichTextConfig.RichTextConfigBuild build = RichText.from(data.getInfo());
        build.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
        build.cache(CacheType.none);
        build.into(tv_content);
        // The close text only dismisses the dialog. The main button also clears and recycles
        // RichText, so its cached state is released only on that path.
        close.setOnClickListener(v -> dialog.dismiss());

        dialog_button.setOnClickListener(v -> {
            dialog.dismiss();
            RichText.clear(getActivity());
            RichText.recycle();
        });
        dialog.show();

        // The window exists after show(), and the gravity is set there to center the dialog.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Registers a page callback that keeps currentPage and the adapter's page in step and toggles
     * the arrows for totalPages. Each call adds a callback on top of those already registered.
     */
    private void setupPageIndicator(int totalPages) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                LogUtils2.logInfo("viewPager2=======onPageScrollStateChanged");
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                LogUtils2.logInfo("viewPager2=====onPageScrolled");
                currentPage = position;
                // itemCount is the 1-based page number. For example, with totalPages 3: page 0
                // hides the left arrow and shows the right one; page 1 shows both; page 2 shows
                // the left one and hides the right one.
                int itemCount = position + 1;
                //左箭头的显示与隐藏
                if (itemCount <= totalPages && position != 0) {
                    home_jg_left_iv.setVisibility(View.VISIBLE);

                } else {
                    home_jg_left_iv.setVisibility(View.GONE);

                }

                // The right arrow is hidden only on the last page, and only when that page is not
                // the first. loadFuncButtons hides it separately when there is a single page.
                if (itemCount == totalPages && position != 0) {
                    home_jg_right_iv.setVisibility(View.GONE);

                } else {
                    home_jg_right_iv.setVisibility(View.VISIBLE);

                }
                homeVpAdapter.setCurrentPage(position);

            }


            @SuppressLint("WrongConstant")
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils2.logInfo("viewPager2======onPageSelected");
                // onPageSelected repeats the update from onPageScrolled so currentPage is exact
                // once a page settles, not just mid-drag.
                currentPage = position;
                homeVpAdapter.setCurrentPage(position);

            }
        });
    }

    /**
     * Both strings must be non-empty before either is parsed, and a non-numeric string throws
     * NumberFormatException. The delicious list is reset only once initRecyclerViews has created
     * its adapter.
     */
    public void setLocation(String longitude2, String latitude2) {
        longitudeText = longitude2;
        latitudeText = latitude2;
        if (!TextUtils.isEmpty(latitudeText) && !TextUtils.isEmpty(longitudeText)) {
            latitude = Double.parseDouble(latitudeText);
            longitude = Double.parseDouble(longitudeText);
        }
        if (deliciousAdapter != null) {
            pageNumber = 1;
            deliciousList.clear();
            deliciousAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends the "定位中..." loading that the scan button shows while locating.
     */
    void finishLocating() {
        hideLoading();
    }

    /**
     * The fragment that a LocationHandler reports the location to.
     */
    static class LocationTask {
        final HomeNewTwoFragment fragment;

        LocationTask(HomeNewTwoFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Puts the screen into its logged-out state: hidden notice and sections, the default house
     * texts, cleared lists, a group-buy reload and a stopped timer. It returns early if the views
     * are not bound yet.
     */
    @SuppressLint("WrongConstant")
    public void resetHomeState() {
        if (home_notice == null)
            return;
        home_notice.setVisibility(View.GONE);
        house_name_tv.setText("\u8bf7\u5148\u7ed1\u5b9a\u4f60\u7684\u623f\u5c4b");
        choose_house_tv.setText("\u53bb\u7ed1\u5b9a");
        if (home_group_purchase_item.getVisibility() == View.VISIBLE) {
            home_group_purchase_item.setVisibility(View.GONE);
        }
        if (container_happy.getVisibility() == View.VISIBLE) {
            container_happy.setVisibility(View.GONE);
        }
        pageNumber = 1;
        deliciousList.clear();
        groupPurchaseList.clear();
        groupPurchaseAdapter.notifyDataSetChanged();
        activityAdapter.notifyDataSetChanged();
        // When logged out, this only sets the empty view on the list cleared above; when logged
        // in, it fetches rows again.
        loadGroupPurchase();
        countDownTimer.cancel();

    }

    /**
     * Does nothing until initRecyclerViews has created deliciousAdapter. After that it empties the
     * delicious list and reloads group-buy rows.
     */
    public void refreshDeliciousList() {
        if (deliciousAdapter != null) {
            pageNumber = 1;
            deliciousList.clear();
            deliciousAdapter.notifyDataSetChanged();
            loadGroupPurchase();
        }
    }

    /**
     * The what-value for the refresh message posted by requestRefresh; handleMessage ignores any
     * other value.
     */
    private static final int MSG_REQUEST_REFRESH = 1;

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the fragment. requestRefresh therefore runs the refresh later on that thread instead
     * of inside the caller.
     */
    private final Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REQUEST_REFRESH: {
                    // Stops if the views are not bound yet, since every step below writes to views
                    // or adapters.
                    if (home_notice == null)
                        return;
                    home_notice.setVisibility(View.VISIBLE);
                    //如果登录过了显示活动item
                    home_activity_ll.setVisibility(View.VISIBLE);
                    home_activity_view.setVisibility(View.VISIBLE);
                    home_activity_view_two.setVisibility(View.VISIBLE);
                    // Parses the stored login JSON on every refresh. A null or empty
                    // Account.bjInfo gives null, which takes the else branch.
                    BjLoginBean bjLoginBean = new Gson().fromJson(Account.bjInfo, new TypeToken<BjLoginBean>() {
                    }.getType());
                    // The switch label is written first and overwritten with the bind label when
                    // there is no room or project name, so the label and the house name always
                    // match.
                    choose_house_tv.setText("\u5207\u6362\u5c0f\u533a");
                    if (Account.isRoom() && bjLoginBean != null && bjLoginBean.getData() != null
                            && !TextUtils.isEmpty(bjLoginBean.getData().getProjectName())) {

                        house_name_tv.setText(bjLoginBean.getData().getProjectName() + "\u6b22\u8fce\u60a8");
                    } else {

                        house_name_tv.setText("\u8bf7\u5148\u7ed1\u5b9a\u4f60\u7684\u623f\u5c4b");
                        choose_house_tv.setText("\u53bb\u7ed1\u5b9a");
                    }

                    loadNotices();
                    loadFuncButtons();
                    // Clears all three shared lists and notifies their adapters before loadBanners
                    // and loadGroupPurchase append fresh data.
                    pageNumber = 1;
                    deliciousList.clear();
                    groupPurchaseList.clear();
                    bannerList.clear();
                    bannerPagerAdapter.advance();
                    bannerAdapter.notifyDataSetChanged();
                    loadBanners();
                    groupPurchaseAdapter.notifyDataSetChanged();
                    deliciousAdapter.notifyDataSetChanged();
                    loadGroupPurchase();

                    break;
                }

            }
        }
    };

    /**
     * Lets other code ask for a full reload; the work happens on the Handler's thread when the
     * message is handled.
     */
    public void requestRefresh() {
        timerHandler.sendEmptyMessage(MSG_REQUEST_REFRESH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new_three;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
        loadBanners();
        loadFuncButtons();
        if (Account.isLogin()) {
            loadNotices();

        }
        initRecyclerViews();
    }


    public class MyAdapter extends BaseQuickAdapter<NewHomeButtonBean, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder helper, NewHomeButtonBean bean) {
            helper.setText(R.id.content, bean.getName());
            RoundedImageView pictureView = helper.getView(R.id.image);
            GlideApp.with(getContext())
                    .load(bean.getIconUrl())
                    .into(pictureView);
        }

        protected MyAdapter() {
            super(0, null);
        }


    }

    /**
     * Opens a WeChat mini program by its id, using the release build. The path is set only when
     * non-empty, otherwise the mini program's default page opens.
     */
    private void launchMiniProgram(String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID"); //应用ID
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; //小程序原始ID
        if (!TextUtils.isEmpty(path)) {
            req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req); // 发送请求，唤醒小程序
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        int tabHeight = view_transbar.getHeight();
        ViewGroup.LayoutParams layoutParams = home_activity_ll.getLayoutParams();
        // Converts 180 dp to pixels for the current display. For example, a density of 3 gives 540
        // px.
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180f, this.getResources().getDisplayMetrics());
        home_activity_ll.setLayoutParams(layoutParams);
        if (Account.isLogin()) {
            home_notice.setVisibility(View.VISIBLE);
            //如果登录过了显示活动item
            home_activity_ll.setVisibility(View.VISIBLE);
            home_activity_view.setVisibility(View.VISIBLE);
            home_activity_view_two.setVisibility(View.VISIBLE);
            BjLoginBean bjLoginBean = new Gson().fromJson(Account.bjInfo, new TypeToken<BjLoginBean>() {
            }.getType());
            // A logged-in user shows the project name only with a bound room and a non-empty
            // project name in the stored login JSON; otherwise the bind texts are shown.
            if (Account.isRoom() && bjLoginBean != null && bjLoginBean.getData() != null
                    && !TextUtils.isEmpty(bjLoginBean.getData().getProjectName()) && Account.isRoom()) {
                choose_house_tv.setText("\u5207\u6362\u5c0f\u533a");

                house_name_tv.setText(bjLoginBean.getData().getProjectName() + "\u6b22\u8fce\u60a8");
            } else {
                choose_house_tv.setText("\u53bb\u7ed1\u5b9a");
                house_name_tv.setText("\u8bf7\u5148\u7ed1\u5b9a\u4f60\u7684\u623f\u5c4b");
            }
            if (Account.isRoom()) {
                home_group_purchase_item.setVisibility(View.VISIBLE);
                container_happy.setVisibility(View.VISIBLE);
            }
        } else {
            home_notice.setVisibility(View.GONE);
            home_group_purchase_item.setVisibility(View.GONE);
            container_happy.setVisibility(View.GONE);
        }
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView tv) {
                // Indexes noticeList by the marquee position; this holds because loadNotices
                // builds the titles in noticeList order.
                showNoticeDialog(noticeList.get(position));

            }
        });
        // Both banner adapters share bannerList, so clearing or appending to it affects both
        // views.
        bannerPagerAdapter = new BannerPagerAdapter(getContext(), bannerList);
        autoviewpage.setAdapter(bannerPagerAdapter);

        bannerAdapter = new ImageAdapter(bannerList);
        banner_home.setAdapter(bannerAdapter)
//指示器（小圆点默认）
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (!Account.isLogin()) {
                            new AlertDialog.Builder(getActivity(), 5)
                                    .setTitle("\u63d0\u793a")
                                    .setMessage("\u8bf7\u5148\u767b\u5f55\u5e76\u7ed1\u5b9a\u5c0f\u533a")
                                    .setCancelable(false)
                                    .setPositiveButton("\u53bb\u767b\u5f55", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            LoginActivity.startLogin(getActivity());
                                        }
                                    })
                                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).show();
                        } else {
                            if (!Account.isRoom()) {
                                new AlertDialog.Builder(getActivity(), 5)
                                        .setTitle("\u63d0\u793a")
                                        .setMessage("\u60a8\u5c1a\u672a\u8ba4\u8bc1\u793e\u533a\uff0c\u8bf7\u8ba4\u8bc1\u5b8c\u6210\u540e\uff0c\u518d\u4f7f\u7528\u76f8\u5173\u670d\u52a1\u529f\u80fd")
                                        .setCancelable(false)
                                        .setPositiveButton("\u7acb\u5373\u8ba4\u8bc1", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                LocalWebviewActivity.start4(getActivity(), "/jsca/hourse/index?switch=false");
                                            }
                                        })
                                        .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                            } else {
                                Map<String, String> mockLogData = new HashMap<>();
                                mockLogData.put("actionType", "click");
                                mockLogData.put("actionName", "\u5e7f\u544a\u70b9\u51fb");
                                mockLogData.put("actionUser", Account.phone);
                                mockLogData.put("projectId", Account.projectId);
                                mockLogData.put("actionId", "banner_click");
                                mockLogData.put("dataId", Integer.toString(bannerList.get(position).getId()));
                                mockLogData.put("startTime", "" + TimeUtils.getUnixTime());
                                UserActionXml.appendXmlElement(Account.xmlName, "button", mockLogData);
                                // A skip value that is a full web URL opens the external page; any
                                // other non-empty value opens as an in-app path; an empty value
                                // opens the image-only page with the banner's image.
                                if (!TextUtils.isEmpty(bannerList.get(position).getSkipUrlorid())) {
                                    if (isValidUrl(bannerList.get(position).getSkipUrlorid()))
                                        ChatWebviewActivity.startBjWebPage(getActivity(), bannerList.get(position).getSkipUrlorid(), true);
                                    else
                                        ChatWebviewActivity.startWebPage(getActivity(), bannerList.get(position).getSkipUrlorid());

                                } else {
                                    BannerNoUrlActivity.start(getActivity(), bannerList.get(position).getImgUrl());
                                }
                            }
                        }
                    }
                });
        // Rounded banner corners of 10 use setBannerRound2 on Lollipop and above and
        // setBannerRound below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner_home.setBannerRound2(10f);
        } else {
            banner_home.setBannerRound(10f);
        }
        // The banner advances every 5000 ms while started in onStart.
        banner_home.setLoopTime(5000);

        banner_home.setIndicatorSelectedColor(Color.parseColor("#f4f5f7"));
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Shares homeButtons with loadFuncButtons, which refills that list in place and notifies
        // this adapter. The adapter starts on page 0.
        homeVpAdapter = new HorizontalHomeVpAdapter(getActivity(), homeButtons, 0);
        homeVpAdapter.setOnButtonSelectedListener(new HorizontalHomeVpAdapter.OnButtonSelectedListener() {
            @Override
            public void onButtonSelected(NewHomeButtonBean newHomeButtonBean) {
                Map<String, String> mockLogData = new HashMap<>();
                mockLogData.put("actionType", "click");
                mockLogData.put("actionName", "\u529f\u80fd\u533a\u6309\u94ae");
                mockLogData.put("actionUser", Account.phone);
                mockLogData.put("projectId", Account.projectId);
                mockLogData.put("actionId", "category_button");
                mockLogData.put("dataTitle", newHomeButtonBean.getName());
                mockLogData.put("startTime", "" + TimeUtils.getUnixTime());
                recordAction("button", mockLogData);
                if (!Account.isLogin()) {

                    new AlertDialog.Builder(getActivity(), 5)
                            .setTitle("\u63d0\u793a")
                            .setMessage("\u8bf7\u5148\u767b\u5f55\u5e76\u7ed1\u5b9a\u5c0f\u533a")
                            .setCancelable(false)
                            .setPositiveButton("\u53bb\u767b\u5f55", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LoginActivity.startLogin(getActivity());
                                }
                            })
                            .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                } else {
                    if (!Account.isRoom()) {
                        new AlertDialog.Builder(getActivity(), 5)
                                .setTitle("\u63d0\u793a")
                                .setMessage("\u60a8\u5c1a\u672a\u8ba4\u8bc1\u793e\u533a\uff0c\u8bf7\u8ba4\u8bc1\u5b8c\u6210\u540e\uff0c\u518d\u4f7f\u7528\u76f8\u5173\u670d\u52a1\u529f\u80fd")
                                .setCancelable(false)
                                .setPositiveButton("\u7acb\u5373\u8ba4\u8bc1", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LocalWebviewActivity.start4(getActivity(), "/jsca/hourse/index?switch=false");
                                    }
                                })
                                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    } else {

                        try {
                            // The button's params must be a JSON object with a "url" string.
                            // Invalid JSON or a missing key throws JSONException, which is
                            // printed, and nothing opens.
                            String url = new JSONObject(newHomeButtonBean.getParams()).getString("url");

                            // The "func" value starts the scan flow: camera and both location
                            // permissions are requested with explanation dialogs, and only when
                            // all are granted does loading show and location start through a
                            // LocationHandler bound to this fragment.
                            if (url.equals("func")) {
                                PermissionBuilder permissionRequest = PermissionX.init(getActivity())
                                        .permissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                                permissionRequest.explainReasonBeforeRequest();
                                permissionRequest.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                                    @Override
                                    public void onExplainReason(ExplainScope chain, List<String> deniedList, boolean beforeRequest) {
                                        chain.showRequestReasonDialog(deniedList, "\u9700\u8981\u83b7\u53d6\u60a8\u7684\u76f8\u673a\u6743\u9650\u548c\u5b9a\u4f4d\u6743\u9650", "\u786e\u5b9a", "\u53d6\u6d88");
                                    }
                                });
                                permissionRequest.onForwardToSettings((chain, deniedList) -> chain.showForwardToSettingsDialog(deniedList, "\u60a8\u9700\u8981\u53bb\u5e94\u7528\u7a0b\u5e8f\u8bbe\u7f6e\u5f53\u4e2d\u624b\u52a8\u5f00\u542f\u6743\u9650", "\u6211\u5df2\u660e\u767d", "\u53d6\u6d88"));
                                permissionRequest.request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        showLoading("\u5b9a\u4f4d\u4e2d...");
                                        LocationHelper locationHelper = LocationHelper.getInstance(getActivity());
                                        locationHelper.setLocationListener(new LocationHandler(new LocationTask(HomeNewTwoFragment.this)));
                                        locationHelper.startLocation();
                                    }
                                });
                            } else {
                                // Other buttons are first looked up as configured option actions
                                // by name and projectId; a found action decides the jump, and a
                                // missing one falls back to the url from params.
                                if (OptionActionResolver.findOptionAction(newHomeButtonBean.getName(), Account.projectId, getContext()) != null) {
                                    OptionAction optionAction = OptionActionResolver.findOptionAction(newHomeButtonBean.getName(), Account.projectId, getContext());
                                    // Jump option "0" launches a mini program, replacing the
                                    // project placeholder in its page with Account.projectId; "1"
                                    // opens an http page externally or any other value as an
                                    // in-app path.
                                    if (optionAction.getJumpOption().equals("0")) {
                                        if (optionAction.getMiniProgramPage().indexOf("fwtcurrentuserprojectidplaceholder") != -1) {
                                            launchMiniProgram(optionAction.getMiniProgramId(), optionAction.getMiniProgramPage().replace("fwtcurrentuserprojectidplaceholder", Account.projectId));
                                        } else {
                                            launchMiniProgram(optionAction.getMiniProgramId(), optionAction.getMiniProgramPage());
                                        }
                                    } else if (optionAction.getJumpOption().equals("1")) {
                                        if (optionAction.getMiniProgramPage().indexOf("http") != -1)
                                            ChatWebviewActivity.startBjWebPage(getActivity(), optionAction.getMiniProgramPage(), true);
                                        else {
                                            LocalWebviewActivity.start4(getActivity(), optionAction.getMiniProgramPage());
                                        }
                                    } else if (optionAction.getJumpOption().equals("2")) {

                                    }
                                } else {
                                    // Names outside the effect list open the button URL directly.
                                    // Names inside it proceed only if the projectId is an
                                    // effect village. Otherwise a non-cancelable dialog shows the
                                    // configured message and returns before the debug log.
                                    if (!OptionActionResolver.isEffectOptionName(newHomeButtonBean.getName()))
                                        LocalWebviewActivity.start4(getActivity(), url + "?dataTitle=" + newHomeButtonBean.getName());
                                    else
                                        //如果是满足包月停车或者物业缴费，但是又不在合作小区的范畴，应该提示该小区暂未合作。
                                        if (!OptionActionResolver.isEffectVillageId(Account.projectId)) {
                                            LogUtils2.logInfo("\u6ee1\u8db3\u5305\u6708\u505c\u8f66\u6216\u8005\u7269\u4e1a\u7f34\u8d39\uff0c\u4f46\u662f\u53c8\u4e0d\u5728\u5408\u4f5c\u5c0f\u533a\u7684\u8303\u7574\uff0c\u5e94\u8be5\u63d0\u793a\u8be5\u5c0f\u533a\u6682\u672a\u5408\u4f5c\u3002");
                                            new AlertDialog.Builder(getActivity(), 5)
                                                    .setMessage(ConfigManager.config.getJumpMiniProgramEffectVillage().getErrMessage())
                                                    .setCancelable(false)
                                                    .setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    }).show();
                                            return;
                                        } else {
                                            LocalWebviewActivity.start4(getActivity(), url + "?dataTitle=" + newHomeButtonBean.getName());
                                        }
                                    LogUtils2.logDebug("url-------------->" + url);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }


            }
        });
        // The adapter is attached after its listener, so the first bound pages already route taps.
        viewPager2.setAdapter(homeVpAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The activity list scrolls horizontally, with item decoration spacing from
        // HorizontalItemDecoration.
        home_activity_rv.addItemDecoration(new HorizontalItemDecoration(0, getActivity()));
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);  //列表横向展示
        home_activity_rv.setLayoutManager(manager);
        activityAdapter = new ActivityAdapter(activityList);
        home_activity_rv.setAdapter(activityAdapter);

        activityAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                LogUtils2.logDebug("position======" + position);

            }
        });
        // Logged-out users get no activity list; the container keeps the 180 dp height set at the
        // top of initView.
        if (!Account.isLogin()) {
            home_activity_rv.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams2 = home_activity_ll.getLayoutParams();
            layoutParams2.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180f, this.getResources().getDisplayMetrics());
            home_activity_ll.setLayoutParams(layoutParams2);
        }

        setupListeners();

        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) home_rl_back.getLayoutParams();
        // The header background takes the full screen width and a quarter of it as height. For
        // example, 1080 px wide gives 270 px.
        backLayoutParams.width = AppUtils2.getScreenSize(Objects.requireNonNull(getActivity()))[0];
        backLayoutParams.height = (int) (backLayoutParams.width * 0.25);
        home_rl_back.setLayoutParams(backLayoutParams);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
        // The refresh layout starts 10 dp above the header's bottom edge, so it overlaps the
        // header. For example, a 270 px header at density 3 gives a 240 px top margin.
        layoutParams3.setMargins(0, backLayoutParams.height - DensityUtil.dip2px(getActivity(), 10f), 0, 0);
        refreshLayout.setLayoutParams(layoutParams3);

        loadThemeImages();

    }

    /**
     * Applies a newly chosen project: it sets the name and switch label, hides the two duplicate
     * sections, clears lists and reloads banners, buttons, notices and group-buy rows. It returns
     * early when the views are not bound.
     */
    public void updateProjectName(String name) {
        if (house_name_tv == null)
            return;
        house_name_tv.setText(name + "\u6b22\u8fce\u60a8");
        choose_house_tv.setText("\u5207\u6362\u5c0f\u533a");
        if (activity_all_two.getVisibility() == View.VISIBLE)
            activity_all_two.setVisibility(View.GONE);
        if (happy_fl_two.getVisibility() == View.VISIBLE)
            happy_fl_two.setVisibility(View.GONE);
        groupPurchaseList.clear();
        groupPurchaseAdapter.notifyDataSetChanged();
        activityAdapter.notifyDataSetChanged();
        bannerPagerAdapter.advance();
        bannerAdapter.notifyDataSetChanged();
        bannerList.clear();
        loadBanners();
        loadFuncButtons();
        loadNotices();
        loadGroupPurchase();
        // Cancelling stops the per-second row updates; only loadGroupPurchase's success path
        // starts the timer again.
        countDownTimer.cancel();

    }

    /**
     * Requests the index-page banners for the bound project with type "2", or for
     * AppConfig2.defaultProjectId with type "1" when there is no room.
     */
    public void loadBanners() {
        addDisposable(ApiClient.getBanners("index_page_banner",
                Account.isRoom() ? "" + Account.projectId : AppConfig2.defaultProjectId,
                Account.isRoom() ? "2" : "1").subscribe(new Consumer<Result<List<NewBanaerBean>>>() {
            @Override
            public void accept(Result<List<NewBanaerBean>> result) throws Exception {
                LogUtils2.logInfo("getActivity=======" + result.getCode() + "====" + result.getRows() + "====" + result.getMsg());
                if (result.getCode() == 200) {
                    // Appends to bannerList and refreshes both banner adapters. Callers that
                    // reload clear the list first, or banners would repeat.
                    bannerList.addAll(result.getRows());
                    bannerPagerAdapter.advance();
                    bannerAdapter.notifyDataSetChanged();
                    LogUtils2.logInfo("mDatasNew===" + bannerList.size());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                LogUtils2.logInfo("mDatasNew===" + bannerList.size());
                LogUtils2.logInfo("getNewBanaer++++++throwable.toString()====" + throwable.toString());
            }
        }));
    }

    /**
     * A string counts as a web URL only when java.net.URL accepts it, URLUtil.isValidUrl accepts
     * it and Patterns.WEB_URL matches the whole string. A bare path such as "/recreation/x" fails
     * at new URL and returns false.
     */
    private boolean isValidUrl(String url) {
        URL objUrl = null;
        try {
            objUrl = new URL(url);
            if (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()) {
                return true;
            } else {
                return false;
            }
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Applies the four theme images and the title color only when the theme is in effect and its
     * image version equals the stored theme version. The activity placeholder image is loaded in
     * every case.
     */
    private void loadThemeImages() {
        List<String> imagePaths = new ArrayList<>();
        imagePaths.add(ConfigManager.getThemeFilePath("Home_Nav_Bg.png"));
        imagePaths.add(ConfigManager.getThemeFilePath("Home_Top_Arrow.png"));
        imagePaths.add(ConfigManager.getThemeFilePath("Home_Village_Icon.png"));
        imagePaths.add(ConfigManager.getThemeFilePath("Home_Search_Icon.png"));
        if (ConfigManager.isThemeEffective() && ConfigManager.config.getTheme().getImgResourceVersion().equals(AppPreferences.getThemeVersion())) {
            if (imagePaths.get(0) != null)
                ConfigManager.loadBackground(imagePaths.get(0), home_rl_back, getActivity());
            if (imagePaths.get(1) != null)
                ConfigManager.loadImage(imagePaths.get(1), arrow, getActivity());
            if (imagePaths.get(2) != null)
                ConfigManager.loadImage(imagePaths.get(2), building, getActivity());
            if (imagePaths.get(3) != null)
                ConfigManager.loadImage(imagePaths.get(3), home_search, getActivity());
            if (ConfigManager.config.getTheme().getNavigation_titleColor() != null) {
                String titleColor = ConfigManager.config.getTheme().getNavigation_titleColor();
                // Color.parseColor throws IllegalArgumentException for an unparseable color
                // string, so the configured value must be a valid color.
                house_name_tv.setTextColor(Color.parseColor(titleColor));
                choose_house_tv.setTextColor(Color.parseColor(titleColor));
            }
        }
        String imagePath = "https://resource.example/client-resources/Home_Activity_PlaceHolder_Pic.png";
        ConfigManager.loadImageWithOption(imagePath, home_activity, getContext(), true);
    }

    private void loadFuncButtons() {
        // With no bound room, "*" is sent as the project id.
        String projectId = Account.isRoom() ? Account.projectId : "*";
        addDisposable(ApiClient.getFuncButtons(projectId).subscribe(new Consumer<Result<List<NewHomeButtonBean>>>() {
            @Override
            public void accept(Result<List<NewHomeButtonBean>> result) throws Exception {
                LogUtils2.logInfo("getFuncListByScode=======" + result.getCode() + "====" + result.getRows() + "====" + result.getMsg());
                if (result.getCode() == 200) {
                    // Refills the shared homeButtons list in place, keeping only entries whose
                    // selected value is "yes", so the pager adapter sees the new buttons after the
                    // notify below.
                    homeButtons.clear();
                    for (NewHomeButtonBean bean : result.getData()) {
                        if (bean.getSelected().equals("yes"))
                            homeButtons.add(bean);
                    }

                    // 每页显示 8 个按钮
                    int totalPages = (int) Math.ceil((double) homeButtons.size() / 8);

                    // The page count is rounded up. For example, 13 buttons give ceil(13/8) = 2
                    // pages, which shows the right arrow and registers the page callback. 8 or
                    // fewer buttons give one page and hide the right arrow.
                    if (totalPages < 2) {
                        home_jg_right_iv.setVisibility(View.GONE);
                    } else {
                        home_jg_right_iv.setVisibility(View.VISIBLE);
                        setupPageIndicator(totalPages);

                    }

                    homeVpAdapter.notifyDataSetChanged();

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                LogUtils2.logInfo("getFuncListByScode++++++throwable.toString()====" + throwable.toString());
            }
        }));
    }

    /**
     * Shown only to users who are not logged in or have no bound room. It cannot be dismissed by
     * back or outside taps; each of its three buttons closes it.
     */
    private void showHomeTipsDialog() {
        if(!Account.isLogin()||!Account.isRoom()) {
            AlertDialog.Builder pBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialog);
            final View dialogView = View.inflate(getContext(), R.layout.home_tips, null);
            pBuilder.setView(dialogView);
            pBuilder.setCancelable(false);
            final AlertDialog dialog = pBuilder.create();
            dialog.show();
            TextView determine = dialogView.findViewById(R.id.determine);
            final TextView cancel = dialogView.findViewById(R.id.cancel);
            TextView realse = dialogView.findViewById(R.id.fork);
            determine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button goes to login when logged out, otherwise to the binding
                    // page.
                    if (!Account.isLogin()) {
                        LoginActivity.startLogin(getActivity());
                    } else {
                        LocalWebviewActivity.start4(getActivity(), "/jsca/hourse/index?switch=false");
                    }
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//            "不用了"响应事件
                    RxBus.getDefault().post(1, "happy_click");
                    dialog.dismiss();
                }
            });
            realse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//            叉号响应事件
                    dialog.dismiss();
                }
            });
        }
    }
}
