/*
 * Shows reading material as tabs, one tab and fragment per category returned by the presenter.
 * initEventAndData starts the request and then checks connectivity. The presenter reports results
 * through ReadAr, which either shows the empty state or builds the pager. Tab titles and fragments
 * are built as two lists in the same order, so the tab at index i shows the fragment for model i.
 */
package com.brivora.student.activity.learnactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.NetWorkUtils;
import com.circle.common.view.MyToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.IntelligentPagerAdapter;
import com.brivora.student.fragment.IntellReadFragment;
import com.brivora.student.model.ReadModel;
import com.brivora.student.presenter.IntelligentReadPresenter;
import com.brivora.student.presenter.contract.IntelligentReadContract;
import com.brivora.student.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class IntelligentReadActivity extends BaseActivity<IntelligentReadPresenter> implements IntelligentReadContract.View {

    @BindView(R.id.mtb_increase)
    MyToolBar mtbIncrease;
    @BindView(R.id.stl_class)
    SlidingTabLayout stlClass;
    @BindView(R.id.vp_increase)
    ViewPager vpIncrease;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noDataLayout;
    /**
     * Tab titles, each taken from a model's type.
     */
    private List<String> iDataClass;
    /**
     * One fragment per model, at the same index as its title in iDataClass.
     */
    private List<Fragment> iFragments;
    private IntelligentPagerAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_read_main;
    }


    @Override
    public void initEventAndData() {
        mtbIncrease.setTitleText(R.string.intelread).setBackFinish();
        // Sets the default empty-state text ("暂无阅读数据").
        noDataContent.setText("暂无阅读数据");
        // The request starts before the network check. When offline, the check shows the empty
        // panel with a disconnection message ("网络已断开").
        mPresenter.getReadArticle("Bearer " + SPUtil.getAccessToken(mContext));
        getIsNetwork();
    }

    private void getIsNetwork() {
        //判断网络连接情况
        if (!NetWorkUtils.isNetConnected(mContext)) {
            noDataLayout.setVisibility(View.VISIBLE);
            vpIncrease.setVisibility(View.GONE);
            stlClass.setVisibility(View.GONE);
            noDataContent.setText("网络已断开");
        }
    }

    @Override
    public void ReadAr(List<ReadModel> readModels) {

        // Null and empty results both hide the pager and tabs and show the empty panel.
        if (readModels == null || readModels.size() == 0) {
            vpIncrease.setVisibility(View.GONE);
            stlClass.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            vpIncrease.setVisibility(View.VISIBLE);
            stlClass.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            iDataClass = new ArrayList<>();
            for (int i = 0; i < readModels.size(); i++) {
                iDataClass.add(readModels.get(i).type);
            }

            iFragments = new ArrayList<>();
            for (int i = 0; i < readModels.size(); i++) {
                IntellReadFragment intellReadFragment = new IntellReadFragment();
                Bundle dataclass = new Bundle();
                // Each fragment receives its model's datumCategory under "typeId". For example,
                // two models yield two tabs whose fragments get the first and second model's
                // category.
                dataclass.putString("typeId", readModels.get(i).datumCategory);//传递分类
                intellReadFragment.setArguments(dataclass);
                iFragments.add(intellReadFragment);
            }

            // The tab layout is linked after the adapter is set, so it reads titles from the
            // filled pager.
            pagerAdapter = new IntelligentPagerAdapter(getSupportFragmentManager(), iFragments, iDataClass);
            vpIncrease.setAdapter(pagerAdapter);
            stlClass.setViewPager(vpIncrease);
        }
    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
