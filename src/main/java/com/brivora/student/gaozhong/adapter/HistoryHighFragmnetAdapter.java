/*
 * Pages through a replaceable list of fragments for a view pager. setFragments removes the
 * previous fragments from the manager before installing the new list and asking the pager to
 * refresh. destroyItem is left empty, so pages scrolled out of range are not torn down.
 */
package com.brivora.student.gaozhong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HistoryHighFragmnetAdapter extends FragmentPagerAdapter {

    /**
     * Replaced as a whole by setFragments; getItem indexes into it directly, so positions must
     * stay within its size.
     */
    private List<Fragment> list = new ArrayList<>();

    private FragmentManager fm;

    public HistoryHighFragmnetAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }


    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null list, such as one passed to setFragments, counts as zero pages.
        return list == null ? 0 : list.size();
    }

    public void setFragments(List<Fragment> fragments) {
        if (this.list != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.list) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal right away, so the old fragments are gone from the manager before
            // the pager rebinds.
            fm.executePendingTransactions();
        }
        this.list = fragments;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position,Object object) {
        // 不销毁页面，保留已创建的 Fragment
    }
}
