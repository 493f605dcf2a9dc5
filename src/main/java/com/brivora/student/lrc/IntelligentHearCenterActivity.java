/*
 * Fetches listening categories through the presenter and shows one tab and pager page per
 * category, or a no-data panel when none arrive. initEventAndData sets the toolbar and empty-state
 * text, then asks the presenter for data using a Bearer string built from the stored access token.
 * The presenter later calls getIHCSuccess or showError. Each category becomes an
 * IntelligentHearCenterFragment carrying its id, and its name becomes a tab title. Both lists are
 * filled in the same order, so tab i labels page i.
 */
package com.brivora.student.lrc;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.brivora.student.R;
import com.brivora.student.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class IntelligentHearCenterActivity extends BaseActivity<IntelligentHearCenterPresenter> implements IntelligentHearConteract.View {
    @BindView(R.id.mtb_work_rem)
    MyToolBar mtbWorkRem;
    /**
     * Holds the last non-empty category list received.
     */
    private List<IntelligentHearCenterModel> iHCModels;
    @BindView(R.id.st_all_class)
    SlidingTabLayout stAllClass;
    @BindView(R.id.vp_all_project)
    ViewPager vpAllProject;
    @BindView(R.id.no_data)
    RelativeLayout noDataLayout; 
    @BindView(R.id.no_data_content)
    TextView noDataContent; 

    //标题
    private List<String> titleList;
    //fragment
    private List<IntelligentHearCenterFragment> iHCFragments;
    //adapter
    private IntelligentHearCenterAdapter iHCAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initEventAndData() {
        mtbWorkRem.setTitleText("智能听力").setBackFinish();
        noDataContent.setText("暂无听力数据");
        // The stored token gets the "Bearer " prefix here, and the whole string is what the
        // presenter passes on as accessToken.
        mPresenter.acceptIHC("Bearer " + SPUtil.getAccessToken(IntelligentHearCenterActivity.this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_hear_center;
    }

    @Override
    public void getIHCSuccess(List<IntelligentHearCenterModel> iHCModels) {
        // A null list and an empty list are treated alike: the tabs and pager are hidden and the
        // no-data layout is shown.
        if (iHCModels != null && iHCModels.size() != 0) {
            this.iHCModels = iHCModels;
            iHCFragments = new ArrayList<>();
            titleList = new ArrayList<>();
            //分别遍历结构获取list
            IntelligentHearCenterFragment intelligentHearCenterFragment = null;
            for (IntelligentHearCenterModel iHCModel : this.iHCModels) {
                intelligentHearCenterFragment = new IntelligentHearCenterFragment();

                Bundle bundle = new Bundle();
                // The category id goes under "typeId", where the page's fragment reads it when it
                // starts loading.
                bundle.putSerializable("typeId", iHCModel.getId());
                intelligentHearCenterFragment.setArguments(bundle);

                iHCFragments.add(intelligentHearCenterFragment);
                titleList.add(iHCModel.getName());
            }
            onCreateViewPager(iHCFragments);
        } else {
            stAllClass.setVisibility(View.GONE);
            vpAllProject.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each page's fragment loads its own category items, so this callback is left empty here.
     */
    @Override
    public void getIHCDetailSuccess(List<IntelligentHearModel> iHCDModels) {
    }

    @Override
    public void showError(int errorCode, String msg) {
        // A null or empty message shows nothing; errors from the presenter always carry a fixed
        // message.
        if (msg != null && !msg.equals("")){
            ToastUtil.show(msg);
        }
    }

    private void onCreateViewPager(List<IntelligentHearCenterFragment> fragments) {
        Log.e("", "onCreateViewPager: " + fragments.size());
        // setViewPager comes after setAdapter, so the tab strip sees the pages and their titles.
        iHCAdapter = new IntelligentHearCenterAdapter(getSupportFragmentManager(), fragments, titleList);
        vpAllProject.setAdapter(iHCAdapter);
        stAllClass.setViewPager(vpAllProject);
    }
}
