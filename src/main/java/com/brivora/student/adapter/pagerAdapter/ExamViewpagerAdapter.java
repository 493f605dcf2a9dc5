/*
 * Feeds the exam center's tab fragments to a ViewPager. The pager asks getCount for the page
 * count, then calls getItem and getPageTitle for each position, and both index the caller's lists.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The exam center's tabs (单元测试, 阶段测试, 综合模拟): the fragments with their titles at the same
 * index.
 */
public class ExamViewpagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public ExamViewpagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        // Only the fragments list sets the page count. With four fragments and three titles,
        // asking for the fourth title throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
