/*
 * Pager over a fragment list with no tab titles; page i is the fragment at index i.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SnMockFragmnetPagerAdapter  extends FragmentPagerAdapter {
    private List<Fragment> fData=new ArrayList<>();
    public SnMockFragmnetPagerAdapter(FragmentManager fm, List<Fragment> fData) {
        super(fm);
        this.fData = fData;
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
     * The empty body skips the superclass detach, so offscreen fragments stay attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
