/*
 * Hosts an error book with two tabbed pages, wrong questions and wrong words, and keeps the filter
 * choices for the question page. initData builds both fragments and the pager that the sliding
 * tabs follow. The toolbar's filter button appears only on the first page and opens
 * ErrorBookscreenActivity with the current filter values. That screen's result comes back through
 * onActivityResult, which turns the chosen time option into a start and end date and asks the
 * question fragment to reload with them. The filter strings stay in fields, so reopening the
 * filter screen shows the last choice.
 */
package com.brivora.student.activity.learnactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.ErrorBookAdapter;
import com.brivora.student.fragment.errorbook.ErrorQuestionFragment;
import com.brivora.student.fragment.errorbook.ErrorWordFragment;
import com.brivora.student.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ErrorBookActivity extends BaseActivity {


    @BindView(R.id.tb_error_book)
    MyToolBar tbErrorBook;
    @BindView(R.id.stl_error_book)
    SlidingTabLayout stlErrorBook;
    @BindView(R.id.vp_error_book)
    ViewPager vpErrorBook;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    private ErrorQuestionFragment errorQuestionFragment;
    private ErrorWordFragment errorWordFragment;
    /**
     * Request code that onActivityResult matches to recognise a result coming from the filter
     * screen.
     */
    private int requestSaicuan = 8532;
    /**
     * Index of the page last selected; 0 is the wrong-question page.
     */
    private int currentItem = 0;
    /**
     * Formats the range limits as a four-digit year, month and day joined by hyphens before they
     * go to the question fragment.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    public int getLayoutId() {
        return R.layout.activity_error_book;
    }

    @Override
    public void initEventAndData() {
        tbErrorBook.setTitleText("错题本").setBackFinish();
        // The same listener is attached again in onPageSelected when the user returns to page 0,
        // so any change here must be made there too.
        tbErrorBook.setRight("筛选", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("questionParent",questionParent);
                bundle.putString("questionType",questionType);
                bundle.putString("time",time);
                startActivityForResult(ErrorBookscreenActivity.class, bundle , requestSaicuan);
            }
        }).setRightDrawable(getResources().getDrawable(R.drawable.ic_filter_condition));
        initData();

    }

    private void initData() {
        // The order in fragments and titles must match. Index 0 is the question page that the
        // filter applies to, and index 1 is the word page.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        errorQuestionFragment = new ErrorQuestionFragment();
        errorWordFragment = new ErrorWordFragment();
        fragments.add(errorQuestionFragment);
        fragments.add(errorWordFragment);
        titles.add("错题");
        titles.add("错词");
        ErrorBookAdapter errorBookAdapter = new ErrorBookAdapter(getSupportFragmentManager(), fragments, titles);
        vpErrorBook.setAdapter(errorBookAdapter);
        // The tabs are tied to the pager only after its adapter is set, so they can take their
        // titles from it.
        stlErrorBook.setViewPager(vpErrorBook);
        vpErrorBook.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentItem = i;
                // Page 0 gets the filter button back with the same bundle of current filter
                // values.
                if (currentItem == 0){
                    tbErrorBook.setRight("筛选", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("questionParent",questionParent);
                            bundle.putString("questionType",questionType);
                            bundle.putString("time",time);
                            startActivityForResult(ErrorBookscreenActivity.class, bundle , requestSaicuan);
                        }
                    }).setRightDrawable(getResources().getDrawable(R.drawable.ic_filter_condition));
                }else {
                    // Leaving the first page clears the right-side text, listener and icon, so
                    // filtering is offered only for wrong questions.
                    tbErrorBook.setRight("", null).setRightDrawable(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void showError(int errorCode, String msg) {

    }
    /**
     * Current filter values, empty until the filter screen returns a result. They are sent back to
     * that screen each time it opens.
     */
    private String questionParent = "";
    private String questionType = "";
    private String time = "";
    /**
     * Date range derived from time in onActivityResult; both are empty when no range applies.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * fragment 处理筛选 传回来的筛选数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the word fragment first, whatever its request or result code, so
        // that fragment can handle results for requests it started itself.
        errorWordFragment.onActivityResult(requestCode,resultCode,data);
        if (resultCode == RESULT_OK) {
            if (requestCode == requestSaicuan) {
                questionParent = data.getStringExtra("questionParent");
                questionType = data.getStringExtra("questionType");
                time = data.getStringExtra("time");
                 // time selects the range. "1" uses DateUtils' begin and end of week, "2" of month
                 // and "3" of year, and any other value clears both dates. For example, time "2"
                 // sets startDate and endDate to the formatted getBeginDayOfMonth and
                 // getEndDayOfMonth values.
                 if (time.equals("1")){
                    startDate = dateFormat.format(DateUtils.getBeginDayOfWeek());
                    endDate =dateFormat.format(DateUtils.getEndDayOfWeek());
                }else if (time.equals("2")){
                    startDate = dateFormat.format(DateUtils.getBeginDayOfMonth());
                    endDate =dateFormat.format(DateUtils.getEndDayOfMonth());
                }else if (time.equals("3")){
                     startDate = dateFormat.format(DateUtils.getBeginDayOfYear());
                     endDate =dateFormat.format(DateUtils.getEndDayOfYear());
                }else {
                    startDate = "";
                    endDate = "";
                }
                // Only the question fragment is reloaded; the word page is not filtered.
                errorQuestionFragment.refreshData(startDate,endDate,questionParent,questionType);
            }
        }
    }
}
