/*
 * Hosts the home screen's five sub-pages in a view pager with a matching tab strip. initView binds
 * the views and rebuilds the parallel titles and fragments lists. It then adds one tab per title,
 * installs an adapter that reads both lists by index, and links pager and tabs in both directions.
 * The two lists must keep the same length and order, because the tabs and the adapter share
 * indices. The bindings made in initView are released in onDestroyView.
 */
package com.lanvira.house1consumer.fragments.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.BaseFragment;
import com.lanvira.house1consumer.presenter.ConsumerPresenter;
import com.lanvira.house1consumer.view.BaseViewListener;
import com.lanvira.house1consumer.weight.EnhanceTabLayout;
import com.lanvira.house1consumer.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<ConsumerPresenter> implements BaseViewListener {


    @BindView(R.id.tabLayout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    Unbinder unbinder;
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        unbinder = ButterKnife.bind(this, view);
        // Clearing first keeps each list at exactly five entries if initView runs again on the
        // same instance; otherwise the tabs and pages would be duplicated.
        titles.clear();
        fragments.clear();
        titles.add("首页");
        titles.add("社圈");
        titles.add("活动");
        titles.add("找房");
        titles.add("车位");
        // Insertion order here must match the titles above, since getItem and getPageTitle both
        // index by the same position.
        fragments.add(HomeTabFragment.newInstance());
        fragments.add(CircleFragment.newInstance());
        fragments.add(ActivitiesFragment.newInstance());
        fragments.add(LookRoomFragment.newInstance());
        fragments.add(TruckSpaceFragment.newInstance());

        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(titles.get(i));
        }

        // A limit equal to the page count, five, keeps every other page alive, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager ties the pages to this fragment rather than to the hosting
        // activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The pager moves the tabs through this listener, and setupWithViewPager below makes tab
        // taps move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(1);
        tabLayout.getTabLayout().getTabAt(0).select();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases what ButterKnife bound in initView. A second unbind on the same Unbinder
        // throws, so it must run once per bind.
        unbinder.unbind();
    }

    @Override
    public ConsumerPresenter createPresenter() {
        return new ConsumerPresenter(this);
    }
}
