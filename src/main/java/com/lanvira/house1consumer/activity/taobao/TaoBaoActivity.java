/*
 * Shows a tabbed product screen whose tabs come from the server. init starts loadTabs, and when
 * the response code is 200 the callback builds a leading recommended page plus one
 * TaoBaoPageFragment per returned category, sets them on the pager and then binds the
 * MagicIndicator strip. titles and fragments stay null until that success, and both the indicator
 * and onActivityResult read titles. The more button opens TaoBaoTabActivity for a result, and the
 * returned name is matched against titles to switch pages; search, back and header sizing work as
 * in JingDongActivity.
 */
package com.lanvira.house1consumer.activity.taobao;

import app.lifecycle.Detachable;
import app.util.LogUtils2;
import app.util.StatusBarUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.fragments.taobao.TaoBaoPageFragment;
import com.lanvira.house1consumer.model.bean.TaoBaoTabBean;
import com.lanvira.house1consumer.twoview.ComFragmentAdapter;

import io.reactivex.functions.Consumer;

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

public class TaoBaoActivity extends ToolbarActivity {


    @BindView(R.id.magic_indicator_taobao)
    MagicIndicator magicIndicatorTaobao;
    @BindView(R.id.view_pager_taobao)
    ViewPager viewPagerTaobao;


    @BindView(R.id.tb_rl_back)
    RelativeLayout tb_rl_back;

    @BindView(R.id.taobao_more)
    ImageView taobaoMore;

    /**
     * Last successful tab response; it is only written, in the success path.
     */
    private TaoBaoTabBean tabBean;

    /**
     * Server categories without the leading recommended entry, so index i here is page i+1 in the
     * pager.
     */
    private List<TaoBaoTabBean.DataBean> tabs;
    private List<Fragment> fragments;
    /**
     * Null until the first successful load; filled together with fragments so each index refers to
     * the same tab in both.
     */
    private List<String> titles;

    @BindView(R.id.taobao_search_fl)
    LinearLayout taobaoSearchFl;

    private SimplePagerTitleView pageTitleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao;
    }

    /**
     * The subscription is handed to addDisposable rather than kept here. A response whose code is
     * not 200 leaves the screen with no pages and titles still null.
     */
    void loadTabs(){
        tabs=new ArrayList<>();
        addDisposable(ApiClient.getTaoBaoTab().subscribe(new Consumer<TaoBaoTabBean>() {
            @Override
            public void accept(TaoBaoTabBean taoBaoTabBean) throws Exception {
                if (taoBaoTabBean.getCode()==200){
                    tabBean=taoBaoTabBean;
                    tabs.addAll(taoBaoTabBean.getData());
                    // The lists must be assigned before createFragments, which appends to both and
                    // would throw NullPointerException on null fields.
                    fragments = new ArrayList<>();
                    titles = new ArrayList<>();
                    viewPagerTaobao.setAdapter(new ComFragmentAdapter(getSupportFragmentManager(),createFragments(taoBaoTabBean)));
                    // Runs only after titles is filled, since the navigator adapter sizes itself
                    // from it.
                    initMagicIndicator();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Failures are only logged; the pager stays without an adapter.
                LogUtils2.logInfo("getTaoBaoTab=======" + throwable.toString());
            }
        }));
    }

    @Override
    protected void init() {
        super.init();
        // Loading starts right after base setup; pages appear only once the response arrives.
        loadTabs();
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }



    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getStatusBarColor() {
        // Makes the status bar transparent as a side effect before returning the value the base
        // class reads.
        StatusBarUtil.setTransparent(TaoBaoActivity.this);
        return -100;
    }

    @Override
    protected void initView() {
        super.initView();
        // header background height is 30% of the screen width
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tb_rl_back.getLayoutParams();
        int w= AppUtils2.getScreenSize(this)[0];
        linearParams.width=w;
        // Example: a 1080-pixel-wide screen gives a 324-pixel header.
        linearParams.height= (int) (w*0.3);
        tb_rl_back.setLayoutParams(linearParams);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 is the request code that onClick passes to TaoBaoTabActivity.launchForResult; a
        // cancelled pick or any other request is ignored.
        if (requestCode==10010&& resultCode==RESULT_OK){
            // titles is null when the tabs never loaded, so there is nothing to match against.
            if (data==null || titles==null){
                return;
            }
            LogUtils2.logInfo("data======="+data.getStringExtra("name"));
            // switch to the tab chosen in TaoBaoTabActivity
            for (int i=0;i<titles.size();i++){
                // Matches by exact label, and the first equal title wins. An unknown name, or a
                // missing extra (equals(null) is false), leaves the current page unchanged.
                if (titles.get(i).equals(data.getStringExtra("name"))){
                    viewPagerTaobao.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,TaoBaoActivity.class));
    }


    @OnClick(R.id.back_tb)
    void onClickFinish(){
        finish();
    }

    @OnClick(R.id.taobao_search_fl)
    void onClickSearch(){
        TaoBaoSearchActivity.start(this,1,null);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Appends to the lists loadTabs just created, so they must be empty on entry for the indexes
     * to line up. Example: categories A (cid 5) and B (cid 7) give pages with ids "", "5" and "7"
     * and titles recommended, A and B, so page 0 is always the recommended page.
     */
    private List<Fragment> createFragments(TaoBaoTabBean taoBaoTabBean){
        LogUtils2.logInfo("taobaosize====="+titles.size());
        LogUtils2.logInfo("taobaosize====="+fragments.size());
        fragments.add(TaoBaoPageFragment.newInstance(""));
        titles.add("推荐");
        for (int i=0;i<taoBaoTabBean.getData().size();i++)
        {
            fragments.add(TaoBaoPageFragment.newInstance(taoBaoTabBean.getData().get(i).getCid()+""));
            titles.add(taoBaoTabBean.getData().get(i).getName());
        }
        LogUtils2.logInfo("taobaosize====="+titles.size());
        LogUtils2.logInfo("taobaosize====="+fragments.size());
        return fragments;
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode is not enabled, so a long category list scrolls; the pivot sets where the
        // selected title settles within the strip.
        commonNavigator.setScrollPivotX(0.65f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 until a successful load fills titles.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                pageTitleView = new ColorTransitionPagerTitleView(context);
                // Both colours are white, so only the line indicator shows which tab is selected.
                pageTitleView.setNormalColor(Color.WHITE);
                pageTitleView.setSelectedColor(Color.WHITE);
                pageTitleView.setTextSize(14);
                pageTitleView.setText(titles.get(index));
                // index is captured as final, so each title selects its own page.
                pageTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPagerTaobao.setCurrentItem(index);
                    }
                });
                return pageTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });

        magicIndicatorTaobao.setNavigator(commonNavigator);
        // Links strip and pager so swipes and title taps stay in step.
        ViewPagerHelper.bind(magicIndicatorTaobao, viewPagerTaobao);
    }

    @OnClick(R.id.taobao_more)
    void onClick(){
        // The request code must match the check in onActivityResult, or the picked tab is never
        // applied.
        TaoBaoTabActivity.launchForResult(this,10010);
    }
}
