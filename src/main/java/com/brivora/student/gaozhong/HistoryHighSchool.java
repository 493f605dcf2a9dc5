/*
 * Shows the answers from a past attempt as pages in a ViewPager, with one fragment per matched
 * question. Loading happens in a chain. initEventAndData reads the intent and asks for the
 * question types. typeSuccess stores them and requests the history, choosing the homework or
 * normal request by the homework flag. getHistory pairs each type with history entries of the same
 * mdlType and builds the pages and titles from them. The order of the type list sets the page
 * order, and a type that matches several entries produces several pages. Selecting a page calls
 * stop() on the page being left.
 */
package com.brivora.student.gaozhong;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.SPCommon;
import com.circle.common.view.MyToolBar;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.gaozhong.adapter.HistoryHighFragmnetAdapter;
import com.brivora.student.gaozhong.fragment.ImitateFragmnet;
import com.brivora.student.gaozhong.fragment.RoleFragmeng;
import com.brivora.student.gaozhong.fragment.StoryFragmnet;
import com.brivora.student.gaozhong.gaozhong.CosPlayData;
import com.brivora.student.gaozhong.gaozhong.MoFangLangDuData;
import com.brivora.student.gaozhong.gaozhong.RetellingData;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryHighSchool extends BaseActivity<HighResultPresenter> implements HighResultContact.View {

    @BindView(R.id.high_tobar)
    MyToolBar highTobar;
    @BindView(R.id.high_viewpager)
    ViewPager highViewpager;
    HistoryHighFragmnetAdapter highFragmnetAdapter;
    /**
     * Holds the pager's pages. Every getHistory call builds this list again, and it is indexed by
     * onPageSelected.
     */
    private List<Fragment> iFragmnet;
    private List<String> stringName;
    /**
     * Page titles, filled in step with iFragmnet so that index i names page i; each matched branch
     * adds exactly one of each.
     */
    private List<String> title;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    /**
     * Sent as the scoreId argument of getHistoryList; stays "" when the intent has no
     * scoreId.
     */
    private String scoreId = "";
    /**
     * Set by typeSuccess; while it is null, getHistory builds no pages.
     */
    private List<QuestionTypeBean> typeBeanList;
    /**
     * Makes typeSuccess call getHomeworkHistoryList instead of getHistoryList. It is read from the
     * intent only when examType is present.
     */
    private boolean isHomework;
    private String homeworkId;
    private String unitName="";
    private String unitId="";
    private String  examPaperId="";

    private String simulationName ="";
    /**
     * Sent as the presenter's simulationId. It comes from SPCommon storage rather than the intent,
     * and only when examType is not "1".
     */
    private String simulationId = "";
    private String bookId = "";
    private String classObject = "";
    private String examType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_high_school;
    }

    @Override
    public void initEventAndData() {
        // The page to open after the history loads; getHistory applies it at the end.
        position = getIntent().getIntExtra("position", 0);
        if (getIntent().getStringExtra("scoreId")!=null){
            scoreId = getIntent().getStringExtra("scoreId");
        }
        // Without examType every id stays "", so the presenter's "1" check sends each request down
        // its other branch with empty ids.
        if (getIntent().getStringExtra("examType")!=null) {
            examType = getIntent().getStringExtra("examType");
            // "1" selects the unit path, where unitId fills both unitId and examPaperId and
            // simulationId stays "". Any other value reads simulationName and the stored
            // simulationId instead.
            if (examType.equals("1")){
                unitName = getIntent().getStringExtra("unitName");
                unitId = getIntent().getStringExtra("unitId");
                examPaperId =  getIntent().getStringExtra("unitId");
            }else {
                simulationName  = getIntent().getStringExtra("simulationName");
                simulationId =  SPCommon.getString("simulationId", "");
            }
            bookId = getIntent().getStringExtra("bookId");
            classObject = getIntent().getStringExtra("classObject");
            isHomework = getIntent().getBooleanExtra("homework", false);
            homeworkId = getIntent().getStringExtra("homeworkId");

        }
        // Starts the chain; typeSuccess sends the history request, so the types are always
        // requested first.
        mPresenter.getListenAllQuestionType(examType,simulationId,unitId,bookId);
        initView();
    }

    /**
     * Index of the page shown before the latest selection, so onPageSelected knows which fragment
     * to stop.
     */
    private int oldPosition =0;
    private void initView() {
        highTobar.setBackFinish();
        highFragmnetAdapter = new HistoryHighFragmnetAdapter(getSupportFragmentManager());
        highViewpager.setAdapter(highFragmnetAdapter);
        highViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // title and iFragmnet come from the same getHistory call, so a valid pager
                // position is valid in both.
                highTobar.setTitleText(title.get(position));
                    // Takes the page being left, not the new one; only these three fragment types
                    // are told to stop.
                    Fragment fragment = iFragmnet.get(oldPosition);
                    if (fragment instanceof ImitateFragmnet) {
                        ((ImitateFragmnet) fragment).stop();
                    }
                    if (fragment instanceof StoryFragmnet) {
                        ((StoryFragmnet) fragment).stop();
                    }
                    if (fragment instanceof RoleFragmeng) {
                        ((RoleFragmeng) fragment).stop();
                    }
                // Recorded after the stop so the next selection stops this page.
                oldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private int position =0;
    @Override
    public void getHistory(List<AllQuestionModel> model) {
        // A null list and an empty list both show the no-data panel and hide the pager. An empty
        // list then sets an empty fragment list on the adapter, but a null list skips
        // setFragments, so the adapter keeps its old pages.
        if (model== null){
            noDataContent.setText("暂无数据");
            noDataContent.setVisibility(View.VISIBLE);
            noData.setVisibility(View.VISIBLE);
            highViewpager.setVisibility(View.GONE);
        }else if(model.size()<1){
            noDataContent.setText("暂无数据");
            noDataContent.setVisibility(View.VISIBLE);
            noData.setVisibility(View.VISIBLE);
            highViewpager.setVisibility(View.GONE);
        }
        else {
            noDataContent.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            highViewpager.setVisibility(View.VISIBLE);

        }
        iFragmnet = new ArrayList<>();
        stringName = new ArrayList<>();
        title = new ArrayList<>();
        Gson gson = new Gson();
        String jsonContent;
        if (typeBeanList!=null){
            if (model!=null){
                for (int i = 0; i < typeBeanList.size(); i++) {
                    QuestionTypeBean bean = typeBeanList.get(i);
                    for (int j = 0; j < model.size(); j++) {
                        AllQuestionModel allQuestionModel = model.get(j);
                        // An entry's mdlType must not be null, or this call throws. A null mdlType
                        // on the type side simply never matches.
                        if (allQuestionModel.mdlType.equals(bean.mdlType)){
                            // An entry with no historyId takes its JSON from score, and an entry
                            // with a historyId takes it from content. Both are parsed the same way
                            // below.
                            if (TextUtils.isEmpty(allQuestionModel.historyId)){
                                jsonContent = allQuestionModel.score;
                            }else {
                                jsonContent = allQuestionModel.content;
                            }
                            // questionType picks the page type. "1" gives ImitateFragmnet with
                            // MoFangLangDuData, "2" gives RoleFragmeng with CosPlayData, and "3"
                            // gives StoryFragmnet with RetellingData. Any other value adds neither
                            // a page nor a title.
                            if ("1".equals(allQuestionModel.questionType)){
                                title.add(allQuestionModel.mdlName);
                                Bundle bundle = new Bundle();
                                MoFangLangDuData data = gson.fromJson(jsonContent, MoFangLangDuData.class);
                                bundle.putSerializable("bean",data);
                                // ""+ turns totalScore into text, so 20 becomes "20". All three
                                // page types get the same keys: bean, totalScore and average.
                                bundle.putString("totalScore",""+bean.totalScore);
                                bundle.putString("average",bean.average);
                                ImitateFragmnet imitateFragmnet = ImitateFragmnet.newInstance(bundle);
                                iFragmnet.add(imitateFragmnet);

                            }else if ("2".equals(allQuestionModel.questionType)){
                                Bundle bundle = new Bundle();
                                CosPlayData data = gson.fromJson(jsonContent, CosPlayData.class);
                                bundle.putSerializable("bean",data);
                                bundle.putString("totalScore",""+bean.totalScore);
                                bundle.putString("average",bean.average);
                                RoleFragmeng roleFragmeng = RoleFragmeng.newInstance(bundle);
                                title.add(allQuestionModel.mdlName);
                                iFragmnet.add(roleFragmeng);
                            }else if ("3".equals(allQuestionModel.questionType)){
                                title.add(allQuestionModel.mdlName);
                                Bundle bundle = new Bundle();
                                RetellingData data = gson.fromJson(jsonContent, RetellingData.class);
                                bundle.putString("totalScore",""+bean.totalScore);
                                bundle.putString("average",bean.average);
                                bundle.putSerializable("bean",data);
                                StoryFragmnet storyFragmnet = StoryFragmnet.newInstance(bundle);
                                iFragmnet.add(storyFragmnet);
                            }


                        }
                    }
                }
                // Runs only when both the types and the history are non-null, so the pages are
                // replaced as one set.
                highFragmnetAdapter.setFragments(iFragmnet);
                // an empty history leaves no titles to show
                if (highViewpager.getCurrentItem() < title.size()) {
                    highTobar.setTitleText(title.get(highViewpager.getCurrentItem()));
                }
                // The title above was set before this move. If the page changes, onPageSelected
                // updates it, and ViewPager limits a too-large position to the last page.
                highViewpager.setCurrentItem(position);
            }
        }
    }

    @Override
    public void typeSuccess(List<QuestionTypeBean> bean) {

        // Sends the history request before typeBeanList is assigned. A null type list keeps
        // whatever list was stored earlier.
        if (isHomework){
            mPresenter.getHomeworkHistoryList(examType,simulationId,unitId,bookId,homeworkId);
        }else {
            mPresenter.getHistoryList(examType,simulationId,unitId,bookId,scoreId);
        }
        if (bean!= null){
            typeBeanList = bean;
        }
    }

    /**
     * Errors are ignored here, so a failed request leaves the screen as it was.
     */
    @Override
    public void showError(int errorCode, String msg) {

    }
}
