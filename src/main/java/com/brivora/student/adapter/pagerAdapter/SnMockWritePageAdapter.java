/*
 * Pager with titles, returning the fragment and the title string at the same index. The count
 * comes from the fragments, so the titles must cover each page.
 */
package com.brivora.student.adapter.pagerAdapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SnMockWritePageAdapter  extends FragmentPagerAdapter {
    private List<String> lData = new ArrayList<>();
    private List<Fragment> lFragments;

    public SnMockWritePageAdapter(FragmentManager fm, List<Fragment> lFragments, List<String> lData) {
        super(fm);
        this.lFragments = lFragments;
        this.lData = lData;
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
     * Does not call super, so fragments are kept attached after they scroll out of the offscreen
     * window.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
