/*
 * Builds the first home page. It has an auto-scrolling image banner fed from three fixed URLs, a
 * second carousel in a RecyclerView with an overlapping layout manager, a dot indicator, and a
 * shimmering skeleton placeholder. initView binds the views and wires both carousels to move the
 * same indicator. It then shows the skeleton and schedules it to hide after ten seconds.
 * onDestroyView cancels that pending hide before unbinding, so the hide does not fire after the
 * views are released. BannerAdapter2 loads each URL into its page image with Glide.
 */
package com.lanvira.house1consumer.fragments.home;

import app.lifecycle.Detachable;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import boby.com.common.weight.autoViewPager.AutoScrollViewPager;
import boby.com.common.weight.autoViewPager.BaseViewPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.adapter.LocalDataAdapter;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.glide.GlideApp;
import com.lanvira.house1consumer.weight.IndicatorView;
import com.lanvira.house1consumer.weight.layoutmanager.CenterScrollListener;
import com.lanvira.house1consumer.weight.layoutmanager.OverFlyingLayoutManager;

import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends BaseFragment {

    public static HomeTabFragment newInstance() {
        return new HomeTabFragment();
    }

    @BindView(R.id.recycler_banner)
    RecyclerView recyclerBanner;
    @BindView(R.id.autoviewpage)
    AutoScrollViewPager autoviewpage;
    @BindView(R.id.indicatorview)
    IndicatorView indicatorview;
    Unbinder unbinder;
    @BindView(R.id.rl)
    RelativeLayout rl;
    OverFlyingLayoutManager layoutManager;
    /**
     * This list is given to BannerAdapter2 in initView, and it is cleared and refilled there, so
     * it holds three URLs after each call.
     */
    private List<String> imageUrls=new ArrayList<>();
    private  BannerAdapter2  bannerAdapter;
    private ViewSkeletonScreen skeletonScreen;
    /**
     * The handler and runnable are kept as fields so that onDestroyView can remove the delayed
     * skeleton hide.
     */
    private Handler skeletonHandler;
    private Runnable hideSkeletonRunnable;

    @Override
    public void onDestroyView() {
        // The handler is null if initView never ran, and then there is nothing to cancel.
        if (skeletonHandler != null) {
            skeletonHandler.removeCallbacks(hideSkeletonRunnable);
        }
        // The unbinder is set only in initView. After unbind, the four bound view fields are null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        unbinder = ButterKnife.bind(this, view);
        imageUrls.clear();
        imageUrls.add("https://t8.baidu.com/it/u=1484500186,1503043093&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1603265282&t=180bbf311cc774a974e7a67ab6b67553");
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1602670569041&di=74786f1337a364afd6336ddf1f1b3190&imgtype=0&src=http%3A%2F%2Ft8.baidu.com%2Fit%2Fu%3D2247852322%2C986532796%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1280%26h%3D853");
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1602670569040&di=9edaba9ef4317ce7e856005eb81b1599&imgtype=0&src=http%3A%2F%2Ft9.baidu.com%2Fit%2Fu%3D3363001160%2C1163944807%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1280%26h%3D830");
         bannerAdapter = new  BannerAdapter2(getContext(), imageUrls);
        autoviewpage.setAdapter(bannerAdapter);//BaseViewPage的数据绑定器
        float minScale = 0.75F;
        int width = 385;
        int height = 0;
        layoutManager = new OverFlyingLayoutManager(minScale, width, height);
        // This carousel takes its items from LocalDataAdapter, not from imageUrls, so the two
        // carousels hold separate data.
        recyclerBanner.setAdapter(new LocalDataAdapter());
        recyclerBanner.setLayoutManager(layoutManager);
        recyclerBanner.addOnScrollListener(new CenterScrollListener());
        // 设置OverFlyingLayoutManager选中监听,用于滑动底部的圆点
        layoutManager.setOnPageChangeListener(new OverFlyingLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The last selected carousel position is recorded, and the dot indicator follows
                // it.
                currentPosition = position;
                indicatorview.setCurIndex(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //滚动时间间隔
        layoutManager.setScrollInterval(50);

        // Three matches the three URLs added above, so change both together.
        indicatorview.setMaxSize(3);
        indicatorview.setCurIndex(0);
        //伴随viewpage滑动底部圆点的移动
        bannerAdapter.setItemClickListener(new BaseViewPagerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
            }
            @Override
            public void onPositionScrolled(int xPosition) {
                // The banner reports its page index here, so swiping the banner moves the same
                // indicator that the RecyclerView listener drives.
                indicatorview.setCurIndex(xPosition);
                LogUtils2.logDebug("位置=========="+xPosition);
            }
        });


        // The skeleton overlays the rl container with skeleton_view_layout and shimmers at a 20
        // degree angle over a 1000 ms cycle.
        ViewSkeletonScreen.Builder builder = Skeleton
                .bind(rl);
        builder.load(R.layout.skeleton_view_layout);
        builder.shimmer(true);
        builder.angle(20);
        builder.duration(1000);
        builder.color(R.color.shimmer_color);
        skeletonScreen = builder.show();
        // A Handler built without arguments uses the current thread's looper, so the hide runs on
        // the thread that called initView.
        skeletonHandler = new Handler();
        hideSkeletonRunnable = new Runnable() {

            @Override
            public void run() {
                skeletonScreen.hide();
            }
        };
        // The skeleton stays for 10000 ms, which is ten seconds, unless onDestroyView removes the
        // callback first.
        skeletonHandler.postDelayed(hideSkeletonRunnable, 10000);
    }

    int currentPosition;


    /**
     * This is an inner, non-static class so that bindItem can reach HomeTabFragment.this for
     * Glide's context.
     */
    class BannerAdapter2 extends BaseViewPagerAdapter<String> {

        public BannerAdapter2(Context ctx, List<String> dataList) {
            super(ctx, R.layout.item_home_viewpage, dataList);
        }

        @Override
        public void bindItem(View item, int position, String data) {
            // Each page is inflated from item_home_viewpage, and its image view receives the URL
            // at that position.
            ImageView ivBanner = (ImageView) item.findViewById(R.id.image);
            GlideApp.with(HomeTabFragment.this.getContext()).load(data).into(ivBanner);
        }
    }

}
