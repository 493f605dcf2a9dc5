package com.brivora.student.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.brivora.student.R;
import com.brivora.student.activity.home.fragment.ExaminationCenterFragment;
import com.brivora.student.activity.home.fragment.LearningCenterFragment;
import com.brivora.student.activity.home.fragment.MyFragment;
import com.brivora.student.adapter.pagerAdapter.HomeWorkPageAdapter;
import com.brivora.student.fragment.MyworkFragment;
import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.LoadingDialog;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen after login, with four tabs switched from the bottom bar: 学习中心
 * (LearningCenterFragment), 考试中心 (ExaminationCenterFragment), 作业 (three MyworkFragment pages:
 * to do, done, expired) and 我的 (MyFragment). A loading dialog shows until the home tab has loaded
 * and calls {@link #dismissLoadingDialog()}.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG_PREFIX = "main_tab_";

    @BindView(R.id.rg_main_tab)
    RadioGroup rgMainTab;
    @BindView(R.id.ll_main_homework)
    LinearLayout llHomework;
    @BindView(R.id.vp_main_homework)
    ViewPager vpHomework;
    @BindView(R.id.st_main_homework)
    SlidingTabLayout stHomework;
    private LoadingDialog loadingDialog;
    /**
     * Home, exam and my tabs, all added (hidden) at the start, so that each one's event handlers
     * run whichever tab is shown. The homework tab is the pager.
     */
    private final Fragment[] tabFragments = new Fragment[3];
    private Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initEventAndData() {
        initHomework();
        initTabs();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMsg(getString(R.string.loading));
        loadingDialog.show();

        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchTab(checkedId);
            }
        });
        rgMainTab.check(R.id.rb_main_learning);
    }

    /** The homework tab: a tab strip over three pages, one per homework list. */
    private void initHomework() {
        List<String> titles = new ArrayList<>();
        titles.add("待完成");
        titles.add("已完成");
        titles.add("已过期");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            MyworkFragment fragment = new MyworkFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // All three pages stay alive: MyworkFragment registers on EventBus once per instance.
        vpHomework.setOffscreenPageLimit(fragments.size() - 1);
        vpHomework.setAdapter(new HomeWorkPageAdapter(getSupportFragmentManager(), titles, fragments));
        stHomework.setViewPager(vpHomework);
    }

    private void initTabs() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAG_PREFIX + i);
            if (fragment == null) {
                fragment = newTabFragment(i);
                transaction.add(R.id.fl_main_content, fragment, TAG_PREFIX + i);
            }
            transaction.hide(fragment);
            tabFragments[i] = fragment;
        }
        transaction.commitAllowingStateLoss();
    }

    private void switchTab(int checkedId) {
        int index;
        if (checkedId == R.id.rb_main_learning) {
            index = 0;
        } else if (checkedId == R.id.rb_main_exam) {
            index = 1;
        } else if (checkedId == R.id.rb_main_my) {
            index = 2;
        } else {
            index = -1;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (index < 0) {
            // 作业
            currentFragment = null;
            llHomework.setVisibility(View.VISIBLE);
        } else {
            llHomework.setVisibility(View.GONE);
            currentFragment = tabFragments[index];
            transaction.show(currentFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private Fragment newTabFragment(int index) {
        switch (index) {
            case 0:
                return new LearningCenterFragment();
            case 1:
                return new ExaminationCenterFragment();
            default:
                return new MyFragment();
        }
    }

    /** Closes the loading dialog shown while the home tab loads; the home tab calls it. */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(int code, String msg) {
        dismissLoadingDialog();
        if (msg != null && !msg.equals("")) {
            ToastUtil.show(msg);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
