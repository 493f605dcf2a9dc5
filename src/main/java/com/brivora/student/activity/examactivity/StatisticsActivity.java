/*
 * Shows a student's past score for one unit or mock exam, and lists that exam's modules with the
 * history records under each. initEventAndData reads the launch extras, fills the header and asks
 * the presenter for the module list. typeSuccess stores the modules and then asks for the history
 * records. Success groups those records by module and hands the result to the list adapter. The
 * callbacks must arrive in that order, because Success matches records only against modules
 * already held in allTypeQuestion, and the flag, classtype and examType extras together pick which
 * presenter request is sent.
 */
package com.brivora.student.activity.examactivity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.NetWorkUtils;
import com.circle.common.view.LoadingDialog;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.adapter.StatisticsAdapter;
import com.brivora.student.adapter.statistics.StatisticsTestAdapter;
import com.brivora.student.model.HistroyBody;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.allListenAndWirte.AllListenAndWirteBean;
import com.brivora.student.model.questionModel.QuestionTypeFiveModel;
import com.brivora.student.model.questionModel.QuestionTypeFourModel;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.model.questionModel.QuestionTypeThreeModel;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.presenter.StatisticsPresenter;
import com.brivora.student.presenter.contract.StatisticsContract;
import com.brivora.student.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of StatisticsContract: the presenter reports the module list through typeSuccess, the
 * history records through Success and failures through showError.
 */
public class StatisticsActivity extends BaseActivity<StatisticsPresenter> implements StatisticsContract.View{

    @BindView(R.id.chengji_mytb)
    MyToolBar chengjiMytb;

    @BindView(R.id.diyigetext)
    TextView diyigetext;

    @BindView(R.id.diyigetext_two)
    TextView diyigetextTwo;

    @BindView(R.id.diyigetext_three)
    TextView diyigetextThree;

    @BindView(R.id.diyigetext_four)
    TextView diyigetextFour;

    @BindView(R.id.diyigetext_five)
    TextView diyigetextFive;

    @BindView(R.id.id_number_one)
    RecyclerView idNumberOne;

    @BindView(R.id.id_number_two)
    RecyclerView idNumberTwo;

    @BindView(R.id.id_number_three)
    RecyclerView idNumberThree;

    @BindView(R.id.id_number_four)
    RecyclerView idNumberFour;

    @BindView(R.id.id_number_five)
    RecyclerView idNumberFive;

    @BindView(R.id.tv_unit_title)
    TextView tvUnitTitle;

    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;

    @BindView(R.id.tv_currunt_count)
    TextView tvCurruntCount;

    @BindView(R.id.scroll_layout)
    NestedScrollView scrollLayout;
    @BindView(R.id.tv_unit_title1)
    TextView tvUnitTitle1;

    @BindView(R.id.re_test)
    RecyclerView reTest;

    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    LoadingDialog dialog;

    private StatisticsAdapter statisticsAdapter;

   /**
    * Only the value "kaoshi" is tested. It shows the class line and sends history loading to the
    * requests without "Work" in their names; any other value, including null, uses the getWork
    * requests.
    */
   private String classtype;
    private String lastScore;
    /**
     * "0" selects getSingleAllQuestionType and getAllQuestionType here, and getSingleHistroy,
     * getAllQusHistroy or their getWork forms later. Any other value selects the getWrite and
     * Read-named requests.
     */
    private String flag;
    private List<AllListenAndWirteBean> allListenAndWirteBeans = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private List<QuestionTypeOneModel> viewpagerList = new ArrayList<>();
    private List<QuestionTypeTwoModel.QuestionListBean> viewpageListT = new ArrayList<>();
    private List<QuestionTypeThreeModel.ChoiceListBean> questionTypeThreeModelList = new ArrayList<>();
    private List<QuestionTypeFourModel.ChoiceListBean> yinlist = new ArrayList<>();
    private List<QuestionTypeFourModel.ChoiceListBean> viewpageYinlist = new ArrayList<>();
    private List<QuestionTypeFiveModel> langduwenzhang = new ArrayList<>();

