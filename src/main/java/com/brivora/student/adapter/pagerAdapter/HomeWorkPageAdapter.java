/*
 * Tabbed pager over a fragment list, with titles from a parallel string list.
 * FragmentStatePagerAdapter saves the state of fragments it destroys and restores it later. The
 * page count comes from the title list, so each title needs a fragment at the same index.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkPageAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fragmentManager;
    private List<String> iData = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    public HomeWorkPageAdapter(FragmentManager fragmentManager, List<String> iData, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.iData = iData;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return iData.get(position);
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages.
        return iData == null ? 0 : iData.size();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Passes to FragmentStatePagerAdapter, which removes the fragment and keeps its saved
        // state.
        super.destroyItem(container, position,object);
    }
}
