/*
 * Supplies the error book's tab pages to a ViewPager from two lists the caller owns. getItem and
 * getPageTitle read the same position from fragments and titles, and getCount counts only the
 * fragments.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The error book's two tabs (错题, 错词): the fragments with their titles at the same index.
 */
public class ErrorBookAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * This list is held by reference, not copied. It needs an entry at every fragment position, or
     * getPageTitle throws IndexOutOfBoundsException.
     */
    private List<String> titles;

    public ErrorBookAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
