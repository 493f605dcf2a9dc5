/*
 * Pager over a plain fragment list with no titles; position maps straight to the list index.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SnBaseFragmentPager extends FragmentPagerAdapter
{
    private List<Fragment> fData=new ArrayList<>();
    public SnBaseFragmentPager(FragmentManager fm,List<Fragment> data) {
        super(fm);
        this.fData = data;
    }
    @Override
    public Fragment getItem(int i) {
        return fData.get(i);
    }

    @Override
    public int getCount() {
        return fData.size();
    }

    /**
     * Without super, fragments are never detached when they leave the offscreen range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
