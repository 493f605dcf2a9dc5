/*
 * Pager of fragments whose tab titles come from the type of the CourseTypeBean at the same index.
 * The page count is the number of fragments, so data must have at least as many entries for
 * getPageTitle to succeed.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brivora.student.model.CourseTypeBean;

import java.util.ArrayList;
import java.util.List;

public class IncreaseProAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private List<CourseTypeBean> data=new ArrayList<>();
    private List<Fragment> fragments;

    public IncreaseProAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<CourseTypeBean> data) {
        super(fragmentManager);
        this.fragments = fragments;
        this.data=data;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getType();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    /**
     * The empty body skips the superclass detach, so fragments stay attached once created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
