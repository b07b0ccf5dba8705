/*
 * Gives a ViewPager its pages from a list of fragments copied when the adapter is made; the page
 * at each position is the list entry at that position, and pages have no titles.
 */
package com.teldevel.ns.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页的适配器
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        mFragmentList.clear();
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list do not change the pages.
        mFragmentList.addAll(fragmentList);
    }

    @Override
    public Fragment getItem(int position) {
        // An empty list gives a count of 0, so the pager asks for no item.
        return mFragmentList != null && mFragmentList.size() != 0 ? mFragmentList.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment's view leaves the container and super detaches the fragment, so it can
        // be re-attached when the page comes back.
        container.removeView(mFragmentList.get(position).getView());
        super.destroyItem(container, position, object);
    }
}
