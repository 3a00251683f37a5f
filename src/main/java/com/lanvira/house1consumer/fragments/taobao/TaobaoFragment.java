/*
 * Hosts the shop's category tabs: a ViewPager of TaoBaoPageFragment pages with a MagicIndicator
 * title strip above it. On lazy load the tab list is fetched. A 200 response builds the
 * recommended page plus one page per returned category, sets the pager adapter, and then builds
 * the indicator from the titles list. Titles and pages are parallel lists, so a title's index is
 * its page index; the indicator clicks and the tab-picker result both rely on this. Two other
 * buttons open the tab picker and search screens.
 */
package com.lanvira.house1consumer.fragments.taobao;

import lib.base.core.mvp.IPresenter;
import app.util.LogUtils2;
import app.util.StatusBarUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.taobao.TaoBaoSearchActivity;
import com.lanvira.house1consumer.activity.taobao.TaoBaoTabActivity;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.model.bean.TaoBaoTabBean;
import com.lanvira.house1consumer.twoview.ComFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class TaobaoFragment extends BaseFragment {
    @BindView(R.id.view_transbar_taobao)
    View viewTransbarTaoBao;

    @BindView(R.id.magic_indicator_taobao)
    MagicIndicator magicIndicatorTaoBao;
    @BindView(R.id.view_pager_taobao)
    ViewPager viewPagerTaobao;

    private List<String> titles;
    private List<Fragment> fragments;
    private TaoBaoTabBean tabBean;
    /**
     * Holds only the most recently created title view, since each getTitleView call replaces it.
     */
    private SimplePagerTitleView pagerTitleView;
    private List<TaoBaoTabBean.DataBean> tabList;

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 until titles exists, so the indicator shows no titles before the tabs
                // load.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(Color.WHITE);
                pagerTitleView.setSelectedColor(Color.WHITE);
                pagerTitleView.setTextSize(14);
                pagerTitleView.setText(titles.get(index));
                // A title click selects the page at the same index, which relies on titles and
                // fragments being built in step.
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPagerTaobao.setCurrentItem(index);
                    }
                });


                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicatorTaoBao.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicatorTaoBao, viewPagerTaobao);
    }

    void loadTabs() {
        tabList = new ArrayList<>();
        // tabList is recreated before the request, so each loadTabs call starts from an empty
        // list.
        addDisposable(ApiClient.getTaoBaoTab().subscribe(new io.reactivex.functions.Consumer<TaoBaoTabBean>() {
            @Override
            public void accept(TaoBaoTabBean tabBean) throws Exception {

                if (tabBean.getCode() == 200) {
                    TaobaoFragment.this.tabBean = tabBean;
                    tabList.addAll(tabBean.getData());
                    // Fresh fragments and titles lists must exist before buildFragments runs,
                    // because it logs their sizes and appends to them. initIndicator runs after
                    // the adapter is set, since its count reads titles and its bind uses the
                    // pager.
                    fragments = new ArrayList<>();
                    titles = new ArrayList<>();
                    viewPagerTaobao.setAdapter(new ComFragmentAdapter(getChildFragmentManager(), buildFragments(tabBean)));
                    initIndicator();
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

                LogUtils2.logInfo("getTaoBaoTab=======" + throwable.toString());

            }
        }));


    }

    @OnClick({R.id.taobao_tab})
    void onClick() {
        // 10005 is the request code that onActivityResult checks to apply the chosen tab.
        TaoBaoTabActivity.launchForResult(getActivity(),10005);
    }
    @OnClick({R.id.taobao_search_fl})
    void onClickSearch() {

        TaoBaoSearchActivity.start(getActivity(),1,null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Selects the first tab whose title equals the returned name. If no title matches, or the
        // tabs have not loaded, the current page is kept.
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK) {
            if (data != null && titles != null) {
                LogUtils2.logInfo("data=======" + data.getStringExtra("name"));
                for (int i = 0; i < titles.size(); i++) {
                    if (titles.get(i).equals(data.getStringExtra("name"))) {
                        viewPagerTaobao.setCurrentItem(i);
                        return;
                    }
                }
            }
        }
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
    protected void lazyLoad() {
        super.lazyLoad();
        loadTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobao;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The cast requires a LinearLayout parent. The spacer's height is set to the status bar
        // height so the content starts below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTransbarTaoBao.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(getActivity());
        viewTransbarTaoBao.setLayoutParams(params);
    }

    private List<Fragment> buildFragments(TaoBaoTabBean tabBean) {
        LogUtils2.logInfo("taobaosize=====" + titles.size());
        LogUtils2.logInfo("taobaosize=====" + fragments.size());
        // Index 0 is always the "推荐" page, and each returned category follows with its cid turned
        // into text. For example, 5 categories give 6 pages and 6 titles.
        fragments.add(TaoBaoPageFragment.newInstance(""));
        titles.add("推荐");
        for (int i = 0; i < tabBean.getData().size(); i++) {
            fragments.add(TaoBaoPageFragment.newInstance(tabBean.getData().get(i).getCid() + ""));
            titles.add(tabBean.getData().get(i).getName());
        }
        LogUtils2.logInfo("taobaosize=====" + titles.size());
        LogUtils2.logInfo("taobaosize=====" + fragments.size());
        return fragments;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }


}
