/*
 * Pager over a fragment list, mapping each position to the list index. It does not override
 * destroyItem, so FragmentPagerAdapter detaches pages as usual when they leave the offscreen
 * range.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UnitViewPagerFragment  extends FragmentPagerAdapter {

    private   List<Fragment> fData = new ArrayList<>();

    public UnitViewPagerFragment(FragmentManager fm, List<Fragment> List) {
        super(fm);
        this.fData = List;
    }


    @Override
    public Fragment getItem(int i) {
        return fData.get(i);
    }

    @Override
    public int getCount() {
        return fData.size();
    }


}