    /*
     *语法
     * */
    private List<GrammaticalModel.ChoiceListBean> GrammaticalModelList = new ArrayList<>();

    /**
     * Holds either the unit or the simulation id and name, depending on examType; the id is passed
     * as the exam id in every request.
     */
    private String unitAndSimId;
    private String unitAndSimName;
    private String unitId;
    private String bookId;
    private List<ClozetestModel.QuestionListBean> ClozetestModelList = new ArrayList<>();

    /*
    * 阅读1
    * */
    private List<ReadOneModel.QuestionListBean> ReadOneModelList = new ArrayList<>();

    /*
    * 阅读2
    * */
    private List<ReadTwoModel.ChoiceListBean> ReadTwoModelList = new ArrayList<>();
    private String updateDate;
    private String scoreId;
    private List<HistroyBody> againList = new ArrayList<>();
    private String classObject;
    /**
     * "1" uses the single-unit requests, while "2" and "3" both use the whole-exam requests and
     * pass their own value on. Any other value sends no request.
     */
    private String examType;

    StatisticsTestAdapter testAdapter;
    /**
     * Filled by typeSuccess. Success then sets each module's histroyBodyList in place, and this
     * same list object is handed to testAdapter.
     */
    private List<QuestionTypeBean> allTypeQuestion = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics_mian_layout;
    }

    @Override
    public void initEventAndData() {

        chengjiMytb.setBackFinish().setTitleText("历史成绩");

        // These extras are read only together, when the flag extra is present.
        if (getIntent().getStringExtra("flag") != null) {
            flag = getIntent().getStringExtra("flag");
            updateDate = getIntent().getStringExtra("updateDate");
            lastScore = getIntent().getStringExtra("lastScore");

            classObject = getIntent().getStringExtra("classObject");

            bookId = getIntent().getStringExtra("bookId");

            classtype = getIntent().getStringExtra("classtype");

        }

        if (getIntent().getStringExtra("examType") != null) {
            examType = getIntent().getStringExtra("examType");
            //类型1取单元信息，其他取模考信息
            if (examType.equals("1")) {
                unitAndSimId = getIntent().getStringExtra("unitId");
                unitAndSimName = getIntent().getStringExtra("unitName");

            } else {
                unitAndSimId = getIntent().getStringExtra("simulationId");
                unitAndSimName = getIntent().getStringExtra("simulationName");
            }
        }

        if (getIntent().getStringExtra("scoreId") != null) {
            scoreId = getIntent().getStringExtra("scoreId");
        }
        // Calling equals on the literal works even when classtype was not supplied; the class line
        // appears only for "kaoshi".
        if("kaoshi".equals(classtype)){
            tvUnitTitle1.setVisibility(View.VISIBLE);
            tvUnitTitle1.setText(String.format("%s",classObject));
        }else{
            tvUnitTitle1.setVisibility(View.GONE);
        }
        // Formatting with %s turns a missing name or score into the text null instead of throwing;
        // a lastScore of "85" shows as "85分".
        tvUnitTitle.setText(String.format("%s", unitAndSimName));
        tvCurruntCount.setText(String.format("%s分", lastScore));
        // The commit-time line is blanked when no date was passed.
        if (updateDate != null){
            tvCommitTime.setText(String.format("提交时间:%s", updateDate));
        }else{
            tvCommitTime.setText("");
        }

        // Requests the module list; its reply arrives in typeSuccess, which then starts the
        // history request. For example, flag "0" with examType "2" calls getAllQuestionType with
        // the "Bearer " plus access token, "2", the exam id and bookId.
        if (flag.equals("0")) {
            if (examType != null) {
                switch (examType) {
                    case "1":
                        mPresenter.getSingleAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "1", unitAndSimId, bookId);
                        break;
                    case "2":
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "2", unitAndSimId, bookId);
                        break;
                    case "3":
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "3", unitAndSimId, bookId);
                        break;
                }
            }
        } else {
            if (examType != null) {
                switch (examType) {
                    case "1":
                        mPresenter.getWriteSingQuestionType("Bearer " + SPUtil.getAccessToken(this), "1", unitAndSimId, bookId);
                        break;
                    case "2":
                        mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "2", unitAndSimId, bookId);
                        break;
                    case "3":
                        mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "3", unitAndSimId, bookId);
                        break;
                }
            }
        }
        //試題类型数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            // With vertical scrolling turned off, the module list never scrolls on its own, and
            // only its container's scrolling moves it.
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        };

        reTest.setLayoutManager(layoutManager);
        // The adapter starts empty and receives its data only when Success calls setHistroyBodies.
        testAdapter = new StatisticsTestAdapter(this);
        reTest.setAdapter(testAdapter);

        // This check runs after the requests above were already sent. It only swaps the content
        // for the 网络已断开 (network disconnected) message and does not stop them.
        if (!NetWorkUtils.isNetConnected(mContext)) {
            noData.setVisibility(View.VISIBLE);
            scrollLayout.setVisibility(View.GONE);
            noDataContent.setText("网络已断开");

        }


    }

