/*
 * Shows course categories as tabs over a ViewPager, with one fragment per category and the no-data
 * layout as the empty case. initEventAndData sets the toolbar and the empty-state text, then asks
 * the presenter for the data using the stored access token. The presenter answers through two
 * callbacks that share state through the fields. getTypeSuccess stores the category list and
 * toggles visibility, and getCourseSuccess stores the per-category course lists and builds the
 * pages. The pages only appear if the category list arrives before the course lists.
 */
package com.brivora.student.activity.learnactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.brivora.student.adapter.pagerAdapter.IncreaseProAdapter;
import com.brivora.student.fragment.IncreaseProFragment;
import com.brivora.student.model.CourseInfoBean;
import com.brivora.student.model.CourseTypeBean;
import com.brivora.student.presenter.IncreaseProPresenter;
import com.brivora.student.presenter.contract.IncreaseProContact;
import com.brivora.student.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class IncreaseProjectActivity extends BaseActivity<IncreaseProPresenter> implements IncreaseProContact.View {

    @BindView(R.id.mtb_increase)
    MyToolBar mtbIncrease;
    @BindView(R.id.stl_class)
    SlidingTabLayout stlClass;
    @BindView(R.id.vp_increase)
    ViewPager vpIncrease;

    @BindView(R.id.no_data)
    RelativeLayout noDataLayout;
    @BindView(R.id.no_data_content)
    TextView noDataContent;

    /**
     * Category list that drives the number of tabs; it starts empty and is replaced only when a
     * non-empty result arrives.
     */
    private List<CourseTypeBean> courseTypeList = new ArrayList<>();
    /**
     * Course lists matched to courseTypeList by index, so entry i belongs to category i.
     */
    private List<List<CourseInfoBean>> courseInfoBeanLists = new ArrayList<>();

    IncreaseProAdapter adapter;

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_increase_mian;
    }


    @Override
    public void initEventAndData() {
        mtbIncrease.setTitleText(R.string.increaseProject)
                .setBackFinish();
        noDataContent.setText("没有课程");
        intData();
    }


    private void intData() {
        // The stored token is sent with the "Bearer " scheme prefix.
        mPresenter.getDisplayInfo("Bearer " + SPUtil.getAccessToken(this));
    }


    /**
     * Builds one fragment per category. Fragment i gets course list i and, as an argument, the
     * type id of category i. With three categories, three fragments are added and
     * courseInfoBeanLists must hold at least three lists, or get(i) throws.
     */
    private void setDataShow() {

        for(int i = 0 ; i < courseTypeList.size() ; i++){
            IncreaseProFragment fragment = new IncreaseProFragment();
            fragment.setDataList(courseInfoBeanLists.get(i));
            Bundle bundle = new Bundle();
            bundle.putString("INCREASE_COURSE_TYPE_ID", courseTypeList.get(i).getTypeId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // The adapter gets the same fragment and category lists, so the pages and tab titles line
        // up by index; the tab layout then reads its tabs from the pager.
        adapter = new IncreaseProAdapter(getSupportFragmentManager(),fragments,courseTypeList);
        vpIncrease.setAdapter(adapter);
        stlClass.setViewPager(vpIncrease);


    }

    @Override
    public void showError(int errorCode, String msg) {
        // A null or empty message shows nothing; any other message is shown as a toast.
        if(msg != null && !msg.equals("")){
            ToastUtil.show(msg);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens right after super.onCreate; the annotated views must already be in the
        // window, or the required lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    public void getTypeSuccess(List<CourseTypeBean> result) {

        // For a null or empty result, only the empty state is shown and courseTypeList keeps its
        // earlier value. With the initial empty list, setDataShow later creates no fragments.
        if(result != null && result.size() != 0){
            noDataLayout.setVisibility(View.GONE);
            stlClass.setVisibility(View.VISIBLE);
            vpIncrease.setVisibility(View.VISIBLE);

            courseTypeList = result;
        }else {
            noDataLayout.setVisibility(View.VISIBLE);
            stlClass.setVisibility(View.GONE);
            vpIncrease.setVisibility(View.GONE);
        }




    }

    @Override
    public void getCourseSuccess(List<List<CourseInfoBean>> result) {

        // The lists are stored as they come; setDataShow pairs them with whatever courseTypeList
        // holds at this moment.
        courseInfoBeanLists = result;

        setDataShow();
    }



}
