/*
 * Hands a list of fragments to a ViewPager, one page per entry, with no page titles.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of one phonetic symbol's study screen (examples, video, recording, word list).
 */
public class SymbolFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public SymbolFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list is stored as is, so changes the caller makes to it later show through
        // getItem and getCount.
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
}
