/*
 * Serves a fixed list of category fragments and their titles to a pager. getItem and getCount read
 * the fragment list, and getPageTitle reads the title list at the same index, so the two lists
 * must match in size and order.
 */
package com.brivora.student.lrc;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class IntelligentHearCenterAdapter extends FragmentPagerAdapter {
    private List<IntelligentHearCenterFragment> Lfragments;
    private List<String> Ldata;

    public IntelligentHearCenterAdapter(FragmentManager fm, List<IntelligentHearCenterFragment> fragments, List<String> titleList) {
        super(fm);
        this.Lfragments = fragments;
        this.Ldata = titleList;
    }

    @Override
    public IntelligentHearCenterFragment getItem(int position) {
        return Lfragments.get(position);
    }

    @Override
    public int getCount() {
        return Lfragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Ldata.get(position);
    }

    /**
     * Leaving destroyItem empty skips the superclass's detach step, so a page that scrolls out of
     * range keeps its fragment and its loaded list.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept instead of being destroyed
    }
}
