/*
 * Shows a screen with four fixed tabs, each backed by a JingDongPageFragment, paged by a ViewPager
 * and headed by a MagicIndicator tab strip. The base activity's init hook calls initData, which
 * fills the title list, builds one fragment per title and then wires the indicator to the pager.
 * Because the indicator adapter reads titles, that list must exist before initMagicIndicator runs.
 * initView sizes the header to the screen width, the back and search views act through click
 * bindings, and start opens the screen from any Context.
 */
package com.lanvira.house1consumer.activity.taobao;

import app.lifecycle.Detachable;
import app.util.StatusBarUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.fragments.taobao.JingDongPageFragment;
import com.lanvira.house1consumer.twoview.ComFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class JingDongActivity  extends ToolbarActivity  {
    @BindView(R.id.jd_search_fl)
    RelativeLayout jdSearchFl;

    @BindView(R.id.magic_indicator_jd)
    MagicIndicator magicIndicatorJd;
    @BindView(R.id.jd_shop_rv)
    RecyclerView jdShopRv;
    @BindView(R.id.smart_refresh_layout_taobao)
    SmartRefreshLayout smartRefreshLayoutTaobao;
    @BindView(R.id.view_pager_jd)
    ViewPager viewPagerJd;
    @BindView(R.id.jd_rl_back)
    RelativeLayout jd_rl_back;

    /**
     * Tab labels; their count sets both the number of pages built and the indicator's getCount, so
     * tabs and pages stay the same length.
     */
    private List<String> titles;

    /**
     * Holds only the most recently created title view, since getTitleView replaces it on every
     * call.
     */
    private SimplePagerTitleView pageTitleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingdong;
    }

    /**
     * Relies on the view fields already being bound, since it sets the pager adapter directly on
     * viewPagerJd.
     */
    protected void initData(){
        titles=new ArrayList<>();
        titles.add("猜你喜欢");
        titles.add("实时热销");
        titles.add("大额券");
        titles.add("9.9包邮");
        viewPagerJd.setAdapter(new ComFragmentAdapter(this.getSupportFragmentManager(),createFragments()));
        createFragments();
        initMagicIndicator();
    }
    private List<Fragment> fragments;
    /**
     * Builds one page per title and passes its 1-based position as a string: with four titles the
     * pages get "1", "2", "3" and "4". Each call replaces the fragments field with a new list.
     */
    private List<Fragment> createFragments(){
        fragments = new ArrayList<>();
        for (int i=0;i<titles.size();i++)
        {
            fragments.add(JingDongPageFragment.newInstance((i+1)+""));
        }
        return fragments;
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode lays the titles out to share the strip width evenly instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if titles was never filled, so the strip draws no tabs instead of
                // failing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                pageTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are both white, so the selected tab is marked by the
                // line indicator rather than by text colour.
                pageTitleView.setNormalColor(Color.WHITE);
                pageTitleView.setSelectedColor(Color.WHITE);
                pageTitleView.setTextSize(14);
                pageTitleView.setText(titles.get(index));
                // index is captured as final, so each title moves the pager to its own page.
                pageTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPagerJd.setCurrentItem(index);
                    }
                });
                return pageTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });

        magicIndicatorJd.setNavigator(commonNavigator);
        // Links the indicator to the pager so swipes move the underline and tapped titles change
        // the page.
        ViewPagerHelper.bind(magicIndicatorJd, viewPagerJd);
    }
    @Override
    protected void init() {
        // Base setup runs first, then the tabs are built.
        super.init();
        initData();
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getStatusBarColor() {
        // Makes the status bar transparent as a side effect before returning the value the base
        // class reads.
        StatusBarUtil.setTransparent(JingDongActivity.this);
        return -100;
    }

    @Override
    protected void initView() {
        super.initView();
        // header background height is 30% of the screen width
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) jd_rl_back.getLayoutParams();
        int w= AppUtils2.getScreenSize(this)[0];
        linearParams.width=w;
        // Example: a 1080-pixel-wide screen gives a 324-pixel header; the int cast truncates any
        // fraction.
        linearParams.height= (int) (w*0.3);
        // The LinearLayout cast above holds only while jd_rl_back sits in a LinearLayout; any
        // other parent type throws ClassCastException.
        jd_rl_back.setLayoutParams(linearParams);
    }




    /**
     * Starts the screen with a plain Intent and no extras, so nothing selects a tab up front.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,JingDongActivity.class));
    }


    @OnClick(R.id.back_jd)
    void onClickBack(){
        finish();
    }

    @OnClick(R.id.jd_search_fl)
    void onClickSearch(){
        // Opens the search screen with the same arguments TaoBaoActivity passes.
        TaoBaoSearchActivity.start(this,1,null);
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
