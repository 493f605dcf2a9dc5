/*
 * Shows a high-school exam result: a total score, a star rating, and one row per question type
 * whose tap opens HistoryHighSchool for that row. Intent extras pick either a unit exam (examType
 * '1') or a simulation, whose id comes from shared preferences. Loading runs in two steps. The
 * presenter first returns the question types to typeSuccess, which sums their maximum scores and
 * requests the history. The history then reaches getHistory, which matches it against those types
 * to compute the score and the star mark.
 */
package com.brivora.student.gaozhong;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.circle.common.base.BaseActivity;
import com.circle.common.util.SPCommon;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.gaozhong.adapter.HighResultAdapter;
import com.brivora.student.gaozhong.gaozhong.CosPlayData;
import com.brivora.student.gaozhong.gaozhong.MoFangLangDuData;
import com.brivora.student.gaozhong.gaozhong.RetellingData;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.util.MusicUtils;
import com.brivora.student.view.StarBar;

import java.util.ArrayList;
import java.util.List;

public class HighResultActivity extends BaseActivity<HighResultPresenter> implements HighResultContact.View {


    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.toolBar)
    RelativeLayout toolBar;


    @BindView(R.id.result_stars_high)
    StarBar resultStarsHigh;
    @BindView(R.id.result_high_score)
    TextView resultHighScore;
    @BindView(R.id.result_high_recyc)
    RecyclerView resultHighRecyc;

    private HighResultAdapter highResultAdapter;
    private String scoreId = "", unitName = "";
    private String unitId = "", simulationName = "";
    private String bookId = "", classObject = "", examType = "";
    private String examPaperId = "";
    private String simulationId = "";
    private boolean isHomework;
    private String homeworkId;
    /**
     * Sum of every question type's totalScore. It is filled in typeSuccess and used as the
     * denominator of the star rating.
     */
    private int totalScore = 0; // 试卷总分
    private List<QuestionTypeBean> typeBeanList;
    private String lastScore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_high_result_main;
    }

    @Override
    public void initEventAndData() {
        scoreId = getIntent().getStringExtra("scoreId");
        // All extras except scoreId are read only when examType is present. Without it, examType
        // and the other id strings keep their empty defaults, while lastScore and homeworkId stay
        // null.
        if (getIntent().getStringExtra("examType") != null) {
            examType = getIntent().getStringExtra("examType");
            if (examType.equals("1")) {
                unitName = getIntent().getStringExtra("unitName");
                unitId = getIntent().getStringExtra("unitId");
                examPaperId = getIntent().getStringExtra("unitId"); //试卷的id(跟unitId相同)
            } else {
                simulationName = getIntent().getStringExtra("simulationName");
                // For simulations the id comes from shared preferences under 'simulationId', not
                // from the intent, and defaults to empty.
                simulationId = SPCommon.getString("simulationId", "");
            }
            bookId = getIntent().getStringExtra("bookId");
            classObject = getIntent().getStringExtra("classObject");
            lastScore = getIntent().getStringExtra("lastScore");
            isHomework = getIntent().getBooleanExtra("homework", false);
            homeworkId = getIntent().getStringExtra("homeworkId");
        }

        // The %s format turns a null classObject into the text 'null' rather than throwing.
        tvTitle.setText(String.format("%s", classObject));

        // Only the type list is requested here. The history request is sent from typeSuccess once
        // the types arrive.
        mPresenter.getListenAllQuestionType(examType, simulationId, unitId, bookId);
        highResultAdapter = new HighResultAdapter(new ArrayList<AllQuestionModel>());
        resultHighRecyc.setLayoutManager(new LinearLayoutManager(this));
        resultHighRecyc.setAdapter(highResultAdapter);

        highResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position is passed on with the same exam and homework extras this screen
                // received: unit fields for examType '1', simulation fields otherwise.
                Intent intent = new Intent(HighResultActivity.this, HistoryHighSchool.class);
                if (examType.equals("1")) {
                    intent.putExtra("examType", examType);
                    intent.putExtra("unitId", unitId);
                    intent.putExtra("unitName", unitName);
                } else {
                    intent.putExtra("examType", examType);
                    intent.putExtra("simulationId", simulationId);
                    intent.putExtra("simulationName", simulationName);
                }
                intent.putExtra("scoreId", scoreId);
                intent.putExtra("homework", isHomework);
                intent.putExtra("homeworkId", homeworkId);
                intent.putExtra("classObject", classObject);
                intent.putExtra("bookId", bookId);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showError(int errorType, String errorMsg) {

    }

    @OnClick(R.id.tvBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取历史训练
     */
    @Override
    public void getHistory(List<AllQuestionModel> allQuestionModels) {
        // Nothing is shown until both the type list and the history are present.
        if (typeBeanList == null || allQuestionModels == null) return;
        List<AllQuestionModel> dataData = new ArrayList<>();
        float getTotalScore = 0; // 获取分数。
        for (int i = 0; i < typeBeanList.size(); i++) {
            QuestionTypeBean typeBean = typeBeanList.get(i);
            for (int j = 0; j < allQuestionModels.size(); j++) {
                AllQuestionModel allQuestionModel = allQuestionModels.get(j);
                // Rows follow type-list order: for each type, every history entry with the same
                // mdlType is added. An entry matching no type is dropped, and one matching several
                // types appears once per match.
                if (typeBean.mdlType.equals(allQuestionModel.mdlType)) {
                    Gson gson = new Gson();
                    dataData.add(allQuestionModel);
                    String score;
                    // Entries without a historyId read their score JSON from score; those with one
                    // read it from content.
                    if (TextUtils.isEmpty(allQuestionModel.historyId)) {
                        score = allQuestionModel.score;
                    } else {
                        score = allQuestionModel.content;
                    }
                    // Question types '1' and '3' hold a single score; type '2' holds one score per
                    // choice in two lists. Each score, out of 5, is scaled by average. For
                    // example, score 4 with average 3 adds 4 / 5 × 3 = 2.4. Other question types
                    // add nothing to the total but still get a row.
                    if ("1".equals(allQuestionModel.questionType)) {
                        MoFangLangDuData moFangLangDuData = gson.fromJson(score, MoFangLangDuData.class);
                        float v;
                        if (TextUtils.isEmpty(moFangLangDuData.score)) {
                            v = 0;
                        } else {
                            float v1 = Float.valueOf(moFangLangDuData.score) / 5;
                            v = v1 * Float.valueOf(allQuestionModel.average);
                        }
                        getTotalScore += v;
                    } else if ("2".equals(allQuestionModel.questionType)) {
                        // Each choice adds score / 5 × average. For example, choices scored 5 and
                        // 3 with average 2 give 2 + 1.2 = 3.2. An empty choice score adds nothing.
                        CosPlayData cosPlayData = gson.fromJson(score, CosPlayData.class);
                        float s = 0;
                        if (cosPlayData.choiceList != null) {
                            for (int a = 0; a < cosPlayData.choiceList.size(); a++) {
                                if (!TextUtils.isEmpty(cosPlayData.choiceList.get(a).score))
                                    s += Float.valueOf(cosPlayData.choiceList.get(a).score) / 5 * Float.valueOf(allQuestionModel.average);
                            }
                        }
                        if (cosPlayData.choiceList2 != null) {
                            for (int b = 0; b < cosPlayData.choiceList2.size(); b++) {
                                if (!TextUtils.isEmpty(cosPlayData.choiceList2.get(b).score))
                                    s += Float.valueOf(cosPlayData.choiceList2.get(b).score) / 5 * Float.valueOf(allQuestionModel.average);
                            }
                        }
                        getTotalScore += s;
                    } else if ("3".equals(allQuestionModel.questionType)) {
                        RetellingData retellingData = gson.fromJson(score, RetellingData.class);
                        float v;
                        if (TextUtils.isEmpty(retellingData.score)) {
                            v = 0;
                        } else {
                            float v1 = Float.valueOf(retellingData.score) / 5;
                            v = v1 * Float.valueOf(allQuestionModel.average);
                        }
                        getTotalScore += v;
                    }
                }
            }
        }

        // The summed score is shown through MusicUtils.getfloat with a 分 suffix, and is compared
        // against the types' total to set the star mark.
        resultHighScore.setText(String.format("%s分", MusicUtils.getfloat(getTotalScore)));
        resultStarsHigh.setStarMark(getMark(getTotalScore, totalScore));
        highResultAdapter.setNewData(dataData);

    }

    @Override
    public void typeSuccess(List<QuestionTypeBean> questionTypeBeans) {
        // The history request goes out before the type list is stored. totalScore is added to on
        // every call, so repeated type results keep raising it.
        if (isHomework) {
            mPresenter.getHomeworkHistoryList(examType, simulationId, unitId, bookId, homeworkId);
        } else {
            mPresenter.getHistoryList(examType, simulationId, unitId, bookId, scoreId);
        }
        if (questionTypeBeans != null) {
            typeBeanList = questionTypeBeans;
            for (int i = 0; i < questionTypeBeans.size(); i++) {
                totalScore += questionTypeBeans.get(i).totalScore;
            }
        }
    }


    /**
     * Turns test/zong into a 0–5 mark rounded to the nearest half. For 10 of 20, v = 2.5, a = 2
     * and the 0.5 gap gives 2.5. For 39 of 40, v = 4.875 and the 0.875 gap gives 5. A zero score
     * or a zero total gives 0.
     */
    private float getMark(float test, float zong) {
        if (test == 0) return 0;
        if (zong == 0) return 0;
        float v = (test / zong) * 5;

        int a = (int) ((test / zong) * 5);    //向下取整数
        float markData;
        if (v - a < 0.25) {                  //如果差距小于0.25,直接为整数
            markData = a + 0;
        } else if (v - a >= .25 && v - a < .75) { //如果在0.25~0.75之间 为0.5
            markData = a + .5f;
        } else {//如果差距大于0.75,直接为整数加一
            markData = a + 1;
        }
        return markData;
    }

}
