/*
 * Builds a scrolling home page from several independent server requests: a top image carousel, a
 * paged grid of shortcut buttons, a middle banner, a product grid and a sortable, paged goods
 * list. initView creates every adapter around lists held in fields, and the adapters keep those
 * lists by reference. Each loader later appends response rows to its list and notifies the
 * adapter, so refresh paths clear a list before reloading it. The goods list is driven by pageNum
 * and sortType; the reset paths empty the adapter, re-arm load-more and call loadGoodsList for
 * page 1. Outside callers push location changes and reloads through the public methods, one of
 * them through the handler.
 */
package com.lanvira.house1consumer.fragments.newHome;

import app.lifecycle.Detachable;
import app.util.LogUtils2;
import app.util.TimeUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import boby.com.common.weight.autoViewPager.AutoScrollViewPager;
import boby.com.common.weight.autoViewPager.BaseViewPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.BannerNoUrlActivity;
import com.lanvira.house1consumer.activity.web.ChatWebviewActivity;
import com.lanvira.house1consumer.activity.web.LocalWebviewActivity;
import com.lanvira.house1consumer.activity.web.WebViewActivity;
import com.lanvira.house1consumer.adapter.HorizontalVpAdapter;
import com.lanvira.house1consumer.adapter.ImageAdapter;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.BaiduLocationBean;
import com.lanvira.house1consumer.model.bean.BannerReult;
import com.lanvira.house1consumer.model.bean.IpBean;
import com.lanvira.house1consumer.model.bean.NewBanaerBean;
import com.lanvira.house1consumer.model.bean.NewDeliciousBean;
import com.lanvira.house1consumer.model.bean.NewDeliciousResultBean;
import com.lanvira.house1consumer.model.bean.NewHappyButtonBean;
import com.lanvira.house1consumer.model.bean.PhotoBean;
import com.lanvira.house1consumer.model.bean.SpecialResultBean;
import com.lanvira.house1consumer.util.AppPreferences;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.ConfigManager;
import com.lanvira.house1consumer.util.UserActionXml;
import com.lanvira.house1consumer.weight.MyScrollView;
import com.lanvira.house1consumer.weight.RoundedImageView;
import com.lanvira.house1consumer.weight.SpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HappyFragment extends BaseFragment {


	@BindView(R.id.happy_autoviewpage)
	AutoScrollViewPager autoviewpage;
	@BindView(R.id.happy_rl)
	RelativeLayout happyRl;
	/**
	 * Screen size array from AppUtils2.getScreenSize, set in initView; the item adapters read
	 * index 0 as the screen width when sizing images, and the field is null before initView sets
	 * it.
	 */
	int[] screenSize;

	/**
	 * Hosts the goods list; its null check in the handler and in refreshGoods tells whether the
	 * views are bound.
	 */
	@BindView(R.id.recyler_happy)
	RecyclerView recyler_report;

	@BindView(R.id.vp_happy)
	ViewPager2 viewPager2;
	@BindView(R.id.happy_jg_left_iv)
	ImageView happy_jg_left_iv;
	@BindView(R.id.happy_jg_right_iv)
	ImageView happy_jg_right_iv;
	@BindView(R.id.banner)
	Banner banner;
	@BindView(R.id.banner_happy)
	Banner bannerHappy;
	@BindView(R.id.main_line)
	View main_line;
	@BindView(R.id.rush_rl)
	RelativeLayout rushRl;
	@BindView(R.id.banner_rl)
	RelativeLayout banner_rl;
	@BindView(R.id.icon_bg)
	View icon_bg;
	@BindView(R.id.nestedScrollView)
	MyScrollView nestedScrollView;
	@BindView(R.id.rush_rv)
	RecyclerView rush_rv;
	@BindView(R.id.tv_sort_distance)
	TextView tvSortDistance;
	@BindView(R.id.tv_sort_sell)
	TextView tvSortSell;
	@BindView(R.id.tv_sort_comment)
	TextView tvSortComment;
	@BindView(R.id.tv_sort_all)
	TextView tvSortAll;
	@BindView(R.id.special_rv)
	RecyclerView special_rv;
	@BindView(R.id.container_cheap)
	ViewGroup containerCheap;
	@BindView(R.id.container_like)
	ViewGroup containerLike;
	@BindView(R.id.container_share)
	ViewGroup containerShare;

	@BindView(R.id.location_icon)
	ImageView location_icon;
	@BindView(R.id.happy_top_rl)
	RelativeLayout happy_top_rl;
	@BindView(R.id.happy_search)
	ImageView happy_search;
	@BindView(R.id.text_location)
	TextView text_location;
	private HomeViewPagerAdapter viewPagerAdapter;
	private ImageAdapter imageAdapter;
	private String longitude;
	private String latitude;
	private HorizontalVpAdapter horizontalAdapter;
	private DeliciousAdapter deliciousAdapter;
	/**
	 * Passed once to HorizontalVpAdapter when it is built; nothing here changes it afterwards.
	 */
	private int selectedIndex = 0;
	/**
	 * Page the button ViewPager2 last reported through the page callback; the arrow clicks move
	 * one page from it.
	 */
	private int currentPage = 0;
	/**
	 * Shortcut buttons shared by reference with horizontalAdapter; loadHappyButtons appends to it
	 * and works out the page count at eight buttons per page.
	 */
	private List<NewHappyButtonBean> buttonList = new ArrayList<>();
	private ImageBannerAdapter bannerAdapter;
	private SpecialAdapter specialAdapter;
	/**
	 * Middle-banner items shared with bannerAdapter; the click listener indexes this list by
	 * carousel position, so it has to stay in step with what the banner shows.
	 */
	private List<NewBanaerBean> bannerList = new ArrayList<>();
	private List<NewBanaerBean> tempBannerList = new ArrayList<>();
	/**
	 * Top-carousel items filled by loadBanners type 1 and shared by both viewPagerAdapter and
	 * imageAdapter, so notifying both keeps the two views in step.
	 */
	private List<NewBanaerBean> imageList = new ArrayList<>();
	/**
	 * Replaced in initView by the list handed to DeliciousAdapter; the reset paths clear it after
	 * emptying the adapter.
	 */
	List<NewDeliciousResultBean.RowsBean> deliciousList = new ArrayList<>();
	@BindView(R.id.smart_refresh_layout_happy)
	SmartRefreshLayout smart_refresh_layout;
	@BindView(R.id.rv_list_happy)
	RecyclerView rv_list;

	@BindView(R.id.like_rv)
	RecyclerView like_rv;
	/**
	 * One-based page of the goods list, ten rows per request; load-more increments it and a failed
	 * load steps it back.
	 */
	private int pageNum = 1;
	/**
	 * Sort code sent in the goods request; onSortClick maps the four tabs to "0" to "3", and the
	 * starting "0" is the code of the comment tab.
	 */
	private String sortType = "0";
	/**
	 * Footer inflated in initView and attached to the goods adapter only once every row the server
	 * reports has been loaded.
	 */
	private View footerView;
	@BindView(R.id.magic_indicator1)
	MagicIndicator magic_indicator1;

	/**
	 * Applies the downloaded theme to the top bar only when the theme is active and its image
	 * version equals the stored one; otherwise the layout's own images and colours stay.
	 */
	private void setupStatusBar() {
		List<String> fileNames = new ArrayList<>();
		fileNames.add(ConfigManager.getThemeFilePath("Home_Nav_Bg.png"));
		fileNames.add(ConfigManager.getThemeFilePath("Home_Search_Icon.png"));
		fileNames.add(ConfigManager.getThemeFilePath("Fun_Location_Icon.png"));

		if (ConfigManager.isThemeEffective() && ConfigManager.config.getTheme().getImgResourceVersion().equals(AppPreferences.getThemeVersion())) {

			// 主题背景
			if (null != fileNames.get(0)) {
				ConfigManager.loadBackground(fileNames.get(0), happy_top_rl, getContext());
			}

			// 搜索
			if (null != fileNames.get(1)) {
				ConfigManager.loadImage(fileNames.get(1), happy_search, getContext());

			}

			// 定位
			if (null != fileNames.get(2)) {
				ConfigManager.loadImage(fileNames.get(2), location_icon, getContext());
			}

			// 颜色
			if (ConfigManager.config.getTheme().getNavigation_titleColor() != null) {
				// Color.parseColor throws IllegalArgumentException on text it cannot read, so the
				// theme's title colour has to be a valid colour string.
				text_location.setTextColor(Color.parseColor(ConfigManager.config.getTheme().getNavigation_titleColor()));
			}

		}
	}

	/**
	 * Handler bound to the looper of the thread that constructs the fragment; sendRefreshMessage
	 * posts what 1 here, so the reset below runs on that thread rather than the caller's.
	 */
	private final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// Views are not bound, so there is nothing to reset.
				if (recyler_report == null) {
					return;
				}

				// Reloads page 1 from scratch: the adapter is emptied first, then its backing
				// list, and resetNoMoreData lets load-more fire again after an earlier end.
				pageNum = 1;
				deliciousAdapter.setList(new ArrayList());
				deliciousList.clear();
				deliciousAdapter.notifyDataSetChanged();
				smart_refresh_layout.resetNoMoreData();
				loadGoodsList();
				reloadBanners();
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_happy_new;
	}

	public static HappyFragment newInstance() {
		return new HappyFragment();
	}

	@Override
	public Detachable createPresenter() {
		return null;
	}

	private void loadHappyButtons() {
		// Appends the response rows to buttonList without clearing it, so callers clear the list
		// first, as refreshAll does.
		addDisposable(ApiClient.getHappyButtons().subscribe(new Consumer<Result<List<NewHappyButtonBean>>>() {
			@Override
			public void accept(Result<List<NewHappyButtonBean>> happyButtonResult) throws Exception {
				if (happyButtonResult.getCode() == 200) {
					LogUtils2.logDebug("data-------------------->" + GsonUtils.toJson(happyButtonResult.getData()));
					buttonList.addAll(happyButtonResult.getRows());
					horizontalAdapter.notifyDataSetChanged();
					// Number of eight-button pages, rounded up: 17 buttons give ceil(17 / 8) = 3
					// pages, while 8 or fewer give one page and the right arrow is hidden.
					int pageNum = (int) Math.ceil((double) buttonList.size() / (double) 8);
					if (pageNum < 2) {
						happy_jg_right_iv.setVisibility(View.GONE);
					} else {
						happy_jg_right_iv.setVisibility(View.VISIBLE);
						// The page callback that manages both arrows is registered only when there
						// is more than one page.
						setupPageListener(pageNum);
					}


				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(@NonNull Throwable throwable) throws Exception {
				LogUtils2.logInfo("getHappyButton=======" + throwable.toString());
			}
		}));
	}

	private void loadGoodsList() {
		// The request body takes its coordinates and city from AppConfig2; Double.parseDouble
		// throws on a null or non-numeric latitude or longitude, so both must hold numbers before
		// any goods load.
		NewDeliciousBean deliciousBean = new NewDeliciousBean(Double.parseDouble(AppConfig2.latitude), Double.parseDouble(AppConfig2.longitude), sortType, "", AppConfig2.cityCode);
		// pageNum goes into the query string, with ten rows per page.
		String URL = "client-app/o2o/goodsClient/goodsList?pageNum=" + pageNum + "&pageSize=10";
		LogUtils2.logInfo("deliciousBean===" + deliciousBean);
		addDisposable(ApiClient.getGoodsList(deliciousBean, URL).subscribe(new Consumer<NewDeliciousResultBean>() {
			@Override
			public void accept(NewDeliciousResultBean deliciousResultBean) throws Exception {
				LogUtils2.logInfo("getGoodsLis=======" + deliciousResultBean.getCode());
				if (deliciousResultBean.getCode() == 200) {
					// Rows are appended first; on page 1 setNewInstance then swaps the whole data
					// for this page's rows, so a first page never sits on top of older rows.
					deliciousAdapter.addData(deliciousResultBean.getRows());
					if (pageNum == 1) {
						// An empty first page shows the empty layout instead of a blank list.
						if (deliciousResultBean.getRows().size() == 0) {
							deliciousAdapter.setEmptyView(R.layout.view_empty);
						}
						deliciousAdapter.setNewInstance(deliciousResultBean.getRows());
						if (smart_refresh_layout.isRefreshing()) {
							smart_refresh_layout.finishRefresh();
						}
					}
					// A page with no rows ends load-more in the adapter's own load-more module.
					if (deliciousResultBean.getRows().size() == 0) {
						deliciousAdapter.getLoadMoreModule().loadMoreEnd();
					}

					// When the adapter holds as many rows as the server total, load-more stops and
					// the end footer shows. For a total of 23, pages of 10, 10 and 3 reach 23
					// after page 3, while after page 2 the count of 20 keeps load-more on.
					if (deliciousAdapter.getData().size() > 0) {
						if (deliciousAdapter.getData().size() >= deliciousResultBean.getTotal()) {
							smart_refresh_layout.setEnableLoadMore(false);
							deliciousAdapter.setFooterView(footerView);
						} else {
							smart_refresh_layout.setEnableLoadMore(true);
							deliciousAdapter.removeFooterView(footerView);
						}
					}

				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(@NonNull Throwable throwable) throws Exception {
				LogUtils2.logInfo("getGoodsLis=======" + throwable.toString());
				// Without this a failed pull-to-refresh would leave the refresh header spinning.
				if (smart_refresh_layout.isRefreshing()) {
					smart_refresh_layout.finishRefresh();
				}
				// The next load-more asks for the page that failed again.
				if (pageNum > 1) {
					pageNum--;
				}
			}
		}));
	}

	@OnClick(R.id.happy_jg_right_iv)
	void happyClick() {
		// ViewPager2 clamps the target into its page range, so clicking past the last page or
		// before the first stays where it is.
		viewPager2.setCurrentItem(currentPage + 1);
		horizontalAdapter.notifyDataSetChanged();
	}

	@OnClick(R.id.happy_jg_left_iv)
	void happyClickLeft() {
		viewPager2.setCurrentItem(currentPage - 1);
		horizontalAdapter.notifyDataSetChanged();
	}


	/**
	 * Clears and reloads every section: each shared list is emptied and its adapter notified
	 * before its loader appends fresh rows. It does not touch pageNum; the pull-to-refresh
	 * listener sets it to 1 before calling, and other callers must do the same to get page 1.
	 */
	public void refreshAll() {

		deliciousAdapter.setList(new ArrayList());
		imageList.clear();
		viewPagerAdapter.notifyDataSetChanged();
		imageAdapter.notifyDataSetChanged();
		// Type 1 fills imageList for the top carousel; type 2 fills bannerList for the middle
		// banner.
		loadBanners(1, "dine_page_banner");

		buttonList.clear();
		horizontalAdapter.notifyDataSetChanged();
		loadHappyButtons();
		bannerList.clear();
		bannerAdapter.notifyDataSetChanged();
		loadBanners(2, "middle_page_banner");


		deliciousAdapter.setList(new ArrayList());
		deliciousList.clear();
		deliciousAdapter.notifyDataSetChanged();
		smart_refresh_layout.resetNoMoreData();
		loadGoodsList();

	}

	/**
	 * Reloads only the two banner sets, clearing each list first because loadBanners appends.
	 */
	public void reloadBanners() {
		imageList.clear();
		viewPagerAdapter.notifyDataSetChanged();
		imageAdapter.notifyDataSetChanged();
		loadBanners(1, "dine_page_banner");
		bannerList.clear();
		bannerAdapter.notifyDataSetChanged();
		loadBanners(2, "middle_page_banner");
	}

	/**
	 * Only OK results are used; for request 10004 the extra "SCAN_RESULT" carries the scanned
	 * text, a missing or empty one is ignored, and any other text opens in WebViewActivity.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 10004) {
			if (data == null || TextUtils.isEmpty(data.getStringExtra("SCAN_RESULT"))) {
				return;
			}
			String code = data.getStringExtra("SCAN_RESULT");
			LogUtils2.logDebug("code==========" + code);
			WebViewActivity.start(getActivity(), code);
		}
	}

	/**
	 * Releases the middle banner and removes this fragment from RxBus when it is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		banner.destroy();
		RxBus.getDefault().unregister(this);
	}

	/**
	 * Binds product cards for the two-column special grid, sizing each card image from the screen
	 * width.
	 */
	public class SpecialAdapter extends BaseQuickAdapter<SpecialResultBean.ResultBean, BaseViewHolder> {

		public SpecialAdapter() {
			super(R.layout.item_special, new ArrayList<>());
		}

		@Override
		protected void convert(BaseViewHolder holder, SpecialResultBean.ResultBean item) {
			RoundedImageView imageView = holder.getView(R.id.happy_item_iv);
			// The photo field is JSON text whose backslashes are stripped before Gson parses it
			// into PhotoBean entries; the first item of the first entry is the image loaded.
			String photoJson = item.getPhoto().replace("\\", "");
			List<PhotoBean> photoBean = new Gson().fromJson(photoJson, new TypeToken<List<PhotoBean>>() {
			}.getType());
			GlideApp.with(getContext()).load(photoBean.get(0).getItem()[0]).into(imageView);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
			// Two cards per row with 80 px left over: a 1080 px wide screen gives width (1080 -
			// 80) / 2 = 500 and height 500 / 1.28 = 390.6, cut to 390.
			params.width = (int) (((screenSize[0] - 80) / 2));
			params.height = (int) (((double) params.width / 1.28));
			imageView.setLayoutParams(params);

			holder.setText(R.id.happy_like_name, item.getName());
			holder.setText(R.id.happy_like_space, ""+item.getScore());
			// For a directory such as "a/b" the second segment "b" is shown; without a slash the
			// whole string is.
			if (item.getDirectory().contains("/")) {
				holder.setText(R.id.happy_like_type, item.getDirectory().split("/")[1]);
			} else {
				holder.setText(R.id.happy_like_type, ""+item.getDirectory());
			}

			holder.setText(R.id.happy_like_now_price, "￥" + item.getDiscount());
			TextView desc_tv = holder.getView(R.id.happy_like_before_price);
			desc_tv.setText("￥" + item.getPrice());
			desc_tv.getPaint().setAntiAlias(true);//抗锯齿
			// OR-ing keeps the paint's existing flags and adds strike-through to the original
			// price.
			desc_tv.getPaint().setFlags(desc_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线


			holder.setText(R.id.happt_like_one, "￥" + item.getReward1());
			holder.setText(R.id.happt_like_two, "￥" + item.getRewardPromotion());

		}
	}

	@OnClick({R.id.happy_search})
	void search() {
		LocalWebviewActivity.start4(getActivity(), "/recreation/search?page=fun");
	}

	/**
	 * Keeps currentPage, both arrows and the adapter's page index in step with the pager; pageNums
	 * is the page count worked out in loadHappyButtons.
	 */
	private void setupPageListener(int pageNums) {
		viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageScrollStateChanged(int state) {
				super.onPageScrollStateChanged(state);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				currentPage = position;
				// With 3 pages: position 0 hides left and shows right, 1 shows both, and 2 shows
				// left and hides right.
				if (position + 1 > pageNums || position == 0) {
					happy_jg_left_iv.setVisibility(View.GONE);
				} else {
					happy_jg_left_iv.setVisibility(View.VISIBLE);
				}
				if (position + 1 == pageNums && position != 0) {
					happy_jg_right_iv.setVisibility(View.GONE);
				} else {
					happy_jg_right_iv.setVisibility(View.VISIBLE);
				}

				// position here is the first visible page, so the adapter and currentPage follow a
				// drag as it happens, not only once a page is selected.
				horizontalAdapter.setPageIndex(position);
				super.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				currentPage = position;
				horizontalAdapter.setPageIndex(position);
				super.onPageSelected(position);
			}
		});
	}

	/**
	 * Starts the four requests at once; they finish in any order, and each writes only its own
	 * list and views.
	 */
	@Override
	protected void loadData() {
		super.loadData();
		deliciousAdapter.setList(new ArrayList());
		loadBanners(1, "dine_page_banner");

		loadHappyButtons();

		loadBanners(2, "middle_page_banner");


		loadGoodsList();
	}

	/**
	 * The middle banner autoplays only between onStart and onStop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		banner.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		banner.stop();
	}

	/**
	 * Binds goods rows; implementing LoadMoreModule gives the adapter the load-more module that
	 * loadGoodsList ends when a page comes back empty.
	 */
	class DeliciousAdapter extends BaseQuickAdapter<NewDeliciousResultBean.RowsBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
		public DeliciousAdapter(@Nullable List<NewDeliciousResultBean.RowsBean> data) {
			super(R.layout.item_delicious_rv, data);
		}

		@Override
		protected void convert(BaseViewHolder holder, NewDeliciousResultBean.RowsBean bean) {
			ImageView delicious_rv_iv = holder.getView(R.id.delicious_rv_iv);
			GlideApp.with(getContext()).load(bean.getPictureUrl()).into(delicious_rv_iv);
			holder.setText(R.id.delicious_rv_name, bean.getGoodsName());
			holder.setText(R.id.delicious_rv_shop, bean.getShopName());
			holder.setText(R.id.monthlySales_tv, "销量:" + bean.getMonthlySales());
			TextView tag_one = holder.getView(R.id.tag_one);
			TextView tag_two = holder.getView(R.id.tag_two);
			// The share and self-purchase tags show only for amounts above zero; a null or zero
			// amount hides the tag.
			if (null != bean.getShareAmount() && bean.getShareAmount().compareTo(BigDecimal.ZERO) > 0) {
				tag_one.setVisibility(View.VISIBLE);
				tag_one.setText("分享赚佣￥" + bean.getShareAmount());
			} else {
				tag_one.setVisibility(View.GONE);
			}
			if (null != bean.getUnderDiscountAmount() && bean.getUnderDiscountAmount().compareTo(BigDecimal.ZERO) > 0) {
				tag_two.setVisibility(View.VISIBLE);
				tag_two.setText("自买返佣￥" + bean.getUnderDiscountAmount());
			} else {
				tag_two.setVisibility(View.GONE);
			}
			if (null != bean.getDistance()) {
				if (AppUtils2.isNumeric(bean.getDistance())) {
					holder.setVisible(R.id.tag_three, true);
					// Distance strings are metres. Above 1000 they show as km: the whole metres are
					// divided by 1000, and the tenth is their hundreds digit. For example, "1523.4"
					// gives 1523 / 1000 = 1 and 5, so the label is "1.5km".
					if (Float.parseFloat(bean.getDistance()) > 1000) {
						int meters = (int) Double.parseDouble(bean.getDistance());
						holder.setText(R.id.tag_three, String.valueOf(meters / 1000) + "." + ((meters % 1000) / 100) + "km");
					} else {
						// At 1000 or less the digits before any decimal point are kept without
						// rounding, so "523.7" becomes "523m".
						String distance = bean.getDistance();
						int pointIndex = distance.indexOf(".");
						holder.setText(R.id.tag_three, (pointIndex >= 0 ? distance.substring(0, pointIndex) : distance) + "m");
					}
				} else {
					// Distance text that AppUtils2.isNumeric rejects hides the tag.
					holder.setGone(R.id.tag_three, true);
				}

			} else {
				holder.setGone(R.id.tag_three, true);
			}

			holder.setText(R.id.delicious_rv_now_price, "￥" + bean.getPlatformPrice());
			TextView desc_tv = holder.getView(R.id.delicious_rv_before_price);
			desc_tv.setText("￥" + bean.getMarketPrice());
			desc_tv.getPaint().setAntiAlias(true);//抗锯齿
			desc_tv.getPaint().setFlags(desc_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

			// Only one status overlay shows, checked in order: zero stock, then the off-line tag,
			// then the sold-out tag; if none applies the overlay is hidden.
			if (bean.getQuantityStock() != null && bean.getQuantityStock() == 0) {
				holder.setVisible(R.id.status_back, true);
				holder.setImageResource(R.id.status_back, R.mipmap.xiajia_back_new);
			} else if (bean.getOffLineTag() != null && bean.getOffLineTag() == 1) {
				holder.setVisible(R.id.status_back, true);
				holder.setImageResource(R.id.status_back, R.mipmap.xiajia_back);
			} else if (bean.getSellOutTag() != null && bean.getSellOutTag() == 1) {
				holder.setVisible(R.id.status_back, true);
				holder.setImageResource(R.id.status_back, R.mipmap.shouqing_back);
			} else {
				holder.setGone(R.id.status_back, true);
			}
		}
	}

	/**
	 * Adapter for the middle banner; each page is a rounded image that fills the banner and is
	 * stretched with FIT_XY.
	 */
	class ImageBannerAdapter extends BannerAdapter<NewBanaerBean, ImageBannerAdapter.ImageHolder> {
		public ImageBannerAdapter(List<NewBanaerBean> mData) {
			super(mData);
			// Banner 2.2 copies the list it is given; bannerList is filled and cleared here and
			// then notified, so the adapter keeps that list itself.
			this.mDatas = mData;
		}

		@Override
		public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
			ImageView imageView = new RoundedImageView(parent.getContext());
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			return new ImageHolder(imageView);
		}

		@Override
		public void onBindView(ImageHolder holder, NewBanaerBean data, int position, int size) {
			// RoundedCorners(120) rounds the loaded bitmap with a 120 px radius before it reaches
			// the view.
			com.bumptech.glide.request.RequestOptions requestOptions = com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCorners(120));
			GlideApp.with(holder.itemView).load(data.getImgUrl()).apply(requestOptions).into(holder.imageView);
		}

		class ImageHolder extends RecyclerView.ViewHolder {
			ImageView imageView;

			public ImageHolder(@NonNull ImageView itemView) {
				super(itemView);
				this.imageView = itemView;
			}
		}
	}

	/**
	 * Binds goods rows in the like-card layout: the space and type labels are hidden, the share
	 * and self-purchase amounts fill the two reward lines, and the same stock-first overlay order
	 * as DeliciousAdapter applies.
	 */
	public class LikeAdapter extends BaseQuickAdapter<NewDeliciousResultBean.RowsBean, BaseViewHolder> {

		HappyFragment fragment;

		protected LikeAdapter() {
			super(0, null);
		}

		@Override
		protected void convert(BaseViewHolder holder, NewDeliciousResultBean.RowsBean item) {
			RoundedImageView imageView = holder.getView(R.id.happy_item_iv);
			GlideApp.with(getContext()).load(item.getPictureUrl()).into(imageView);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
			// The width and height rule matches SpecialAdapter's: (screen width - 80) / 2, with
			// height width / 1.28.
			params.width = (fragment.screenSize[0] - 80) / 2;
			params.height = (int) (((double) params.width / 1.28));
			imageView.setLayoutParams(params);
			holder.setVisible(R.id.happy_like_space, false);
			holder.setGone(R.id.item_sp_ll, false);
			holder.setText(R.id.happy_like_name, item.getGoodsName());
			holder.setVisible(R.id.happy_like_type, false);
			holder.setText(R.id.happy_like_now_price, "￥" + item.getPlatformPrice());
			TextView desc_tv = holder.getView(R.id.happy_like_before_price);
			desc_tv.setText("￥" + item.getMarketPrice());
			desc_tv.getPaint().setAntiAlias(true);//抗锯齿
			desc_tv.getPaint().setFlags(desc_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
			holder.setText(R.id.happt_like_one, "分享赚￥" + item.getShareAmount());
			holder.setText(R.id.happt_like_two, "自买省￥" + item.getUnderDiscountAmount());
			if (item.getQuantityStock() != null && item.getQuantityStock() == 0) {
				holder.setVisible(R.id.status_back, true);
				holder.setImageResource(R.id.status_back, R.mipmap.xiajia_back_new);
			} else if (item.getOffLineTag() != null && item.getOffLineTag() == 1) {
				holder.setVisible(R.id.status_back, true);
				holder.setImageResource(R.id.status_back, R.mipmap.xiajia_back);
			} else if (item.getSellOutTag() != null && item.getSellOutTag() == 1) {
				holder.setVisible(R.id.status_back, true);
				holder.setImageResource(R.id.status_back, R.mipmap.shouqing_back);
			} else {
				holder.setGone(R.id.status_back, true);
			}
		}
	}

	/**
	 * Binds small product tiles whose frame width is a quarter of the screen width less 40 dp.
	 */
	public class RushAdapter extends BaseQuickAdapter<NewDeliciousResultBean.RowsBean, BaseViewHolder> {

		HappyFragment fragment;
		com.bumptech.glide.request.RequestOptions requestOptions;

		protected RushAdapter() {
			super(0, null);
		}

		@Override
		protected void convert(BaseViewHolder holder, NewDeliciousResultBean.RowsBean item) {
			FrameLayout fl_rush = holder.getView(R.id.fl_rush);
			RoundedImageView imageView = holder.getView(R.id.item_rush_iv);
			ViewGroup.LayoutParams layoutParams = fl_rush.getLayoutParams();
			// If 40 dp comes to 120 px on a 1080 px wide screen, each tile is (1080 - 120) / 4 =
			// 240 px wide.
			layoutParams.width = (fragment.screenSize[0] - AppUtils2.dipToPxByDensity(40.0F, fragment.getActivity())) / 4;
			fl_rush.setLayoutParams(layoutParams);
			GlideApp.with(getContext()).load(item.getPictureUrl()).apply(requestOptions).optionalCenterCrop().optionalTransform(new RoundedCorners(10)).transform(new RoundedCorners(10)).into(imageView);
		}
	}

	/**
	 * Binds each shortcut button's name and icon.
	 */
	public class MyAdapter extends BaseQuickAdapter<NewHappyButtonBean, BaseViewHolder> {

		protected MyAdapter() {
			super(0, null);
		}

		@Override
		protected void convert(BaseViewHolder holder, NewHappyButtonBean item) {
			holder.setText(R.id.content, item.getName());
			RoundedImageView image_one = holder.getView(R.id.image);
			GlideApp.with(getContext()).load(item.getIconUrl()).into(image_one);
		}
	}

	/**
	 * Looks up the city for an IP address and shows it in the location label; a missing address
	 * detail, an empty city or an unbound view leaves the label unchanged, and errors are only
	 * logged.
	 */
	private void loadCityName(String ip) {

		addDisposable(ApiClient.getLocationByIp(ip).subscribe(new Consumer<BaiduLocationBean>() {
			@Override
			public void accept(BaiduLocationBean baiduLocationBean) throws Exception {
				if (baiduLocationBean.getContent() != null && baiduLocationBean.getContent().getAddress_detail() != null) {
					if (!TextUtils.isEmpty(baiduLocationBean.getContent().getAddress_detail().getCity())) {
						if (null != text_location) {
							text_location.setText(baiduLocationBean.getContent().getAddress_detail().getCity());
						}
					}

				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(@NonNull Throwable throwable) throws Exception {
				LogUtils2.logInfo(throwable.toString());
			}
		}));
	}

	/**
	 * A string counts as a web address only if java.net.URL accepts it, URLUtil.isValidUrl
	 * recognises its scheme and Patterns.WEB_URL matches all of it; a relative page path fails the
	 * first check and returns false through the catch.
	 */
	private boolean isValidUrl(String url) {
		boolean valid = false;
		try {
			new URL(url);
			if (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()) {
				valid = true;
			}
		} catch (MalformedURLException e) {
			// not a URL, treated as invalid
		}
		return valid;
	}


	/**
	 * Adapter for the auto-scrolling top pager, built over imageList; each page loads the item's
	 * image into the layout's image view.
	 */
	class HomeViewPagerAdapter extends BaseViewPagerAdapter<NewBanaerBean> {

		public HomeViewPagerAdapter(Context context, List<NewBanaerBean> mTopData) {
			super(context, R.layout.item_home_viewpage, mTopData);
		}

		@Override
		public void bindItem(View inflate, int i, NewBanaerBean data) {
			ImageView imageView = inflate.findViewById(R.id.image);
			TextView note = inflate.findViewById(R.id.note);
			GlideApp.with(HappyFragment.this.getContext()).load(data.getImgUrl()).into(imageView);
		}
	}

	/**
	 * Requests one banner set for the given code. When Account.isRoom() is true the area parameter
	 * is the project id with flag "2", otherwise the city code with flag "1".
	 */
	public void loadBanners(int type, String code) {

		BannerReult params = new BannerReult(10, type, AppConfig2.cityCode, "Zone");
		String json = new Gson().toJson(params);
		RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

		addDisposable(ApiClient.getBanners(code, Account.isRoom() ? "" + Account.projectId : AppConfig2.cityCode, Account.isRoom() ? "2" : "1").subscribe(new Consumer<Result<List<NewBanaerBean>>>() {
			@Override
			public void accept(Result<List<NewBanaerBean>> result) throws Exception {
				LogUtils2.logInfo("getActivity=======" + result.getCode() + "====" + result.getRows() + "====" + result.getMsg());
				if (result.getCode() == 200) {
					if (type == 1) {
						// Appends without clearing; callers empty the list first so slides are not
						// repeated.
						imageList.addAll(result.getRows());
						imageAdapter.notifyDataSetChanged();

					} else {
						// The middle banner's container is hidden when the response has no rows
						// and shown again when a later one does.
						if (null == result.getRows() || result.getRows().size() == 0) {
							banner_rl.setVisibility(View.GONE);
						} else {
							banner_rl.setVisibility(View.VISIBLE);
						}
						bannerList.addAll(result.getRows());
						bannerAdapter.notifyDataSetChanged();
					}
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(@NonNull Throwable throwable) throws Exception {
				LogUtils2.logInfo("mDatasNew===" + tempBannerList.size());
				LogUtils2.logInfo("getNewBanaer++++++throwable.toString()====" + throwable.toString());
			}
		}));
	}

	/**
	 * Empties the goods list, highlights the tapped tab in orange and the rest in black, stores
	 * that tab's sort code, then reloads from page 1.
	 */
	@OnClick({R.id.tv_sort_distance, R.id.tv_sort_sell, R.id.tv_sort_comment, R.id.tv_sort_all})
	void onSortClick(View view) {

		deliciousAdapter.setList(new ArrayList());
		deliciousList.clear();
		deliciousAdapter.notifyDataSetChanged();
		smart_refresh_layout.resetNoMoreData();
		// Codes: all is "2", distance "1", sales "3", comment "0".
		switch (view.getId()) {
			case R.id.tv_sort_all:
				tvSortAll.setTextColor(Color.parseColor("#FE5515"));
				tvSortDistance.setTextColor(Color.parseColor("#000000"));
				tvSortComment.setTextColor(Color.parseColor("#000000"));
				tvSortSell.setTextColor(Color.parseColor("#000000"));
				sortType = "2";
				break;
			case R.id.tv_sort_distance:
				tvSortDistance.setTextColor(Color.parseColor("#FE5515"));
				tvSortAll.setTextColor(Color.parseColor("#000000"));
				tvSortComment.setTextColor(Color.parseColor("#000000"));
				tvSortSell.setTextColor(Color.parseColor("#000000"));
				sortType = "1";
				break;
			case R.id.tv_sort_sell:
				tvSortSell.setTextColor(Color.parseColor("#FE5515"));
				tvSortAll.setTextColor(Color.parseColor("#000000"));
				tvSortDistance.setTextColor(Color.parseColor("#000000"));
				tvSortComment.setTextColor(Color.parseColor("#000000"));
				sortType = "3";
				break;
			case R.id.tv_sort_comment:
				tvSortComment.setTextColor(Color.parseColor("#FE5515"));
				tvSortAll.setTextColor(Color.parseColor("#000000"));
				tvSortDistance.setTextColor(Color.parseColor("#000000"));
				tvSortSell.setTextColor(Color.parseColor("#000000"));
				sortType = "0";
				break;
		}
		pageNum = 1;
		loadGoodsList();
	}

	/**
	 * Sets the location label when the view is bound; before binding the call does nothing.
	 */
	public void showLocation(String locationBean) {
		if (null != text_location) {
			text_location.setText(locationBean);
		}
	}

	/**
	 * Two-step city lookup: fetch an IP address, then pass a non-empty one to loadCityName.
	 */
	public void loadIpLocation() {
		addDisposable(ApiClient.getIp().subscribe(new Consumer<IpBean>() {
			@Override
			public void accept(IpBean ipBean) throws Exception {
				if (!TextUtils.isEmpty(ipBean.getIp())) {
					loadCityName(ipBean.getIp());

				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(@NonNull Throwable throwable) throws Exception {
				LogUtils2.logInfo(throwable.toString());
			}
		}));
	}

	/**
	 * Reloads the goods list from page 1 on the caller's thread; like the handler path it does
	 * nothing while the views are unbound, but it leaves the banners alone.
	 */
	public void refreshGoods() {
		if (recyler_report == null) {
			return;
		}

		pageNum = 1;
		deliciousAdapter.setList(new ArrayList());
		deliciousList.clear();
		deliciousAdapter.notifyDataSetChanged();
		smart_refresh_layout.resetNoMoreData();
		loadGoodsList();
	}

	/**
	 * Queues the full reset of goods and banners on the handler instead of running it now.
	 */
	public void sendRefreshMessage() {
		handler.sendEmptyMessage(1);
	}

	/**
	 * Shows AppConfig2.areaName in the label and reloads goods from page 1.
	 */
	public void resetLocation() {
		// Nothing happens until the view is bound.
		if (null != text_location) {
			pageNum = 1;
			text_location.setText(AppConfig2.areaName);
			deliciousAdapter.setList(new ArrayList());
			deliciousList.clear();
			deliciousAdapter.notifyDataSetChanged();
			smart_refresh_layout.resetNoMoreData();
			loadGoodsList();
		}
	}

	/**
	 * Stores the coordinates, reloads goods, then shows a non-empty city name; the goods request
	 * itself reads AppConfig2's coordinates, not these fields.
	 */
	public void updateLocation(String mLongitude, String mLatitude, String locationCityName) {
		LogUtils2.logInfo("mLongitude" + mLongitude + "mLatitude" + mLatitude);
		longitude = mLongitude;
		latitude = mLatitude;
		if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
			Double.parseDouble(latitude);
			Double.parseDouble(longitude);
		}
		// Before initView has built the adapter there is no list to reset, so only the request is
		// made.
		if (null != deliciousAdapter) {
			pageNum = 1;
			deliciousAdapter.setList(new ArrayList());
			deliciousList.clear();
			deliciousAdapter.notifyDataSetChanged();
			smart_refresh_layout.resetNoMoreData();
			loadGoodsList();
		} else {
			loadGoodsList();
		}
		if (!TextUtils.isEmpty(locationCityName)) {
			showLocation(locationCityName);
		}
	}

	/**
	 * Builds every adapter over the fragment's lists and wires the listeners; the loaders and
	 * refresh methods dereference these adapters, so they depend on this having run.
	 */
	@Override
	protected void initView(View view) {
		super.initView(view);
		viewPagerAdapter = new HomeViewPagerAdapter(getContext(), imageList);
		autoviewpage.setAdapter(viewPagerAdapter);
		horizontalAdapter = new HorizontalVpAdapter(getActivity(), buttonList, selectedIndex);
		viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
		viewPager2.setAdapter(horizontalAdapter);

		bannerAdapter = new ImageBannerAdapter(bannerList);

		banner.setAdapter(bannerAdapter)
				.setIndicator(new CircleIndicator(getActivity()))
				.setOnBannerListener(new OnBannerListener() {
					@Override
					public void OnBannerClick(Object data, int position) {

						// Each click appends a click record with the banner id and Unix time
						// through UserActionXml before navigating.
						Map params = new HashMap<>();
						params.put("actionType", "click");
						params.put("actionName", "广告点击");
						params.put("actionUser", Account.phone);
						params.put("projectId", Account.projectId);
						params.put("actionId", "banner_click");
						params.put("dataId", Integer.toString(bannerList.get(position).getId()));
						params.put("startTime", "" + TimeUtils.getUnixTime());
						UserActionXml.appendXmlElement(Account.xmlName, "button", params);
						// A full web address opens with startBjWebPage and any other non-empty
						// target with startWebPage; an empty target does nothing for this banner.
						if (!TextUtils.isEmpty(bannerList.get(position).getSkipUrlorid())) {
							if (isValidUrl(bannerList.get(position).getSkipUrlorid())) {
								ChatWebviewActivity.startBjWebPage(getActivity(), bannerList.get(position).getSkipUrlorid(), true);
							} else
								ChatWebviewActivity.startWebPage(getActivity(), bannerList.get(position).getSkipUrlorid());
						}
					}
				});

		imageAdapter = new ImageAdapter(imageList);
		bannerHappy.setAdapter(imageAdapter)
				.setIndicator(new CircleIndicator(getActivity()))
				.setOnBannerListener(new OnBannerListener() {
					@Override
					public void OnBannerClick(Object data, int position) {
						Map params = new HashMap<>();
						params.put("actionType", "click");
						params.put("actionName", "广告点击");
						params.put("actionUser", Account.phone);
						params.put("projectId", Account.projectId);
						params.put("actionId", "banner_click");
						params.put("dataId", Integer.toString(imageList.get(position).getId()));
						params.put("startTime", "" + TimeUtils.getUnixTime());
						UserActionXml.appendXmlElement(Account.xmlName, "button", params);
						// Same as the middle banner, except that an item with no target opens
						// BannerNoUrlActivity showing its image.
						if (!TextUtils.isEmpty(imageList.get(position).getSkipUrlorid())) {
							if (isValidUrl(imageList.get(position).getSkipUrlorid())) {
								ChatWebviewActivity.startBjWebPage(getActivity(), imageList.get(position).getSkipUrlorid(), true);
							} else
								ChatWebviewActivity.startWebPage(getActivity(), imageList.get(position).getSkipUrlorid());
						} else {
							BannerNoUrlActivity.start(getActivity(), imageList.get(position).getImgUrl());
						}

					}
				});

		// setBannerRound2 is used from API 21 up and setBannerRound below it, both with a radius
		// of 10.
		if (Build.VERSION.SDK_INT >= 21) {
			bannerHappy.setBannerRound2(10.0F);
		} else {
			bannerHappy.setBannerRound(10.0F);
		}
		bannerHappy.setIndicatorSelectedColor(Color.parseColor("#f4f5f7"));

		// requireNonNull throws here if the fragment has no activity, instead of failing later
		// inside getScreenSize.
		screenSize = AppUtils2.getScreenSize(Objects.requireNonNull(getActivity()));
		int i = AppUtils2.dipToPxByMetrics(getActivity(), 90.0F);
		// Item spacing is a twentieth of the width left after two 90 dp margins: if 90 dp comes to
		// 270 px on a 1080 px screen, (1080 - 540) / 20 = 27.
		special_rv.addItemDecoration(new SpaceItemDecoration((screenSize[0] - i * 2) / 20));
		specialAdapter = new SpecialAdapter();
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
		special_rv.setLayoutManager(gridLayoutManager);
		special_rv.setAdapter(specialAdapter);
		specialAdapter.setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (adapter, view1, position) -> {
			LocalWebviewActivity.start4(getActivity(), "/recreation/shop/commodity?productId=" + specialAdapter.getItem(position).getId());
		});


		// A new list is created and handed to the adapter; the resets later clear it in place.
		deliciousList = new ArrayList<>();

		deliciousAdapter = new DeliciousAdapter(deliciousList);
		recyler_report.setLayoutManager(new LinearLayoutManager(getActivity()));

		recyler_report.setAdapter(deliciousAdapter);

		deliciousAdapter.setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (adapter, view1, position) -> {
			LocalWebviewActivity.start4(getActivity(), "/recreation/shop/commodity?productId=" + deliciousAdapter.getItem(position).getId());
		});

		smart_refresh_layout.setEnableAutoLoadMore(true);
		// Each load-more asks for the next page; finishLoadMore runs at once rather than when the
		// response arrives, and a failed request steps pageNum back.
		smart_refresh_layout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> {
			pageNum += 1;
			loadGoodsList();
			smart_refresh_layout.finishLoadMore(true);
		});
		footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_view, null);
		// Pull-to-refresh resets to page 1 and reloads every section through refreshAll, whose
		// goods response ends the refresh animation.
		smart_refresh_layout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
			@Override
			public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
				pageNum = 1;
				refreshAll();
			}
		});

		nestedScrollView.setOnScrollistener(new MyScrollView.OnScrollListener() {
			@Override
			public void onScrolled(int x, int y) {

			}
		});

		// Tapping the location label opens the searchCity page in LocalWebviewActivity.
		text_location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LocalWebviewActivity.start4(getActivity(), "/recreation/searchCity/locatingCity");
			}
		});

		// Theme images are applied last, after all the view setup above.
		setupStatusBar();

	}
}
