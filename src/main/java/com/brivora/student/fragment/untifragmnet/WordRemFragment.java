/*
 * Shows one word's study material as five child fragments in a NoScrollViewPager with a dot
 * indicator, and changes page or plays sound when asked. The word data comes in through the
 * constructor and is handed to all five pages in initEventAndDataNoLazy, so the no-argument
 * constructor leaves wordData null. Selecting any page but the last plays the word's American
 * sound through the host activity, which must be a WordUnitActivity. At the last page a forward
 * move asks the activity for the next word instead.
 */
package com.brivora.student.fragment.untifragmnet;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.WordUnitActivity;
import com.brivora.student.model.WordUntilConMondel;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.view.CircleIndicator;
import com.brivora.student.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ValidFragment is suppressed because of the constructor with an argument; when the system
 * recreates a fragment it uses the empty constructor, and wordData then stays null.
 */
@SuppressLint("ValidFragment")
public class WordRemFragment extends BaseFragment {
    @BindView(R.id.word_rem_type_view_pager)
    NoScrollViewPager vpLisUnit;

    @BindView(R.id.point_indicator)
    CircleIndicator indicator;

    /**
     * Built once in initEventAndDataNoLazy; the adapter reads it by index, so the order of the add
     * calls fixes page order.
     */
    private List<Fragment> fData;
    private WordRemViewPagerAdapter fragmentPagerAdapter;


    private WordUntilConMondel.DataBean wordData;
    private UnitFragmentOne unitFragmentOne;
    private UnitFragmentTwo unitFragmentTwo;
    private UnitFragmentThree unitFragmentThree;
    private UnitFragmentFour unitFragmentFour;
    private UnitFragmentFive unitFragmentFive;

    public WordRemFragment(WordUntilConMondel.DataBean dataBean){
        this.wordData = dataBean;
    }

    public WordRemFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_rem_all;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        vpLisUnit.setScanScroll(false);
        unitFragmentOne = new UnitFragmentOne(wordData);
        unitFragmentTwo = new UnitFragmentTwo(wordData);
        unitFragmentThree= new UnitFragmentThree(wordData);
        unitFragmentFour= new UnitFragmentFour(wordData);
        unitFragmentFive = new UnitFragmentFive(wordData);
        fData = new ArrayList<>();
        fData.add(unitFragmentOne);
        fData.add(unitFragmentTwo);
        fData.add(unitFragmentThree);
        fData.add(unitFragmentFour);
        fData.add(unitFragmentFive);
        // The child fragment manager ties the five pages to this fragment's lifecycle rather than
        // the activity's.
        fragmentPagerAdapter = new WordRemViewPagerAdapter(getChildFragmentManager());
        vpLisUnit.setAdapter(fragmentPagerAdapter);
        // Runs after setAdapter, so the pager already has its five pages when handed to the
        // indicator.
        indicator.setViewPager(vpLisUnit);
        vpLisUnit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 4 is the fifth and last page; selecting pages 0 to 3 starts playback, the
                // last page stays silent.
                if (position != 4){
                    startPlay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showError(int errorCode, String msg) {

    }


    /**
     * move is a page offset such as 1 or -1. Example: on index 4 of 5 with move 1, the activity's
     * moveWord runs and the pager stays put; otherwise setCurrentItem(current + move) runs, and
     * ViewPager clamps an index outside 0 to 4.
     */
    public void movePage(int move) {
        if (move == 1 && vpLisUnit.getCurrentItem() == fData.size() - 1) {
            //切换下个word
            ((WordUnitActivity) mActivity).moveWord();
            return;
        }
        vpLisUnit.setCurrentItem(vpLisUnit.getCurrentItem() + move);
    }

    /**
     * Forwards to a static setter on UnitFragmentTwo, so the value is held at class level rather
     * than on this word's page instance.
     */
    public void setNextPosition(int nextPosition){
        UnitFragmentTwo.setNextPosition(nextPosition);
    }

    /**
     * Always plays the American sound, whichever page is showing; the URL goes through
     * ConstUtil.changeSoundUrl first, and the cast throws if the host is not a WordUnitActivity.
     */
    public void startPlay() {
        int position = vpLisUnit.getCurrentItem();
            String soundUrl = ConstUtil.changeSoundUrl(wordData.americanSound);
            ((WordUnitActivity) mActivity).startMediaPlay(soundUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Serves pages straight from fData; FragmentPagerAdapter reuses pages already added to the
     * fragment manager, so getItem runs only for a page not yet created.
     */
    class WordRemViewPagerAdapter extends FragmentPagerAdapter {

        WordRemViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fData.get(i);
        }

        @Override
        public int getCount() {
            return fData.size();
        }
    }

}
