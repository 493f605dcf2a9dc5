/*
 * Backs a ViewPager with a caller-supplied fragment list and a matching list of page titles. Index
 * i of each list describes one page. The fragment list alone sets the page count.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class WordRemViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> data =new ArrayList<>();

    /**
     * The lists are stored as given rather than copied, so the caller must keep data at least as
     * long as fragments.
     */
    public WordRemViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> data) {
        super(fm);
        this.fragments = fragments;
        this.data=data;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when data is shorter than the fragment list.
        return data.get(position);
    }

    // Pages are kept alive instead of being destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
