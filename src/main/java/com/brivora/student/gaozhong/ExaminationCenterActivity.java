/*
 * Hosts an exam-center screen with three tabbed pages: unit tests, stage tests and comprehensive
 * mocks. The bar title reflects the 'type' intent extra. On start it asks the presenter for the
 * exam list, passing a bearer token and the type; the presenter's getExamSuccess callback then
 * gives each page its own list. EventBus refresh events flagged 'mySelf' or 'examFinish' send the
 * same request again, so the pages reload after changes made elsewhere. The activity registers
 * with EventBus in getLayoutId and unregisters in onDestroy.
 */
package com.brivora.student.gaozhong;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.ExamViewpagerAdapter;
import com.brivora.student.fragment.ExamIOneFragment;
import com.brivora.student.fragment.ExamThreeFragment;
import com.brivora.student.fragment.ExamTowFragment;
import com.brivora.student.model.ExamCenterFragmentData;
import com.brivora.student.model.eventBusbean.ExamRefreshBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.ExamCenterFragmentPresenter;
import com.brivora.student.presenter.contract.ExamCenterFragmentContact;
import com.brivora.student.readWriteExercise.CommonPopupWindow;
import com.brivora.student.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试中心
 */
public class ExaminationCenterActivity extends BaseActivity<ExamCenterFragmentPresenter> implements ExamCenterFragmentContact.View{

    @BindView(R.id.st_exam)
    SlidingTabLayout stExam;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    private List<Fragment> fragments;
    private List<String> titleString;
    private ExamIOneFragment oneFragment;
    private ExamTowFragment towFragment;
    private ExamThreeFragment threeFragment;
    @BindView(R.id.rl_none_number)
    RelativeLayout rlNoneNumber;
    @BindView(R.id.mtb_exam_bar_type)
    TextView mtbExamBarType;
    @BindView(R.id.ic_fanhui)
    ImageView icFanhui;
    private String type = "0";
    Unbinder unbinder;

    private LinearLayout tv_tingshuo;
    private LinearLayout tv_tingli;
    private LinearLayout tv_duxie;
    private CommonPopupWindow window;


    @Override
    public int getLayoutId() {
        // Registration is tied to each getLayoutId call, and EventBus throws if the same object is
        // registered twice. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_exam_fragment2;
    }



    @Override
    public void initEventAndData() {
        // The type extra selects the title text. '0' means listening-speaking mock, '1'
        // reading-writing mock and '2' listening-speaking extension. Any other value leaves the
        // title as the layout sets it, and the same value is sent to the presenter and to each
        // page.
        type = getIntent().getStringExtra("type");
        if ("0".equals(type)) {
            mtbExamBarType.setText("听说模拟");
        } else if ("1".equals(type)) {
            mtbExamBarType.setText("读写模拟");
        } else if ("2".equals(type)) {
            mtbExamBarType.setText("听说拓展");
        }
        // The result of this request is applied in getExamSuccess, which writes to the three
        // fragment fields created just below.
        mPresenter.getExamList("Bearer " + SPUtil.getAccessToken(mContext), type);
        oneFragment = new ExamIOneFragment();
        towFragment = new ExamTowFragment();
        threeFragment = new ExamThreeFragment();
        fragments = new ArrayList<>();
        fragments.add(oneFragment);
        fragments.add(towFragment);
        fragments.add(threeFragment);
        //设置viewpager内容
        titleString = new ArrayList<>();
        titleString.add("单元测试");
        titleString.add("阶段测试");
        titleString.add("综合模拟");
        ExamViewpagerAdapter examViewpagerAdapter = new ExamViewpagerAdapter(getSupportFragmentManager(), fragments, titleString);
        vpExam.setAdapter(examViewpagerAdapter);
        // With two offscreen pages kept, all three pages stay alive at once, so each can receive
        // its data even when it is not visible.
        vpExam.setOffscreenPageLimit(2);
        stExam.setViewPager(vpExam);
    }


    @OnClick({R.id.ic_fanhui})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ic_fanhui:
                finish();

                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefresh(RefreshEventBean bean) {
        // Only events whose boolean is true and whose flag is 'mySelf' reload. The null checks
        // skip events that arrive before initEventAndData has created the pages.
        if (bean.isaBoolean() && bean.getFlag().equals("mySelf")) {
            if (oneFragment == null || towFragment == null || threeFragment == null)
                return;
            mPresenter.getExamList("Bearer " + SPUtil.getAccessToken(mContext), type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExamRefreshBean(ExamRefreshBean bean) {
        if (bean.isaBoolean() && bean.getFlag().equals("examFinish")) {
            // Same reload as for RefreshEventBean, but triggered by an exam-finish event with the
            // 'examFinish' flag.
            if (oneFragment == null || towFragment == null || threeFragment == null)
                return;
            mPresenter.getExamList("Bearer " + SPUtil.getAccessToken(mContext), type);
        }
    }

    @Override
    public void showError(int errorType, String errorMsg) {
        if (errorMsg != null && !errorMsg.equals(""))
            ToastUtil.show(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getExamSuccess(ExamCenterFragmentData examCenterFragmentData) {

        // Each page gets its own list from the response plus the screen type: the unit list goes
        // to the first tab, the section list to the second and the sum list to the third.
        oneFragment.setData(examCenterFragmentData.examListBeanListUnit, type);
        //阶段测试
        towFragment.setData(examCenterFragmentData.examListBeanListSection, type);

        //综合模拟
        threeFragment.setData(examCenterFragmentData.examListBeanListSum, type);

    }
}