/*
* 历史成绩数据
* */
    @Override
    public void Success(List<HistroyBody> data) {

        // Gives each module a fresh list of the records whose moduleId equals its own, checking
        // every record against every module. For example, modules [A, B] and records with
        // moduleIds [A, B, A, C] give A two records and B one, and the C record is dropped. A
        // module with no match gets an empty list, not null.
        for (int i = 0; i < allTypeQuestion.size(); i++) {

            List<HistroyBody> list = new ArrayList<>();

            for (int j = 0; j < data.size(); j++) {
                HistroyBody histroyBody = data.get(j);
                if (allTypeQuestion.get(i).moduleId.equals(histroyBody.moduleId)) {
                    list.add(histroyBody);
                }
            }

            // This replaces any earlier list, so a repeated call regroups the records rather than
            // appending to them.
            allTypeQuestion.get(i).histroyBodyList = list;

        }
        //通知数据填充完成
        testAdapter.setHistroyBodies(bookId, classtype, flag, unitAndSimId, unitAndSimName, examType, scoreId, allTypeQuestion);

    }

    /*
    * 模块数据
    * */
    @Override
    public void typeSuccess(List<QuestionTypeBean> list) {
        // Modules are appended, not replaced. An empty reply leaves the list as it was, and
        // history is still requested.
        if (list.size() > 0) {
            allTypeQuestion.addAll(list);
        }


        //根据模块展开历史记录
        if ("kaoshi".equals(classtype)) {
            // Picks one of eight history requests, chosen in turn by classtype ("kaoshi" or not),
            // flag ("0" or not) and examType ("1" for a single unit, "2" or "3" for a whole exam).
            // Each reply comes back through Success.
            if (flag.equals("0")) {
                switch (examType) {
                    case "1":
                        mPresenter.getSingleHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);
                        break;
                    case "2":
                        mPresenter.getAllQusHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);
                        break;
                    case "3":
                        mPresenter.getAllQusHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);

                        break;
                }
            } else {
                switch (examType) {
                    case "1":
                        mPresenter.getReadSingleHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);
                        break;
                    case "2":
                        mPresenter.getReadAllQusHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);

                        break;
                    case "3":
                        mPresenter.getReadAllQusHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);
                        break;

                }


            }
        } else {
            // Makes the same choice for any classtype other than "kaoshi", using the getWork
            // request family.
            if (flag.equals("0")) {
                switch (examType) {
                    case "1":
                        mPresenter.getWorkSingleHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);
                        break;
                    case "2":
                        mPresenter.getWorkAllQusHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);
                        break;
                    case "3":
                        mPresenter.getWorkAllQusHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);
                        break;
                }
            } else {
                switch (examType) {
                    case "1":
                        mPresenter.getWorkReadSingleHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);
                        break;
                    case "2":
                        mPresenter.getWorkReadAllQusHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);
                        break;
                    case "3":
                        mPresenter.getWorkReadAllQusHistroy("Bearer " + SPUtil.getAccessToken(this), unitAndSimId, examType, scoreId, bookId);
                        break;
                }
            }
        }
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
