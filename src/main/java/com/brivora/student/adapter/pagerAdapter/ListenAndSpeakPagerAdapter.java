/*
 * Tabbed pager pairing the fragment at each index with the title string at the same index. The
 * fragment list sets the page count, and the titles must cover every page.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ListenAndSpeakPagerAdapter extends FragmentPagerAdapter
{
    private List<String> Ldata = new ArrayList<>();
    private List<Fragment> Lfragments;

    public ListenAndSpeakPagerAdapter(FragmentManager fm, List<Fragment> lfragments, List<String> lData) {
        super(fm);
        this.Lfragments = lfragments;
        this.Ldata = lData;
    }
    @Override
    public Fragment getItem(int i) {
        return Lfragments.get(i);
    }

    @Override
    public int getCount() {
        return Lfragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return Ldata.get(position);
    }

    /**
     * Does not call super, so a page leaving the offscreen window is not detached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
