/*
 * Pager with titles for a set of fragments; the fragment and the title share an index. getCount
 * returns zero for a null fragment list, and otherwise needs a title for each fragment.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

//口说的专项训练的模块。
public class SnTrainingPagerAdpter extends FragmentPagerAdapter {
    private List<String> Wata = new ArrayList<>();
    private List<Fragment> Wfragments;

    public SnTrainingPagerAdpter(FragmentManager fm, List<Fragment> Wfragments, List<String> wData) {
        super(fm);
        this.Wfragments = Wfragments;
        this.Wata = wData;
    }
    @Override
    public Fragment getItem(int i) {
        return Wfragments.get(i);
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return Wata.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages instead of throwing.
        return Wfragments==null? 0:Wfragments.size();
    }
    /**
     * The empty body skips the superclass detach, keeping offscreen fragments attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
