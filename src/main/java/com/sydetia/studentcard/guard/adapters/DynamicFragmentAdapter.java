/*
 * Feeds a ViewPager from a replaceable list of BaseFragment pages, on top of
 * FragmentStatePagerAdapter. updateData swaps the whole list and calls notifyDataSetChanged.
 * getItemPosition then returns POSITION_NONE for any page that is not added or no longer in the
 * list, so the pager destroys it and asks for a new one. instantiateItem and destroyItem commit
 * their own transactions through the same FragmentManager when the base adapter's fragment for a
 * slot differs from the list. setPrimaryItem records the visible page for getCurrentFragment.
 */
package com.sydetia.studentcard.guard.adapters;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lk.baselibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds a copy of the caller's list, so later edits to the caller's list have no effect until
     * updateData; a null list in the constructor leaves zero pages.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private BaseFragment currentFragment;

    public DynamicFragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.mFragmentManager = fm;
        if (fragmentList == null) {
            return;
        }
        mFragments.addAll(fragmentList);
    }

    /**
     * A null list is ignored and the current pages stay; an empty list clears every page.
     */
    public void updateData(List<BaseFragment> fragmentList) {
        if (fragmentList == null) {
            return;
        }
        mFragments.clear();
        mFragments.addAll(fragmentList);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // A page still in the list keeps its new index: a page moved from slot 2 to slot 0 by
        // updateData reports 0 instead of being re-created.
        if (((Fragment) object).isAdded() && mFragments.contains(object)){
            return mFragments.indexOf(object);
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base adapter may return a fragment it cached for this slot before updateData; if
        // that is not the list's fragment, the list's one is added to the container and committed
        // at once.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment newFragment = mFragments.get(position);
        if (fragment == newFragment) {
            return fragment;
        }
        mFragmentManager.beginTransaction().add(container.getId(), newFragment).commitNowAllowingStateLoss();
        return newFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (BaseFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Pages still in the list go through the base adapter, which saves their state and removes
        // them.
        if (mFragments.contains(fragment)) {
            super.destroyItem(container, position, fragment);
            return;
        }
        // Fragment no longer in the list: remove it from the manager directly
        mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }
}
