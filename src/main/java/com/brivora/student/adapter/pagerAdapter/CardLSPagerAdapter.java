/*
 * ViewPager adapter over a fragment list that can be swapped at runtime. setFragments removes
 * every old fragment from the FragmentManager in one transaction, runs it at once, then adopts the
 * new list. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager
 * ask for every page again.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardLSPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> lFragments = new ArrayList<>();
    private FragmentManager fm;

    public CardLSPagerAdapter(FragmentManager fm) {
        super(fm);
        this.lFragments = lFragments;
        this.fm = fm;
    }

    public CardLSPagerAdapter(FragmentManager fm, List<Fragment> lFragments) {
        super(fm);
        this.lFragments = lFragments;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return lFragments.get(position);
    }

    @Override
    public int getCount() {
        return lFragments.size();
    }



    public void setFragments(List<Fragment> fragments) {
        if (this.lFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.lFragments) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal right away, so the old fragments are gone before the pager asks for
            // new pages.
            fm.executePendingTransactions();
        }
        this.lFragments = fragments;
        notifyDataSetChanged();
    }
    /**
     * The body is empty and super is not called, so pages leaving the offscreen range stay
     * attached instead of being detached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as changed, so after a notify the pager rebuilds all pages from
        // getItem.
        return POSITION_NONE;
    }
}
