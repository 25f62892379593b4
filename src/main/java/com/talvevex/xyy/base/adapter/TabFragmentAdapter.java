/*
 * Pager adapter that serves a fixed list of fragments by position and asks the ViewPager to keep
 * all of them alive off-screen.
 */
package com.talvevex.xyy.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so changes made to it elsewhere show up in getItem and
        // getCount.
        this.fragments = fragments;
    }

    public void setViewPager(ViewPager viewPager) {
        // Keeping every page retained means tabs are not torn down when swiped away. The floor of
        // 1 keeps an empty list at the pager's minimum limit.
        viewPager.setOffscreenPageLimit(Math.max(1, getCount()));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the fragment's identity rather than its position. Putting a different
        // fragment at a position therefore gives that position a new id.
        return System.identityHashCode(fragments.get(position));
    }
}
