/*
 * Pages over a fixed list of fragments supplied at construction, with a parallel list of titles
 * indexed by the same position. The page count comes from the fragment list only, so the titles
 * list must be at least as long.
 */
package com.lanvira.house1consumer.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanvira.house1consumer.baseImpl.BaseFragment;

import java.util.List;

public class FixedPagerAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {
    private List<T> fragments;

    private List<String> titles;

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

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast only narrows the returned type; the base class still creates or restores the
        // fragment.
        return (Fragment) super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Passes a null FragmentManager and leaves both lists unset; only the three-argument
     * constructor fills them.
     */
    protected FixedPagerAdapter() {
        super(null);
    }

    protected FixedPagerAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
}
