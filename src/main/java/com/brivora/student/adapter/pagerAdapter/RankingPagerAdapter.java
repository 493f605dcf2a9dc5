/*
 * Pager for the ranking tabs. It returns the fragment and the title at the same index from two
 * lists. The page count is the fragment count, so the titles must be at least that many.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

//排行榜的viewPager
public class RankingPagerAdapter  extends FragmentPagerAdapter {
    private List<String> lData = new ArrayList<>();
    private List<Fragment> lFragments;

    public RankingPagerAdapter(FragmentManager fm, List<Fragment> Mlist,List<String> mData) {
        super(fm);
        this.lFragments = Mlist;
        this.lData = mData;
    }

    @Override
    public Fragment getItem(int position) {
        return lFragments.get(position);
    }

    @Override
    public int getCount() {
        return lFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return lData.get(position);
    }

    /**
     * The empty override keeps each created fragment attached; the base class would otherwise
     * detach it here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
