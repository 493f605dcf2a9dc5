/*
 * Feeds a ViewPager from a caller-supplied list of fragments and a parallel list of tab titles.
 * Page i shows fragment i under title i. The page count comes from the fragment list alone, so the
 * title list must be at least as long.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class VideoPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> vFragmnet = new ArrayList<>();
    private List<String> tData = new ArrayList<>();

    /**
     * Both lists are kept by reference, so later changes the caller makes to them show up in the
     * pager once it is notified.
     */
    public VideoPagerAdapter(FragmentManager fm, List<String> tData, List<Fragment> vFragmnet) {
        super(fm);
        this.tData = tData;
        this.vFragmnet = vFragmnet;
    }

    @Override
    public Fragment getItem(int position) {
        return vFragmnet.get(position);
    }

    @Override
    public int getCount() {
        return vFragmnet.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Throws IndexOutOfBoundsException when tData holds fewer entries than vFragmnet.
        return tData.get(position);
    }

    // Pages are kept alive instead of being destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
