/*
 * Shows a ranking screen of three swipeable RankingFragment pages with a sliding tab strip above
 * them. initEventAndData sets the toolbar title, builds the title and page lists in intData,
 * passes both lists to a RankingPagerAdapter and links the tabs to the pager. intData must run
 * before the adapter is created.
 */
package com.brivora.student.activity.myactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.RankingPagerAdapter;
import com.brivora.student.fragment.RankingFragment;

import java.util.ArrayList;
import java.util.List;

public class RankinListActivity extends BaseActivity {
    @BindView(R.id.vp_ranking)
    ViewPager vpRanking;
    @BindView(R.id.slt_ranking)
    SlidingTabLayout sltRanking;
    @BindView(R.id.mtb_ranking)
    MyToolBar mtbRanking;
    /**
     * Tab titles, matched to fragments by index.
     */
    private List<String> dataClass;
    private List<Fragment> fragments;
    private RankingPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public void initEventAndData() {
        mtbRanking.setTitleText("排行榜").setBackFinish();
        intData();
        pagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), fragments, dataClass);
        vpRanking.setAdapter(pagerAdapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter is set first.
        sltRanking.setViewPager(vpRanking);
    }


    private void intData() {
        dataClass = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            // All three titles are the same literal "class", so every tab shows the same label.
            dataClass.add("class");
        }
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < 3; i++) {
            RankingFragment fragment = new RankingFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its position, 0, 1 or 2, under the key "index"; this is the only
            // argument that differs between the three pages.
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }


    @Override
    public void showError(int errorCode, String msg) {

    }


}
