/*
 * Pager of fragments with tab titles read by index from a parallel string list. The count follows
 * the fragment list, so the title list must be at least as long.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class IntelligentPagerAdapter extends FragmentPagerAdapter {
    private List<String> data = new ArrayList<>();
    private List<Fragment> fragments;

    public IntelligentPagerAdapter(FragmentManager fm, List<Fragment> fragments,List<String> lData) {
        super(fm);
        this.fragments = fragments;
        this.data = lData;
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
        return data.get(position);
    }
    /**
     * No superclass call, so fragments that go offscreen stay attached and keep their views.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
