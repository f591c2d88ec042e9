/*
 * Serves a fixed list of fragments to a ViewPager, with page i showing fragments.get(i) under the
 * tab title titles.get(i).
 */
package com.quavifen.gshangtong.ui.mine.activity.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with their tab titles, for a ViewPager shown under a SlidingTabLayout.
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The count comes from fragments alone, so titles needs at least as many entries; with 3
     * fragments and 2 titles, getPageTitle(2) throws IndexOutOfBoundsException.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
