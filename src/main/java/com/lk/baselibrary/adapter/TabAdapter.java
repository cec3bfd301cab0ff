package com.lk.baselibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen: one fragment per tab, titled by the tab names (same order).
 */
public class TabAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    /**
     * Titles must be at least as long as fragments, in the same order, or getPageTitle throws.
     */
    public TabAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // The pages' BaseFragment loads on setUserVisibleHint, which this behaviour calls.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned each time; the adapter asks only when it holds no fragment
        // for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
