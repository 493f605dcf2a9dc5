package com.brivora.student.listenReadExercises;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a list of question fragments that can be refilled while shown. The list is kept
 * without copying, so addFragment and removeAllFragment also change the caller's list. Each
 * fragment instance gets its own item id, so a refilled list shows its new fragments instead of
 * the ones the manager still holds for the same positions.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    /**
     * A fragment still in the list keeps its page; one no longer there is dropped.
     */
    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void removeAllFragment() {
        fragments.clear();
        notifyDataSetChanged();
    }
}
