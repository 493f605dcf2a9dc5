package com.brivora.student.lrc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of the smart-listening screen: one IntelligentHearFragment per listening item.
 */
public class IntelligentHearAdapter extends FragmentPagerAdapter {

    private List<IntelligentHearFragment> fragments;

    public IntelligentHearAdapter(FragmentManager fm, List<IntelligentHearFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The page's fragment, for the activity's player controls.
     */
    public IntelligentHearFragment getCurrentFragment(int position) {
        return fragments.get(position);
    }
}
