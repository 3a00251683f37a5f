/*
 * Runs a first-launch walkthrough of three full-screen images in a ViewPager, with a row of grey
 * dots and a red dot that slides across them as the user swipes. initView finds the views, then
 * calls initData to build the page views and dots, and only then sets the adapter, because the
 * adapter reads the page list. A one-time layout listener measures the dot spacing, and the
 * page-change listener uses that spacing to move the red dot. The start button shows only on the
 * last page. It and the jump text both call Account.setFirst with true, open MainTwoActivity and
 * finish this screen.
 */
package com.lanvira.house1consumer.activity;

import app.lifecycle.Detachable;
import app.util.StatusBarUtil;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.BaseActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager mViewPager;
    /**
     * Drawable ids, one per page. Each entry also gets one dot, so this array's length sets both
     * the page count and the dot count.
     */
    private int[] guideImages = new int[]{R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three};
    /**
     * Holds one prebuilt ImageView per page, in page order. The adapter hands out these same
     * instances instead of inflating new ones.
     */
    private ArrayList<ImageView> pageViews;
    private LinearLayout indicatorContainer;
    /**
     * 距离
     */
    private int indicatorOffset;

    /**
     * Moved by changing its leftMargin, so its layout params must be RelativeLayout params (see
     * onPageScrolled).
     */
    private ImageView redIndicator;

    private Button startButton;

    /**
     * Serves the prebuilt views from pageViews. The page object is the view itself, which is why
     * isViewFromObject compares by identity and destroyItem can cast the object back to a View.
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView mImageView = pageViews.get(position);
            container.addView(mImageView);
            return mImageView;

        }
    }

    /**
     * Opens the walkthrough with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBarMode() {
        // Sets the status bar as a side effect before returning the mode value to the base
        // activity.
        StatusBarUtil.setStatusBar(GuideActivity.this);
        return -100;
    }

    @OnClick(R.id.jump_tv)
    void onClick() {
        // Same steps as the start button. finish() takes the walkthrough off the back stack, so
        // Back from the main screen does not return here.
        Account.setFirst(this, true);
        MainTwoActivity.start2(this);
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        indicatorContainer = findViewById(R.id.ll_container);
        redIndicator = findViewById(R.id.iv_red);
        startButton = findViewById(R.id.start_btn);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Account.setFirst(GuideActivity.this, true);
                MainTwoActivity.start2(GuideActivity.this);
                finish();
            }
        });

        // Must run before setAdapter: getCount reads pageViews.size() and would fail on a null
        // list. It also needs indicatorContainer, which is assigned above.
        initData();
        GuidePagerAdapter mPagerAdapter = new GuidePagerAdapter();
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View view, float position) {

            }
        });
        mViewPager.setAdapter(mPagerAdapter);

        /**
         * 计算红色圆点移动间距
         */
        redIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the measurement runs only once. At that point the dots added by
                // initData have been laid out, and children 0 and 1 exist because there are three
                // images.
                redIndicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: dots 30 px wide with the 20 px margin give child 1 a left edge of 50
                // and child 0 a left edge of 0, so the offset is 50.
                indicatorOffset = indicatorContainer.getChildAt(1).getLeft() - indicatorContainer.getChildAt(0).getLeft();
                System.out.println("距离：" + indicatorOffset);
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            /**
             * positionOffset: [0f, 1f)
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Red dot position = whole pages passed plus the fraction of the current swipe,
                // both times the dot spacing. Example: offset 50, position 1, positionOffset 0.4
                // gives 20 + 50 = 70 px, partway between the second and third dots.
                int leftMargin = (int) (indicatorOffset * positionOffset) + position * indicatorOffset;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) redIndicator.getLayoutParams();
                layoutParams.leftMargin = leftMargin;
                redIndicator.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                System.out.println("position:" + position);
                // With three pages the last index is 2, so the button appears only there and hides
                // again on a swipe back.
                if (position == pageViews.size() - 1) {
                    startButton.setVisibility(View.VISIBLE);
                } else {
                    startButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.println("state:" + state);
            }
        });
    }

    @Override
    protected void initData() {
        // Appends a new set of dots, so it runs once per layout: initView calls it before the
        // base activity does, and that later call returns here. indicatorContainer must be
        // non-null here.
        if (pageViews != null) {
            return;
        }
        pageViews = new ArrayList<>();
        for (int i = 0; i < guideImages.length; i++) {
            // 初始化图片资源
            ImageView imageView = new ImageView(this);
            // Set as the background so the image is stretched to fill the page view.
            imageView.setBackgroundResource(guideImages[i]);
            pageViews.add(imageView);
            // 加小圆点
            ImageView pointView = new ImageView(this);
            pointView.setImageResource(R.drawable.shape_point1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only dots after the first get a 20 px left margin, so the row starts flush and the
            // gap between neighbours is constant.
            if (i > 0) {
                params.leftMargin = 20;
            }
            pointView.setLayoutParams(params);
            indicatorContainer.addView(pointView);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }


    @Override
    public Detachable getPresenter() {
        return null;
    }
}
