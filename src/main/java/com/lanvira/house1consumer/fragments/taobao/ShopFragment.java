/*
 * Builds a shop screen whose header holds a search box, a scrolling category tab strip and a
 * button that opens a category picker, with a ViewPager below showing one page per category.
 * initViews sizes the header from the screen width and applies theme images, and initData calls
 * loadTabs. loadTabs requests the tab list and, on a 200 code, fills the parallel titles and
 * fragments lists through buildFragments, sets the pager adapter, and only then builds the tab
 * strip in initMagicIndicator, which reads titles for its count and labels. A result from the
 * picker selects the tab whose title matches the returned name.
 */
package com.lanvira.house1consumer.fragments.taobao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.taobao.TaoBaoSearchActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoTabActivity;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.model.bean.TaoBaoTabBean;
import com.lanvira.house1consumer.twoview.ComFragmentAdapter;
import com.lanvira.house1consumer.util.AppPreferences;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.ConfigManager;

import app.lifecycle.Detachable;
import app.util.LogUtils2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.taobao_search_shop)
    FrameLayout taobaoSearchShop;
    @BindView(R.id.magic_indicator_shop)
    MagicIndicator magicIndicatorShop;
    @BindView(R.id.shop_more)
    ImageView shopMore;
    @BindView(R.id.view_pager_shop)
    ViewPager viewPagerShop;


    @BindView(R.id.shop_rl_back)
    RelativeLayout shop_rl_back;

    /**
     * Parallel to fragments, so the title at each index labels the page at that index; it stays
     * null until the first successful tab load.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    //淘宝商品分类tab页
    private TaoBaoTabBean tabBean;
    /**
     * Each call to getTitleView and getIndicator replaces these, so they hold the last title view
     * and indicator built; title clicks resize the indicator held here.
     */
    private SimplePagerTitleView pagerTitle;
    private LinePagerIndicator indicator;
    /**
     * Replaced with a fresh list on each loadTabs call and filled with the category entries of a
     * successful response.
     */
    private List<TaoBaoTabBean.DataBean> tabDataList;

    //动态加载 背景图，图标
    private void loadThemeImages(){
        //动态加载背景，按钮图标
        List<String> imgList = new ArrayList<>();
        // Index 0 is the header background and index 1 is the category button icon; the checks
        // below read them by these positions.
        imgList.add(ConfigManager.getThemeFilePath("Buy_Nav_Bg_Android.png"));
        imgList.add(ConfigManager.getThemeFilePath("Buy_Category_Icon.png"));
        // Theme images are applied only when the theme is active and its image resource version
        // equals the version stored in preferences; otherwise the layout's own images stay.
        if (ConfigManager.isThemeEffective() && ConfigManager.config.getTheme().getImgResourceVersion().equals(AppPreferences.getThemeVersion())) {
            if (imgList.get(0) != null) {
                ConfigManager.loadBackground(imgList.get(0), shop_rl_back, getContext());
            }
            if (imgList.get(1) != null) {
                ConfigManager.loadImage(imgList.get(1), shopMore, getContext());
            }
        }
    }

    /**
     * Builds the tab strip from titles and binds it to the pager, so it has to run after titles is
     * filled; while titles is null, getCount reports no tabs.
     */
    @SuppressLint("WrongConstant")
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Sets, as a fraction of the strip's width, where the selected tab is placed when the
        // strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            // Each call makes a new title view; with a theme title color, the normal and selected
            // states share that one color, so selection shows only through the indicator, and
            // otherwise the default normal and selected colors differ.
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                pagerTitle = new SimplePagerTitleView(context);
                //将textview颜色改成动态的颜色
                if (ConfigManager.isThemeEffective() && ConfigManager.config.getTheme().getInternetBuy_categoryTitleColor() != null) {
                    String color = ConfigManager.config.getTheme().getInternetBuy_categoryTitleColor();
                    pagerTitle.setNormalColor(Color.parseColor(color));
                    pagerTitle.setSelectedColor(Color.parseColor(color));
                } else {
                    pagerTitle.setNormalColor(Color.parseColor("#ffffff"));
                    pagerTitle.setSelectedColor(Color.parseColor("#EB4151"));
                }
                pagerTitle.setTextSize(17);
                pagerTitle.setText(titles.get(index));
                pagerTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click selects the page at the same index, then sets the indicator line
                        // width by title length: a two-character title gives 50 and any other
                        // length gives 100.
                        viewPagerShop.setCurrentItem(index);

                        if (titles.get(index).length() == 2) {
                            indicator.setLineWidth(50f);
                        } else {
                            indicator.setLineWidth(100f);
                        }
                    }
                });
                return pagerTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Starts at width 50, the same value title clicks use for two-character titles,
                // and is kept in the field so those clicks can change it.
                indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(20f);
                indicator.setLineWidth(50f);
                indicator.setColors(Color.RED);
                return indicator;
            }
        });
        magicIndicatorShop.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the strip, so swiping also
        // moves the highlighted tab.
        ViewPagerHelper.bind(magicIndicatorShop, viewPagerShop);

    }

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    /**
     * No presenter is used; the network request is registered through addSubscription in loadTabs.
     */
    @Override
    public Detachable createPresenter() {
        return null;
    }

    void loadTabs() {
        tabDataList = new ArrayList<>();
        addSubscription(ApiClient.getTaoBaoTab()
                .subscribe(new Consumer<TaoBaoTabBean>() {
                    @Override
                    public void accept(TaoBaoTabBean taoBaoTabBean) throws Exception {
                        // Only code 200 updates the screen; any other code leaves the pager and
                        // tabs as they were.
                        if (taoBaoTabBean.getCode() == 200) {
                            tabBean = taoBaoTabBean;
                            tabDataList.addAll(taoBaoTabBean.getData());

                            // Fresh lists mean buildFragments starts from empty, so page and title
                            // indexes line up and a repeated load does not append to earlier tabs.
                            fragments = new ArrayList<>();
                            titles = new ArrayList<>();

                            viewPagerShop.setAdapter(new ComFragmentAdapter(getChildFragmentManager(), buildFragments(taoBaoTabBean)));

                            //动态更新导航tab
                            initMagicIndicator();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are only logged, so the pager keeps whatever adapter it had, or
                        // none before the first success.
                        LogUtils2.logInfo("getTaoBaoTab=======" + throwable.toString());
                    }
                })
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10005 is the request code that onClick passes to TaoBaoTabActivity.launchForResult, so
        // only results from that picker are handled here.
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK) {
            if (data != null && titles != null) {
                LogUtils2.logInfo("data=======" + data.getStringExtra("name"));
                // Selects the first tab whose title equals the returned name extra; with no match,
                // or before tabs have loaded and titles is still null, the current page stays.
                for (int i = 0; i < titles.size(); i++) {
                    if (titles.get(i).equals(data.getStringExtra("name"))) {
                        viewPagerShop.setCurrentItem(i);
                        return;
                    }
                }
            }
        }
    }

    @OnClick(R.id.shop_more)
    void onClick() {
        TaoBaoTabActivity.launchForResult(getActivity(), 10005);
    }

    @OnClick(R.id.taobao_search_shop)
    void onClickSearch() {
        TaoBaoSearchActivity.start(getActivity(), 1, null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initData() {
        super.initData();
        loadTabs();

    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The cast requires the header's parent to be a LinearLayout; the width becomes the first
        // value from getScreenSize and the height 0.34 of it, e.g. 1080 gives 1080 * 0.34 = 367.2,
        // truncated to 367, and requireNonNull throws if the fragment has no activity.
        LinearLayout.LayoutParams paramsNav = (LinearLayout.LayoutParams) shop_rl_back.getLayoutParams();
        paramsNav.width = AppUtils2.getScreenSize(Objects.requireNonNull(getActivity()))[0];
        paramsNav.height = (int) (paramsNav.width * (0.34));

        shop_rl_back.setLayoutParams(paramsNav);

        //动态加载 背景图，图标
        loadThemeImages();
    }

    /**
     * Appends to the lists loadTabs just reset: index 0 is a fixed page built with an empty
     * argument, then one page per category in response order, built with its cid as a string and
     * titled with its name, so three categories give four pages and four titles; the returned list
     * is the fragments field itself.
     */
    private List<Fragment> buildFragments(TaoBaoTabBean bean) {
        LogUtils2.logInfo("taobaosize=====" + titles.size());
        LogUtils2.logInfo("taobaosize=====" + fragments.size());

        fragments.add(ShopPageFragment.newInstance(""));
        titles.add("推荐");
        for (int i = 0; i < bean.getData().size(); i++) {
            fragments.add(ShopPageFragment.newInstance("" + bean.getData().get(i).getCid()));
            titles.add(bean.getData().get(i).getName());
        }

        LogUtils2.logInfo("taobaosize=====" + titles.size());
        LogUtils2.logInfo("taobaosize=====" + fragments.size());
        return fragments;
    }
}
