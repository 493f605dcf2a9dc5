/*
 * Shows the textbooks for one learning type as swipeable tabs, with one LearningBookUnitFragment
 * page per book listing its units. initEventAndData reads the type from the intent, sets up the
 * toolbar, and asks the presenter for data using the stored access token. The presenter answers
 * through bookSuccess, unitSuccess, updateUnitSuccess or showError. unitSuccess indexes the books
 * stored by bookSuccess, so it must run after it. EventBus events can close the screen, or in
 * word-remember mode request a score update whose result refreshes the visible page.
 */
package com.brivora.student.activity.learnactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.xiao.nicevideoplayer.NiceUtil;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.WordRemViewPagerAdapter;
import com.brivora.student.fragment.LearningBookUnitFragment;
import com.brivora.student.model.BookInfoBean;
import com.brivora.student.model.BookUnitBean;
import com.brivora.student.model.FinishListenSpeakBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.LearningPresenter;
import com.brivora.student.presenter.contract.LearningContact;
import com.brivora.student.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearningActivity extends BaseActivity<LearningPresenter> implements LearningContact.View {
    @BindView(R.id.learning_tool_bar)
    MyToolBar learningToolbar;
    @BindView(R.id.st_all_class)
    SlidingTabLayout stAllClass;
    @BindView(R.id.vp_all_project)
    ViewPager vpAllProject;
    @BindView(R.id.no_data)
    RelativeLayout noDataRl;
    @BindView(R.id.no_data_content)
    TextView noDataContent;

    private WordRemViewPagerAdapter remViewPagerAdapter;
    /**
     * Tab titles, one per book, built in unitSuccess as the book's press followed by its name.
     */
    private List<String> dataClass = new ArrayList<>();
    /**
     * One fragment per book, at the same index as bookInfoBeans and as the pager's pages; replaced
     * with a new list in unitSuccess.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Type used when the intent carries no extras.
     */
    private String learnType = "TYPE_WORD_REMEMBER";
    private List<BookInfoBean> bookInfoBeans = new ArrayList<>();


    @Override
    public int getLayoutId() {
        // Subscribes to EventBus; onDestroy unregisters.
        EventBus.getDefault().register(this);
        return R.layout.activity_learning;
    }

    @Override
    public void initEventAndData() {
        noDataContent.setText("当前没有教材数据");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            learnType = extras.getString("KEY_TYPE_OF_LEARNING");
        }

        // The default label shares the word-remember branch, so an unrecognised type gets the
        // word-remember title.
        switch (learnType) {
            default:
            case "TYPE_WORD_REMEMBER":
                learningToolbar.setTitleText(R.string.wordRem)
                        .setBackFinish();
                break;
            case "TYPE_LISTEN_SPEAK":
                learningToolbar.setTitleText(R.string.listenAndSpreak)
                        .setBackFinish();
                break;
            // Synchronised listen-speak mode adds a right-hand toolbar button offering a switch to
            // the other synchronised mode. The button is restyled with a background, 10dp/5dp
            // padding, white text, wrap-content height and a 10dp right margin.
            case "TYPE_SYN_TRAINING_LISTEN_SPEAK":
                learningToolbar.setRight(String.format("切换%s", getResources().getString(R.string.snMockWrite)), rightClick);
                TextView tvRight = learningToolbar.getTvRight();
                tvRight.setBackgroundResource(R.drawable.shape_kaoshi_title);
                tvRight.setPadding(NiceUtil.dp2px(mContext, 10), NiceUtil.dp2px(mContext, 5), NiceUtil.dp2px(mContext, 10), NiceUtil.dp2px(mContext, 5));
                tvRight.setTextColor(Color.WHITE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvRight.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.rightMargin = NiceUtil.dp2px(mContext, 10);
                tvRight.setLayoutParams(layoutParams);
                learningToolbar.setTitleText(R.string.snMockLis)
                        .setBackFinish();
                break;
            case "TYPE_SYN_TRAINING_READ_WRITE":
                learningToolbar.setRight(R.string.snMockLis, rightClick);
                learningToolbar.setTitleText(R.string.sntraining)
                        .setBackFinish();
                break;
        }

        // Sends the token as a Bearer value together with the type.
        mPresenter.acceptPress("Bearer " + SPUtil.getAccessToken(LearningActivity.this),
                learnType);
    }

    @Override
    public void showError(int error, String errorMsg) {
        // Only error code -1 shows a toast, and only with a non-empty message; every error
        // switches to the empty-data view.
        if (error == -1) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.show(errorMsg);
            }
        }
        noDataRl.setVisibility(View.VISIBLE);
        stAllClass.setVisibility(View.GONE);
        vpAllProject.setVisibility(View.GONE);
    }

    View.OnClickListener rightClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The button's current text decides the direction. If it offers listen-speak, switch
            // to listen-speak and offer read-write next; otherwise switch to read-write and offer
            // listen-speak.
            if (((TextView) view).getText().toString().equals("切换听说同步")) {
                learnType = "TYPE_SYN_TRAINING_LISTEN_SPEAK";
                learningToolbar.setRight(String.format("切换%s", getResources().getString(R.string.snMockWrite)), rightClick);
                learningToolbar.setTitleText(R.string.snMockLis);
            } else {
                learnType = "TYPE_SYN_TRAINING_READ_WRITE";
                learningToolbar.setRight(String.format("切换%s", getResources().getString(R.string.snMockLis)), rightClick);
                learningToolbar.setTitleText(R.string.snMockWrite);
            }
            // Every page gets the new type, but only the visible page is redrawn at once. The cast
            // holds because unitSuccess fills fragments only with LearningBookUnitFragment.
            for (int i = 0; i < fragments.size(); i++) {
                ((LearningBookUnitFragment) fragments.get(i)).setLearnType(learnType);
            }
            if (fragments.size() > 0) {
                //切换类型后，及时刷新页面
                ((LearningBookUnitFragment) fragments.get(vpAllProject.getCurrentItem())).upDataAdapter();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(FinishListenSpeakBean finishListenSpeakBean) {
        // Closes only when the event is marked finished and its flag is "finish".
        if (finishListenSpeakBean.isFinish&&finishListenSpeakBean.flag.equals("finish")) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefresh(RefreshEventBean refreshEventBean) {
        // Acts only on true events flagged "UnitList".
        if (refreshEventBean.isaBoolean()) {
            if (refreshEventBean.getFlag().equals("UnitList")) {
                //当且仅当单词学习阶段本翻页需要更新数据
                if ("TYPE_WORD_REMEMBER".equals(learnType)) {
                    // The pager's current index doubles as the index into bookInfoBeans, because
                    // pages are built one per book in the same order.
                    mPresenter.updateScore("Bearer " + SPUtil.getAccessToken(mContext),
                            bookInfoBeans.get(vpAllProject.getCurrentItem()).id);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bookSuccess(List<BookInfoBean> bookInfoBeans) {
        // Stores the list for unitSuccess and getRefresh. Whether it holds any books decides
        // between showing the tabs and showing the empty view.
        this.bookInfoBeans = bookInfoBeans;
        if (bookInfoBeans.size() > 0) {
            stAllClass.setVisibility(View.VISIBLE);
            vpAllProject.setVisibility(View.VISIBLE);
            noDataRl.setVisibility(View.GONE);
        } else {
            noDataRl.setVisibility(View.VISIBLE);
            stAllClass.setVisibility(View.GONE);
            vpAllProject.setVisibility(View.GONE);
        }
    }

    @Override
    public void unitSuccess(List<List<BookUnitBean>> bookUnitBeans) {
        // A null result shows the empty view and builds no pages.
        if (bookUnitBeans == null) {
            noDataRl.setVisibility(View.VISIBLE);
            stAllClass.setVisibility(View.GONE);
            vpAllProject.setVisibility(View.GONE);
            return;
        }

        // Entry i of bookUnitBeans must hold the units of book i, and it needs at least as many
        // entries as bookInfoBeans.
        for (int i = 0; i < bookInfoBeans.size(); i++) {
            String bookInfoName = bookInfoBeans.get(i).press + bookInfoBeans.get(i).name;
            dataClass.add(bookInfoName);
        }

        //添加每个课本中的单元数据
        fragments = new ArrayList<>();
        for (int i = 0; i < bookInfoBeans.size(); i++) {
            LearningBookUnitFragment learningBookUnitFragment = new LearningBookUnitFragment();
            learningBookUnitFragment.setData(bookUnitBeans.get(i));
            Bundle bundle = new Bundle();
            // Each page receives the learning type and its book id through its arguments.
            bundle.putString("KEY_TYPE_OF_LEARNING", learnType);
            bundle.putString("KEY_BOOK_ID", bookInfoBeans.get(i).id);
            learningBookUnitFragment.setArguments(bundle);
            fragments.add(learningBookUnitFragment);
        }
        onCreateViewPager(dataClass, fragments);
    }

    @Override
    public void updateUnitSuccess(List<BookUnitBean> updateUnitList) {
        //更新本次单词通关时刷新界面的数据
        ((LearningBookUnitFragment) fragments.get(vpAllProject.getCurrentItem()))
                .updateDate(updateUnitList);
    }

    public void onCreateViewPager(List<String> dataClass, List<Fragment> fragments) {
        remViewPagerAdapter = new WordRemViewPagerAdapter(this.getSupportFragmentManager(), fragments, dataClass);
        vpAllProject.setAdapter(remViewPagerAdapter);
        stAllClass.setViewPager(vpAllProject);
        // Keeps one page on each side of the current one alive.
        vpAllProject.setOffscreenPageLimit(1);
    }
}
